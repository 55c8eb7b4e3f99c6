/*
 * Dialog click handler used for the BIN loading error. Any button removes one fragment from the
 * host, which must be a BaseActivity.
 */
package com.talletor.member.fragments;

import android.content.DialogInterface;

import com.talletor.common.activity.BaseActivity;

class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    public final CardNumberTabFragment fragment;

    public ErrorDialogClickListener(CardNumberTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseActivity) fragment.getActivity()).popFragments(1);
    }
}
