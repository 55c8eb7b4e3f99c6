/*
 * Dialog button handler that returns the user to sign-in: whichever button is pressed, it retitles
 * the MemberActivity toolbar with the sign-in string and empties the fragment back stack. It
 * reaches both through the fragment held by the verify response it was built with.
 */
package com.talletor.member.fragments;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.centrewardz.R;
import com.talletor.member.activities.MemberActivity;

public final class SignInRedirectListener implements DialogInterface.OnClickListener {
    /**
     * Source of the fragment used both to reach the activity and to look up the title string.
     */
    public final ForgotOTPFragment.VerifyOtPUserNameRespAPI verifyResponse;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The host activity must be a MemberActivity. A null name with POP_BACK_STACK_INCLUSIVE
        // pops every back-stack entry.
        ((MemberActivity) verifyResponse.fragment.getActivity()).setToolbarTitle(verifyResponse.fragment.getString(R.string.toolbar_signin));
        ((MemberActivity) verifyResponse.fragment.getActivity()).getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public SignInRedirectListener(ForgotOTPFragment.VerifyOtPUserNameRespAPI verifyResponse) {
        super();
        this.verifyResponse = verifyResponse;
    }
}
