/*
 * Links the collected-offers fragment's RecyclerView field to the view with its id, and clears
 * that field on unbind.
 */
package com.talletor.eliteoffers.fragements;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class CollectedOfferFragment_ViewBinding implements Unbinder {
  private CollectedOfferFragment target;

  @UiThread
  public CollectedOfferFragment_ViewBinding(CollectedOfferFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.rvCollectedOffers = Utils.findRequiredViewAsType(source, R.id.rv_collected_offers, "field 'rvCollectedOffers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectedOfferFragment target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollectedOffers = null;
  }
}
