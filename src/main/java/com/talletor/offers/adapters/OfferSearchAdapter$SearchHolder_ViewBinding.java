/*
 * Attaches the description and brand-name views of a search result row to an
 * OfferSearchAdapter.SearchHolder, and later detaches them. The txtSearch field is found under the
 * tvDescription id, not an id matching its name. unbind clears both fields and can succeed only
 * once per binding.
 */
package com.talletor.offers.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class OfferSearchAdapter$SearchHolder_ViewBinding implements Unbinder {
  private OfferSearchAdapter.SearchHolder target;

  @UiThread
  public OfferSearchAdapter$SearchHolder_ViewBinding(OfferSearchAdapter.SearchHolder target,
      View source) {
    this.target = target;

    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'txtSearch'", CustomTextView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferSearchAdapter.SearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSearch = null;
    target.tvBrandName = null;
  }
}
