/*
 * Shows redemption options in a RecyclerView, one row per model, and reports taps to a callback.
 * onCreateViewHolder inflates each row, the holder binds its views through ButterKnife, and
 * onBindViewHolder fills them from the model at that position. The adapter keeps the caller's list
 * object itself, so the row count follows that list.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.interfaces.OnClickRedemptionOption;
import com.talletor.common.model.RedemptionModel;

import java.util.ArrayList;

public class CategoriesRedemptionListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<RedemptionModel> redemptions;
    public OnClickRedemptionOption listener;

    public CategoriesRedemptionListAdapter(Context context, ArrayList<RedemptionModel> redemptions,
                                           OnClickRedemptionOption listener) {
        this.context = context;
        this.redemptions = redemptions;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        RedemptionViewHolder viewHolder = (RedemptionViewHolder) holder;
        // Image and title come from resource ids held by the model. The title id is resolved to
        // text through the context, while the description is set as given.
        viewHolder.ivImage.setImageResource(redemptions.get(position).getRedemptionImageId());

        viewHolder.tvTitle.setText(context.getString(redemptions.get(position).getRedemptionNameId()));

        viewHolder.tvDescription.setText(redemptions.get(position).getDescription());
        // A new listener is set on every bind and captures this bind's position. On a tap it
        // passes the title's resource id, not the position, to the callback.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRedemptionOptionClick(redemptions.get(position).getRedemptionNameId());
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = android.support.v4.media.TextAndViewHelpers.inflate(parent, R.layout.item_categories_layout, parent, false);

        return new RedemptionViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, since its size is read directly.
        return redemptions.size();
    }


    public class RedemptionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvDescription)
        public TextView tvDescription;
        @BindView(R.id.ivImage)
        public ImageView ivImage;

        public RedemptionViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
