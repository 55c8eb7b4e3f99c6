/*
 * Binds a DealsHolder to its row: the constructor finds the ivDeals view in the source and assigns
 * it to the holder, and unbind clears that field again.
 */
package com.talletor.common.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class HomePageDealsAdapter$DealsHolder_ViewBinding implements Unbinder {

  private HomePageDealsAdapter.DealsHolder target;

  @UiThread
  public HomePageDealsAdapter$DealsHolder_ViewBinding(
      HomePageDealsAdapter.DealsHolder target,
      View source) {
    this.target = target;

    target.ivDeals = Utils.findRequiredViewAsType(source, R.id.ivDeals, "field 'ivDeals'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageDealsAdapter.DealsHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeals = null;
  }
}
