/*
 * Links a SortDialogFragment to its layout. The constructor finds the ascending and descending
 * price rows, checks that each is a TextView and attaches debounced click listeners that call
 * sortPriceAsc and sortPriceDes. It also stores the featured row in the fragment's tvDiscountDes
 * field. unbind clears that field, detaches both listeners and drops the fragment reference, so a
 * second call throws.
 */
package com.talletor.fenbelio.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class SortDialogFragment_ViewBinding implements Unbinder {
  private SortDialogFragment target;

  /**
   * Keeps the ascending row so unbind can remove its click listener.
   */
  private View view7f0a078e;

  /**
   * Keeps the descending row so unbind can remove its click listener.
   */
  private View view7f0a078f;

  @UiThread
  public SortDialogFragment_ViewBinding(final SortDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvPriceAsc, "field 'tvPriceAsc' and method 'sortPriceAsc'");
    // The cast result is discarded: it only checks the type, because the fragment has no field for
    // this row.
    Utils.castView(view, R.id.tvPriceAsc, "field 'tvPriceAsc'", TextView.class);
    view7f0a078e = view;
    // Debouncing ignores a second tap that arrives before the first has been handled, so a fast
    // double tap applies one sort and one dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortPriceAsc();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPriceDes, "field 'tvPriceDes' and method 'sortPriceDes'");
    Utils.castView(view, R.id.tvPriceDes, "field 'tvPriceDes'", TextView.class);
    view7f0a078f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortPriceDes();
      }
    });
    // The featured id goes into tvDiscountDes, the field the fragment hides after binding.
    target.tvDiscountDes = Utils.findRequiredViewAsType(source, R.id.tvPriceFeatured, "field 'tvDiscountDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.tvDiscountDes = null;

    // Removing the listeners drops the handlers that point back to the dialog fragment.
    view7f0a078e.setOnClickListener(null);
    view7f0a078e = null;
    view7f0a078f.setOnClickListener(null);
    view7f0a078f = null;
  }
}
