/*
 * Looks up each view of one room row in the inflated item layout and stores it in the matching
 * public field of the AddRoomAdapter view holder. unbind later sets every one of those fields back
 * to null. The constructor must run before the holder's views are used, and unbind may be called
 * only once per binding object.
 */
package com.talletor.hotel.adapter;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class AddRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AddRoomAdapter.ViewHolder target;

  /**
   * Each lookup searches source by resource id and throws an exception naming the field when the
   * view is absent, so a layout missing any of these sixteen ids cannot be bound.
   */
  @UiThread
  public AddRoomAdapter$ViewHolder_ViewBinding(AddRoomAdapter.ViewHolder target, View source) {
    this.target = target;

    // The typed lookup also casts the found view. The layout must therefore hold a CustomTextView
    // here, a CustomImageView for the cancel and plus/minus buttons, and a Spinner for each age
    // picker.
    target.tvRoomNo = Utils.findRequiredViewAsType(source, R.id.tvRoomNumber, "field 'tvRoomNo'", CustomTextView.class);
    target.tvAdultCount = Utils.findRequiredViewAsType(source, R.id.tvValueAdult, "field 'tvAdultCount'", CustomTextView.class);
    target.tvChildrenCount = Utils.findRequiredViewAsType(source, R.id.tvValueChildAge, "field 'tvChildrenCount'", CustomTextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancelRoom, "field 'tvCancel'", CustomImageView.class);
    target.imgRemoveAdult = Utils.findRequiredViewAsType(source, R.id.imgRemoveAdult, "field 'imgRemoveAdult'", CustomImageView.class);
    target.imgAddAdult = Utils.findRequiredViewAsType(source, R.id.ivAddAdult, "field 'imgAddAdult'", CustomImageView.class);
    target.imgRemoveChild = Utils.findRequiredViewAsType(source, R.id.ivRemoveChild, "field 'imgRemoveChild'", CustomImageView.class);
    target.imgAddChild = Utils.findRequiredViewAsType(source, R.id.ivAddChild, "field 'imgAddChild'", CustomImageView.class);
    // The four age containers are fetched as plain View without a cast, since the adapter only
    // changes their visibility.
    target.viewAgeOne = Utils.findRequiredView(source, R.id.view_child_one_age, "field 'viewAgeOne'");
    target.viewAgeTwo = Utils.findRequiredView(source, R.id.view_child_two_age, "field 'viewAgeTwo'");
    target.viewAgeThree = Utils.findRequiredView(source, R.id.view_child_three_age, "field 'viewAgeThree'");
    target.viewAgeFour = Utils.findRequiredView(source, R.id.view_child_four_age, "field 'viewAgeFour'");
    target.spinnerAgeOne = Utils.findRequiredViewAsType(source, R.id.spinner_child_one_age, "field 'spinnerAgeOne'", Spinner.class);
    target.spinnerAgeTwo = Utils.findRequiredViewAsType(source, R.id.spinner_child_two_age, "field 'spinnerAgeTwo'", Spinner.class);
    target.spinnerAgeThree = Utils.findRequiredViewAsType(source, R.id.spinner_child_three_age, "field 'spinnerAgeThree'", Spinner.class);
    target.spinnerAgeFour = Utils.findRequiredViewAsType(source, R.id.spinner_child_four_age, "field 'spinnerAgeFour'", Spinner.class);
  }

  /**
   * Clears the stored target first, then each field of the holder. A second call finds target null
   * and throws instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddRoomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomNo = null;
    target.tvAdultCount = null;
    target.tvChildrenCount = null;
    target.tvCancel = null;
    target.imgRemoveAdult = null;
    target.imgAddAdult = null;
    target.imgRemoveChild = null;
    target.imgAddChild = null;
    target.viewAgeOne = null;
    target.viewAgeTwo = null;
    target.viewAgeThree = null;
    target.viewAgeFour = null;
    target.spinnerAgeOne = null;
    target.spinnerAgeTwo = null;
    target.spinnerAgeThree = null;
    target.spinnerAgeFour = null;
  }
}
