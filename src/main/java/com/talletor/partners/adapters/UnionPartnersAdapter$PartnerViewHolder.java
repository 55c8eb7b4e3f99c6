package com.talletor.partners.adapters;

import androidx.recyclerview.widget.RecyclerView;

class UnionPartnersAdapter$PartnerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Has no fields and passes no row view to RecyclerView.ViewHolder.
     */
    protected UnionPartnersAdapter$PartnerViewHolder() {
        super(null);
    }
}
