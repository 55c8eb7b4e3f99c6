/*
 * A view holder with no fields whose only constructor passes a null item view to
 * RecyclerView.ViewHolder.
 */
package com.talletor.common.adapters;

import androidx.recyclerview.widget.RecyclerView;

class HomeCategoryAdapter$CategoryHolder extends RecyclerView.ViewHolder {
        protected HomeCategoryAdapter$CategoryHolder() {
            super(null);
        }
    }
