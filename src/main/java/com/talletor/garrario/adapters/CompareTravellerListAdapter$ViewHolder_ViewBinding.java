/*
 * Connects a CompareTravellerListAdapter row holder to its views. The constructor looks up
 * txt_name and viewDivider in the row and stores them in the holder's public fields, and unbind
 * clears those fields again. The constructor must run before unbind, and unbind may run only once
 * for each binding.
 */
package com.talletor.garrario.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class CompareTravellerListAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private CompareTravellerListAdapter.ViewHolder target;
  
  @UiThread
  public CompareTravellerListAdapter$ViewHolder_ViewBinding(CompareTravellerListAdapter.ViewHolder viewHolder, View view)
  {
    this.target = viewHolder;
    viewHolder.mTxtName = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'mTxtName'", CustomTextView.class);
    viewHolder.mViewDivider = Utils.findRequiredViewAsType(view, R.id.viewDivider, "field 'mViewDivider'", CustomImageView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    CompareTravellerListAdapter.ViewHolder boundHolder = this.target;
    if (boundHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any later unbind call stop at the null check above.
    this.target = null;
    boundHolder.mTxtName = null;
    boundHolder.mViewDivider = null;
  }
}
