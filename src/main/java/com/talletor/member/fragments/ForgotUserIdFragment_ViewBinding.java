/*
 * Assigns the fragment's pager, tab strip and submit button from the inflated view, and unbind
 * sets them back to null. findRequiredViewAsType throws when an id is missing from the layout or
 * has a different view type, so the layout must contain all three.
 */
package com.talletor.member.fragments;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;

public class ForgotUserIdFragment_ViewBinding implements Unbinder
{
    private ForgotUserIdFragment target;
    
    @UiThread
    public ForgotUserIdFragment_ViewBinding(ForgotUserIdFragment target, View source)
    {
        this.target = target;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'",
                ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'",
                TabLayout.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'mBtnSubmit'",
                Button.class);
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        ForgotUserIdFragment target = this.target;
        // target is cleared just below, so a second call to unbind throws instead of running
        // silently.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mViewPager = null;
        target.mTabLayout = null;
        target.mBtnSubmit = null;
    }
}
