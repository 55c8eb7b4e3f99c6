/*
 * Debounced click handler for the second confirmation button; each accepted click calls
 * onClickPositiveButton, which dismisses the dialog and reports onConfirm.
 */
package com.talletor.common.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmationPositiveClick extends DebouncingOnClickListener {
    public final ConfirmationDialogFragment fragment;

    public ConfirmationPositiveClick(final ConfirmationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(final View view) {
        this.fragment.onClickPositiveButton();
    }
}
