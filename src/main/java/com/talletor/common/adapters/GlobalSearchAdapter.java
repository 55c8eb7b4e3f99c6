/*
 * Lists search results by name in a RecyclerView and opens a screen for a result when its row is
 * tapped. onCreateViewHolder inflates a row, ViewHolder binds its name view, and onBindViewHolder
 * sets the name and attaches the click handler. The click handler casts the listener to
 * GlobalSearchFragment. It compares the result type with that fragment's type fields to choose the
 * merchandise screen, the gift card screen or the offer dialog.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.talletor.common.fragments.GlobalSearchFragment;
import com.talletor.common.model.GlobalSearchModel;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class GlobalSearchAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The caller's list is kept itself rather than copied, so later changes to that list change
     * what the adapter reports.
     */
    public ArrayList<GlobalSearchModel> items;
    public OnClickSearchList listener;

    public GlobalSearchAdapter(FragmentActivity activity, ArrayList<GlobalSearchModel> searchModelArrayList
            , OnClickSearchList searchListener) {
        this.context=activity;
        this.items=searchModelArrayList;
        this.listener=searchListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_global_search,parent,false);
        return new GlobalSearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,final int position) {
        ViewHolder myholder = (ViewHolder) holder;
        myholder.txtName.setText(items.get(position).getName());
        // The lambda captures the bind-time position and reads the item from the list only when
        // the row is tapped.
        myholder.itemView.setOnClickListener(v -> {
            GlobalSearchModel model = items.get(position);
            // The listener must really be a GlobalSearchFragment. It supplies the type constants
            // and the activity that launches the next screen, and any other implementation fails
            // this cast.
            GlobalSearchFragment fragment = (GlobalSearchFragment) listener;
            // Open the screen matching the result type
            if (model.getType().equals(fragment.typeMerchandise)) {
                Intent intent = new Intent(fragment.getActivity(), MerchandiseActivity.class);
                intent.putExtra("productId", model.getId());
                fragment.startActivity(intent);
            } else if (model.getType().equals(fragment.typeEVoucher)) {
                Intent intent = new Intent(fragment.getActivity(), GiftCardActivity.class);
                intent.putExtra("egvId", model.getId());
                fragment.startActivity(intent);
            } else if (model.getType().equals(fragment.typeOffers)) {
                // Offer results need a non-null offers model with brand details, whose name is
                // passed along with the offer id and model.
                Utils.openOfferModel(fragment.getActivity(), model.getId(),
                        model.getHomeOffersModel().getLstBrandDetails().getName(),
                        model.getHomeOffersModel(), null, 0, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        public CustomTextView txtName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    /**
     * Has no methods and is used only as the declared type of the listener field.
     */
    public interface OnClickSearchList {
    }
}
