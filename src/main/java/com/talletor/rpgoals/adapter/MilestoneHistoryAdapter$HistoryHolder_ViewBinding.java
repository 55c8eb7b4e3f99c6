/*
 * Binds the nine view fields of a MilestoneHistoryAdapter.HistoryHolder from a single item view
 * and releases them in unbind. Field names and ids must stay aligned with HistoryHolder's
 * @BindView annotations and the adapter_milestone_history layout, because each lookup is required
 * and throws on a missing id or a wrong view class. Besides the text fields it supplies the card,
 * badge and milestone icon that MilestoneHistoryAdapter restyles from each entry's status. unbind
 * clears every field and may run only once.
 */
package com.talletor.rpgoals.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class MilestoneHistoryAdapter$HistoryHolder_ViewBinding implements Unbinder {
  private MilestoneHistoryAdapter.HistoryHolder target;

  @UiThread
  public MilestoneHistoryAdapter$HistoryHolder_ViewBinding(
      MilestoneHistoryAdapter.HistoryHolder target, View source) {
    this.target = target;

    // cvIcon must be a CardView because the adapter calls setCardBackgroundColor on it.
    target.cvIcon = Utils.findRequiredViewAsType(source, R.id.cvIcon, "field 'cvIcon'", CardView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'ivProduct'", CustomImageView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", CustomTextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", CustomTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.tvProdPrice = Utils.findRequiredViewAsType(source, R.id.tvProdPrice, "field 'tvProdPrice'", CustomTextView.class);
    target.tvProdPoints = Utils.findRequiredViewAsType(source, R.id.tvProdPoints, "field 'tvProdPoints'", CustomTextView.class);
    // ivBadge and milestoneIcon receive drawable resources from the adapter's status switch, and
    // ivBadge is also shown or hidden there.
    target.ivBadge = Utils.findRequiredViewAsType(source, R.id.ivBadge, "field 'ivBadge'", CustomImageView.class);
    target.milestoneIcon = Utils.findRequiredViewAsType(source, R.id.milestoneIcon, "field 'milestoneIcon'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MilestoneHistoryAdapter.HistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind throws IllegalStateException.
    this.target = null;

    target.cvIcon = null;
    target.ivProduct = null;
    target.tvPoints = null;
    target.tvDateTime = null;
    target.tvTitle = null;
    target.tvProdPrice = null;
    target.tvProdPoints = null;
    target.ivBadge = null;
    target.milestoneIcon = null;
  }
}
