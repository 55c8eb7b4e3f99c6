/*
 * Keeps the fragment's reason in step with the selected radio button and shows the free-text field
 * only for the "others" option.
 */
package com.talletor.common.fragments;

import android.view.View;
import android.widget.RadioGroup;

import com.centrewardz.R;

class DeleteAccountReasonListener implements RadioGroup.OnCheckedChangeListener {
    public final DeleteAccountFragment fragment;

    public DeleteAccountReasonListener( final DeleteAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged( final RadioGroup rg, final int selectedId) {
        // Hidden on every change, so leaving "others" hides the field; an id that matches no
        // branch, such as -1 after the group is cleared, leaves reason unchanged.
        this.fragment.mTilSpecifyReason.setVisibility(View.GONE);
        if (selectedId == R.id.radio_button1) {
            this.fragment.reason = this.fragment.mRb1.getText().toString().trim();
        }else if (selectedId == R.id.radio_button2) {
            this.fragment.reason = this.fragment.mRb2.getText().toString().trim();
        }else if (selectedId == R.id.radio_button3) {
            this.fragment.reason = this.fragment.mRb3.getText().toString().trim();
        }else if (selectedId == R.id.radio_button4) {
            this.fragment.reason = this.fragment.mRb4.getText().toString().trim();
        }else if (selectedId == R.id.radio_button5) {
            this.fragment.reason = this.fragment.mRb5.getText().toString().trim();
        }else if (selectedId == R.id.rb_others) {
            this.fragment.reason = "";
            // Clearing the text also fires DeleteAccountReasonWatcher, which sets reason again to
            // the empty trimmed text.
            this.fragment.etSpecifyReasons.setText("");
            this.fragment.mTilSpecifyReason.setErrorEnabled(false);
            this.fragment.mTilSpecifyReason.setVisibility(View.VISIBLE);
        }
    }
}
