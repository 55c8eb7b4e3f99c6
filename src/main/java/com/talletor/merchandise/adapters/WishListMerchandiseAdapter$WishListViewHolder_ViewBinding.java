/*
 * Binds the ten views of a wishlist product card into
 * WishListMerchandiseAdapter.WishListViewHolder and releases them again. The constructor looks up
 * each id in the card view and assigns it to the matching public holder field. unbind sets every
 * field and the target to null, so the holder no longer holds references to the views.
 */
package com.talletor.merchandise.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class WishListMerchandiseAdapter$WishListViewHolder_ViewBinding implements Unbinder {
   private WishListMerchandiseAdapter.WishListViewHolder target;

   @UiThread
   public WishListMerchandiseAdapter$WishListViewHolder_ViewBinding(WishListMerchandiseAdapter.WishListViewHolder target, View view) {
      this.target = target;
      target.cvProductItem = Utils.findRequiredViewAsType(view, R.id.cvProductItem, "field 'cvProductItem'", CardView.class);
      target.ivProductImg = Utils.findRequiredViewAsType(view, R.id.ivProductImg, "field 'ivProductImg'", CustomImageView.class);
      target.tvProductName = Utils.findRequiredViewAsType(view, R.id.tvProductName, "field 'tvProductName'", TextView.class);
      target.tvProductPrice = Utils.findRequiredViewAsType(view, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
      // divider is bound with findRequiredView and no type check, because the holder field is a
      // plain View.
      target.divider = Utils.findRequiredView(view, R.id.divider, "field 'divider'");
      target.tvProductPoint = Utils.findRequiredViewAsType(view, R.id.tvProductPoint, "field 'tvProductPoint'", TextView.class);
      target.tvProductDiscount = Utils.findRequiredViewAsType(view, R.id.tvProductDiscount, "field 'tvProductDiscount'", TextView.class);
      target.tvOriginalPrice = Utils.findRequiredViewAsType(view, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
      // The view id cbWishList differs from the field name cbWishListed; the message names the
      // field, so a missing view is reported by its field name.
      target.cbWishListed = Utils.findRequiredViewAsType(view, R.id.cbWishList, "field 'cbWishListed'", AppCompatCheckBox.class);
      target.progressBarWishlist = Utils.findRequiredViewAsType(view, R.id.progressBarWishlist, "field 'progressBarWishlist'", ProgressBar.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      WishListMerchandiseAdapter.WishListViewHolder target = this.target;
      // Calling unbind a second time throws, because the first call has already set target to
      // null.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.cvProductItem = null;
         target.ivProductImg = null;
         target.tvProductName = null;
         target.tvProductPrice = null;
         target.divider = null;
         target.tvProductPoint = null;
         target.tvProductDiscount = null;
         target.tvOriginalPrice = null;
         target.cbWishListed = null;
         target.progressBarWishlist = null;
      }
   }
}
