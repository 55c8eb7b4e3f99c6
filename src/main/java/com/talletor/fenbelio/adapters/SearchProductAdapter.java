/*
 * Renders product search results with name and category, hiding either label when it is null or
 * empty. Tapping a row inside `CompareAndBuyActivity` pops the back stack, hides the search and
 * adds a `ProductDetailFragment` to `fragmentContainer` with a "productId" argument. From any
 * other activity the tap starts `CompareAndBuyActivity` with the same key as an intent extra. The
 * click listener passed in is the only route to the hosting fragment and its activity.
 */
package com.talletor.fenbelio.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.TextAndViewHelpers;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.fenbelio.activities.CompareAndBuyActivity;
import com.talletor.fenbelio.fragments.ProductDetailFragment;
import com.talletor.fenbelio.fragments.SearchProductFragment;
import com.talletor.fenbelio.models.SalesProductModel;

import java.util.ArrayList;
import java.util.List;

public class SearchProductAdapter extends RecyclerView.Adapter {
    /**
     * May be null; `getItemCount` then returns 0 and no row is bound.
     */
    public List<SalesProductModel.Products> products;
    public SearchItemClickListener itemClickListener;

    public SearchProductAdapter(ArrayList<SalesProductModel.Products> products, SearchItemClickListener itemClickListener) {
        this.products = products;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        if (products != null)
            return products.size();
        else
            return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = TextAndViewHelpers.inflate(parent, R.layout.item_search_product, parent, false);
        return new SearchProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchProductViewHolder h = (SearchProductViewHolder) holder;
        // Null is mapped to "" so one `isEmpty` check covers both cases; a null name becomes ""
        // and the label is set to `GONE`.
        String name = products.get(position).getName() == null ? "" : products.get(position).getName();
        String category = products.get(position).getProduct_category() == null ? "" : products.get(position).getProduct_category();
        if (!name.isEmpty()) {
            // Visibility is set explicitly in both branches because a recycled holder may still be
            // `GONE` from an earlier product with no name.
            h.tvSearchName.setVisibility(View.VISIBLE);
            h.tvSearchName.setText(name);
        } else {
            h.tvSearchName.setVisibility(View.GONE);
        }
        if (!category.isEmpty()) {
            h.tvProductCategory.setVisibility(View.VISIBLE);
            h.tvProductCategory.setText(category);
        } else {
            h.tvProductCategory.setVisibility(View.GONE);
        }
        h.clSearchItem.setOnClickListener(v -> {
            // The product is read at tap time using the position captured at bind.
            SalesProductModel.Products product = products.get(position);
            // The listener is always the hosting search fragment
            Fragment fragment = (SearchProductFragment) itemClickListener;
            // A fragment not attached to an activity returns null here, and the tap then does
            // nothing.
            if (fragment.getActivity() != null) {
                if (fragment.getActivity() instanceof CompareAndBuyActivity) {
                    // Already inside the compare flow: replace the search with the product details
                    fragment.getFragmentManager().popBackStack();
                    ((CompareAndBuyActivity) fragment.getActivity()).hideSearch();
                    // The same "productId" key is used for the fragment argument and the intent
                    // extra, so the detail screen finds the id under one name in either path.
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", product.getId());
                    Fragment detailFragment = new ProductDetailFragment();
                    detailFragment.setArguments(bundle);
                    ((CompareAndBuyActivity) fragment.getActivity()).addFragment(detailFragment, R.id.fragmentContainer, Boolean.TRUE);
                } else {
                    Intent intent = new Intent(fragment.getActivity(), CompareAndBuyActivity.class);
                    intent.putExtra("productId", product.getId());
                    fragment.startActivity(intent);
                }
            }
        });
    }


    public class SearchProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSearchName)
        public TextView tvSearchName;
        @BindView(R.id.tvProductCategory)
        public TextView tvProductCategory;
        @BindView(R.id.clSearchItem)
        public ConstraintLayout clSearchItem;

        public SearchProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Declares no methods; it serves only as the constructor's parameter type.
     */
    public interface SearchItemClickListener {
    }
}
