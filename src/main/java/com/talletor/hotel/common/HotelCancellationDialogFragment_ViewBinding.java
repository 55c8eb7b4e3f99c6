/*
 * Connects the confirmation dialog to its layout. It puts the message text, progress view and Yes
 * button into the fragment's fields and sends taps on No and Yes to onClickNoButton and
 * onClickYesButton. It keeps the fragment and both button views, so unbind can clear the fields
 * and remove both click listeners. A second unbind throws.
 */
package com.talletor.hotel.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class HotelCancellationDialogFragment_ViewBinding implements Unbinder {
    private HotelCancellationDialogFragment target;

    private View btnNoView;
    private View btnYesView;

    @UiThread
    public HotelCancellationDialogFragment_ViewBinding(HotelCancellationDialogFragment target, View source) {
        this.target = target;

        target.txtConfirmationMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtConfirmationMessage'", CustomTextView.class);
        target.llProgressBar = Utils.findRequiredView(source, R.id.llProgressBar, "field 'llProgressBar'");
        View view;
        // The fragment has no field for No, so the view is kept here only to remove its listener
        // in unbind.
        view = Utils.findRequiredView(source, R.id.btnNo, "method 'onClickNoButton'");
        btnNoView = view;
        // The debouncing listener drops a second tap in the same frame; Yes is also disabled once
        // tapped, so it does not start two cancellation chains at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickNoButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnYes, "field 'btnYes' and method 'onClickYesButton'");
        // Yes is stored on the fragment, which disables it after a tap, and also here for
        // unbinding.
        target.btnYes = view;
        btnYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickYesButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelCancellationDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtConfirmationMessage = null;
        target.llProgressBar = null;
        target.btnYes = null;

        // Removing the listeners stops a late tap from calling into a fragment whose bound fields
        // are now null.
        btnNoView.setOnClickListener(null);
        btnNoView = null;
        btnYesView.setOnClickListener(null);
        btnYesView = null;
    }
}
