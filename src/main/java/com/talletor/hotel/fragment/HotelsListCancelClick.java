/*
 * Sends a tap on the hotel list's cancel button to HotelsListFragment.onClickCancel through Butter
 * Knife's debouncing listener, which drops rapid repeat taps.
 */
package com.talletor.hotel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelsListCancelClick extends DebouncingOnClickListener {
    public final HotelsListFragment target;

    public HotelsListCancelClick(HotelsListFragment fragment) {
        this.target = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClickCancel();
    }
}
