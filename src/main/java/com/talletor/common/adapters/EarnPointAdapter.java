/*
 * Lists point-accrual history entries as rows showing channel, transaction details, earned points
 * and date. Each row is inflated from the context's layout inflater and bound to its holder's
 * fields. onBindViewHolder then fills the row from the entry at that position, with empty channel
 * or detail text shown as "NA".
 */
package com.talletor.common.adapters;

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
import com.talletor.common.model.PointAccrualHistoryDto;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class EarnPointAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<PointAccrualHistoryDto> points;

    public EarnPointAdapter(FragmentActivity context, ArrayList<PointAccrualHistoryDto> points) {
        this.context = context;
        this.points = points;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_earned_layout, parent, false);
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // while leaving the RecyclerView to add the row itself.
        return new EarnPointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EarnPointViewHolder viewHolder = (EarnPointViewHolder) holder;
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to "NA".
        if (!TextUtils.isEmpty(points.get(position).getChannel())) {
            viewHolder.tvBookingType.setText(points.get(position).getChannel());
        } else {
            viewHolder.tvBookingType.setText("NA");
        }
        if (points.get(position) != null) {
            if (!TextUtils.isEmpty(points.get(position).getTransactiondetails())) {
                viewHolder.tvDetail.setText(points.get(position).getTransactiondetails());
            } else {
                viewHolder.tvDetail.setText("NA");
            }

            viewHolder.tvEarnedPoints.setText(points.get(position).getDenomination());
            // The accrual date is turned into its string form by concatenation. It is then handed
            // to Utils.formatTimestamp with an output pattern of month abbreviation, two-digit
            // day, comma and four-digit year.
            viewHolder.tvDate.setText(Utils.formatTimestamp("MMM dd, yyyy", "" + points.get(position).getAccrualDate()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return points != null ? points.size() : 0;
    }

    public class EarnPointViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDetail)
        public CustomTextView tvDetail;
        @BindView(R.id.tvBookingType)
        public CustomTextView tvBookingType;
        @BindView(R.id.tvEarnedPoints)
        public CustomTextView tvEarnedPoints;
        @BindView(R.id.tvDate)
        public CustomTextView tvDate;

        public EarnPointViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
