/*
 * Binds PaymentStatusDialogFragment's fields to views in its layout and routes clicks on the
 * receipt text, done button and help text to the fragment's handlers. The constructor throws if
 * any required view is missing or has the wrong type. The three clickable views are kept so unbind
 * can remove their listeners. unbind clears every bound field and listener and may run only once.
 */
package com.talletor.payment.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class PaymentStatusDialogFragment_ViewBinding implements Unbinder {

    @UiThread
    public PaymentStatusDialogFragment_ViewBinding(final PaymentStatusDialogFragment target, View source) {
        // A non-null target marks the binding as live; unbind sets it to null.
        this.target = target;
        target.textPrimary = Utils.findRequiredViewAsType(source, R.id.textPrimary, "field 'textPrimary'", CustomTextView.class);
        target.textSecondary = Utils.findRequiredViewAsType(source, R.id.textSecondary, "field 'textSecondary'", CustomTextView.class);
        View view = Utils.findRequiredView(source, R.id.textViewReceipt, "field 'textViewReceipt' and method 'onClickViewReceipt'");
        target.textViewReceipt = Utils.castView(view, R.id.textViewReceipt, "field 'textViewReceipt'", CustomTextView.class);
        viewTextViewReceipt = view;
        // DebouncingOnClickListener ignores further taps until it re-enables on the main thread,
        // so a quick double tap opens one receipt dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewReceipt();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'onClickDone'");
        target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", CustomButton.class);
        viewButtonDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDone();
            }
        });
        // The status image is looked up only to require it in the layout; the fragment has no
        // field for it, and the result is dropped.
        Utils.findRequiredViewAsType(source, R.id.imgSuccess, "field 'imgPaymentStatus'", CustomImageView.class);
        target.textOrderNo = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'textOrderNo'", CustomTextView.class);
        target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", CustomTextView.class);
        target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottieView, "field 'lottieView'", LottieAnimationView.class);
        // The help text is bound the same way as the two views above, with its own debounced
        // listener.
        View needHelpView = Utils.findRequiredView(source, R.id.text_need_help, "field 'textNeedHelp' and method 'onClickNeedHelp'");
        target.textNeedHelp = Utils.castView(needHelpView, R.id.text_need_help, "field 'textNeedHelp'", CustomTextView.class);
        viewTextNeedHelp = needHelpView;
        needHelpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNeedHelp();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentStatusDialogFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textPrimary = null;
        target.textSecondary = null;
        target.textViewReceipt = null;
        target.buttonDone = null;
        target.textOrderNo = null;
        target.textDate = null;
        target.lottieView = null;
        target.textNeedHelp = null;
        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer reference it.
        viewTextViewReceipt.setOnClickListener(null);
        viewTextViewReceipt = null;
        viewButtonDone.setOnClickListener(null);
        viewButtonDone = null;
        viewTextNeedHelp.setOnClickListener(null);
        viewTextNeedHelp = null;
    }

    private PaymentStatusDialogFragment target;

    /**
     * The three clickable views are kept only so unbind can detach their listeners.
     */
    private View viewTextViewReceipt;

    private View viewButtonDone;

    private View viewTextNeedHelp;
}
