/*
 * Lists matching offers as text rows showing the offer name and brand name, and reports the tapped
 * row's offer to the IOfferClick listener. The list passed in is kept instead of copied. It is
 * indexed by position both at bind time and at tap time.
 */
package com.talletor.offers.adapters;

import android.content.Context;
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
import com.talletor.common.model.HomeOffersModel;
import com.talletor.offers.fragments.OfferSearchFragment;

import java.util.ArrayList;

public class OfferSearchAdapter extends RecyclerView.Adapter {
    public ArrayList<HomeOffersModel> items = new ArrayList<>();
    public OfferSearchFragment.IOfferClick clickListener;
    public Context context;

    public OfferSearchAdapter(FragmentActivity activity, ArrayList<HomeOffersModel> items, OfferSearchFragment.IOfferClick clickListener) {
        this.context = activity;
        this.items = items;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context instead of the parent's. attachToRoot is false so
        // that the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.search_adapter, parent, false);
        return new SearchHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchHolder searchHolder = (SearchHolder) holder;

        searchHolder.txtSearch.setText(items.get(position).getName());
        searchHolder.tvBrandName.setText(items.get(position).getLstBrandDetails().getName());
        // A new listener is set on each bind. It captures this bind's position and reads the list
        // when the tap happens.
        searchHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onOfferClick(items.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SearchHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDescription)
        public CustomTextView txtSearch;

        @BindView(R.id.tvBrandName)
        public CustomTextView tvBrandName;

        public View rootView;

        public SearchHolder(@NonNull View itemView) {
            super(itemView);
            // The root is kept so that onBindViewHolder can attach the click listener to the whole
            // row.
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
