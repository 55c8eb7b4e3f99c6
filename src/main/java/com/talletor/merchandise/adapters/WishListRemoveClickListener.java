/*
 * Removes one wishlist entry when its checkbox is tapped. The tap hides the box, shows the row's
 * progress bar and sends the entry's cart id to WishListApiManager, and both callbacks restore the
 * box and hide the progress bar. On success, the entry is found again in products with indexOf and
 * removed; the fragment's view model receives the product id, the list is redrawn and a toast is
 * shown. On error, the fragment either shows its error screen or keeps the list visible, and the
 * message is shown as a toast.
 */
package com.talletor.merchandise.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.centrewardz.R;
import com.talletor.common.apimanagers.WishListApiManager;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.fragments.WishListMerchandiseFragment;
import com.talletor.utility.Utils;

class WishListRemoveClickListener implements View.OnClickListener {
   public final WishListMerchandiseAdapter adapter;
   public final WishListMerchandiseAdapter.WishListViewHolder holder;
   public final int position;

   public WishListRemoveClickListener(WishListMerchandiseAdapter adapter, WishListMerchandiseAdapter.WishListViewHolder holder, int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      // The box is hidden during the request so it cannot be tapped again for the same row.
      this.holder.cbWishListed.setVisibility(View.GONE);
      this.holder.progressBarWishlist.setVisibility(View.VISIBLE);
      // The entry object is captured now, because by the time the reply arrives the position may
      // point at a different entry.
      final Object item = this.adapter.products.get(this.position);
      WishListApiManager manager = WishListApiManager.create(new WishListApiManager.WishListListener() {
         @Override
         public void onError(String errorMsg) {
            WishListMerchandiseAdapter adapter = WishListRemoveClickListener.this.adapter;
            WishListRemoveClickListener.this.holder.progressBarWishlist.setVisibility(View.GONE);
            WishListRemoveClickListener.this.holder.cbWishListed.setVisibility(View.VISIBLE);
            if(adapter.context != null) {
               // This cast requires itemClickListener to be a WishListMerchandiseFragment.
               WishListMerchandiseFragment fragment = (WishListMerchandiseFragment)adapter.itemClickListener;
               if(fragment.getActivity() != null && fragment.isAdded()) {
                  // With no items in the fragment, its error screen is shown; otherwise the list
                  // stays visible and the empty layout is hidden.
                  if(fragment.items.size() == 0) {
                     fragment.showError(errorMsg);
                  } else {
                     fragment.relLayProductList.setVisibility(View.VISIBLE);
                     fragment.llEmptyLayout.setVisibility(View.GONE);
                  }
                  Utils.showToast(fragment.getActivity(), Toast.LENGTH_LONG, errorMsg);
               }
               Utils.showToast(WishListRemoveClickListener.this.adapter.context, Toast.LENGTH_SHORT, errorMsg);
            }

         }

         @Override
         public void onSuccess() {
            WishListMerchandiseAdapter adapter = WishListRemoveClickListener.this.adapter;
            // The clicked item may have moved or left the list since the click. If it is gone, the
            // success handling is skipped.
            WishListRemoveClickListener.this.holder.progressBarWishlist.setVisibility(View.GONE);
            WishListRemoveClickListener.this.holder.cbWishListed.setVisibility(View.VISIBLE);
            int index = adapter.products.indexOf(item);
            if(adapter.context != null && index >= 0) {
               // The product id is read before the removal because it is passed to the view model
               // afterwards.
               String productId = adapter.products.get(index).getProduct().getId();
               adapter.products.remove(index);
               WishListMerchandiseFragment fragment = (WishListMerchandiseFragment)adapter.itemClickListener;
               // The empty state depends on the wishlist in MerchandiseActivity.cartProducts, which
               // the reply has just replaced, not on this adapter's list. Retry is hidden because an
               // empty wishlist is not an error.
               if(fragment.getActivity() != null && fragment.isAdded() && MerchandiseActivity.cartProducts.size() == 0) {
                  fragment.showError(fragment.getString(R.string.no_data_found));
                  fragment.btnRetry.setVisibility(View.GONE);
               }
               // Reports the product id to the fragment's view model, then redraws the whole list,
               // since every entry after the removed one moves up by one position.
               fragment.viewModel.onAddedOrRemovedFromWishlist(productId);
               adapter.notifyDataSetChanged();
               Context context = adapter.context;
               Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.text_product_removed_from_wishlist));
            }

         }
      });
      Context context = this.adapter.context;
      // The request uses the entry's own cart id from getId(), not the product id used in the
      // success handler.
      String cartProductId = this.adapter.products.get(this.position).getId();
      // The request is sent only after the listener is built, so both callbacks are in place
      // before any reply.
      manager.removeFromWishList(context, cartProductId);
   }
}
