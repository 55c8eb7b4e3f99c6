/*
 * Binds the views of a near-by offer details layout to the fragment's fields and wires six click
 * handlers, then undoes all of it in unbind. The constructor looks up each required view in the
 * given source view and casts it to the field's type. For each clickable view it also keeps the
 * raw View in a private reference, so unbind can detach that view's listener later. unbind may run
 * only once after construction: it clears the target's fields, then removes each listener and
 * drops the held references.
 */
package com.talletor.offers.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class NearByOfferDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind sets it to null, and that is how a second unbind
     * call is detected.
     */
    private NearByOfferDetailsFragment target;

    /**
     * Views that received click listeners, held only so unbind can remove those listeners. The
     * minus, plus and terms-text views have no matching field on the target.
     */
    private View btnGetOfferRef;
    private View layoutTncRef;
    private View btnBookOfferRef;
    private View ivMinusRef;
    private View ivPlusRef;
    private View txtTncRef;

    /**
     * Must run on the UI thread. Every lookup is required: if the source lacks one of these ids,
     * Utils throws, and the quoted description names the field or method in the message. So the
     * layout must contain every id used here.
     */
    @UiThread
    public NearByOfferDetailsFragment_ViewBinding(final NearByOfferDetailsFragment target, View source) {
        this.target = target;

        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.layout_scrollview, "field 'mScrollView'", NestedScrollView.class);
        target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'mShimmerLayout'", ShimmerFrameLayout.class);
        // Reused for each clickable view, so the same reference can be cast into a field, stored
        // for unbind and given a listener.
        View view; // of type android.view.View
        view = Utils.findRequiredView(source, R.id.btn_get_offer, "field 'mBtnGetOffer' and method 'onGetOffer'");
        target.mBtnGetOffer = Utils.castView(view, R.id.btn_get_offer, "field 'mBtnGetOffer'", CustomButton.class);
        btnGetOfferRef = view;
        // DebouncingOnClickListener guards against repeated rapid taps, so a burst of clicks on
        // the button does not call onGetOffer several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onGetOffer();
            }
        });
        target.mImgOfferLogo = Utils.findRequiredViewAsType(source, R.id.ivOfferLogo, "field 'mImgOfferLogo'", CustomImageView.class);
        target.mTxtProductName = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'mTxtProductName'", CustomTextView.class);
        target.mTxtProductOffer = Utils.findRequiredViewAsType(source, R.id.txt_product_offer, "field 'mTxtProductOffer'", CustomTextView.class);
        target.mTxtOfferValid = Utils.findRequiredViewAsType(source, R.id.txt_offer_valid, "field 'mTxtOfferValid'", CustomTextView.class);
        target.mTxtPromoCode = Utils.findRequiredViewAsType(source, R.id.txt_product_code, "field 'mTxtPromoCode'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.layout_tnc, "field 'mLayoutTnc' and method 'onTncClick'");
        // The cast result is discarded. The view is type-checked as a RelativeLayout, but only the
        // click handler is attached and no target field is assigned.
        Utils.castView(view, R.id.layout_tnc, "field 'mLayoutTnc'", RelativeLayout.class);
        layoutTncRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onTncClick();
            }
        });
        target.mTxtAboutOfferDetail = Utils.findRequiredViewAsType(source, R.id.txt_about_offer_detail, "field 'mTxtAboutOfferDetail'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_book_offer, "field 'btnBookOffer' and method 'onBookOfferClick'");
        target.btnBookOffer = Utils.castView(view, R.id.btn_book_offer, "field 'btnBookOffer'", CustomButton.class);
        btnBookOfferRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onBookOfferClick();
            }
        });
        target.tvOfferTag = Utils.findRequiredViewAsType(source, R.id.tvOfferTag, "field 'tvOfferTag'", CustomTextView.class);
        target.linLayAmount = Utils.findRequiredViewAsType(source, R.id.linLayAmount, "field 'linLayAmount'", LinearLayout.class);
        target.linLayPromoCode = Utils.findRequiredViewAsType(source, R.id.linLayPromoCode, "field 'linLayPromoCode'", LinearLayout.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", CustomTextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", CustomTextView.class);
        target.llTermLayout = Utils.findRequiredViewAsType(source, R.id.llTermLayout, "field 'llTermLayout'", LinearLayout.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", CustomTextView.class);
        target.check_terms_cond = Utils.findRequiredViewAsType(source, R.id.check_terms_cond, "field 'check_terms_cond'", AppCompatCheckBox.class);
        // Minus, plus and the terms text are bound for clicks only. They have no target field and
        // appear in unbind only through their held references.
        view = Utils.findRequiredView(source, R.id.ivMinus, "method 'onMinusClick'");
        ivMinusRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onMinusClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPlus, "method 'onPlusClick'");
        ivPlusRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onPlusClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_tnc, "method 'onTermsClick'");
        txtTncRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onTermsClick();
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call, because target is nulled before anything else
     * is cleared. Fields are cleared first, then each stored view loses its listener.
     */
    @Override
    @CallSuper
    public void unbind() {
        NearByOfferDetailsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mScrollView = null;
        target.mShimmerLayout = null;
        target.mBtnGetOffer = null;
        target.mImgOfferLogo = null;
        target.mTxtProductName = null;
        target.mTxtProductOffer = null;
        target.mTxtOfferValid = null;
        target.mTxtPromoCode = null;
        target.mTxtAboutOfferDetail = null;
        target.btnBookOffer = null;
        target.tvOfferTag = null;
        target.linLayAmount = null;
        target.linLayPromoCode = null;
        target.tvAmount = null;
        target.tvPoints = null;
        target.llTermLayout = null;
        target.tvQuantity = null;
        target.check_terms_cond = null;

        // Clearing the listener releases the anonymous handler, which captures target. Nulling
        // only the reference would leave the fragment reachable from the still-attached view.
        btnGetOfferRef.setOnClickListener(null);
        btnGetOfferRef = null;
        layoutTncRef.setOnClickListener(null);
        layoutTncRef = null;
        btnBookOfferRef.setOnClickListener(null);
        btnBookOfferRef = null;
        ivMinusRef.setOnClickListener(null);
        ivMinusRef = null;
        ivPlusRef.setOnClickListener(null);
        ivPlusRef = null;
        txtTncRef.setOnClickListener(null);
        txtTncRef = null;
    }
}
