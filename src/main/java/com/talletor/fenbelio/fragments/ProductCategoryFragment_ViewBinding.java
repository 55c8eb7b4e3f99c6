/*
 * Connects a ProductCategoryFragment to the views in its layout. The constructor looks up each
 * required view by ID, stores it in the fragment's fields, and wires the cancel and retry buttons
 * to cancel() and retryApiCall(). unbind reverses this exactly once, clearing the fields and the
 * click listeners.
 */
package com.talletor.fenbelio.fragments;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;

public class ProductCategoryFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ProductCategoryFragment target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View cancelButtonView;
    private View retryButtonView;

    @UiThread
    public ProductCategoryFragment_ViewBinding(ProductCategoryFragment target, View source) {
        this.target = target;

        target.elvCategoryList = Utils.findRequiredViewAsType(source,
                R.id.categoryList, "field 'elvCategoryList'",
                ExpandableListView.class);
        target.ivErrorPic = Utils.findRequiredViewAsType(source,
                R.id.ivErrorPic, "field 'ivErrorPic'",
                CustomImageView.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source,
                R.id.tvErrorMsg, "field 'tvErrorMsg'",
                TextView.class);
        target.llBtnLayout = Utils.findRequiredViewAsType(source,
                R.id.llBtnLayout, "field 'llBtnLayout'",
                LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btnCancel,
                "field 'btnCancel' and method 'cancel'");
        // The return value is unused. The call only checks that the button is a CustomButton and
        // fails with the given description otherwise.
        Utils.castView(view, R.id.btnCancel,
                "field 'btnCancel'", CustomButton.class);
        cancelButtonView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a double tap does not start two loads or two back presses.
        cancelButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRetry,
                "field 'btnRetry' and method 'retryApiCall'");
        Utils.castView(view, R.id.btnRetry,
                "field 'btnRetry'", CustomButton.class);
        retryButtonView = view;
        retryButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryApiCall();
            }
        });

        target.llEmptyLayout = Utils.findRequiredViewAsType(source,
                R.id.llEmptyLayout, "field 'llEmptyLayout'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductCategoryFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view fields lets the layout be released while the fragment object lives on.
        // The fragment must not touch these views after this point.
        target.elvCategoryList = null;
        target.ivErrorPic = null;
        target.tvErrorMsg = null;
        target.llBtnLayout = null;
        target.llEmptyLayout = null;

        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
