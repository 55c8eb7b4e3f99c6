/*
 * Butter Knife binder for the e-voucher row holder. The constructor fills the holder's name text
 * and image fields from the row view, and unbind clears them along with the stored target.
 */
package com.talletor.egiftcard.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class EVoucherListAdapter$EVoucherViewHolder_ViewBinding implements Unbinder {
  private EVoucherListAdapter.EVoucherViewHolder target;

  @UiThread
  public EVoucherListAdapter$EVoucherViewHolder_ViewBinding(EVoucherListAdapter.EVoucherViewHolder target,
      View source) {
    // The target is kept so unbind can clear the same holder's fields later.
    this.target = target;

    target.tvEgvName = Utils.findRequiredViewAsType(source, R.id.tvEgvName, "field 'tvEgvName'", TextView.class);
    target.ivEgvPic = Utils.findRequiredViewAsType(source, R.id.ivEgvPic, "field 'ivEgvPic'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EVoucherListAdapter.EVoucherViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEgvName = null;
    target.ivEgvPic = null;
  }
}
