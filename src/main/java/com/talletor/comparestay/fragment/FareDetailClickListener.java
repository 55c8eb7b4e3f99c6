/*
 * Forwards clicks on its view to GuestDetailsFragment.onClickViewFareDetail. Because it extends
 * DebouncingOnClickListener, rapid repeat clicks are dropped before doClick.
 */
package com.talletor.comparestay.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FareDetailClickListener extends DebouncingOnClickListener {
    public final GuestDetailsFragment fragment;

    public FareDetailClickListener(GuestDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClickViewFareDetail();
    }
}
