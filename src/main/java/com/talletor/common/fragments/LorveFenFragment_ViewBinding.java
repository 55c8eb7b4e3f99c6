/*
 * Connects LorveFenFragment to its inflated layout. The constructor looks up each required view,
 * assigns the ones the fragment keeps as fields, and attaches click listeners that forward to the
 * fragment's three header toggles and its edit-address handler. It keeps the fragment and each
 * clickable view so that unbind can null the fragment's view fields and detach the listeners.
 * ButterKnife.bind in the fragment creates this object, and the returned unbinder tears it down.
 */
package com.talletor.common.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class LorveFenFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private LorveFenFragment target;

  /**
   * Each of these four fields holds a clickable view so unbind can remove its listener. In
   * declaration order they hold the product header, the edit icon, the voucher header and the
   * saved-for-later header.
   */
  private View view7f0a04f9;

  private View view7f0a0301;

  private View view7f0a04fd;

  private View view7f0a04fa;

  /**
   * Must run on the UI thread. Utils here is the library's internal helper, not the app's own
   * Utils. Each lookup throws if the id is missing from the layout or the view has the wrong type,
   * naming the field or method in the message, so a layout mismatch fails at binding time instead
   * of later.
   */
  @UiThread
  public LorveFenFragment_ViewBinding(final LorveFenFragment target, View source) {
    this.target = target;

    // Views without a field in the fragment are still looked up so a missing or mistyped view fails here.
    View view;
    Utils.findRequiredViewAsType(source, R.id.conLayProduct, "field 'conLayProduct'", ConstraintLayout.class);
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
    Utils.findRequiredViewAsType(source, R.id.productCount, "field 'productCount'", CustomTextView.class);
    target.productDropdown = Utils.findRequiredViewAsType(source, R.id.productDropdown, "field 'productDropdown'", CustomImageView.class);
    // Uses findRequiredView and then castView because the view is needed for its click listener
    // and its type check, but the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.relLayProducts, "field 'relLayProducts' and method 'onClickOfProductLayout'");
    Utils.castView(view, R.id.relLayProducts, "field 'relLayProducts'", RelativeLayout.class);
    view7f0a04f9 = view;
    // The debouncing listener drops clicks that follow too closely after another debounced click,
    // then calls the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickOfProductLayout();
      }
    });
    // The edit icon has no fragment field; only its click handler onClickOfEditAddress is wired.
    view = Utils.findRequiredView(source, R.id.ivEditAddress, "field 'ivEditAddress' and method 'onClickOfEditAddress'");
    Utils.castView(view, R.id.ivEditAddress, "field 'ivEditAddress'", CustomImageView.class);
    view7f0a0301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickOfEditAddress();
      }
    });
    target.relLayProductList = Utils.findRequiredViewAsType(source, R.id.relLayProductList, "field 'relLayProductList'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.conLayVoucher, "field 'conLayVoucher'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.rvVoucher, "field 'rvVoucher'", RecyclerView.class);
    Utils.findRequiredViewAsType(source, R.id.voucherCount, "field 'voucherCount'", CustomTextView.class);
    target.voucherDropdown = Utils.findRequiredViewAsType(source, R.id.voucherDropdown, "field 'voucherDropdown'", CustomImageView.class);
    view = Utils.findRequiredView(source, R.id.relLayVoucher, "field 'relLayVoucher' and method 'onClickOfVoucherLayout'");
    Utils.castView(view, R.id.relLayVoucher, "field 'relLayVoucher'", RelativeLayout.class);
    view7f0a04fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickOfVoucherLayout();
      }
    });
    Utils.findRequiredViewAsType(source, R.id.totalPoints, "field 'totalPoints'", CustomTextView.class);
    Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", CustomTextView.class);
    Utils.findRequiredViewAsType(source, R.id.tvViewDetails, "field 'tvViewDetails'", CustomTextView.class);
    target.relLayVoucherList = Utils.findRequiredViewAsType(source, R.id.relLayVoucherList, "field 'relLayVoucherList'", RelativeLayout.class);
    // The field name differs from the layout id, and only the id has to match the layout.
    target.shimmerLorveFen = Utils.findRequiredViewAsType(source, R.id.shimmerLayoutLorveFen, "field 'shimmerLorveFen'", ShimmerFrameLayout.class);
    target.relLayLorveFen = Utils.findRequiredViewAsType(source, R.id.relLayLorveFen, "field 'relLayLorveFen'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.relLaySaveForLater, "field 'relLaySaveForLater' and method 'onClickOfSaveForLaterLayout'");
    Utils.castView(view, R.id.relLaySaveForLater, "field 'relLaySaveForLater'", RelativeLayout.class);
    view7f0a04fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickOfSaveForLaterLayout();
      }
    });
    Utils.findRequiredViewAsType(source, R.id.saveForLaterCount, "field 'saveForLaterCount'", CustomTextView.class);
    target.saveForLaterDropdown = Utils.findRequiredViewAsType(source, R.id.saveForLaterDropdown, "field 'saveForLaterDropdown'", CustomImageView.class);
    target.relLaySaveForLaterList = Utils.findRequiredViewAsType(source, R.id.relLaySaveForLaterList, "field 'relLaySaveForLaterList'", RelativeLayout.class);
    target.rvSaveForLater = Utils.findRequiredViewAsType(source, R.id.rvSaveForLater, "field 'rvSaveForLater'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LorveFenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views the fragment holds as fields are cleared, so fragment code that touches them
    // afterwards sees null.
    target.rvProducts = null;
    target.productDropdown = null;
    target.relLayProductList = null;
    target.voucherDropdown = null;
    target.relLayVoucherList = null;
    target.shimmerLorveFen = null;
    target.relLayLorveFen = null;
    target.tvName = null;
    target.tvAddress = null;
    target.saveForLaterDropdown = null;
    target.relLaySaveForLaterList = null;
    target.rvSaveForLater = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable.
    view7f0a04f9.setOnClickListener(null);
    view7f0a04f9 = null;
    view7f0a0301.setOnClickListener(null);
    view7f0a0301 = null;
    view7f0a04fd.setOnClickListener(null);
    view7f0a04fd = null;
    view7f0a04fa.setOnClickListener(null);
    view7f0a04fa = null;
  }
}
