/*
 * Empty RecyclerView holder whose only constructor passes a null item view to the superclass.
 */
package com.talletor.egiftcard.adapters;

import androidx.recyclerview.widget.RecyclerView;

public class DenominationListAdapter$DenominationViewHolder extends RecyclerView.ViewHolder {
    protected DenominationListAdapter$DenominationViewHolder() {
        super(null);
    }
}
