/*
 * Binds OfferSearchFragment's one field, rvOfferSearch, to its RecyclerView in the given layout.
 * unbind clears it again and can succeed only once per instance.
 */
package com.talletor.offers.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class OfferSearchFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second call is detected.
     */
    private OfferSearchFragment target;

    @UiThread
    public OfferSearchFragment_ViewBinding(OfferSearchFragment target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is missing from source or is not a RecyclerView.
        target.rvOfferSearch = Utils.findRequiredViewAsType(source, R.id.rvOfferSearch, "field 'rvOfferSearch'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfferSearchFragment target = this.target;
        // A repeat unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOfferSearch = null;
    }
}
