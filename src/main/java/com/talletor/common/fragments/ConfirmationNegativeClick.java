/*
 * Debounced click handler for the first confirmation button; each accepted click calls
 * onClickNegativeButton, which dismisses the dialog and reports onCancel.
 */
package com.talletor.common.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmationNegativeClick extends DebouncingOnClickListener {
    public final ConfirmationDialogFragment fragment;

    public ConfirmationNegativeClick(final ConfirmationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(final View view) {
        this.fragment.onClickNegativeButton();
    }
}
