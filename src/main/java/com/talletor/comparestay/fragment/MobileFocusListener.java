/*
 * Passes every focus change of its view to GuestDetailsFragment.onFocusChangeMobile: true when the
 * view gains focus, false when it loses it.
 */
package com.talletor.comparestay.fragment;

import android.view.View;

class MobileFocusListener implements View.OnFocusChangeListener {
    public final GuestDetailsFragment fragment;

    public MobileFocusListener(GuestDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        fragment.onFocusChangeMobile(hasFocus);
    }
}
