/*
 * Empty ViewHolder type whose only constructor passes a null item view upward.
 */
package com.talletor.merchandise.adapters;

import androidx.recyclerview.widget.RecyclerView;

class CharityFilterAdapter$FilterViewHolder extends RecyclerView.ViewHolder {

    protected CharityFilterAdapter$FilterViewHolder() {
        super(null);
    }
}
