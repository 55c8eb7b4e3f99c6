/*
 * Connects HotelActivity's view fields and back-icon click to the inflated layout. The constructor
 * looks up each required view by id, assigns it to the activity, then routes ivBack clicks through
 * a debouncing listener to onClickBackButton. unbind reverses this once by clearing the fields and
 * the listener, and any later call throws.
 */
package com.talletor.hotel.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class HotelActivity_ViewBinding implements Unbinder {
  private HotelActivity target;

  private View ivBackView;

  @UiThread
  public HotelActivity_ViewBinding(HotelActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelActivity_ViewBinding(final HotelActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails with the quoted field name in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mHotelToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
    target.tvToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarSubTitle, "field 'tvToolbarSubTitle'", CustomTextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
    // Kept so unbind can detach the listener later.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickBackButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails the null check above instead of running twice.
    this.target = null;

    target.mToolbar = null;
    target.tvToolbarTitle = null;
    target.tvToolbarSubTitle = null;
    target.searchView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
