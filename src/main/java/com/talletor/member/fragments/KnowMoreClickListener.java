/*
 * Know-more click handler that calls the fragment's onClick. The debouncing base class collapses
 * rapid repeated taps into one call.
 */
package com.talletor.member.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KnowMoreClickListener extends DebouncingOnClickListener {
    public final CardNumberTabFragment target;

    public KnowMoreClickListener(CardNumberTabFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick();
    }
}
