/*
 * Text watcher that forwards each completed edit of the card field to
 * CardNumberTabFragment.afterTextChanged and ignores the before and during callbacks.
 */
package com.talletor.member.fragments;

import android.text.Editable;
import android.text.TextWatcher;

class CardNumberTextWatcher implements TextWatcher {
    public final CardNumberTabFragment target;

    public CardNumberTextWatcher(CardNumberTabFragment target) {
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
        target.afterTextChanged(s);
    }
}
