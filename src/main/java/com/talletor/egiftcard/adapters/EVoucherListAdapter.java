/*
 * Shows e-gift voucher products in a RecyclerView and filters them by name. products is the list
 * on screen and is the caller's own list object. allProducts is a copy taken at construction, and
 * each filter pass searches it. publishResults rewrites products in place, so the caller's list
 * changes too. limitToFive picks a compact row layout and caps the row count at five, and row
 * clicks pass the product id to OnClickEgvListener.
 */
package com.talletor.egiftcard.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.egiftcard.models.EgvProductModel;

import java.util.ArrayList;
import java.util.List;

public class EVoucherListAdapter extends RecyclerView.Adapter<EVoucherListAdapter.EVoucherViewHolder> implements Filterable {

    public Context context;
    public List<EgvProductModel> products;
    public OnClickEgvListener listener;
    public ArrayList<EgvProductModel> allProducts;
    public boolean limitToFive;

    public EVoucherListAdapter(FragmentActivity context, ArrayList<EgvProductModel> products, boolean limitToFive, OnClickEgvListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
        this.limitToFive = limitToFive;
        // Copied once here, so later changes to products never reach the filter, which always
        // starts from this snapshot.
        allProducts = new ArrayList<>(this.products);
    }

    @NonNull
    @Override
    public EVoucherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(limitToFive ? R.layout.item_new_egv_layout : R.layout.item_voucher_layout, parent, false);
        return new EVoucherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EVoucherViewHolder holder, int position) {
        // The first image's URL is loaded; with no images, null is passed along with the
        // placeholder drawable.
        if (!products.get(position).getImageList().isEmpty()) {
            holder.ivEgvPic.loadImageWithFallback(context
                    , R.drawable.ic_egv_placeholder
                    , products.get(position).getImageList().get(0).getUrl());
        } else {
            holder.ivEgvPic.loadImageWithFallback(context, R.drawable.ic_egv_placeholder, null);
        }

        if (!TextUtils.isEmpty(products.get(position).getName())) {
            holder.tvEgvName.setText(products.get(position).getName());
        } else {
            // Set to empty text rather than skipped, so a recycled row does not keep the previous
            // product's name.
            holder.tvEgvName.setText("");
        }

        holder.itemView.setOnClickListener(v -> {
            // The position is captured at bind time; notifyDataSetChanged after each filter
            // rebinds every row, so it indexes the current list.
            listener.onEgvClicked(products.get(position).getId());
        });
    }

    @Override
    public int getItemCount() {
        if (this.products != null) {
            if (limitToFive) {
                // Example: with 8 products the limited list shows 5 rows, and with 3 products it
                // shows all 3.
                return this.products.size() > 5 ? 5 : this.products.size();
            } else {
                return this.products.size();
            }

        } else {
            // A null list shows no rows.
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                ArrayList <EgvProductModel> filteredList = new ArrayList<>();
                // Under three characters the full list comes back, so one or two typed letters do
                // not narrow it. Length is checked before trimming, so "  a" still filters, by
                // "a".
                if (constraint.length() < 3) {
                    filteredList.addAll(allProducts);
                } else {
                    String filterStr = constraint.toString().toLowerCase().trim();
                    for (EgvProductModel egvProductModel: allProducts) {
                        // Matching is a case-insensitive substring test: "card" keeps a product
                        // named "Gift Card" and drops one named "Voucher". Products with a null
                        // name never match.
                        if (egvProductModel.getName() != null && egvProductModel.getName().toLowerCase().contains(filterStr)) {
                            filteredList.add(egvProductModel);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after performFiltering's worker-thread pass. products is
                // emptied and refilled rather than replaced, so the list object stays the same.
                products.clear();
                products.addAll((ArrayList)results.values);
                notifyDataSetChanged();
            }
        };
    }

    public class EVoucherViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvEgvName)
        public TextView tvEgvName;
        @BindView(R.id.ivEgvPic)
        public CustomImageView ivEgvPic;

        public EVoucherViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the two annotated view fields from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickEgvListener{
        /**
         * Receives the id of the product whose row was tapped.
         */
        void onEgvClicked(String productId);
    }
}
