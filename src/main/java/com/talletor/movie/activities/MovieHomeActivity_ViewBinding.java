/*
 * Connects MovieHomeActivity to its layout through ButterKnife. The constructor looks up required
 * views in the given root, assigns the title field and wires the back arrow to clickBackArrow, and
 * unbind reverses this. The one-argument constructor uses the window's decor view as the root.
 * unbind works once; a second call throws because target was already cleared.
 */
package com.talletor.movie.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class MovieHomeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    private MovieHomeActivity target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View ivBackView;

    @UiThread
    public MovieHomeActivity_ViewBinding(MovieHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MovieHomeActivity_ViewBinding(final MovieHomeActivity target, View source) {
        this.target = target;

        View view;
        // The toolbar is required in the layout but not kept on the activity
        Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBackArrow'");
        ivBackView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on the arrow does not
        // run two back presses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickBackArrow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
