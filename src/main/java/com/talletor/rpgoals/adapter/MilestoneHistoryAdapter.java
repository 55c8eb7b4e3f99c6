/*
 * Lists past milestone goals, each a CartProduct, as RecyclerView rows showing product name, rupee
 * price, two labels with the price run through Utils.pointsToAmount, image, modified time and a
 * status badge. onBindViewHolder reads every value from the entry at the position and restyles the
 * badge, card colour and milestone icon from that entry's status, so a recycled row does not keep
 * an earlier entry's look. The list given to the constructor replaces the empty default and is
 * used as given.
 */
package com.talletor.rpgoals.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.merchandise.models.CartProduct;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class MilestoneHistoryAdapter extends RecyclerView.Adapter {
    /**
     * The empty default is overwritten in the constructor; if null is passed instead, getItemCount
     * throws.
     */
    public List<CartProduct> historyItems = new ArrayList<>();
    public Context context;

    /**
     * Elements of the raw List must be CartProduct for the reads in onBindViewHolder to succeed.
     */
    public MilestoneHistoryAdapter(FragmentActivity activity, List historyItems) {
        this.context = activity;
        this.historyItems = historyItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_milestone_history, parent, false);
        return new HistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryHolder historyHolder = (HistoryHolder) holder;
        historyHolder.tvTitle.setText(historyItems.get(position).getProduct().getName());
        // The rupee price is appended as getFinalPrice returns it, without Utils.formatAmount,
        // while both points labels are formatted and use the fixed suffixes Pts. and Points.
        historyHolder.tvProdPrice.setText(context.getResources().getString(R.string.rs) + " " + historyItems.get(position).getProduct().getFinalPrice());
        historyHolder.tvProdPoints.setText(Utils.formatAmount(Utils.pointsToAmount(historyItems.get(position).getProduct().getFinalPrice())) + " Pts.");
        historyHolder.tvPoints.setText(Utils.formatAmount(Utils.pointsToAmount(historyItems.get(position).getProduct().getFinalPrice())) + " Points");


        // Same image rule as the product cards: first entry of the first image list, else the
        // placeholder drawable.
        if (historyItems.get(position).getProduct().getImages().size() > 0)
            historyHolder.ivProduct.loadImageWithFallback(context, R.drawable.ic_milestone_place_holder, historyItems.get(position).getProduct().getImages().get(0).get(0).getPath());
        else
            historyHolder.ivProduct.setImageFromResource(context, R.drawable.ic_milestone_place_holder);
        // The modified time is shown as day-month-year followed by 24-hour hours and minutes.
        String date = Utils.formatDateWithPattern("dd-MM-yyyy HH:mm", historyItems.get(position).getModifiedOn());
        historyHolder.tvDateTime.setText(date);
        // A recycled holder may have had its badge hidden by an unknown status
        historyHolder.ivBadge.setVisibility(View.VISIBLE);
        // The status is upper-cased before matching, so achieved or Achieved both select the
        // ACHIEVED branch; a null status throws here.
        switch (historyItems.get(position).getStatus().toUpperCase()) {
            case "ACHIEVED":
                // Achieved entries get the achieved badge, a blue card and a tick icon.
                historyHolder.ivBadge.setImageResource(R.drawable.ic_achieved_badge);
                historyHolder.cvIcon.setCardBackgroundColor(context.getResources().getColor(R.color.milestone_blue));
                historyHolder.milestoneIcon.setImageResource(R.drawable.ic_tick);
                break;
            case "REDEEMED":
                historyHolder.ivBadge.setImageResource(R.drawable.ic_redeemed_badge);
                historyHolder.cvIcon.setCardBackgroundColor(context.getResources().getColor(R.color.milestone_blue));
                historyHolder.milestoneIcon.setImageResource(R.drawable.ic_milestone);
                break;
            // REMOVED is the only status with a grey card and a close icon.
            case "REMOVED":
                historyHolder.ivBadge.setImageResource(R.drawable.ic_removed_badge);
                historyHolder.cvIcon.setCardBackgroundColor(context.getResources().getColor(R.color.grey_1a0));
                historyHolder.milestoneIcon.setImageResource(R.drawable.ic_close);
                break;
            // Any other status hides the badge and otherwise looks like REDEEMED: blue card and
            // milestone icon.
            default:
                historyHolder.ivBadge.setVisibility(View.GONE);
                historyHolder.cvIcon.setCardBackgroundColor(context.getResources().getColor(R.color.milestone_blue));
                historyHolder.milestoneIcon.setImageResource(R.drawable.ic_milestone);
        }

    }

    @Override
    public int getItemCount() {
        return historyItems.size();
    }

    /**
     * Views of one history row, filled by ButterKnife in the constructor before any bind.
     */
    public class HistoryHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.cvIcon)
        public CardView cvIcon;
        @BindView(R.id.ivProduct)
        public CustomImageView ivProduct;
        @BindView(R.id.tvPoints)
        public CustomTextView tvPoints;
        @BindView(R.id.tvDateTime)
        public CustomTextView tvDateTime;
        @BindView(R.id.tvTitle)
        public CustomTextView tvTitle;
        @BindView(R.id.tvProdPrice)
        public CustomTextView tvProdPrice;
        @BindView(R.id.tvProdPoints)
        public CustomTextView tvProdPoints;
        @BindView(R.id.ivBadge)
        public CustomImageView ivBadge;
        @BindView(R.id.milestoneIcon)
        public CustomImageView milestoneIcon;

        public HistoryHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
