package com.talletor.partners.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for ObcPartnersAdapter rows. Its constructor takes no item view.
 */
class ObcPartnersAdapter$PartnersViewHolder extends RecyclerView.ViewHolder {

    protected ObcPartnersAdapter$PartnersViewHolder() {
        super(null);
    }
}
