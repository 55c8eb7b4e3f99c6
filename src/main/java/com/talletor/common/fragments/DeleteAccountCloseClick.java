/*
 * Close-icon handler for the delete-account bottom sheet; it dismisses the sheet stored on the
 * fragment, which cannot otherwise be cancelled.
 */
package com.talletor.common.fragments;

import android.view.View;

class DeleteAccountCloseClick implements View.OnClickListener {
    public final DeleteAccountFragment fragment;

    public DeleteAccountCloseClick( final DeleteAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick( final View view) {
        this.fragment.suggestionDialog.dismiss();
    }
}
