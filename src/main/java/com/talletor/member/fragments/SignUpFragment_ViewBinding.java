/*
 * Butter Knife binding for SignUpFragment: the constructor fills the pager and tab layout fields
 * from the inflated view and sends submit clicks to submitButton through a debouncing listener.
 * unbind undoes all of it and may run only once.
 */
package com.talletor.member.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;

public class SignUpFragment_ViewBinding implements Unbinder {
    private SignUpFragment target;
    private View buttonSubmitView;

    @UiThread
    public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The button is kept only so unbind can detach its listener; a layout without this id
        // makes findRequiredView throw.
        buttonSubmitView = Utils.findRequiredView(source, R.id.buttonSubmit, "method 'submitButton'");
        buttonSubmitView.setOnClickListener(new SignUpSubmitClickListener(target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;

        // Detaching drops the listener's reference to the fragment.
        buttonSubmitView.setOnClickListener(null);
        buttonSubmitView = null;
    }
}
