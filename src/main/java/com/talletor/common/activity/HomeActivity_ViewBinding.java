/*
 * Fills fifteen view fields of HomeActivity from the inflated layout and wires six icons to
 * activity methods through debounced listeners. The constructor binds the fields first. It then
 * looks up the clickable ids again and keeps each of those views in a private view_ field, because
 * unbind needs them to remove the listeners after the activity's own fields are nulled.
 */
package com.talletor.common.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

/**
 * Binds HomeActivity's views and click handlers to its layout (the ButterKnife binding it lacked).
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Kept only so unbind can detach each click listener. They are set in the constructor and
   * cleared in unbind.
   */
  private View view_ivBack;
  private View view_ivMic;
  private View view_ivMyCart;
  private View view_ivPinnedOffers;
  private View view_ivSearch;
  private View view_ivWishlist;

  /**
   * Must run on the UI thread with source containing every listed id. Fields are bound first, so a
   * missing id or wrong view type throws before any listener is attached.
   */
  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar field comes from the id mToolbar, and the search box must be the AppCompat
    // SearchView, not the framework one.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'toolbar'", Toolbar.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", SearchView.class);
    target.linLaySearch = Utils.findRequiredViewAsType(source, R.id.linLaySearch, "field 'linLaySearch'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivMic = Utils.findRequiredViewAsType(source, R.id.ivMic, "field 'ivMic'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.ivMyCart = Utils.findRequiredViewAsType(source, R.id.ivMyCart, "field 'ivMyCart'", ImageView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tvCartCount, "field 'tvCartCount'", TextView.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.ivBankLogo, "field 'ivBankLogo'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    target.ivPinnedOffers = Utils.findRequiredViewAsType(source, R.id.ivPinnedOffers, "field 'ivPinnedOffers'", ImageView.class);
    target.ivWishlist = Utils.findRequiredViewAsType(source, R.id.ivWishlist, "field 'ivWishlist'", ImageView.class);
    target.imgBillPayLogo = Utils.findRequiredViewAsType(source, R.id.img_bill_pay_logo, "field 'imgBillPayLogo'", ImageView.class);
    // ivBack is looked up a second time here for its listener. If it is missing, the failure
    // message names the method rather than the field.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBackArrow'");
    view_ivBack = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks, on this or any other debounced
    // view, until the main thread has handled a posted re-enable. A quick double tap therefore
    // calls clickBackArrow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBackArrow();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMic, "method 'onClickOfMic'");
    view_ivMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickOfMic();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMyCart, "method 'gotoCart'");
    view_ivMyCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.gotoCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPinnedOffers, "method 'showPinnedOffers'");
    view_ivPinnedOffers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showPinnedOffers();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'showSearchBox'");
    view_ivSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showSearchBox();
      }
    });
    // The wishlist icon is the last handler. A new clickable view needs its own view_ field,
    // lookup and listener here, plus the matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.ivWishlist, "method 'onClickOfWishList'");
    view_ivWishlist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickOfWishList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchBox = null;
    target.linLaySearch = null;
    target.ivBack = null;
    target.ivMic = null;
    target.tvToolbarTitle = null;
    target.ivSearch = null;
    target.ivMyCart = null;
    target.tvCartCount = null;
    target.ivBankLogo = null;
    target.tvLocation = null;
    target.tvPoints = null;
    target.ivPinnedOffers = null;
    target.ivWishlist = null;
    target.imgBillPayLogo = null;
    // Listeners are removed before the view references are dropped, so the views no longer hold
    // anonymous listeners that reference the activity.
    view_ivBack.setOnClickListener(null);
    view_ivBack = null;
    view_ivMic.setOnClickListener(null);
    view_ivMic = null;
    view_ivMyCart.setOnClickListener(null);
    view_ivMyCart = null;
    view_ivPinnedOffers.setOnClickListener(null);
    view_ivPinnedOffers = null;
    view_ivSearch.setOnClickListener(null);
    view_ivSearch = null;
    view_ivWishlist.setOnClickListener(null);
    view_ivWishlist = null;
  }
}
