/*
 * Wires OfferDialogFragment's views. It finds the three edit fields by id and attaches click
 * listeners, so the cancel and submit buttons call onCancelClick and onSubmitclick. It keeps
 * references to both buttons so that unbind can remove their listeners and clear every field it
 * set. unbind may run only once for each binding.
 */
package com.talletor.offers;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomEditText;

public class OfferDialogFragment_ViewBinding implements Unbinder {
    private OfferDialogFragment target;

    /**
     * The cancel button, kept only so that unbind can detach its listener.
     */
    private View view7f0a00cd;

    /**
     * The submit button, kept only so that unbind can detach its listener.
     */
    private View view7f0a00df;

    @UiThread
    public OfferDialogFragment_ViewBinding(final OfferDialogFragment target, View source) {
        this.target = target;

        View view;
        target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", CustomEditText.class);
        target.edtUserEmial = Utils.findRequiredViewAsType(source, R.id.edtUserEmail, "field 'edtUserEmial'", CustomEditText.class);
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtUserMobile, "field 'edtMobile'", CustomEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
        view7f0a00cd = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap runs the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitclick'");
        view7f0a00df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmitclick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OfferDialogFragment target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtUserName = null;
        target.edtUserEmial = null;
        target.edtMobile = null;

        // Removing the listeners drops their references to the fragment.
        view7f0a00cd.setOnClickListener(null);
        view7f0a00cd = null;
        view7f0a00df.setOnClickListener(null);
        view7f0a00df = null;
    }
}
