/*
 * Binds EliteOfferActivity's views: the constructor looks them up in the given root, assigns the
 * toolbar field, checks that the other required views exist and routes the back icon's clicks to
 * onClickBackButton. unbind undoes the field and listener and can run only once.
 */
package com.talletor.eliteoffers.activities;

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
import com.google.android.material.appbar.AppBarLayout;

public class EliteOfferActivity_ViewBinding implements Unbinder {
  private EliteOfferActivity target;

  private View backView;

  @UiThread
  public EliteOfferActivity_ViewBinding(EliteOfferActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EliteOfferActivity_ViewBinding(final EliteOfferActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // These views must exist in the layout but are not kept on the activity
    Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", SearchView.class);
    Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    // Throws if ivBack is missing; the description names the target method for the error message.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
    backView = view;
    // The debouncing listener ignores a click that arrives too soon after a previous one, so a
    // quick double tap does not trigger two back presses.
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
    EliteOfferActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // Removing the listener drops the anonymous class's reference to the activity together with
    // the stored view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
