/*
 * Wires a MgmSignUpFragment to its inflated layout. The constructor looks up each required view in
 * the source hierarchy, stores the form fields on the fragment, and routes taps on the next button
 * to the fragment's onClickNextButton. unbind reverses this by nulling those fields and detaching
 * the listener. The constructor must run before unbind, and unbind may run only once.
 */
package com.talletor.mgmmember.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomEditText;

public class MgmSignUpFragment_ViewBinding implements Unbinder {
    private MgmSignUpFragment target;

    private View nextButtonView;

    @UiThread
    public MgmSignUpFragment_ViewBinding(final MgmSignUpFragment target, View source) {
        this.target = target;

        View view;
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", CustomEditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", CustomEditText.class);
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", CustomEditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", CustomEditText.class);
        target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", AppCompatRadioButton.class);
        // The result is not stored, but the lookup still throws if the layout lacks this view or
        // it has another type.
        Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", AppCompatRadioButton.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickNextButton'");
        nextButtonView = view;
        // The debouncing listener drops further clicks until the current one has been processed,
        // so a quick burst of taps runs the handler once.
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
        MgmSignUpFragment target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;
        target.etMobile = null;
        target.etFirstName = null;
        target.etLastName = null;
        target.rbMale = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
