/*
 * Passes every focus change of its view to GuestDetailsFragment.onFocusChangeFirstName: true when
 * the view gains focus, false when it loses it.
 */
package com.talletor.comparestay.fragment;

import android.view.View;

class FirstNameFocusListener implements View.OnFocusChangeListener {
    public final GuestDetailsFragment fragment;

    public FirstNameFocusListener(GuestDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        fragment.onFocusChangeFirstName(hasFocus);
    }
}
