/*
 * Shows a searchable list of billers with a logo and a name, and passes the tapped biller to an
 * InBillerSelectedListener. Two lists are kept: displayedBillers is what the rows are drawn from,
 * and allBillers is a copy taken at construction that every search runs against. getFilter returns
 * a Filter that matches names without regard to case. Its publishResults step refills
 * displayedBillers in place and redraws all rows. Rows are built from view_biller_spinner_list and
 * bound by position.
 */
package com.talletor.billpayment.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.centrewardz.R;
import com.talletor.billpayment.models.BillerDetails;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.databinding.ViewBillerSpinnerListBinding;

import java.util.ArrayList;
import java.util.Collection;

public class BillerAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * This is the caller's own list, not a copy. publishResults clears and refills it, so any
     * other holder of the same list sees the filtered contents.
     */
    public ArrayList<BillerDetails> displayedBillers;
    /**
     * A snapshot taken once in the constructor. Searches always run over these billers, so
     * clearing the query brings back every biller that was present at construction. Billers added
     * to displayedBillers later are never searched.
     */
    public ArrayList<BillerDetails> allBillers;
    public InBillerSelectedListener listener;

    public BillerAdapter(ArrayList<BillerDetails> displayedBillers,
                         InBillerSelectedListener listener) {
        this.displayedBillers = displayedBillers;
        this.listener = listener;
        // The copy has to be taken here, before any filtering, because publishResults empties
        // displayedBillers.
        allBillers = new ArrayList<>(displayedBillers);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.binding.icon.loadImageWithFallback(viewHolder.itemView.getContext(),
                R.drawable.ic_bbps_placeholder, displayedBillers.get(position).getBillerLogo());
        viewHolder.binding.nameText.setText(displayedBillers.get(position).getBillerName());
        // The tap sends the whole BillerDetails object at the captured position of the list as
        // currently filtered, not its index in allBillers.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBillerSelected(displayedBillers.get(position));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(android.support.v4.media.TextAndViewHelpers.inflate(parent,
                R.layout.view_biller_spinner_list,
                parent, false));
    }

    @Override
    public int getItemCount() {
        return displayedBillers.size();
    }

    @Override
    public Filter getFilter() {
        // Each call creates a new Filter. Android runs performFiltering on a worker thread and
        // publishResults on the main thread, so only the second step touches the displayed list
        // and the adapter.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                ArrayList<BillerDetails> filteredList = new ArrayList<>();
                // The query is lowercased and trimmed, so "  Ele " becomes "ele". An empty query
                // matches every biller, because every string contains the empty string. constraint
                // must not be null, since toString is called on it.
                String searchCharacter = constraint.toString().toLowerCase().trim();
                for (BillerDetails biller : allBillers) {
                    // The name is lowercased too, and the match can start anywhere in it: "pow"
                    // matches "City Power", not just names that begin with it.
                    if (biller.getBillerName().toLowerCase().contains(searchCharacter)) {
                        filteredList.add(biller);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Refilling the same list instance keeps getItemCount and onBindViewHolder reading
                // the new results. notifyDataSetChanged then rebinds every visible row.
                displayedBillers.clear();
                displayedBillers.addAll((Collection) results.values);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Callback through which the adapter reports the biller object that was tapped.
     */
    public interface InBillerSelectedListener {
        void onBillerSelected(BillerDetails biller);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewBillerSpinnerListBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The lookups run in the order img_biller, list_divider, txt_biller_name, and the
            // exception names the first one missing. The divider is only checked for presence and
            // is not passed to the binding.
            int missingId = R.id.img_biller;
            CustomImageView iconView = ViewBindings.findChildViewById(itemView,
                    R.id.img_biller);
            if (iconView != null) {
                missingId = R.id.list_divider;
                if (ViewBindings.findChildViewById(itemView, R.id.list_divider) != null) {
                    missingId = R.id.txt_biller_name;
                    CustomTextView nameView = ViewBindings.findChildViewById(itemView,
                            R.id.txt_biller_name);
                    if (nameView != null) {
                        binding = new ViewBillerSpinnerListBinding((ConstraintLayout) itemView, iconView,
                                nameView);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
