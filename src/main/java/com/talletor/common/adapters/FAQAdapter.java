/*
 * Shows FAQ entries in a RecyclerView, one row per item of faqList, with the item's title always
 * visible and its HTML answer shown or hidden by the item's own isExpand flag. Each bind sets a
 * click listener that hands the adapter, the row position and kind 0 to AdapterItemClickListener,
 * which handles the tap.
 */
package com.talletor.common.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.talletor.common.model.StaticContentResponseModel;
import com.talletor.utility.Utils;

import java.util.List;

import app.clicks.AdapterItemClickListener;

/**
 * FAQ list as an accordion: each row shows its title, and its answer only while expanded. A tap
 * goes through AdapterItemClickListener kind 0, which keeps at most one row open.
 */
public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.FaqViewHolder> {
    public FragmentActivity activity;
    public List<StaticContentResponseModel> faqList;
    /**
     * Starts at -1, which is not a valid adapter position.
     */
    public int expandedPosition = -1;

    public FAQAdapter(FragmentActivity activity, List<StaticContentResponseModel> faqList) {
        this.activity = activity;
        this.faqList = faqList;
    }

    @NonNull
    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FaqViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FaqViewHolder holder, int position) {
        StaticContentResponseModel faq = faqList.get(position);
        holder.tvTitle.setText(faq.Title);
        // A null description is bound as empty text, so a recycled row never keeps the answer of
        // the row it showed before.
        holder.tvDescription.setText(faq.description == null ? "" : Utils.fromHtmlCompat(faq.description));
        // Visibility is set in both branches because holders are reused, and a row could otherwise
        // keep the open or closed state of an earlier item.
        holder.tvDescription.setVisibility(faq.isExpand() ? View.VISIBLE : View.GONE);
        // The listener is made on each bind, so it carries the position this holder is bound to
        // now and not the one it was first created for.
        holder.itemView.setOnClickListener(new AdapterItemClickListener(this, position, 0));
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so any change to faqList needs a notify
        // call before the view reads it again.
        return faqList.size();
    }

    public static class FaqViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvDescription;

        /**
         * The two text views are looked up once, when the holder is made, and are then reused on
         * every bind.
         */
        public FaqViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
        }
    }
}
