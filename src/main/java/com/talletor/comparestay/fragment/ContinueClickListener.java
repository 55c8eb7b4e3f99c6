/*
 * Forwards clicks on its view to GuestDetailsFragment.OnClickContinue. DebouncingOnClickListener
 * filters out rapid repeat clicks before doClick runs.
 */
package com.talletor.comparestay.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContinueClickListener extends DebouncingOnClickListener {
    public final GuestDetailsFragment fragment;

    public ContinueClickListener(GuestDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.OnClickContinue();
    }
}
