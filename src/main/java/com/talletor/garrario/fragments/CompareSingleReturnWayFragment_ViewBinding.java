/*
 * Connects the fragment's annotated fields to views in its inflated layout and later clears them.
 * The constructor looks up each required view by id in source, checks its type and stores it in
 * the matching field of target, and unbind sets those fields back to null. unbind may run only
 * once, because it clears the held target and a second call throws.
 */
package com.talletor.garrario.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomImageView;

public class CompareSingleReturnWayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and that check tells unbind whether the
   * binding is still live.
   */
  private CompareSingleReturnWayFragment target;

  @UiThread
  public CompareSingleReturnWayFragment_ViewBinding(CompareSingleReturnWayFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout lacks the id or the view has a different
    // class, and the quoted text names the field in that message.
    target.mTilCityFrom = Utils.findRequiredViewAsType(source, R.id.tilCityFrom, "field 'mTilCityFrom'", TextInputLayout.class);
    target.mLinFromCity = Utils.findRequiredViewAsType(source, R.id.linFromCity, "field 'mLinFromCity'", LinearLayout.class);
    target.mEdtCityFrom = Utils.findRequiredViewAsType(source, R.id.etCityFrom, "field 'mEdtCityFrom'", TextInputEditText.class);
    target.mLinToCity = Utils.findRequiredViewAsType(source, R.id.linToCity, "field 'mLinToCity'", LinearLayout.class);
    target.mTilCityTo = Utils.findRequiredViewAsType(source, R.id.tilCityTo, "field 'mTilCityTo'", TextInputLayout.class);
    target.mEdtCityTo = Utils.findRequiredViewAsType(source, R.id.etCityTo, "field 'mEdtCityTo'", TextInputEditText.class);
    target.mTilDeparture = Utils.findRequiredViewAsType(source, R.id.tilDeparture, "field 'mTilDeparture'", TextInputLayout.class);
    target.mEdtDeparture = Utils.findRequiredViewAsType(source, R.id.etDeparture, "field 'mEdtDeparture'", TextInputEditText.class);
    target.mTilReturn = Utils.findRequiredViewAsType(source, R.id.tilReturn, "field 'mTilReturn'", TextInputLayout.class);
    target.mEdtReturn = Utils.findRequiredViewAsType(source, R.id.etReturn, "field 'mEdtReturn'", TextInputEditText.class);
    target.mTilTraveller = Utils.findRequiredViewAsType(source, R.id.tiltraveller, "field 'mTilTraveller'", TextInputLayout.class);
    target.mEdtTraveller = Utils.findRequiredViewAsType(source, R.id.ettraveller, "field 'mEdtTraveller'", TextInputEditText.class);
    target.mImgTraveller = Utils.findRequiredViewAsType(source, R.id.imgTraveller, "field 'mImgTraveller'", CustomImageView.class);
    target.mTilClass = Utils.findRequiredViewAsType(source, R.id.tilClass, "field 'mTilClass'", TextInputLayout.class);
    target.mEdtClass = Utils.findRequiredViewAsType(source, R.id.etClass, "field 'mEdtClass'", TextInputEditText.class);
    target.mImgClass = Utils.findRequiredViewAsType(source, R.id.imgClass, "field 'mImgClass'", CustomImageView.class);
    target.mImgReverse = Utils.findRequiredViewAsType(source, R.id.imgReverse, "field 'mImgReverse'", CustomImageView.class);
    // wayDivider is declared as a plain View, so only the view's presence is checked, not its
    // class.
    target.wayDivider = Utils.findRequiredView(source, R.id.viewDivider1, "field 'wayDivider'");
    // The result is not stored anywhere, but the layout must still contain linDate as a
    // LinearLayout or binding fails.
    Utils.findRequiredViewAsType(source, R.id.linDate, "field 'mLinDate'", LinearLayout.class);
    target.mImgReturn = Utils.findRequiredViewAsType(source, R.id.imgReturn, "field 'mImgReturn'", CustomImageView.class);
    target.mImgDeparture = Utils.findRequiredViewAsType(source, R.id.imgDeparture, "field 'mImgDeparture'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareSingleReturnWayFragment target = this.target;
    // target is cleared before the fields are nulled, so a repeated call fails at this check
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same set of fields the constructor assigned. linDate has no field, so there is
    // nothing to clear for it.
    target.mTilCityFrom = null;
    target.mLinFromCity = null;
    target.mEdtCityFrom = null;
    target.mLinToCity = null;
    target.mTilCityTo = null;
    target.mEdtCityTo = null;
    target.mTilDeparture = null;
    target.mEdtDeparture = null;
    target.mTilReturn = null;
    target.mEdtReturn = null;
    target.mTilTraveller = null;
    target.mEdtTraveller = null;
    target.mImgTraveller = null;
    target.mTilClass = null;
    target.mEdtClass = null;
    target.mImgClass = null;
    target.mImgReverse = null;
    target.wayDivider = null;
    target.mImgReturn = null;
    target.mImgDeparture = null;
  }
}
