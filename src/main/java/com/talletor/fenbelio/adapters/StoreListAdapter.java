/*
 * Shows the stores selling a product with price, logo and a radio button. One choice is kept in
 * `selectedPosition` and mirrored into each `StoreDetail`'s selected flag. Tapping a row or its
 * radio button moves the choice, sets `purchaseUri` on the `ProductDetailFragment` passed in to
 * that store's URL, and rebinds all rows so only the chosen radio stays checked. With exactly one
 * store, binding that row selects it without any tap.
 */
package com.talletor.fenbelio.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v4.media.TextAndViewHelpers;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.fenbelio.fragments.ProductDetailFragment;
import com.talletor.fenbelio.models.StoreDetail;

import java.util.ArrayList;

public class StoreListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<StoreDetail> stores;
    /**
     * -1 means nothing is selected, so every radio binds unchecked.
     */
    public int selectedPosition = -1;
    /**
     * Holds the `ProductDetailFragment` from the constructor and is cast back to it whenever
     * `purchaseUri` is set.
     */
    public StoreSelectionListener storeSelectionListener;

    public StoreListAdapter(FragmentActivity context, ArrayList<StoreDetail> stores, ProductDetailFragment storeSelectionListener) {
        this.stores=stores;
        this.context=context;
        this.storeSelectionListener=storeSelectionListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = TextAndViewHelpers.inflate(parent, R.layout.storelist_item, parent, false);
        return new StoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StoreViewHolder h = (StoreViewHolder) holder;
        h.tvVendorPrice.setText(stores.get(position).getProduct_price());
        // The `actionbar_logo` drawable is used as the fallback image for the store logo.
        h.ivProvideLogo.loadImageWithFallback(context, R.drawable.actionbar_logo, stores.get(position).getProduct_store_logo());
        // A single store is selected automatically
        if(stores.size()==1) {
            // This runs during bind, so a lone store at position 0 gets `selectedPosition` 0, its
            // flag set, `purchaseUri` filled and its radio checked on the next line.
            selectedPosition = position;
            stores.get(position).setSelected(true);
            ProductDetailFragment fragment = (ProductDetailFragment) storeSelectionListener;
            fragment.purchaseUri = Uri.parse(stores.get(position).getProduct_store_url());
        }
        // Set on every bind because holders are recycled; only the row at `selectedPosition` ends
        // up checked.
        h.rbVendor.setChecked(selectedPosition == position);

        h.llStore.setOnClickListener(v -> {
            // The old flag is cleared before the new one is set so at most one `StoreDetail` is
            // flagged; the -1 guard avoids `get(-1)` on the first choice.
            if(selectedPosition!=-1)
            stores.get(selectedPosition).setSelected(false);
             selectedPosition=position;
             stores.get(selectedPosition).setSelected(true);
            ProductDetailFragment fragment = (ProductDetailFragment) storeSelectionListener;
            fragment.purchaseUri = Uri.parse(stores.get(position).getProduct_store_url());
             // A full rebind is needed so the previously checked row runs the `setChecked` line
             // above and unchecks.
             notifyDataSetChanged();
        });
        // Repeats the row's steps so choosing through the radio also moves the flags,
        // `purchaseUri` and the checked state of other rows.
        h.rbVendor.setOnClickListener(v -> {
            if(selectedPosition!=-1)
            stores.get(selectedPosition).setSelected(false);
            selectedPosition=position;
            stores.get(selectedPosition).setSelected(true);
            ProductDetailFragment fragment = (ProductDetailFragment) storeSelectionListener;
            fragment.purchaseUri = Uri.parse(stores.get(position).getProduct_store_url());
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // `stores` must be non-null here, unlike the null-tolerant counts in the other adapters.
        return stores.size();
    }


    public class StoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvVendorPrice)
        public CustomTextView tvVendorPrice;
        @BindView(R.id.ivProvideLogo)
        public CustomImageView ivProvideLogo;
        @BindView(R.id.llStore)
        public LinearLayout llStore;

        @BindView(R.id.rbVendor)
        public AppCompatRadioButton rbVendor;

        public StoreViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
    /**
     * `onStoreSelected` is not called anywhere in this adapter; selection is handed over by
     * writing `purchaseUri` directly.
     */
    public interface StoreSelectionListener{
        void onStoreSelected(String url);
    }
}
