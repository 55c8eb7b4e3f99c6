/*
 * Wires the views of an inflated layout into a DeleteAccountFragment and later releases them. The
 * constructor looks up each required view by id, checks its type and stores it in the fragment's
 * fields. It also gives the next button a debounced click listener that calls onClickOfNext. Call
 * unbind once after construction: it nulls the fragment's view fields and detaches the listener,
 * and a second call throws.
 */
package com.talletor.common.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DeleteAccountFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks the bindings as already cleared.
     */
    private DeleteAccountFragment target;

    /**
     * Held only so unbind can remove the click listener from the next button.
     */
    private View view7f0a00d8;

    @UiThread
    public DeleteAccountFragment_ViewBinding(final DeleteAccountFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class; the quoted text names the field in that error.
        target.mTilSpecifyReason = Utils.findRequiredViewAsType(source, R.id.til_specify_reason, "field 'mTilSpecifyReason'", TextInputLayout.class);
        target.etSpecifyReasons = Utils.findRequiredViewAsType(source, R.id.et_specify_reason, "field 'etSpecifyReasons'", TextInputEditText.class);
        target.scrollviewReasons = Utils.findRequiredViewAsType(source, R.id.scrollView_reasons, "field 'scrollviewReasons'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickOfNext'");
        Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view7f0a00d8 = view;
        // The debouncing listener ignores further clicks until the first one has been handled, so
        // a quick double tap calls onClickOfNext once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfNext();
            }
        });
        target.mRgDeleteAccountReasons = Utils.findRequiredViewAsType(source, R.id.rg_delete_account_reasons, "field 'mRgDeleteAccountReasons'", RadioGroup.class);
        target.mRb1 = Utils.findRequiredViewAsType(source, R.id.radio_button1, "field 'mRb1'", RadioButton.class);
        target.mRb2 = Utils.findRequiredViewAsType(source, R.id.radio_button2, "field 'mRb2'", RadioButton.class);
        target.mRb3 = Utils.findRequiredViewAsType(source, R.id.radio_button3, "field 'mRb3'", RadioButton.class);
        target.mRb4 = Utils.findRequiredViewAsType(source, R.id.radio_button4, "field 'mRb4'", RadioButton.class);
        target.mRb5 = Utils.findRequiredViewAsType(source, R.id.radio_button5, "field 'mRb5'", RadioButton.class);
        Utils.findRequiredViewAsType(source, R.id.rb_others, "field 'mRbOthers'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeleteAccountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTilSpecifyReason = null;
        target.etSpecifyReasons = null;
        target.scrollviewReasons = null;
        target.mRgDeleteAccountReasons = null;
        target.mRb1 = null;
        target.mRb2 = null;
        target.mRb3 = null;
        target.mRb4 = null;
        target.mRb5 = null;

        // Detaching the listener stops the button from holding the anonymous listener, which
        // captures the fragment.
        view7f0a00d8.setOnClickListener(null);
        view7f0a00d8 = null;
    }
}
