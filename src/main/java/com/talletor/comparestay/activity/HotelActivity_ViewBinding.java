/*
 * Connects HotelActivity's annotated fields and its click handler to real views. The constructor
 * looks up each id in a source view, casts the view to the field's type and assigns it to the
 * activity. It also attaches a click listener to ivBack that calls onClickBackButton. unbind
 * undoes this: it clears the fields, detaches the listener and drops its reference to the
 * activity. It can be called only once per binding.
 */
package com.talletor.comparestay.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class HotelActivity_ViewBinding implements Unbinder {
    private HotelActivity target;

    /**
     * Keeps the back icon view so that unbind can remove the listener set on it.
     */
    private View view7f0a02f3;

    @UiThread
    public HotelActivity_ViewBinding(HotelActivity target) {
        // The source defaults to the window's decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelActivity_ViewBinding(final HotelActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mHotelToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
        target.tvToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarSubTitle, "field 'tvToolbarSubTitle'", CustomTextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
        view7f0a02f3 = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier one has been
        // handled, so a quick double tap calls onClickBackButton only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickBackButton(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running on fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvToolbarTitle = null;
        target.tvToolbarSubTitle = null;
        target.searchView = null;

        // Removing the listener also releases the anonymous class, which still holds the final
        // target from the constructor.
        view7f0a02f3.setOnClickListener(null);
        view7f0a02f3 = null;
    }
}
