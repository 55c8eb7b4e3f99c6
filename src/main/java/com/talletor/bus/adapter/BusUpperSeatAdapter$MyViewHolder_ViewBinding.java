/*
 * Finds the frames, seat images and price labels in an inflated seat row and stores them on a
 * BusUpperSeatAdapter.MyViewHolder, then clears those fields again in unbind. The constructor
 * takes the row view as source and runs on the UI thread. Once unbind has cleared the bindings, a
 * second call to unbind throws.
 */
package com.talletor.bus.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class BusUpperSeatAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private BusUpperSeatAdapter.MyViewHolder target;

  @UiThread
  public BusUpperSeatAdapter$MyViewHolder_ViewBinding(BusUpperSeatAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if source lacks the id or the view found has
    // another type. The result for frame_1 is not stored because the holder has no field for it,
    // so this call only requires the view to exist in the layout.
    Utils.findRequiredViewAsType(source, R.id.frame_1, "field 'mFrame1'", FrameLayout.class);
    target.mFrame2 = Utils.findRequiredViewAsType(source, R.id.frame_2, "field 'mFrame2'", FrameLayout.class);
    target.mFrame3 = Utils.findRequiredViewAsType(source, R.id.frame_3, "field 'mFrame3'", FrameLayout.class);
    // frame_4 is handled the same way: it must exist in the layout, but the result is not kept.
    Utils.findRequiredViewAsType(source, R.id.frame_4, "field 'mFrame4'", FrameLayout.class);
    target.mFrame5 = Utils.findRequiredViewAsType(source, R.id.frame_5, "field 'mFrame5'", FrameLayout.class);
    target.mFrame6 = Utils.findRequiredViewAsType(source, R.id.frame_6, "field 'mFrame6'", FrameLayout.class);
    target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'mImg1'", CustomImageView.class);
    target.mImg2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'mImg2'", CustomImageView.class);
    target.mImg3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'mImg3'", CustomImageView.class);
    target.mImg4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'mImg4'", CustomImageView.class);
    target.mImg5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'mImg5'", CustomImageView.class);
    target.mImg6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'mImg6'", CustomImageView.class);
    target.mTxtPrice1 = Utils.findRequiredViewAsType(source, R.id.txt_price1, "field 'mTxtPrice1'", CustomTextView.class);
    target.mTxtPrice2 = Utils.findRequiredViewAsType(source, R.id.txt_price2, "field 'mTxtPrice2'", CustomTextView.class);
    target.mTxtPrice3 = Utils.findRequiredViewAsType(source, R.id.txt_price3, "field 'mTxtPrice3'", CustomTextView.class);
    target.mTxtPrice4 = Utils.findRequiredViewAsType(source, R.id.txt_price4, "field 'mTxtPrice4'", CustomTextView.class);
    target.mTxtPrice5 = Utils.findRequiredViewAsType(source, R.id.txt_price5, "field 'mTxtPrice5'", CustomTextView.class);
    target.mTxtPrice6 = Utils.findRequiredViewAsType(source, R.id.txt_price6, "field 'mTxtPrice6'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusUpperSeatAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails at the check above.
    this.target = null;

    // Only the fields the constructor assigned are nulled, so afterwards the holder holds no
    // reference to the row's views.
    target.mFrame2 = null;
    target.mFrame3 = null;
    target.mFrame5 = null;
    target.mFrame6 = null;
    target.mImg1 = null;
    target.mImg2 = null;
    target.mImg3 = null;
    target.mImg4 = null;
    target.mImg5 = null;
    target.mImg6 = null;
    target.mTxtPrice1 = null;
    target.mTxtPrice2 = null;
    target.mTxtPrice3 = null;
    target.mTxtPrice4 = null;
    target.mTxtPrice5 = null;
    target.mTxtPrice6 = null;
  }
}
