/*
 * Binds SearchProductFragment's result list. The constructor looks up the required RecyclerView by
 * id into the fragment's field. unbind, which may run only once, clears that field and the link to
 * the fragment.
 */
package com.talletor.merchandise.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class SearchProductFragment_ViewBinding implements Unbinder {
    private SearchProductFragment target;

    @UiThread
    public SearchProductFragment_ViewBinding(SearchProductFragment target, View source) {
        this.target = target;

        target.searchProductList = Utils.findRequiredViewAsType(source, R.id.searchProductList, "field 'searchProductList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchProductFragment target = this.target;
        // A second call throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchProductList = null;
    }
}
