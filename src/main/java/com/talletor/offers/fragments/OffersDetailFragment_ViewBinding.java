/*
 * Binds an OffersDetailFragment to the views under a root view. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and attaches debounced click listeners
 * that call the fragment's handler methods. The seven clickable views are also kept in this
 * binding's own fields, so unbind can later detach their listeners. Construction is marked for the
 * UI thread, and unbind works only once: it nulls the fragment's view fields, and a second call
 * throws.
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

public class OffersDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private OffersDetailFragment target;

  /**
   * Each of these seven fields holds a view that received a click listener, kept only so unbind
   * can remove it. The minus, plus and txt_tnc views appear only here, because the fragment has no
   * field for them.
   */
  private View viewBtnGetOffer;

  private View viewLayoutTnc;

  private View viewBtnBookOffer;

  private View viewTvViewMoreStores;

  private View viewIvMinus;

  private View viewIvPlus;

  private View viewTxtTnc;

  @UiThread
  public OffersDetailFragment_ViewBinding(final OffersDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up under source and casts it. The description string
    // names the fragment field, so a missing or wrongly typed view fails at bind time with that
    // name rather than leaving the field null.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.layout_scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'mShimmerLayout'", ShimmerFrameLayout.class);
    // Views that both fill a field and take clicks are found once and then cast separately. That
    // way the fragment field, the listener and the binding's own reference all point to the same
    // View object.
    view = Utils.findRequiredView(source, R.id.btn_get_offer, "field 'mBtnGetOffer' and method 'onGetOffer'");
    target.mBtnGetOffer = Utils.castView(view, R.id.btn_get_offer, "field 'mBtnGetOffer'", CustomButton.class);
    viewBtnGetOffer = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a rapid double tap calls onGetOffer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls go through the captured constructor parameter, not this.target, so the listener
        // keeps reaching the fragment until unbind removes the listener itself.
        target.onGetOffer();
      }
    });
    target.mImgOfferLogo = Utils.findRequiredViewAsType(source, R.id.ivOfferLogo, "field 'mImgOfferLogo'", CustomImageView.class);
    target.mTxtProductName = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'mTxtProductName'", CustomTextView.class);
    target.mTxtProductOffer = Utils.findRequiredViewAsType(source, R.id.txt_product_offer, "field 'mTxtProductOffer'", CustomTextView.class);
    target.mTxtOfferValid = Utils.findRequiredViewAsType(source, R.id.txt_offer_valid, "field 'mTxtOfferValid'", CustomTextView.class);
    target.mTxtPromoCode = Utils.findRequiredViewAsType(source, R.id.txt_product_code, "field 'mTxtPromoCode'", CustomTextView.class);
    // The same find, cast, store and listen sequence as the get-offer button, here routing clicks
    // on layout_tnc to onTncClick.
    view = Utils.findRequiredView(source, R.id.layout_tnc, "field 'mLayoutTnc' and method 'onTncClick'");
    target.mLayoutTnc = Utils.castView(view, R.id.layout_tnc, "field 'mLayoutTnc'", RelativeLayout.class);
    viewLayoutTnc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTncClick();
      }
    });
    target.mTxtAboutOfferDetail = Utils.findRequiredViewAsType(source, R.id.txt_about_offer_detail, "field 'mTxtAboutOfferDetail'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_book_offer, "field 'btnBookOffer' and method 'onBookOfferClick'");
    target.btnBookOffer = Utils.castView(view, R.id.btn_book_offer, "field 'btnBookOffer'", CustomButton.class);
    viewBtnBookOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // The checkbox is only bound as a field; it gets no listener here, so any reading of its
    // checked state happens in the fragment.
    target.check_terms_cond = Utils.findRequiredViewAsType(source, R.id.check_terms_cond, "field 'check_terms_cond'", AppCompatCheckBox.class);
    target.llStoreDetails = Utils.findRequiredViewAsType(source, R.id.llStoreDetails, "field 'llStoreDetails'", LinearLayout.class);
    target.tvAvailableStores = Utils.findRequiredViewAsType(source, R.id.tvAvailableStores, "field 'tvAvailableStores'", CustomTextView.class);
    target.llStores = Utils.findRequiredViewAsType(source, R.id.llStores, "field 'llStores'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvViewMoreStores, "field 'tvViewMoreStores' and method 'viewMoreStore'");
    target.tvViewMoreStores = Utils.castView(view, R.id.tvViewMoreStores, "field 'tvViewMoreStores'", CustomTextView.class);
    viewTvViewMoreStores = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewMoreStore();
      }
    });
    // ivMinus, ivPlus and txt_tnc are bound for clicks only. The description names just the
    // method, because the fragment keeps no field for these views.
    view = Utils.findRequiredView(source, R.id.ivMinus, "method 'onMinusClick'");
    viewIvMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMinusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlus, "method 'onPlusClick'");
    viewIvPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tnc, "method 'onTermsClick'");
    viewTxtTnc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OffersDetailFragment target = this.target;
    // Reading target before clearing it makes a second unbind throw instead of dereferencing null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, so the fragment no longer holds views from a
    // layout that is being released.
    target.mScrollView = null;
    target.mShimmerLayout = null;
    target.mBtnGetOffer = null;
    target.mImgOfferLogo = null;
    target.mTxtProductName = null;
    target.mTxtProductOffer = null;
    target.mTxtOfferValid = null;
    target.mTxtPromoCode = null;
    target.mLayoutTnc = null;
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
    target.llStoreDetails = null;
    target.tvAvailableStores = null;
    target.llStores = null;
    target.tvViewMoreStores = null;

    // Each listener captures the fragment. Removing the listeners before dropping the references
    // means the views stop pointing back into the fragment.
    viewBtnGetOffer.setOnClickListener(null);
    viewBtnGetOffer = null;
    viewLayoutTnc.setOnClickListener(null);
    viewLayoutTnc = null;
    viewBtnBookOffer.setOnClickListener(null);
    viewBtnBookOffer = null;
    viewTvViewMoreStores.setOnClickListener(null);
    viewTvViewMoreStores = null;
    viewIvMinus.setOnClickListener(null);
    viewIvMinus = null;
    viewIvPlus.setOnClickListener(null);
    viewIvPlus = null;
    viewTxtTnc.setOnClickListener(null);
    viewTxtTnc = null;
  }
}
