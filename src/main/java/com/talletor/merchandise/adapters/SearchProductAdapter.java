/*
 * Shows search result products as a RecyclerView list, with one item_search_product row per entry.
 * Each row shows the product name and brand, hiding either text view when its value is null or
 * empty. A tap on the row container goes to SearchProductClickListener with this adapter and the
 * row's position. ButterKnife fills the holder's views from their @BindView annotations when the
 * holder is created.
 */
package com.talletor.merchandise.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.merchandise.models.SalesProductModel;

import java.util.ArrayList;
import java.util.List;

public class SearchProductAdapter extends RecyclerView.Adapter {

    public List<SalesProductModel.Products> products;
    public SearchItemClickListener itemClickListener;


    public SearchProductAdapter(ArrayList<SalesProductModel.Products> products, SearchItemClickListener itemClickListener) {
        this.products = products;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any results arrive.
        if (products != null)
            return products.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchProductViewHolder viewHolder = (SearchProductViewHolder) holder;
        // A null name or brand becomes an empty string, so the isEmpty checks below treat it as
        // missing.
        String productName = products.get(position).getName() == null ? "" : products.get(position).getName();
        String productBrand = products.get(position).getBrand() == null ? "" : products.get(position).getBrand();

        // Visibility is set in both branches because a recycled holder keeps the state of the row
        // it showed before.
        if (!productName.isEmpty()) {
            viewHolder.tvSearchName.setVisibility(View.VISIBLE);
            viewHolder.tvSearchName.setText(productName);
        } else
            viewHolder.tvSearchName.setVisibility(View.GONE);

        if (!productBrand.isEmpty()) {
            viewHolder.tvProductCategory.setVisibility(View.VISIBLE);
            viewHolder.tvProductCategory.setText(productBrand);
        } else
            viewHolder.tvProductCategory.setVisibility(View.GONE);

        // A new listener is created on each bind and captures this position; the tap handler looks
        // up the product in products by that index.
        viewHolder.clSearchItem.setOnClickListener(new SearchProductClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_product, parent, false);
        return new SearchProductViewHolder(v);
    }

    public class SearchProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSearchName)
        public TextView tvSearchName;

        @BindView(R.id.tvProductCategory)
        public TextView tvProductCategory;

        @BindView(R.id.clSearchItem)
        public ConstraintLayout clSearchItem;

        public SearchProductViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This interface declares no methods. The tap listener casts the stored instance to
     * SearchProductFragment, so the object passed in must be that fragment.
     */
    public interface SearchItemClickListener {
    }
}
