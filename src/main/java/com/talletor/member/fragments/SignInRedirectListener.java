package com.talletor.member.fragments;

import android.content.DialogInterface;

import com.centrewardz.R;
import com.talletor.member.activities.MemberActivity;

/**
 * Dialog button handler that returns the user to sign-in by setting the toolbar title and clearing
 * the back stack.
 */
public final class SignInRedirectListener implements DialogInterface.OnClickListener {
    public final ForgotOTPFragment.VerifyOtPUserNameRespAPI verifyResponse;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The host activity must be a MemberActivity. A null name with flag 1,
        // POP_BACK_STACK_INCLUSIVE, pops every back-stack entry.
        ForgotOTPFragment.VerifyOtPUserNameRespAPI response = this.verifyResponse;

        ((MemberActivity) response.fragment.getActivity()).setToolbarTitle(response.fragment.getString(R.string.toolbar_signin));
        ((MemberActivity) response.fragment.getActivity()).getSupportFragmentManager().popBackStack((String) null, 1);
    }

    public SignInRedirectListener(ForgotOTPFragment.VerifyOtPUserNameRespAPI verifyResponse) {
        super();
        this.verifyResponse = verifyResponse;
    }
}
