/*
 * Wires three sort options in a SortDialogFragment layout to click listeners and later detaches
 * them. The constructor looks up each required view by id, checks that it is a TextView, keeps the
 * plain View and installs a listener that calls the matching sort method on the fragment. unbind
 * removes those listeners and drops the references. It may run only once per binding, because a
 * second call finds the target already null and throws.
 */
package com.talletor.merchandise.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class SortDialogFragment_ViewBinding implements Unbinder {
  private SortDialogFragment target;

  private View priceAscView;

  private View priceDesView;

  private View priceFeaturedView;

  @UiThread
  public SortDialogFragment_ViewBinding(final SortDialogFragment target, View source) {
    this.target = target;

    View view;
    // The castView result is discarded. The cast only verifies the view's type, while the plain
    // View is what gets stored here and given the listener.
    Utils.castView(view = Utils.findRequiredView(source, R.id.tvPriceAsc, "field 'tvPriceAsc' and method 'sortPriceAsc'"),R.id.tvPriceAsc, "field 'tvPriceAsc'", TextView.class);
    priceAscView = view;
    view.setOnClickListener(new SortPriceAscClick(target));

    Utils.castView(view = Utils.findRequiredView(source, R.id.tvPriceDes, "field 'tvPriceDes' and method 'sortPriceDes'"),R.id.tvPriceDes, "field 'tvPriceDes'", TextView.class);
    priceDesView = view;
    view.setOnClickListener(new SortPriceDescClick(target));

    Utils.castView(view = Utils.findRequiredView(source, R.id.tvPriceFeatured, "field 'tvPriceFeatured' and method 'sortPriceFeatured'"),R.id.tvPriceFeatured, "field 'tvPriceFeatured'", TextView.class);
    priceFeaturedView = view;
    view.setOnClickListener(new SortFeaturedClick(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SortDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    priceAscView.setOnClickListener(null);
    priceAscView = null;
    priceDesView.setOnClickListener(null);
    priceDesView = null;
    priceFeaturedView.setOnClickListener(null);
    priceFeaturedView = null;
  }
}
