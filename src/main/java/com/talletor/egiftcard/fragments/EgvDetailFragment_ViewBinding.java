/*
 * Binds the views of an EgvDetailFragment layout to the fragment's fields and routes taps on the
 * submit button to onSubmit. The constructor looks up each view by id inside the source view, and
 * each lookup throws if the id is missing or the view has the wrong type. The binding keeps the
 * target and the submit view so that unbind can later null the fields and detach the listener.
 * unbind works once; a second call throws.
 */
package com.talletor.egiftcard.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomImageView;

public class EgvDetailFragment_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private EgvDetailFragment target;

    /**
     * Kept apart from target.btnSubmit so unbind can still reach the view after the target's field
     * is nulled.
     */
    private View submitView;

    @UiThread
    public EgvDetailFragment_ViewBinding(final EgvDetailFragment target, View source)
    {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.ivEgvPic = Utils.findRequiredViewAsType(source, R.id.ivEgvPic, "field 'ivEgvPic'", CustomImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.tvEgvName = Utils.findRequiredViewAsType(source, R.id.tvEgvName, "field 'tvEgvName'", TextView.class);
        // Looked up once and then cast, so the same view serves as both the field and the click
        // source; the description names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmit'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        submitView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so onSubmit is not fired
        // twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public final void doClick(View v)
            {
                target.onSubmit();
            }
        });
        // Only checked for presence; the view is not kept on the target
        Utils.findRequiredViewAsType(source, R.id.rlEgvDetail, "field 'rlEgvDetail'", ViewGroup.class);
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        EgvDetailFragment target = this.target;
        // Guards against a second unbind, which would otherwise null fields of a fragment that may
        // have been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.ivEgvPic = null;
        target.tabLayout = null;
        target.coordinatorLayout = null;
        target.tvEgvName = null;
        target.btnSubmit = null;
        target.shimmerLayout = null;

        // Detaching the listener stops the view from holding the anonymous listener, which
        // captures the target.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
