package com.talletor.common.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends second-button clicks to the positive handler, so the confirm action runs once per
 * debounced click.
 */
class ConfirmationDialogFragment_ViewBinding$2 extends DebouncingOnClickListener {
    public final ConfirmationDialogFragment fragment;

    public ConfirmationDialogFragment_ViewBinding$2(final ConfirmationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(final View view) {
        this.fragment.onClickPositiveButton();
    }
}
