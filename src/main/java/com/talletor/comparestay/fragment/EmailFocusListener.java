/*
 * Passes every focus change of its view to GuestDetailsFragment.onFocusChangeEmail: true when the
 * view gains focus, false when it loses it.
 */
package com.talletor.comparestay.fragment;

import android.view.View;

class EmailFocusListener implements View.OnFocusChangeListener {
    public final GuestDetailsFragment fragment;

    public EmailFocusListener(GuestDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        fragment.onFocusChangeEmail(hasFocus);
    }
}
