/*
 * Wires RechargeBaseActivity's bound views for ButterKnife: the constructor looks up the toolbar
 * and title views and routes ivBack clicks to onClickBackButton, and unbind reverses this. Only
 * one unbind is allowed per binding; a second call throws because the target has already been
 * cleared.
 */
package com.talletor.recharge.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class RechargeBaseActivity_ViewBinding implements Unbinder {
    private RechargeBaseActivity target;

    private View ivBackView;

    @UiThread
    public RechargeBaseActivity_ViewBinding(RechargeBaseActivity target) {
        // Without an explicit root, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeBaseActivity_ViewBinding(RechargeBaseActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
        // Kept so unbind can detach the click listener later.
        ivBackView = view;
        // ButterKnife's debouncing listener drops a tap that arrives before the main thread has
        // handled an earlier one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBackButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeBaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvToolbarTitle = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
