/*
 * Connects MerchandiseActivity's toolbar views to its fields and its four tappable icons to its
 * handler methods, and undoes both in unbind. The constructor looks up each id under a root view
 * and stores most of the views on the activity. It keeps the four clickable views in its own
 * fields so unbind can later detach their listeners. unbind must come after the constructor and
 * may run only once; it nulls the activity's fields and then removes the click listeners.
 */
package com.talletor.merchandise.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class MerchandiseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings are already
   * released.
   */
  private MerchandiseActivity target;

  /**
   * Kept here because the activity has no field for the back icon, so unbind could not otherwise
   * reach this view to detach its listener.
   */
  private View viewBack;

  private View viewCart;

  private View viewSearch;

  private View viewWishlist;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout; call it only after the content view is set, or the required lookups fail.
   */
  @UiThread
  public MerchandiseActivity_ViewBinding(MerchandiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchandiseActivity_ViewBinding(final MerchandiseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once, with an error naming the quoted field, if the id is absent
    // or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'clickBackArrow'");
    // The back icon is checked to be an ImageView but is not stored on the activity; only its
    // click handler is wired.
    Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // A debouncing listener ignores a quick repeat tap made before the previous tap has been
    // handled, so one burst of taps calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBackArrow();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMyCart, "field 'ivMyCart' and method 'gotoCart'");
    target.ivMyCart = Utils.castView(view, R.id.ivMyCart, "field 'ivMyCart'", ImageView.class);
    viewCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoCart();
      }
    });
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", SearchView.class);
    target.ivMic = Utils.findRequiredViewAsType(source, R.id.ivMic, "field 'ivMic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'showSearchFragment'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSearchFragment();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tvCartCount, "field 'tvCartCount'", TextView.class);
    target.linLaySearch = Utils.findRequiredViewAsType(source, R.id.linLaySearch, "field 'linLaySearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivWishlist, "field 'ivWishlist' and method 'gotoWishlist'");
    target.ivWishlist = Utils.castView(view, R.id.ivWishlist, "field 'ivWishlist'", ImageView.class);
    viewWishlist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoWishlist();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseActivity target = this.target;
    // A second call stops here instead of reaching the view fields below, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.ivMyCart = null;
    target.searchBox = null;
    target.ivMic = null;
    target.ivSearch = null;
    target.tvToolbarTitle = null;
    target.tvCartCount = null;
    target.linLaySearch = null;
    target.ivWishlist = null;

    // Removing each listener releases the anonymous listener object, which holds a reference to
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewWishlist.setOnClickListener(null);
    viewWishlist = null;
  }
}
