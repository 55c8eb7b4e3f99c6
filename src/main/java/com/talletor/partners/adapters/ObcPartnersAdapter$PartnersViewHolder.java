package com.talletor.partners.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for ObcPartnersAdapter rows. Its constructor takes the row's item view.
 */
class ObcPartnersAdapter$PartnersViewHolder extends RecyclerView.ViewHolder {

    protected ObcPartnersAdapter$PartnersViewHolder(View itemView) {
        super(itemView);
    }
}
