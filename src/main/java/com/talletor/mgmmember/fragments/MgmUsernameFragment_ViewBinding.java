/*
 * Binds MgmUsernameFragment to its layout. The constructor finds the username field, terms text
 * and welcome text, assigns them to the fragment, and forwards next-button taps to
 * onClickNextButton through a debouncing listener. unbind clears those references and the
 * listener, and a second unbind throws.
 */
package com.talletor.mgmmember.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;

public class MgmUsernameFragment_ViewBinding implements Unbinder {
    private MgmUsernameFragment target;

    private View nextButtonView;

    @UiThread
    public MgmUsernameFragment_ViewBinding(final MgmUsernameFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing or has a different type, so the layout must
        // define all of these ids.
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUserName'", CustomEditText.class);
        target.txtTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.txt_terms_and_con, "field 'txtTermsAndCondition'", CustomTextView.class);
        target.txtWelcomeMsg = Utils.findRequiredViewAsType(source, R.id.txt_welcome_msg, "field 'txtWelcomeMsg'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickNextButton'");
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNextButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MgmUsernameFragment target = this.target;
        // Finding target already null means unbind ran before, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUserName = null;
        target.txtTermsAndCondition = null;
        target.txtWelcomeMsg = null;

        // Clearing the listener releases the anonymous class's hold on the fragment.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
