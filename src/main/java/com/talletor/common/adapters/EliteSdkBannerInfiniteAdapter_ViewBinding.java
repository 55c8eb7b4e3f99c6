/*
 * Looks up the banner image view in a source view for the banner pager adapter. The lookup
 * requires a view with the ivBanner id that is a CustomImageView and throws otherwise. No
 * reference to the target is stored.
 */
package com.talletor.common.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class EliteSdkBannerInfiniteAdapter_ViewBinding implements Unbinder {
  private EliteSdkBannerInfiniteAdapter target;

  @UiThread
  public EliteSdkBannerInfiniteAdapter_ViewBinding(EliteSdkBannerInfiniteAdapter target,
      View source) {
    Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", CustomImageView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
