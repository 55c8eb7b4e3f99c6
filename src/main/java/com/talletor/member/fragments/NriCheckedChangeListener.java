/*
 * Passes every change of the NRI checkbox to CardNumberTabFragment.onSelectedNri, which shows or
 * hides the mobile block.
 */
package com.talletor.member.fragments;

import android.widget.CompoundButton;

class NriCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CardNumberTabFragment target;

    public NriCheckedChangeListener(CardNumberTabFragment target) {
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSelectedNri(isChecked);
    }
}
