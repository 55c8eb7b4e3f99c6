/*
 * Binds the sign-in fragment's two username and password fields and its three handlers, and
 * removes them on unbind. The username field gets a raw touch listener that forwards each event to
 * onClickEditUsername. Forgot password and next get debounced click listeners. unbind may run
 * once; it clears the fragment fields and detaches all three listeners.
 */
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
    /**
     * Set to null in unbind, which makes a repeated unbind throw.
     */
    private MgmSignInFragment target;

    /**
     * The bound views are kept only so unbind can remove their listeners.
     */
    private View etUserNameView;
    private View txtForgotPasswordView;
    private View btnNextView;

    @UiThread
    public MgmSignInFragment_ViewBinding(final MgmSignInFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_username, "field 'etUserName' and method 'onClickEditUsername'");
        target.etUserName = Utils.castView(view, R.id.et_username, "field 'etUserName'", CustomEditText.class);
        etUserNameView = view;
        // The listener returns true for every event, so the edit text never gets the touch itself.
        // The field reacts only through onClickEditUsername, which acts on finger-up alone.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                target.onClickEditUsername(event);
                return true;
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", CustomEditText.class);
        view = Utils.findRequiredView(source, R.id.txt_forgot_password, "method 'onClickForgotPassword'");
        txtForgotPasswordView = view;
        // Debounced, so rapid repeated taps start the forgot-password OTP flow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickForgotPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickNextButton'");
        btnNextView = view;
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
        // A second unbind fails here, before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUserName = null;
        target.etPassword = null;

        // The touch listener is cleared with setOnTouchListener, matching how it was attached; the
        // other two use setOnClickListener.
        etUserNameView.setOnTouchListener(null);
        etUserNameView = null;
        txtForgotPasswordView.setOnClickListener(null);
        txtForgotPasswordView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
