package com.talletor.partners.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class UnionPartnersAdapter$PartnerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Has no fields and passes the row view to RecyclerView.ViewHolder.
     */
    protected UnionPartnersAdapter$PartnerViewHolder(View itemView) {
        super(itemView);
    }
}
