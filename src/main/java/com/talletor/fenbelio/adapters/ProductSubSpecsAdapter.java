/*
 * Lists the key/value pairs of one specs section, one row per `SubSpeModel`, filling two text
 * views from `getSpec_key` and `getSpec_value`. `ProductSpecsAdapter` creates a new instance each
 * time a section is expanded, passing that section's list.
 */
package com.talletor.fenbelio.adapters;

import android.support.v4.media.TextAndViewHelpers;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.fenbelio.models.SubSpeModel;

import java.util.ArrayList;

public class ProductSubSpecsAdapter extends RecyclerView.Adapter {
    /**
     * May be null; `getItemCount` then reports zero rows, so `onBindViewHolder` is never reached
     * with a null list.
     */
    public ArrayList<SubSpeModel> specs;

    public ProductSubSpecsAdapter(ArrayList<SubSpeModel> specs) {
        this.specs = specs;
    }

    @Override
    public int getItemCount() {
        if (specs != null)
            return specs.size();
        else
            return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = TextAndViewHelpers.inflate(parent, R.layout.item_sub_spec_compare_buy, parent, false);
        return new ProductSubSpecsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductSubSpecsViewHolder h = (ProductSubSpecsViewHolder) holder;
        // Each element must be non-null, since it is fetched by index and dereferenced for both
        // text views.
        h.tvSubSpecKey.setText(specs.get(position).getSpec_key());
        h.tvSubSpecValue.setText(specs.get(position).getSpec_value());
    }

    public class ProductSubSpecsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSubSpecKey)
        public TextView tvSubSpecKey;
        @BindView(R.id.tvSubSpecValue)
        public TextView tvSubSpecValue;

        public ProductSubSpecsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills both text view fields through the matching binding class; a missing id fails
            // here at holder creation.
            ButterKnife.bind(this, itemView);
        }
    }
}
