/*
 * Binds the mobile number field and its input layout, and routes clicks on the continue button to
 * onClickSubmit. The button is kept in a field so unbind can detach its listener. unbind clears
 * both fields and that listener.
 */
package com.talletor.member.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class MembershipMobileFragment_ViewBinding implements Unbinder
{
    private MembershipMobileFragment target;
    private View                     buttonContinueView;
    
    @UiThread
    public MembershipMobileFragment_ViewBinding(final MembershipMobileFragment target, View source)
    {
        this.target = target;
        target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.etMobileNo, "field 'etMobileNo'", TextInputEditText.class);
        target.tilMobileNo = Utils.findRequiredViewAsType(source, R.id.tilMobileNo, "field 'tilMobileNo'", TextInputLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.buttonContinue, "method 'onClickSubmit'");
        buttonContinueView = view;
        // The debouncing listener ignores further clicks until the main thread posts again. This
        // keeps a quick double tap from starting two OTP requests.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClickSubmit();
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        MembershipMobileFragment target = this.target;
        // target is nulled below, so calling unbind again throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etMobileNo = null;
        target.tilMobileNo = null;
        // Removing the listener stops the button from calling into the fragment after unbind.
        buttonContinueView.setOnClickListener(null);
        buttonContinueView = null;
    }
}
