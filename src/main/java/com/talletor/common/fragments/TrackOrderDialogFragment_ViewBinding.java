/*
 * Looks up five views of TrackOrderDialogFragment by id and type, and assigns them to the
 * fragment's fields. No click listener is set here, because the close view gets its handler inside
 * onCreateView. Unbind nulls the same five fields. It works once; a second call throws.
 */
package com.talletor.common.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomStepView;
import com.talletor.common.customviews.CustomTextView;

public class TrackOrderDialogFragment_ViewBinding implements Unbinder {
  private TrackOrderDialogFragment target;

  @UiThread
  public TrackOrderDialogFragment_ViewBinding(TrackOrderDialogFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", CustomTextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", CustomTextView.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'stepView'", CustomStepView.class);
    // The layout id ivClose fills the field named btnClose. The lookup fails if that view is not a
    // CustomImageView.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'btnClose'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is held locally so its fields can still be cleared after the target reference
    // is dropped.
    TrackOrderDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
    target.tvContact = null;
    target.stepView = null;
    target.btnClose = null;
  }
}
