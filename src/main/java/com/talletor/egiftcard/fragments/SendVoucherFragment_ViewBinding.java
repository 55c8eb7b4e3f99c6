/*
 * Binds the SendVoucherFragment form views to its fields and routes taps on the amount dropdown to
 * selectAmount, then undoes this in unbind. Each lookup finds a view by id inside the source view
 * and throws if the id is missing or the view has the wrong type; the description string names the
 * field in that error. The name, email, mobile and message input layouts must exist, but only
 * their edit texts are stored. The amount view is kept so unbind can detach its listener. unbind
 * works once; a second call throws.
 */
package com.talletor.egiftcard.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SendVoucherFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private SendVoucherFragment target;

    /**
     * Held separately because target.atvAmount is nulled before the listener is removed.
     */
    private View amountView;

    @UiThread
    public SendVoucherFragment_ViewBinding(final SendVoucherFragment target, View source) {
        this.target = target;

        target.txtAmtLayout = Utils.findRequiredViewAsType(source, R.id.txtAmtLayout, "field 'txtAmtLayout'", TextInputLayout.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", TextInputEditText.class);
        // The input layouts are only checked for presence; they are not kept on the target
        Utils.findRequiredViewAsType(source, R.id.txtNameLayout, "field 'txtNameLayout'", TextInputLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextInputEditText.class);
        Utils.findRequiredViewAsType(source, R.id.txtEmailLayout, "field 'txtEmailLayout'", TextInputLayout.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
        Utils.findRequiredViewAsType(source, R.id.txtMobileLayout, "field 'txtMobileLayout'", TextInputLayout.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", TextInputEditText.class);
        Utils.findRequiredViewAsType(source, R.id.txtMsgLayout, "field 'txtMsgLayout'", TextInputLayout.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", TextInputEditText.class);
        target.tvAmtLimit = Utils.findRequiredViewAsType(source, R.id.tvAmtLimit, "field 'tvAmtLimit'", TextView.class);
        target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
        target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // One lookup serves both the field and the click handler, so its description names both.
        View view = Utils.findRequiredView(source, R.id.atvAmount, "field 'atvAmount' and method 'selectAmount'");
        target.atvAmount = Utils.castView(view, R.id.atvAmount, "field 'atvAmount'", AutoCompleteTextView.class);
        amountView = view;
        // The debouncing listener drops rapid repeat taps, so selectAmount is not called twice by
        // a double tap.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public final void doClick(View v)
            {
                target.selectAmount();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        SendVoucherFragment target = this.target;
        // Guards against a second unbind, which could null fields of a fragment that has been
        // bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtAmtLayout = null;
        target.etAmount = null;
        target.etName = null;
        target.etEmail = null;
        target.etMobile = null;
        target.etMessage = null;
        target.tvAmtLimit = null;
        target.cbTnC = null;
        target.tvTnC = null;
        target.nestedScrollView = null;
        // The target's field is cleared here, while amountView still holds the view for the
        // listener removal below.
        target.atvAmount = null;

        // Detaching the listener stops the view from keeping the anonymous listener, which
        // captures the target.
        amountView.setOnClickListener(null);
        amountView = null;
    }
}
