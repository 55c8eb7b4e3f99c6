/*
 * Butter Knife binding for SubscriptionFragment: the constructor sets rvRedemption from the
 * inflated view and routes btnConfirm clicks to subscribe through SubscribeClickListener. unbind
 * clears both and throws if it is called again.
 */
package com.talletor.member.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;

public class SubscriptionFragment_ViewBinding implements Unbinder {
    private SubscriptionFragment target;
    private View btnConfirmView;

    @UiThread
    public SubscriptionFragment_ViewBinding(SubscriptionFragment target, View source) {
        this.target = target;

        target.rvRedemption = Utils.findRequiredViewAsType(source, R.id.rvRedemption, "field 'rvRedemption'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'subscribe'");
        // castView throws unless the view is a CustomButton; the cast result is dropped because
        // the fragment keeps no field for the button.
        Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", CustomButton.class);
        btnConfirmView = view;
        view.setOnClickListener(new SubscribeClickListener(target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscriptionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRedemption = null;

        // Detaching releases the listener's hold on the fragment.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
