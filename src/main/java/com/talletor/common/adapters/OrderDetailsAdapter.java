/*
 * Lists the products of an order, each row showing the item picture, name, price, points and
 * quantity, plus an activate label when its tracking details ask for it. Points are derived from
 * the total price and a burn ratio through Utils. Both the activate and track-order labels reach
 * into the listener, which the click handlers cast to TrackOrderFragment. Activation asks that
 * fragment to show its dialog for the item's id. Tracking opens a TrackOrderDialogFragment with
 * the item's tracking status and the fragment's shipping address.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.TrackOrderDialogFragment;
import com.talletor.common.fragments.TrackOrderFragment;
import com.talletor.common.model.BookingDetailsModel;
import com.talletor.common.model.TrackOrderResponseModel;
import com.talletor.merchandise.models.Images;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class OrderDetailsAdapter extends RecyclerView.Adapter {
    public ArrayList<BookingDetailsModel> items;
    public Context context;
    /**
     * Both click handlers cast this to TrackOrderFragment, so any other implementation fails on
     * the first tap.
     */
    public OnClickActivateTrackOrder listener;

    public OrderDetailsAdapter(FragmentActivity activity,
                               ArrayList<BookingDetailsModel> mapImage, OnClickActivateTrackOrder listener) {
        this.items = mapImage;
        this.context = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_details, parent, false);
        return new ProductListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ProductListViewHolder viewHolder = (ProductListViewHolder) holder;

        // Only the first image is used, and only when the list is non-empty. Otherwise the picture
        // view is left as it was.
        if (items.get(position).getImages() != null && !items.get(position).getImages().isEmpty()) {
            viewHolder.ivItemPic.loadImageWithFallback(context, R.drawable.ic_merchandise_placeholder,
                    ((Images) items.get(position).getImages().get(0)).getPath());
        }

        viewHolder.tvProductName.setText(items.get(position).getName());
        // The amount is the R.string.rs text, then a space, then the total price.
        viewHolder.tvItemAmt.setText(context.getResources().getString(R.string.rs) + " " + items.get(position).
            getTotalPrice());
        // The point figure is whatever Utils.divideRounded returns for the total price and the
        // burn ratio looked up by the fixed key, followed by a space and the pts string.
        viewHolder.tvItemPoint.setText(Utils.divideRounded(
            items.get(position).getTotalPrice(), Utils.getBurnRatio("825362de-db45-11e7-960e-00155dc90735")
        ) + " " + context.getResources().getString(R.string.pts));
        viewHolder.tvQuantity.setText(items.get(position).getQuantity());
        // Missing tracking details and activationRequired false both hide the label, so visibility
        // is set on every bind and a recycled row does not keep an earlier state.
        if (items.get(position).getTrackingDetails() != null) {
            if (items.get(position).getTrackingDetails().isActivationRequired()) {
                viewHolder.tvActivate.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvActivate.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvActivate.setVisibility(View.GONE);
        }
        viewHolder.tvActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TrackOrderFragment) listener).showActivateDialog(items.get(position).getId());
            }
        });
        viewHolder.tvTrackOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without tracking details there is no status to show, so the tap does nothing.
                if (items.get(position).getTrackingDetails() == null) {
                    return;
                }
                String status = items.get(position).getTrackingDetails().getStatus();
                TrackOrderFragment fragment = (TrackOrderFragment) listener;
                // The shipping address is read from the fragment at tap time, not at bind time, so
                // it reflects whatever the fragment holds then.
                TrackOrderResponseModel.TrackShippingAddressModel shippingAddressModel = fragment.shippingAddress;
                Bundle bundle = new Bundle();
                // The dialog's arguments are stored under these names, so renaming a key here
                // needs the same change wherever it is read.
                bundle.putString("trackingStatus", status);
                bundle.putParcelable("shippingAddressModel", shippingAddressModel);
                TrackOrderDialogFragment dialogFragment = new TrackOrderDialogFragment();
                dialogFragment.setArguments(bundle);
                dialogFragment.show(fragment.getActivity().getSupportFragmentManager(), "");
            }
        });

    }

    public class ProductListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivItemPic)
        public CustomImageView ivItemPic;
        @BindView(R.id.tvProductName)
        public CustomTextView tvProductName;
        @BindView(R.id.tvItemAmt)
        public CustomTextView tvItemAmt;
        @BindView(R.id.tvItemPoint)
        public CustomTextView tvItemPoint;
        @BindView(R.id.tvQuantity)
        public CustomTextView tvQuantity;
        @BindView(R.id.tvTrackOrder)
        public CustomTextView tvTrackOrder;
        @BindView(R.id.tvActivate)
        public CustomTextView tvActivate;

        public ProductListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * This interface has no methods and only types the listener field; the adapter relies on the
     * listener being a TrackOrderFragment.
     */
    public interface OnClickActivateTrackOrder {
    }
}
