/*
 * Shows provider price offers as a single-choice radio list and reports the chosen provider to a
 * CompareStayPriceListener. Selection lives in each ProviderDetails' isSelected flag. A tap flips
 * the flags and calls notifyDataSetChanged. When the selected row is bound again, it records
 * selectedPosition and notifies the listener. So the listener is called from binding, not from the
 * click, and fires whenever that row is rebound.
 */
package com.talletor.comparestay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.talletor.comparestay.interfacce.CompareStayPriceListener;
import com.talletor.comparestay.model.ProviderDetails;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class CompareStayBottomSheetAdapter extends RecyclerView.Adapter {

    public ArrayList<ProviderDetails> providers;
    public Context context;
    /**
     * Index of the provider most recently bound as selected. The click handlers clear this
     * provider's flag when another row is chosen. It starts at 0 until a selected row is bound.
     */
    public int selectedPosition;
    public CompareStayPriceListener priceListener;

    public CompareStayBottomSheetAdapter(
                                        FragmentActivity context,
                                        ArrayList providers,
                                        CompareStayPriceListener priceListener) {
        this.context = context;
        this.providers = providers;
        this.priceListener = priceListener;

    }

    @Override
    public int getItemCount() {
        if (providers != null) {
            return providers.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;

        // The divider is hidden only under the last row; with three providers, only position 2 has
        // none.
        if (providers != null && position == (providers.size() - 1)) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        // The radio state is set both ways because a recycled holder keeps the checked state of
        // the row it showed before.
        if (providers.get(position).isSelected) {
            selectedPosition = position;
            viewHolder.vendorRadio.setChecked(true);
            priceListener.onProviderSelected(providers.get(position));
        } else {
            viewHolder.vendorRadio.setChecked(false);
        }

        // The price is rounded to the nearest whole number before formatting, so 1234.6 becomes
        // 1235.
        viewHolder.priceView.setText(Utils.formatDecimal((int) Math.round(providers.get(position).getPrice())));
        viewHolder.vendorRadio.setText(providers.get(position).getVendorName());

        viewHolder.vendorRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping an already selected row does nothing. Say selectedPosition is 0 and row
                // 2 is tapped: provider 2 is marked selected and provider 0 is cleared. The full
                // rebind then sets selectedPosition to 2 and passes provider 2 to the listener.
                if (!providers.get(position).isSelected) {
                    providers.get(position).setSelected(true);
                    providers.get(selectedPosition).setSelected(false);
                    notifyDataSetChanged();
                }
            }
        });

        // The whole row repeats the radio button's handler, so a tap anywhere on it selects the
        // provider.
        viewHolder.selectionRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!providers.get(position).isSelected) {
                    providers.get(position).setSelected(true);
                    providers.get(selectedPosition).setSelected(false);
                    notifyDataSetChanged();
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.compare_stay_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView priceView;
        public AppCompatRadioButton vendorRadio;
        public ImageView divider;
        public RelativeLayout selectionRow;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            priceView = itemView.findViewById(R.id.tvVendorPrice);
            vendorRadio = itemView.findViewById(R.id.rbVendor);
            divider = itemView.findViewById(R.id.viewDivider);
            selectionRow = itemView.findViewById(R.id.row_vendor_selection);
        }
    }


}
