/*
 * Connects ScanNPayActivity to its layout. The constructor assigns the toolbar, requires the title
 * view and back arrow to exist, and sends back-arrow clicks to clickBackArrow through a debouncing
 * listener. unbind clears these references and may run only once.
 */
package com.talletor.scannpay.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class ScanNPayActivity_ViewBinding implements Unbinder {
    private ScanNPayActivity target;

    private View in;

    @UiThread
    public ScanNPayActivity_ViewBinding(ScanNPayActivity target) {
        // For an activity, the search for the ids starts at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanNPayActivity_ViewBinding(final ScanNPayActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        // Looked up only to verify the view exists; the activity holds no field for it
        TextView toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        View view;
        // findRequiredView throws, naming the given method, if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBackArrow'");
        in = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap triggers a single
        // back press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBackArrow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanNPayActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;

        // Clearing the click listener drops the anonymous listener's reference to the activity.
        in.setOnClickListener(null);
        in = null;
    }
}
