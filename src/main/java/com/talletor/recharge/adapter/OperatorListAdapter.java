/*
 * Adapts one of two lists, operators or regions, to single-text rows and reports a tapped row to
 * an OperatorClickListener. The operators list takes precedence whenever it is non-null, in the
 * count, the row text and the click, so the regions list is only used when operators is null. Each
 * row reports its item in the matching argument and null in the other.
 */
package com.talletor.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.talletor.recharge.interfaces.OperatorClickListener;
import com.talletor.recharge.model.OperatorListModel;
import com.talletor.recharge.model.RegionListModel;

import java.util.ArrayList;
import java.util.List;

public class OperatorListAdapter extends RecyclerView.Adapter {

    public Context context;
    public OperatorClickListener clickListener;
    public List<OperatorListModel> operators;
    public List<RegionListModel> regions;

    public OperatorListAdapter(FragmentActivity context, ArrayList<OperatorListModel> operatorListModels,
                               ArrayList<RegionListModel> regionListModels,
                               OperatorClickListener operatorClickListener) {
        this.context = context;
        this.operators = operatorListModels;
        this.regions = regionListModels;
        this.clickListener = operatorClickListener;
    }

    @Override
    public int getItemCount() {
        // With both lists null the count is 0, so no row is ever bound; with operators null and
        // regions of 3 items, 3 rows show region display names.
        if (operators != null)
            return operators.size();
        else if (regions != null)
            return regions.size();
        else
            return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        View itemView = LayoutInflater.from(context).inflate(R.layout.cardview_single_text_item, parent, false);
        return new OperatorViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        OperatorViewHolder operatorViewHolder = (OperatorViewHolder) holder;
        if (this.operators != null)
            operatorViewHolder.operatorText.setText(operators.get(position).getName());
        else if (regions != null)
            operatorViewHolder.operatorText.setText(regions.get(position).getDisplayName());
        // Uses the position the row had when it was bound, looking the item up in the list at
        // click time.
        operatorViewHolder.operatorText.setOnClickListener(v -> {
            if (operators != null)
                clickListener.onOperatorRegionSelected(operators.get(position), null);
            else if (regions != null)
                clickListener.onOperatorRegionSelected(null, regions.get(position));
            else
                clickListener.onOperatorRegionSelected(null, null);
        });
    }

    public class OperatorViewHolder extends RecyclerView.ViewHolder {

        /**
         * The single text view shows the item label and also takes the row's clicks.
         */
        public TextView operatorText;

        public OperatorViewHolder(View itemView) {
            super(itemView);
            operatorText = itemView.findViewById(R.id.tvOperatorItem);
        }
    }
}
