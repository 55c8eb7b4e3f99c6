/*
 * Lists redemption options as tiles, each with an icon and a title read from resource ids in its
 * RedemptionModel. The entry whose name id is the view-more string gets a lighter container tint
 * and a tinted, padded icon. Every other entry is reset to the normal tint, no filter and the
 * padding recorded when its holder was created. A tap passes the entry's name id to the listener
 * when the user is logged in and otherwise opens the member screen.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.interfaces.OnClickRedemptionOption;
import com.talletor.common.model.RedemptionModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class HomeRedemptionListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<RedemptionModel> redemptions;
    public OnClickRedemptionOption listener;

    public HomeRedemptionListAdapter(Context context,
        ArrayList<RedemptionModel> redemptions, OnClickRedemptionOption listener) {
        this.context = context;
        this.redemptions = redemptions;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_redemption_layout, parent, false);
        return new RedemptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        RedemptionViewHolder redemptionViewHolder = (RedemptionViewHolder) holder;
        // Entries are told apart only by their name resource id, so the view-more tile is
        // whichever entry carries R.string.view_more_home.
        if(redemptions.get(position).getRedemptionNameId() == R.string.view_more_home){
            redemptionViewHolder.rlImgContainer.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.light_blue1)));
            redemptionViewHolder.ivImage.setColorFilter(ContextCompat.getColor(context, R.color.light_blue), PorterDuff.Mode.MULTIPLY);
            // setPadding takes pixels, so this is 20 px on each side regardless of screen density.
            redemptionViewHolder.ivImage.setPadding(20,20,20,20);
        } else {
            redemptionViewHolder.rlImgContainer.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.light_blue)));
            redemptionViewHolder.ivImage.clearColorFilter();
            // Holders are recycled, so this branch must undo every change the view-more branch
            // makes. Without it, a reused holder would keep the color filter and the 20 px
            // padding.
            redemptionViewHolder.ivImage.setPadding(redemptionViewHolder.defaultPadding[0], redemptionViewHolder.defaultPadding[1],
                redemptionViewHolder.defaultPadding[2], redemptionViewHolder.defaultPadding[3]);
        }
        redemptionViewHolder.ivImage.setImageResource(redemptions.get(position).getRedemptionImageId());
        redemptionViewHolder.tvTitle.setText(context.getString(redemptions.get(position).
            getRedemptionNameId()
        ));
        redemptionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isLoggedIn()) {
                    // The position captured at bind time picks the entry, and the listener
                    // receives its name id rather than the model.
                    listener.onRedemptionOptionClick(redemptions.get(position).getRedemptionNameId());
                } else {
                    Utils.openMemberActivity(context);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return redemptions.size();
    }

    public class RedemptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        @BindView(R.id.ivImage)
        public CustomImageView ivImage;

        @BindView(R.id.rl_img_container)
        public RelativeLayout rlImgContainer;

        private final int[] defaultPadding;

        public RedemptionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read once, right after the views are bound and before any bind changes the padding,
            // so these are the layout's own values, used to restore ordinary tiles.
            defaultPadding = new int[]{ivImage.getPaddingLeft(), ivImage.getPaddingTop(),
                ivImage.getPaddingRight(), ivImage.getPaddingBottom()};
        }
    }
}
