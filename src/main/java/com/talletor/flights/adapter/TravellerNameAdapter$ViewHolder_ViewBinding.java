/*
 * The constructor looks up tv_name as a CustomTextView, which throws if the view is absent or of
 * another type. It then throws a NullPointerException in every case, so it never completes. unbind
 * throws IllegalStateException on every call.
 */
package com.talletor.flights.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class TravellerNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TravellerNameAdapter$ViewHolder target;

  @UiThread
  public TravellerNameAdapter$ViewHolder_ViewBinding(TravellerNameAdapter$ViewHolder target,
      View source) {
    CustomTextView nameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTxtName'", CustomTextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
