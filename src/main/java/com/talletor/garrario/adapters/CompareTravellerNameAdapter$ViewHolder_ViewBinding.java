/*
 * Looks up the required tv_name view of a CompareTravellerNameAdapter$ViewHolder row as a
 * CustomTextView. unbind refuses to release a binding whose target is already null.
 */
package com.talletor.garrario.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class CompareTravellerNameAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CompareTravellerNameAdapter$ViewHolder target;

    @UiThread
    public CompareTravellerNameAdapter$ViewHolder_ViewBinding(CompareTravellerNameAdapter$ViewHolder viewHolder, View view) {
        // Throws if the row lacks tv_name or if that view is not a CustomTextView; the quoted
        // field name appears in that error message.
        Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTxtName'", CustomTextView.class);
        // The holder declares no mTxtName field, so binding can never complete
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
