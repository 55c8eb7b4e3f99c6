/*
 * Binds the bus home fragment's fields to its inflated layout and clears them again. The
 * constructor looks up fourteen ids. It assigns ten of them to fragment fields and only checks
 * that the other four exist with the expected class. unbind nulls exactly those ten fields; both
 * methods run on the UI thread, and unbind may be called only once.
 */
package com.talletor.bus.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class BusHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind, which makes any later call throw.
   */
  private BusHomeFragment target;

  @UiThread
  public BusHomeFragment_ViewBinding(BusHomeFragment target, View source) {
    this.target = target;

    // Some views are only checked for presence; the fragment keeps no field for them
    Utils.findRequiredViewAsType(source, R.id.tilCityFrom, "field 'mTilCityFrom'", TextInputLayout.class);
    target.mLinFromCity = Utils.findRequiredViewAsType(source, R.id.linFromCity, "field 'mLinFromCity'", LinearLayout.class);
    target.mEdtCityFrom = Utils.findRequiredViewAsType(source, R.id.etCityFrom, "field 'mEdtCityFrom'", TextInputEditText.class);
    target.mLinToCity = Utils.findRequiredViewAsType(source, R.id.linToCity, "field 'mLinToCity'", LinearLayout.class);
    target.mLinTravelDate = Utils.findRequiredViewAsType(source, R.id.linDate, "field 'mLinTravelDate'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.tilCityTo, "field 'mTilCityTo'", TextInputLayout.class);
    // Assigned here like the other fields, even though the fragment declares this field after
    // onCreateView; declaration order makes no difference to the assignment.
    target.mEdtCityTo = Utils.findRequiredViewAsType(source, R.id.etCityTo, "field 'mEdtCityTo'", TextInputEditText.class);
    target.mImgReverse = Utils.findRequiredViewAsType(source, R.id.imgReverse, "field 'mImgReverse'", CustomImageView.class);
    Utils.findRequiredViewAsType(source, R.id.imgTravelDate, "field 'mImgTravelDate'", CustomImageView.class);
    Utils.findRequiredViewAsType(source, R.id.tilTavelDate, "field 'mTilTravelDate'", TextInputLayout.class);
    target.mEdtTravelDate = Utils.findRequiredViewAsType(source, R.id.etTravelDate, "field 'mEdtTravelDate'", TextInputEditText.class);
    target.mTxtToday = Utils.findRequiredViewAsType(source, R.id.txt_today, "field 'mTxtToday'", CustomTextView.class);
    target.mTxtTommrow = Utils.findRequiredViewAsType(source, R.id.txt_tomorrow, "field 'mTxtTommrow'", CustomTextView.class);
    target.mBtnSearchBus = Utils.findRequiredViewAsType(source, R.id.btnSearchBus, "field 'mBtnSearchBus'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Only the ten assigned fields are nulled; the presence-checked views were never stored
    // anywhere.
    target.mLinFromCity = null;
    target.mEdtCityFrom = null;
    target.mLinToCity = null;
    target.mLinTravelDate = null;
    target.mEdtCityTo = null;
    target.mImgReverse = null;
    target.mEdtTravelDate = null;
    target.mTxtToday = null;
    target.mTxtTommrow = null;
    target.mBtnSearchBus = null;
  }
}
