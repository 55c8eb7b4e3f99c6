/*
 * Opens the detail view for a tapped search result. It reads the product at the stored position
 * and logs two Matomo events through the hosting activity: a search key with the name and id, then
 * a product click with the id. It then either adds a ProductDetailFragment inside
 * MerchandiseActivity or starts MerchandiseActivity with the product id as an extra. Nothing
 * happens when the fragment is not attached to an activity.
 */
package com.talletor.merchandise.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.matomo.MatomoUtils;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.fragments.ProductDetailFragment;
import com.talletor.merchandise.fragments.SearchProductFragment;
import com.talletor.merchandise.models.SalesProductModel;

class SearchProductClickListener implements View.OnClickListener {
   public final SearchProductAdapter adapter;
   public final int position;

   public SearchProductClickListener(SearchProductAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      SalesProductModel.Products product = this.adapter.products.get(this.position);
      // The adapter's listener must be a SearchProductFragment; any other type fails this cast
      // with a ClassCastException.
      Fragment fragment = (SearchProductFragment)this.adapter.itemClickListener;
      if(fragment.getActivity() != null) {
         // The label takes the form $productName:<name>$productId:<id>; for example, a product
         // named Mug with id 42 gives "$productName:Mug$productId:42".
         StringBuilder searchLabel = new StringBuilder();
         searchLabel.append("$productName:");
         searchLabel.append(product.getName());
         searchLabel.append("$");
         searchLabel.append("productId");
         searchLabel.append(":");
         searchLabel.append(product.getId());
         MatomoUtils.trackEvent((BaseActivity)fragment.getActivity(), "KEY", searchLabel.toString(), "SUCCESS", "MERCHANDISE", "SEARCH");
         StringBuilder clickLabel = new StringBuilder();
         clickLabel.append("$productId:");
         clickLabel.append(product.getId());
         MatomoUtils.trackEvent((BaseActivity)fragment.getActivity(), "PRODUCT_CLICK", clickLabel.toString(), "SUCCESS", "MERCHANDISE", "SEARCH");
         Intent intent;
         Bundle bundle;
         if(fragment.getActivity() instanceof MerchandiseActivity) {
            // Inside MerchandiseActivity, the back stack is popped and the search box hidden
            // before the detail fragment is added to fragmentContainer with the product id in its
            // arguments.
            fragment.getFragmentManager().popBackStack();
            ((MerchandiseActivity)fragment.getActivity()).hideSearchBox();
            bundle = new Bundle();
            bundle.putString("productId", product.getId());
            ProductDetailFragment detailFragment = new ProductDetailFragment();
            detailFragment.setArguments(bundle);
            ((MerchandiseActivity)fragment.getActivity()).addFragment(detailFragment, R.id.fragmentContainer, true);
         } else {
            // From any other activity, MerchandiseActivity is started with the id under the
            // "productId" extra, the same key the fragment path puts in its Bundle.
            intent = new Intent(fragment.getActivity(), MerchandiseActivity.class);
            intent.putExtra("productId", product.getId());
            fragment.startActivity(intent);
         }
      }

   }
}
