/*
 * Binds ShoppingCartFragment's price summary, contact and address, terms, product and
 * save-for-later lists, shimmer placeholders and empty-state views to its fields. It also wires
 * four clickable views to fragment methods: btnCheckout to gotoPayment, tvAddAddress to
 * addAddress, tvEditAddress to editAddress and tvNewAddress to selectAddress. Each click handler
 * is a DebouncingOnClickListener, so only the first of several taps arriving together is acted on.
 * The four clickable views are kept in fields so that unbind can detach their listeners. unbind
 * also nulls every bound fragment field and can run only once.
 */
package com.talletor.merchandise.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  /**
   * Kept only so unbind can remove this view's listener. The fragment's own btnCheckout field is
   * nulled separately.
   */
  private View checkoutView;

  private View addAddressView;

  private View editAddressView;

  private View newAddressView;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener: it is found untyped, cast for the
    // field when there is one, and then stored in its own field.
    View view;
    target.tvOfferPrice = Utils.findRequiredViewAsType(source, R.id.tvOfferPrice, "field 'tvOfferPrice'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
    target.tvShippingPrice = Utils.findRequiredViewAsType(source, R.id.tvShipPrice, "field 'tvShippingPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.cvSummary = Utils.findRequiredViewAsType(source, R.id.cvSummary, "field 'cvSummary'", CardView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    // The description names both the field and the method, so the error thrown for a missing id
    // reports both uses of the view.
    view = Utils.findRequiredView(source, R.id.btnCheckout, "field 'btnCheckout' and method 'gotoPayment'");
    // castView throws if the view with id btnCheckout is not a Button, the type the fragment field
    // expects.
    target.btnCheckout = Utils.castView(view, R.id.btnCheckout, "field 'btnCheckout'", Button.class);
    checkoutView = view;
    // A second click that arrives before debouncing is re-enabled is dropped, so a quick double
    // tap calls gotoPayment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoPayment();
      }
    });
    // divider and mEmptyView are bound as plain View, so no type check applies to them.
    target.divider = Utils.findRequiredView(source, R.id.div1, "field 'divider'");
    target.clDiscountPrice = Utils.findRequiredViewAsType(source, R.id.clDiscountPrice, "field 'clDiscountPrice'", ViewGroup.class);
    target.tvEmailValue = Utils.findRequiredViewAsType(source, R.id.tvEmailValue, "field 'tvEmailValue'", TextView.class);
    target.tvPhoneValue = Utils.findRequiredViewAsType(source, R.id.tvPhoneValue, "field 'tvPhoneValue'", TextView.class);
    target.tvAddressValue = Utils.findRequiredViewAsType(source, R.id.tvAddressValue, "field 'tvAddressValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddAddress, "field 'tvAddAddress' and method 'addAddress'");
    target.tvAddAddress = Utils.castView(view, R.id.tvAddAddress, "field 'tvAddAddress'", TextView.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addAddress();
      }
    });
    Utils.findRequiredViewAsType(source, R.id.tvReceiptDetails, "field 'tvReceiptDetails'", TextView.class);
    target.llFilledAddress = Utils.findRequiredViewAsType(source, R.id.llFilledAddress, "field 'llFilledAddress'", ViewGroup.class);
    target.cvReceipt = Utils.findRequiredViewAsType(source, R.id.cvReceipt, "field 'cvReceipt'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llTnC = Utils.findRequiredViewAsType(source, R.id.llTnC, "field 'llTnC'", ViewGroup.class);
    target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rvSaveForLater = Utils.findRequiredViewAsType(source, R.id.rvSaveForLater, "field 'rvSaveForLater'", RecyclerView.class);
    target.conLaySaveForLater = Utils.findRequiredViewAsType(source, R.id.conLaySaveForLater, "field 'conLaySaveForLater'", ConstraintLayout.class);
    target.txtSaveForLater = Utils.findRequiredViewAsType(source, R.id.txtSaveForLater, "field 'txtSaveForLater'", TextView.class);
    target.shimmerSaveForLater = Utils.findRequiredViewAsType(source, R.id.shimmerSaveForLater, "field 'shimmerSaveForLater'", ShimmerFrameLayout.class);
    target.conLayProduct = Utils.findRequiredViewAsType(source, R.id.conLayProduct, "field 'conLayProduct'", ConstraintLayout.class);
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
    target.shimmerProduct = Utils.findRequiredViewAsType(source, R.id.shimmerProduct, "field 'shimmerProduct'", ShimmerFrameLayout.class);
    target.shimmerOrderSummary = Utils.findRequiredViewAsType(source, R.id.shimmerOrderSummary, "field 'shimmerOrderSummary'", ShimmerFrameLayout.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_list_view, "field 'mEmptyView'");
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'mBtnRetry'", CustomButton.class);
    Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mBtnCancel'", CustomButton.class);
    target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'mBtnLayout'", LinearLayout.class);
    // tvEditAddress and tvNewAddress have no field on the fragment. Each view is held only in
    // editAddressView or newAddressView so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tvEditAddress, "method 'editAddress'");
    editAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNewAddress, "method 'selectAddress'");
    newAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // Throws on a repeat call because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOfferPrice = null;
    target.tvRealPrice = null;
    target.tvShippingPrice = null;
    target.tvTotalPrice = null;
    target.cvSummary = null;
    target.tvSummary = null;
    target.btnCheckout = null;
    target.divider = null;
    target.clDiscountPrice = null;
    target.tvEmailValue = null;
    target.tvPhoneValue = null;
    target.tvAddressValue = null;
    target.tvAddAddress = null;
    target.llFilledAddress = null;
    target.cvReceipt = null;
    target.tvName = null;
    target.llTnC = null;
    target.cbTnC = null;
    target.tvTnC = null;
    target.nestedScrollView = null;
    target.rvSaveForLater = null;
    target.conLaySaveForLater = null;
    target.txtSaveForLater = null;
    target.shimmerSaveForLater = null;
    target.conLayProduct = null;
    target.rvProducts = null;
    target.shimmerProduct = null;
    target.shimmerOrderSummary = null;
    target.mEmptyView = null;
    target.tvErrorMsg = null;
    target.mBtnLayout = null;

    // Each anonymous listener captures target. Removing the listeners stops a later click on these
    // views from calling into the fragment after unbind.
    checkoutView.setOnClickListener(null);
    checkoutView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    editAddressView.setOnClickListener(null);
    editAddressView = null;
    newAddressView.setOnClickListener(null);
    newAddressView = null;
  }
}
