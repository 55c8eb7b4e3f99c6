/*
 * Connects a MerchandiseFilterDialog to the views of its layout, and later releases them. The
 * constructor resolves each required view by id and stores the panels, price labels, search view,
 * brand list and range slider in the dialog's fields. It also routes debounced clicks on Clear
 * All, Apply, the price and brand tabs and the close icon to the dialog's handlers. unbind nulls
 * those fields and removes the five click listeners. It works once per binding and throws if
 * called again.
 */
package com.talletor.merchandise.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.slider.RangeSlider;

public class MerchandiseFilterDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, where it serves as the marker of a released binding.
   */
  private MerchandiseFilterDialog target;

  /**
   * Each clickable view is held here so that its listener can be removed, even for the buttons and
   * close icon that have no field in the dialog.
   */
  private View viewBtnClearAll;

  private View viewBtnApply;

  private View viewTvPrice;

  private View viewTvBrand;

  private View viewIvClose;

  @UiThread
  public MerchandiseFilterDialog_ViewBinding(final MerchandiseFilterDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // another type, so binding fails at once if the layout lacks any of these views.
    target.conLayFilterPrice = Utils.findRequiredViewAsType(source, R.id.conLayFilterPrice, "field 'conLayFilterPrice'", ConstraintLayout.class);
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tvMinPrice, "field 'tvMinPrice'", TextView.class);
    target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tvMaxPrice, "field 'tvMaxPrice'", TextView.class);
    target.conLayFilterBrand = Utils.findRequiredViewAsType(source, R.id.conLayFilterBrand, "field 'conLayFilterBrand'", ConstraintLayout.class);
    target.searchViewBrands = Utils.findRequiredViewAsType(source, R.id.searchViewBrands, "field 'searchViewBrands'", SearchView.class);
    target.rvBrands = Utils.findRequiredViewAsType(source, R.id.rvBrands, "field 'rvBrands'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnClearAll, "field 'btnClearAll' and method 'onClickOfClearAll'");
    // The cast only checks the type. The button itself is not stored on the dialog.
    Utils.castView(view, R.id.btnClearAll, "field 'btnClearAll'", Button.class);
    viewBtnClearAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfClearAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onClickOfApplyFilter'");
    Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
    viewBtnApply = view;
    // Debounced: a second tap that arrives before the main thread has handled the first is
    // dropped, so one double tap cannot call applyFilter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfApplyFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrice, "field 'tvPrice' and method 'onClickOfPrice'");
    target.tvPrice = Utils.castView(view, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    viewTvPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBrand, "field 'tvBrand' and method 'onClickOfBrand'");
    target.tvBrand = Utils.castView(view, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    viewTvBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBrand();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClickOfClose'");
    Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfClose();
      }
    });
    // The slider is bound here, before populateFilters uses it, because onCreateView binds the
    // views before it calls populateFilters.
    target.priceRangeSlider = Utils.findRequiredViewAsType(source, R.id.price_range_slider, "field 'priceRangeSlider'", RangeSlider.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseFilterDialog target = this.target;
    // Throws on a second unbind instead of working on views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conLayFilterPrice = null;
    target.tvMinPrice = null;
    target.tvMaxPrice = null;
    target.conLayFilterBrand = null;
    target.searchViewBrands = null;
    target.rvBrands = null;
    target.tvPrice = null;
    target.tvBrand = null;
    target.priceRangeSlider = null;

    // The anonymous listeners hold the dialog, so they are cleared to stop the views from keeping
    // it reachable.
    viewBtnClearAll.setOnClickListener(null);
    viewBtnClearAll = null;
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
    viewTvPrice.setOnClickListener(null);
    viewTvPrice = null;
    viewTvBrand.setOnClickListener(null);
    viewTvBrand = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
