/*
 * Binds a RedemptionViewHolder to its row: the constructor looks up the title text, the image and
 * the image container by id in the source view and assigns them to the holder, and unbind sets all
 * three fields back to null.
 */
package com.talletor.common.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class HomeRedemptionListAdapter$RedemptionViewHolder_ViewBinding implements Unbinder {
  private HomeRedemptionListAdapter.RedemptionViewHolder target;

  @UiThread
  public HomeRedemptionListAdapter$RedemptionViewHolder_ViewBinding(
      HomeRedemptionListAdapter.RedemptionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, with
    // the quoted field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", CustomImageView.class);
    target.rlImgContainer = Utils.findRequiredViewAsType(source, R.id.rl_img_container, "field 'rlImgContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRedemptionListAdapter.RedemptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImage = null;
    target.rlImgContainer = null;
  }
}
