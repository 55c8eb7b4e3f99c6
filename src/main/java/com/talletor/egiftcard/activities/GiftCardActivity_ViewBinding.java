/*
 * Butter Knife binder for GiftCardActivity. The constructor looks up the toolbar, title, search
 * icon and search box into the activity's fields, and wires the search and back icons to
 * showSearchFragment and clickBackArrow. The click views are kept here so unbind can detach their
 * listeners; unbind may run once, and a second call throws.
 */
package com.talletor.egiftcard.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class GiftCardActivity_ViewBinding implements Unbinder {
  private GiftCardActivity target;

  private View ivSearch;

  private View ivBack;

  @UiThread
  public GiftCardActivity_ViewBinding(GiftCardActivity target) {
    // The window's decor view is used as root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardActivity_ViewBinding(final GiftCardActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with a message naming the field when the layout lacks the id,
    // rather than leaving a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'showSearchFragment'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearch = view;
    // DebouncingOnClickListener ignores clicks that follow one too closely, so a quick double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showSearchFragment();
      }
    });
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", SearchView.class);
    // The back icon has no field on the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBackArrow'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBackArrow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvToolbarTitle = null;
    target.ivSearch = null;
    target.searchBox = null;

    ivSearch.setOnClickListener(null);
    ivSearch = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
