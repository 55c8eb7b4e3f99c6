/*
 * Binds CompareAndBuyActivity's views from a root view and wires the back and search icons to
 * clickBackArrow and showSearchFragment. The constructor fills the activity's fields and keeps the
 * two clicked views. unbind clears those fields and listeners, and it may run only once.
 */
package com.talletor.fenbelio.activities;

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

public class CompareAndBuyActivity_ViewBinding implements Unbinder
{
  private CompareAndBuyActivity target;

  private View viewIvBack;

  private View viewIvSearch;

  @UiThread
  public CompareAndBuyActivity_ViewBinding(CompareAndBuyActivity target) {
    // With no root given, lookups run against the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompareAndBuyActivity_ViewBinding(final CompareAndBuyActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // ivBack is checked for its type but not stored, since the activity has no field for it; only
    // its click handler is kept.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'clickBackArrow'");
    Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive together, so one burst of
    // taps runs clickBackArrow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBackArrow();
      }
    });
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", SearchView.class);
    // One lookup serves both the ivSearch field and its click handler.
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'showSearchFragment'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showSearchFragment();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ivMyCart = Utils.findRequiredViewAsType(source, R.id.ivMyCart, "field 'ivMyCart'", ImageView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tvCartCount, "field 'tvCartCount'", TextView.class);
    target.ivWishlist = Utils.findRequiredViewAsType(source, R.id.ivWishlist, "field 'ivWishlist'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareAndBuyActivity target = this.target;
    // A second call throws, since target is nulled below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.searchBox = null;
    target.ivSearch = null;
    target.tvToolbarTitle = null;
    target.ivMyCart = null;
    target.tvCartCount = null;
    target.ivWishlist = null;

    // The click listeners are removed so the views no longer refer to the activity through the
    // anonymous listeners.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
