/*
 * Fills a CityListViewHolder's card, image and name fields from views under the given item view.
 * unbind sets them back to null and may be called only once.
 */
package com.talletor.egiftcard.golf.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class CityListAdapter$CityListViewHolder_ViewBinding implements Unbinder {
  private CityListAdapter.CityListViewHolder target;

  @UiThread
  public CityListAdapter$CityListViewHolder_ViewBinding(CityListAdapter.CityListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.card_parent = Utils.findRequiredViewAsType(source, R.id.card_parent, "field 'card_parent'", CardView.class);
    target.cityImage = Utils.findRequiredViewAsType(source, R.id.cityImage, "field 'cityImage'", CustomImageView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'cityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListAdapter.CityListViewHolder target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_parent = null;
    target.cityImage = null;
    target.cityName = null;
  }
}
