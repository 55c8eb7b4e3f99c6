/*
 * Lists store addresses in a RecyclerView, one item_store_locator_list row per store, showing a
 * name line and a multi-part address line. Each holder gets its two text views through ButterKnife
 * when it is created, and binding fills them from the store at that position. Tapping a row opens
 * map navigation when both coordinates are positive and otherwise a maps search for the row's
 * address text. The adapter keeps the very list passed to its constructor, so changes to that list
 * appear only after the adapter is notified.
 */
package com.talletor.partners.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.partners.models.StoreAddressModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class StoreLocatorAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * Same list instance the caller passed; getItemCount and every bind read it, so it must not be
     * null, and each store's getAddress() must be non-null.
     */
    public ArrayList<StoreAddressModel> stores;

    public StoreLocatorAdapter(FragmentActivity activityContext, ArrayList stores) {
        this.context = activityContext;
        this.stores = stores;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_locator_list, parent, false);
        return new StoreListViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((StoreListViewHolder)holder).tvName.setText(stores.get(position).getName()+ (TextUtils.isEmpty(stores.get(position).getAddress().getAreaName()) ? "" : " - " +stores.get(position).getAddress().getAreaName()));
        // Each part is added only when non-null, and every part after line1 carries its own
        // separator; area "Mall", line1 "12 Road", city "Pune" and code "411001", with the rest
        // null, give "Mall, 12 Road\nPune - 411001".
        final String addressText = (stores.get(position).getAddress().getAreaName() != null ? stores.get(position).getAddress().getAreaName() + ", " : "") +
                                  (stores.get(position).getAddress().getLine1() != null ? stores.get(position).getAddress().getLine1() : "") +
                                   (stores.get(position).getAddress().getLine2() != null ? ", " + stores.get(position).getAddress().getLine2() : "") +
                                    (stores.get(position).getAddress().getRegion() != null ? ", " + stores.get(position).getAddress().getRegion() : "") +
                                    (stores.get(position).getAddress().getState() != null ? ", " +stores.get(position).getAddress().getState() : "" )+
                                    (stores.get(position).getAddress().getCountry() != null ? ", " +stores.get(position).getAddress().getCountry() : "")+
                                    (stores.get(position).getAddress().getCity() != null ? "\n" +stores.get(position).getAddress().getCity() : "")+
                                    (stores.get(position).getAddress().getCode() != null ? " - " +stores.get(position).getAddress().getCode() : "");
        ((StoreListViewHolder)holder).tvAddress.setText(addressText);

        ((StoreListViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's position and text and is replaced on each
                // bind; a zero or negative latitude or longitude counts as missing, so such stores
                // fall back to a text search.
                if(stores.get(position).getAddress().getLatitude() > 0 && stores.get(position).getAddress().getLongitude() > 0) {
                    Utils.openMapNavigation(context, stores.get(position).getAddress().getLatitude(), stores.get(position).getAddress().getLongitude());
                } else {
                    Utils.openMapsSearch(context, addressText);
                }
            }
        });

    }

    @Override
    public final int getItemCount() {
        return stores.size();
    }

    public class StoreListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        public CustomTextView tvName;

        @BindView(R.id.tv_address)
        public CustomTextView tvAddress;

        public StoreListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvName and tvAddress through the generated binding class, so both views must
            // exist in the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
