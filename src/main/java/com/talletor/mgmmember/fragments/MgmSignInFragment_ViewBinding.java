package com.talletor.mgmmember.fragments;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomEditText;

public class MgmSignInFragment_ViewBinding implements Unbinder {
    private MgmSignInFragment target;

    private View view7f0a0224;
    private View view7f0a08a0;
    private View view7f0a00d8;

    @UiThread
    public MgmSignInFragment_ViewBinding(final MgmSignInFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_username, "field 'etUserName' and method 'onClickEditUsername'");
        target.etUserName = Utils.castView(view, R.id.et_username, "field 'etUserName'", CustomEditText.class);
        view7f0a0224 = view;
        // Returning true consumes every touch, so the field's own touch handling never runs. The
        // handler reacts only to ACTION_UP.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                target.onClickEditUsername(event);
                return true;
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", CustomEditText.class);
        // Forgot-password and next have no fields. Their views are kept only so unbind can detach
        // the listeners.
        view = Utils.findRequiredView(source, R.id.txt_forgot_password, "method 'onClickForgotPassword'");
        view7f0a08a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickForgotPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickNextButton'");
        view7f0a00d8 = view;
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
        MgmSignInFragment target = this.target;
        // Bindings clear once, and a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUserName = null;
        target.etPassword = null;

        // The touch listener is removed with setOnTouchListener, matching how it was set.
        view7f0a0224.setOnTouchListener(null);
        view7f0a0224 = null;
        view7f0a08a0.setOnClickListener(null);
        view7f0a08a0 = null;
        view7f0a00d8.setOnClickListener(null);
        view7f0a00d8 = null;
    }
}
