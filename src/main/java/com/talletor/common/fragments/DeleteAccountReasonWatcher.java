/*
 * Copies the typed reason into the fragment and clears the field's error as soon as the text
 * changes.
 */
package com.talletor.common.fragments;

import android.text.Editable;
import android.text.TextWatcher;

class DeleteAccountReasonWatcher implements TextWatcher {
    public final DeleteAccountFragment fragment;

    public DeleteAccountReasonWatcher( final DeleteAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged( final Editable s) {
        // Trimmed, so "  moving abroad " becomes "moving abroad", and whitespace-only input leaves
        // reason empty, which Next rejects.
        this.fragment.reason = s.toString().trim();
    }

    @Override
    public final void beforeTextChanged( final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged( final CharSequence s, final int start, final int before, final int count) {
        this.fragment.mTilSpecifyReason.setErrorEnabled(false);
    }
}
