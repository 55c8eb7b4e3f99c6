/*
 * Lists recharge plans as cards showing description, validity and a rupee-prefixed amount, and
 * reports the chosen amount to a RechargePlanClickListener when a card is tapped. Views come from
 * ViewPlanHolder through ButterKnife, and the plans list is read directly by position in both
 * binding and clicking.
 */
package com.talletor.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.recharge.interfaces.RechargePlanClickListener;
import com.talletor.recharge.model.Plans;

import java.util.ArrayList;
import java.util.List;

public class ViewPlanListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Plans> plans;
    public RechargePlanClickListener clickListener;

    public ViewPlanListAdapter(FragmentActivity context, ArrayList<Plans> rechargePlansList,
                               RechargePlanClickListener planClickListener) {
        this.context = context;
        this.plans = rechargePlansList;
        this.clickListener = planClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.cardview_recharge_plan_item, parent, false);
        return new ViewPlanHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewPlanHolder viewPlanHolder = (ViewPlanHolder) holder;
        viewPlanHolder.tvTitle.setText(plans.get(position).getFullDescription());
        // Builds the word Validity plus two spaces, followed by the plan's validity text.
        viewPlanHolder.tvDescription.setText(new StringBuilder().append("Validity  ")
                .append(plans.get(position).getValidity()).toString());
        // Concatenating with an empty string turns the amount into text; for "199.00" the pattern
        // below removes ".00" to give "199", while "199.50" stays as it is because the digits
        // after the point are not all zeros.
        String amount = "" + plans.get(position).getAmount();
        // Strip a trailing decimal point and zeros from the amount
        if (amount != null)
            amount = context.getResources().getString(R.string.rupee_item) + " "
                    + amount.replaceAll("\\.0*$", "");
        else
            amount = amount.replaceAll("\\.0*$", "");
        // Shows the rupee string, a space and the trimmed amount, e.g. the rupee string then "
        // 199".
        viewPlanHolder.tvAmount.setText(amount);
        viewPlanHolder.cardViewRechargePlan.setOnClickListener(v -> {
            // The listener receives the trimmed amount without the rupee prefix, e.g. "199" for
            // "199.00", using the position from bind time.
            String amountVal = plans.get(position).getAmount()
                    .replaceAll("\\.0*$", "");
            if(clickListener!=null){
                clickListener.onPlanSelected(amountVal);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since its size is read directly.
        return plans.size();
    }

    public class ViewPlanHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        public CustomTextView tvTitle;

        @BindView(R.id.tvDescription)
        public CustomTextView tvDescription;

        @BindView(R.id.tvAmount)
        public CustomTextView tvAmount;

        @BindView(R.id.cardview_recharge_plan)
        public RelativeLayout cardViewRechargePlan;

        /**
         * ButterKnife fills the four annotated fields from the item view through the matching
         * binding class.
         */
        public ViewPlanHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
