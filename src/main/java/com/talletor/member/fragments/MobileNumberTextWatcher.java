/*
 * Text watcher that forwards each completed edit of the mobile field to
 * CardNumberTabFragment.afterMobileTextChanged, which recolours the length hint.
 */
package com.talletor.member.fragments;

import android.text.Editable;
import android.text.TextWatcher;

class MobileNumberTextWatcher implements TextWatcher {
    public final CardNumberTabFragment target;

    public MobileNumberTextWatcher(CardNumberTabFragment target) {
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        target.afterMobileTextChanged(s);
    }
}
