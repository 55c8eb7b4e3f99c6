/*
 * Binding helper for ObcPartnersAdapter$PartnersViewHolder rows. It looks up the required
 * ivPartner view in the row's source view, requiring it to be a CustomImageView.
 */
package com.talletor.partners.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class ObcPartnersAdapter$PartnersViewHolder_ViewBinding implements Unbinder {
  private ObcPartnersAdapter$PartnersViewHolder target;

  @UiThread
  public ObcPartnersAdapter$PartnersViewHolder_ViewBinding(
          ObcPartnersAdapter$PartnersViewHolder target, View source) {
    Utils.findRequiredViewAsType(source, R.id.ivPartner, "field 'ivPartner'", CustomImageView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
