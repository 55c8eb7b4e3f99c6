/*
 * Copies the five views of one golf list row into the fields of a GolfListAdapter.ViewHolder,
 * finding each by id in the row view, and can later clear them again. The constructor must run
 * before unbind, and unbind may run only once.
 */
package com.talletor.egiftcard.golf.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class GolfListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GolfListAdapter.ViewHolder target;

  @UiThread
  public GolfListAdapter$ViewHolder_ViewBinding(GolfListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row has no view with that id or the
    // view is of another type, so a layout mismatch fails at bind time.
    target.imgGolf = Utils.findRequiredViewAsType(source, R.id.img_golf, "field 'imgGolf'", CustomImageView.class);
    target.txtGolfName = Utils.findRequiredViewAsType(source, R.id.txt_golf_name, "field 'txtGolfName'", CustomTextView.class);
    target.txtPar = Utils.findRequiredViewAsType(source, R.id.txt_par, "field 'txtPar'", CustomTextView.class);
    target.txtLength = Utils.findRequiredViewAsType(source, R.id.txt_length, "field 'txtLength'", CustomTextView.class);
    target.btnBookNow = Utils.findRequiredViewAsType(source, R.id.btn_book_now, "field 'btnBookNow'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GolfListAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGolf = null;
    target.txtGolfName = null;
    target.txtPar = null;
    target.txtLength = null;
    target.btnBookNow = null;
  }
}
