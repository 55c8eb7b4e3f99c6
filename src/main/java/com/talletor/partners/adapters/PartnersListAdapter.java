/*
 * Shows partners in a RecyclerView with a name, an offer line and a logo, and filters them by
 * name. displayedPartners holds the caller's own list object, and publishResults clears and
 * refills it in place, so the caller sees every filter result. allPartners is a copy taken at
 * construction, and every filter searches it, so widening a filter brings rows back. Row clicks go
 * to an AdapterItemClickListener built from the adapter and the row position.
 */
package com.talletor.partners.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.partners.models.PartnerListModel;

import java.util.ArrayList;

import app.clicks.AdapterItemClickListener;
import text.HtmlHelper;

public class PartnersListAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public ArrayList<PartnerListModel> displayedPartners;
    /**
     * Unfiltered snapshot; nothing in this class changes it after the constructor.
     */
    public ArrayList<PartnerListModel> allPartners=new ArrayList<>();
    public OnPartnerSelect partnerSelectListener;

    public PartnersListAdapter(Context context, ArrayList<PartnerListModel> displayedPartners,
                               OnPartnerSelect partnerSelectListener) {
        this.context = context;
        this.displayedPartners = displayedPartners;
        // displayedPartners must be non-null here, since its items are copied.
        allPartners.addAll(displayedPartners);
        this.partnerSelectListener = partnerSelectListener;
    }

    @Override
    public int getItemCount() {
        return displayedPartners != null ? displayedPartners.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_partner_list, parent, false);
        return new PartnerListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        PartnerListViewHolder partnerListViewHolder = (PartnerListViewHolder) holder;
        partnerListViewHolder.tvName.setText(displayedPartners.get(position).getName());

        // An empty or zero offer shows the redeem text. A non-numeric offer value makes
        // parseDouble throw NumberFormatException.
        if (TextUtils.isEmpty(displayedPartners.get(position).getOfferValue()) || Double.parseDouble(displayedPartners.get(position).getOfferValue()) == 0.0d) {
            partnerListViewHolder.tvOffer.setText(R.string.redeem_your_points);
        } else {
            // A non-empty MGM description replaces the built offer text.
            if (TextUtils.isEmpty(displayedPartners.get(position).getMgmDescription())) {
                double fractionalPart;

                // Drops ".0" from whole multipliers: "2.0" % 1 is 0, so it shows "2"; "1.5" % 1 is
                // 0.5, so it shows "1.5".
                fractionalPart = Double.parseDouble(displayedPartners.get(position).getOfferValue()) % 1;

                String valInString;

                valInString = fractionalPart == 0.0d ? String.valueOf((int) Double.parseDouble(displayedPartners.get(position).getOfferValue())) :
                        String.valueOf(Double.parseDouble(displayedPartners.get(position).getOfferValue()));

                // Gives, for example, "Earn Extra 2X points for every <Rs text> 100 spent", with
                // the multiplier and the amount in red. HtmlHelper.toSpanned is used from Android
                // N upward and Html.fromHtml below it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    partnerListViewHolder.tvOffer.setText(HtmlHelper.toSpanned("Earn Extra <font color='red'>" + valInString + "X points</font>" +
                            " for every <font color='red'>" + context.getString(R.string.Rs) + " " + displayedPartners.get(position).getOfferValueOn() + "</font>" +
                            " spent"));
                else
                    partnerListViewHolder.tvOffer.setText(Html.fromHtml("Earn Extra <font color='red'>" + valInString + "X points</font>" +
                            " for every <font color='red'>" + context.getString(R.string.Rs) + " " + displayedPartners.get(position).getOfferValueOn() + "</font>" +
                            " spent"));
            } else
                partnerListViewHolder.tvOffer.setText(displayedPartners.get(position).getMgmDescription());
        }

        // The logo address is a fixed base plus getProgramLogoURL, with ic_egv_placeholder passed
        // as the fallback drawable.
        partnerListViewHolder.ivPartner.loadImageWithFallback(context, R.drawable.ic_egv_placeholder,
                "https://images.partners.example/" + displayedPartners.get(position).getProgramLogoURL());

        // The show_store_locator flag decides: the store locator for this partner (location or
        // filter first), or PartnersActivity showing this partner instead of the list.
        partnerListViewHolder.itemView.setOnClickListener(new AdapterItemClickListener(this, position, 21));
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs on a worker thread and publishResults on the UI thread, as with
        // any android.widget.Filter.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                ArrayList<PartnerListModel> filteredList=new ArrayList<>();

                // A constraint must be non-null. Under three characters, the full list comes back.
                if (constraint.length() < 3) {
                    filteredList.addAll(allPartners);
                } else {
                    // The length is checked before trimming, so "  a" passes the check and filters
                    // by "a".
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (PartnerListModel plm : allPartners) {

                        // Matching is a case-insensitive substring test on the name; a null name
                        // throws.
                        if (plm.getName().toLowerCase().contains(filterPattern)) {
                            filteredList.add(plm);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Mutates the shared list on the UI thread, then redraws every row.
                displayedPartners.clear();
                displayedPartners.addAll((ArrayList<PartnerListModel>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Reports the chosen row's position within displayedPartners.
     */
    public interface OnPartnerSelect {
        void onPartnerSelected(int position);
    }

    public class PartnerListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivPartner)
        public CustomImageView ivPartner;
        @BindView(R.id.tvOffer)
        public TextView tvOffer;
        @BindView(R.id.tvName)
        public TextView tvName;

        public PartnerListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three views through PartnersListAdapter$PartnerListViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

}
