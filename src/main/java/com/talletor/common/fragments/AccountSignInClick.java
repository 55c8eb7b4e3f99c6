/*
 * Click handler for the account sign-in row that forwards each accepted click to the fragment's
 * onClickSignIn; as a ButterKnife debouncing listener, it drops quick repeat taps.
 */
package com.talletor.common.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSignInClick extends DebouncingOnClickListener {
    public final AccountFragment fragment;

    public AccountSignInClick( final AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(final View view) {
        this.fragment.onClickSignIn();
    }
}
