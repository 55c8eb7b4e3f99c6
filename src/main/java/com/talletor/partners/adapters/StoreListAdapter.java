package com.talletor.partners.adapters;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import com.talletor.partners.models.StoreAddressModel;

import java.util.ArrayList;

/**
 * Lists stores with an address and one phone number. Tapping the address copies it to the
 * clipboard, and tapping the phone opens the dialer. The adapter filters stores by a text built
 * from the address and both numbers. allStores is a copy taken at construction. displayedStores is
 * the caller's own list object, which publishResults clears and refills in place, so the caller
 * sees each result.
 */
public class StoreListAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Unfiltered snapshot that every filter searches, so shortening the query restores rows;
     * nothing here changes it after construction.
     */
    public ArrayList<StoreAddressModel> allStores;
    public Context context;
    public ArrayList<StoreAddressModel> displayedStores;

    public StoreListAdapter(Context context, ArrayList<StoreAddressModel> stores) {
        this.context = context;
        this.displayedStores = stores;
        // stores must be non-null, since the copy constructor reads it.
        allStores = new ArrayList<>(stores);
    }

    @Override
    public int getItemCount() {
        return displayedStores != null ? displayedStores.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_store_list, parent, false);
        return new StoreListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        StoreListViewHolder storeListViewHolder = (StoreListViewHolder) holder;

        StringBuilder details = new StringBuilder();
        // getAddress must be non-null; null parts are skipped. For example, area "MG Road", line1
        // "12 Main St", state "KA", country "India", city "Pune", code "411001" and no line2 or
        // region gives "MG Road, 12 Main St, KA, India\nPune - 411001". Only line1 carries no
        // leading comma, so a missing line1 leaves "MG Road, , " before the next part.
        String address = details.append(displayedStores.get(position).getAddress().getAreaName() != null ?
                (displayedStores.get(position).getAddress().getAreaName() + ", ") : "")
                .append(displayedStores.get(position).getAddress().getLine1() != null ?
                        displayedStores.get(position).getAddress().getLine1() : "")
                .append(displayedStores.get(position).getAddress().getLine2() != null ?
                        (", " + displayedStores.get(position).getAddress().getLine2()) : "")
                .append(displayedStores.get(position).getAddress().getRegion() != null ?
                        (", " + displayedStores.get(position).getAddress().getRegion()) : "")
                .append(displayedStores.get(position).getAddress().getState() != null ?
                        (", " + displayedStores.get(position).getAddress().getState()) : "")
                .append(displayedStores.get(position).getAddress().getCountry() != null ?
                        (", " + displayedStores.get(position).getAddress().getCountry()) : "")
                .append(displayedStores.get(position).getAddress().getCity() != null ?
                        ("\n" + displayedStores.get(position).getAddress().getCity()) : "")
                .append(displayedStores.get(position).getAddress().getCode() != null ?
                        (" - " + displayedStores.get(position).getAddress().getCode()) : "").toString();

        String phone = "";
        // Number2 is used only when number1 is null or empty, and then it carries a ", " prefix;
        // at most one number appears.
        phone += displayedStores.get(position).getDetails().getContactNumbers().getNumber1() != null &&
                !displayedStores.get(position).getDetails().getContactNumbers().getNumber1().isEmpty() ?
                displayedStores.get(position).getDetails().getContactNumbers().getNumber1() :
                (displayedStores.get(position).getDetails().getContactNumbers().getNumber2() != null &&
                        !displayedStores.get(position).getDetails().getContactNumbers().getNumber2().isEmpty() ?
                        (", " +
                                displayedStores.get(position).getDetails().getContactNumbers().getNumber2()) :
                        "");

        storeListViewHolder.tvAddress.setText(address);

        // A blank result hides the phone view; a recycled row must be made visible again.
        if (phone.trim().isEmpty()) {
            storeListViewHolder.tvPhone.setVisibility(View.GONE);
        } else {
            storeListViewHolder.tvPhone.setVisibility(View.VISIBLE);
            storeListViewHolder.tvPhone.setText(phone);
        }

        // The lambda captures this bind's address, so a recycled holder copies its current row's
        // text.
        storeListViewHolder.tvAddress.setOnClickListener(view -> {

            // From API 17 the content ClipboardManager stores a ClipData with the label "err";
            // below that, the text ClipboardManager takes the string.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ClipboardManager clipboard = (ClipboardManager)
                        context.getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("err", address);
                clipboard.setPrimaryClip(clip);
            } else {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(address);
            }

        });
        // Dialing needs number1. Otherwise the listener is cleared so a recycled view cannot dial
        // another row's number, and a number2-only row shows a number that does nothing on tap.
        if (!TextUtils.isEmpty(displayedStores.get(position).getDetails().getContactNumbers().getNumber1())) {
            storeListViewHolder.tvPhone.setOnClickListener(view -> {

                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + displayedStores.get(position).getDetails().getContactNumbers().getNumber1()));
                context.startActivity(intent);

            });
        } else {
            storeListViewHolder.tvPhone.setOnClickListener(null);
        }

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                ArrayList<StoreAddressModel> filteredList = new ArrayList<>();

                // A constraint must be non-null; under three characters, the full list comes back
                // untrimmed.
                if (constraint.length() < 3) {
                    filteredList.addAll(allStores);
                } else {
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (StoreAddressModel sam : allStores) {

                        StringBuilder details = new StringBuilder();
                        // Same text as the displayed address, plus number1 on a new line (or a
                        // single space when it is missing) and ", number2" when present. A query
                        // can therefore match the city, the pin code or either phone number.
                        String address = details.append(sam.getAddress().getAreaName() != null ?
                                (sam.getAddress().getAreaName() + ", ") : "")
                                .append(sam.getAddress().getLine1() != null ?
                                        sam.getAddress().getLine1() : "")
                                .append(sam.getAddress().getLine2() != null ?
                                        (", " + sam.getAddress().getLine2()) : "")
                                .append(sam.getAddress().getRegion() != null ?
                                        (", " + sam.getAddress().getRegion()) : "")
                                .append(sam.getAddress().getState() != null ?
                                        (", " + sam.getAddress().getState()) : "")
                                .append(sam.getAddress().getCountry() != null ?
                                        (", " + sam.getAddress().getCountry()) : "")
                                .append(sam.getAddress().getCity() != null ?
                                        ("\n" + sam.getAddress().getCity()) : "")
                                .append(sam.getAddress().getCode() != null ?
                                        (" - " + sam.getAddress().getCode()) : "")
                                .append(sam.getDetails().getContactNumbers().getNumber1() != null &&
                                        !sam.getDetails().getContactNumbers().getNumber1().isEmpty() ?
                                        ("\n" + sam.getDetails().getContactNumbers().getNumber1()) :
                                        " ")
                                .append(sam.getDetails().getContactNumbers().getNumber2() != null &&
                                        !sam.getDetails().getContactNumbers().getNumber2().isEmpty() ?
                                        (", " + sam.getDetails().getContactNumbers().getNumber2()) :
                                        "").toString();

                        // Case-insensitive substring match; the query was lowercased and trimmed
                        // above.
                        if (address.toLowerCase().contains(filterPattern)) {
                            filteredList.add(sam);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread and mutates the caller's list before redrawing every row.
                displayedStores.clear();
                displayedStores.addAll((ArrayList<StoreAddressModel>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    public class StoreListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvPhone)
        public TextView tvPhone;
        @BindView(R.id.tvAddress)
        public TextView tvAddress;

        public StoreListViewHolder(@NonNull View itemView) {
            // Fills tvPhone and tvAddress through
            // StoreListAdapter$StoreListViewHolder_ViewBinding.
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
