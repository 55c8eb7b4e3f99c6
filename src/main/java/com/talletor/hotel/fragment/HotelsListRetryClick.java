/*
 * Sends a tap on the hotel list's retry button to HotelsListFragment.onClickRetry through Butter
 * Knife's debouncing listener, which drops rapid repeat taps.
 */
package com.talletor.hotel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelsListRetryClick extends DebouncingOnClickListener {
    public final HotelsListFragment target;

    public HotelsListRetryClick(HotelsListFragment fragment) {
        this.target = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClickRetry();
    }
}
