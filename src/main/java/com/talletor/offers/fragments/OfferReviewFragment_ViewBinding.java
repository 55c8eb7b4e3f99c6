/*
 * Binds an OfferReviewFragment's views and click handlers to a layout, and undoes the binding. The
 * constructor looks up fourteen display views by id in source and assigns them to the target's
 * fields. It then attaches debounced click listeners to three views, which call OnPaymentClick,
 * onAddNewDetailsClick and onEditDetailsClick. The three clickable views are kept in fields so
 * that unbind can detach their listeners. unbind clears every field and listener, and can succeed
 * only once per instance.
 */
package com.talletor.offers.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class OfferReviewFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a repeat call is detected.
     */
    private OfferReviewFragment target;

    /**
     * View wired to OnPaymentClick, kept only so that unbind can remove its listener.
     */
    private View view7f0a00bb;
    /**
     * View wired to onAddNewDetailsClick, kept for the same reason.
     */
    private View view7f0a06e6;
    /**
     * View wired to onEditDetailsClick, kept for the same reason.
     */
    private View view7f0a0730;

    @UiThread
    public OfferReviewFragment_ViewBinding(final OfferReviewFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is missing from source or the
        // view is not of the given class. So the layout must contain every id used here.
        target.tvReceEmail = Utils.findRequiredViewAsType(source, R.id.tvReceipEmail, "field 'tvReceEmail'", CustomTextView.class);
        target.tvReceName = Utils.findRequiredViewAsType(source, R.id.tvReceipName, "field 'tvReceName'", CustomTextView.class);
        target.tvReceMobile = Utils.findRequiredViewAsType(source, R.id.tvReceipMobile, "field 'tvReceMobile'", CustomTextView.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tvReceiverName, "field 'tvReceiverName'", CustomTextView.class);
        target.tvReceiverEmail = Utils.findRequiredViewAsType(source, R.id.tvReceiverEmail, "field 'tvReceiverEmail'", CustomTextView.class);
        target.tvReceiverMobile = Utils.findRequiredViewAsType(source, R.id.tvReceiverMobile, "field 'tvReceiverMobile'", CustomTextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", CustomTextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", CustomTextView.class);
        target.tvTotalAmtSumm = Utils.findRequiredViewAsType(source, R.id.tvTotalAmtSumm, "field 'tvTotalAmtSumm'", CustomTextView.class);
        target.tvTotalAmtTobe = Utils.findRequiredViewAsType(source, R.id.tvTotalAmtTobe, "field 'tvTotalAmtTobe'", CustomTextView.class);
        target.tvTotalPointTobe = Utils.findRequiredViewAsType(source, R.id.tvTotalPointTobe, "field 'tvTotalPointTobe'", CustomTextView.class);
        target.tvOfferQuantity = Utils.findRequiredViewAsType(source, R.id.tvOfferQuantity, "field 'tvOfferQuantity'", CustomTextView.class);
        target.tvOfferName = Utils.findRequiredViewAsType(source, R.id.tvOfferName, "field 'tvOfferName'", CustomTextView.class);
        target.ivOfferLogo = Utils.findRequiredViewAsType(source, R.id.ivOfferLogo, "field 'ivOfferLogo'", CustomImageView.class);
        // Only presence is checked here, not type, because the view is used only to receive
        // clicks. The quoted text names the handler if the lookup fails.
        view = Utils.findRequiredView(source, R.id.btnMakePayment, "method 'OnPaymentClick'");
        view7f0a00bb = view;
        // DebouncingOnClickListener ignores clicks that come right after one it has accepted, so a
        // quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnPaymentClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddNewDetails, "method 'onAddNewDetailsClick'");
        view7f0a06e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddNewDetailsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEditDetails, "method 'onEditDetailsClick'");
        view7f0a0730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEditDetailsClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OfferReviewFragment target = this.target;
        // A second unbind throws instead of passing silently, because the fields it would clear
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that an exception later in this method still leaves the
        // binding marked as released.
        this.target = null;

        // Nulling the fields stops the fragment from keeping views of a layout that is being torn
        // down.
        target.tvReceEmail = null;
        target.tvReceName = null;
        target.tvReceMobile = null;
        target.tvReceiverName = null;
        target.tvReceiverEmail = null;
        target.tvReceiverMobile = null;
        target.tvAmount = null;
        target.tvPoints = null;
        target.tvTotalAmtSumm = null;
        target.tvTotalAmtTobe = null;
        target.tvTotalPointTobe = null;
        target.tvOfferQuantity = null;
        target.tvOfferName = null;
        target.ivOfferLogo = null;

        // The anonymous listeners capture target, so removing them stops these views from keeping
        // the fragment reachable.
        this.view7f0a00bb.setOnClickListener((View.OnClickListener) null);
        this.view7f0a00bb = null;
        this.view7f0a06e6.setOnClickListener((View.OnClickListener) null);
        this.view7f0a06e6 = null;
        this.view7f0a0730.setOnClickListener((View.OnClickListener) null);
        this.view7f0a0730 = null;
    }
}
