/*
 * Attaches a provider row holder to its three views. The constructor looks up the radio button,
 * the provider name text and the price text, and stores them in the holder's fields. Each lookup
 * throws if its view is missing from the row or has another type. unbind clears target and the
 * three fields, and may run only once for each binding.
 */
package com.talletor.garrario.fragments;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class CompareDestiOriginBottomSheetDialog$ProviderAdapter$ProviderHolder_ViewBinding implements Unbinder {
    private CompareDestiOriginBottomSheetDialog.ProviderAdapter.ProviderHolder target;

    @UiThread
    public CompareDestiOriginBottomSheetDialog$ProviderAdapter$ProviderHolder_ViewBinding(CompareDestiOriginBottomSheetDialog.ProviderAdapter.ProviderHolder viewHolder, View view) {
        target = viewHolder;
        viewHolder.rbtnProvider = Utils
                .findRequiredViewAsType(view, R.id.rbtnProvider, "field 'rbtnProvider'", RadioButton.class);
        viewHolder.txtProvider = Utils
                .findRequiredViewAsType(view, R.id.txtProvider, "field 'txtProvider'", CustomTextView.class);
        viewHolder.txtProviderPrice = Utils
                .findRequiredViewAsType(view, R.id.txtProviderPrice, "field 'txtProviderPrice'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompareDestiOriginBottomSheetDialog.ProviderAdapter.ProviderHolder viewHolder = target;
        if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call stops at the null check.
        target = null;
        viewHolder.rbtnProvider = null;
        viewHolder.txtProvider = null;
        viewHolder.txtProviderPrice = null;
    }
}
