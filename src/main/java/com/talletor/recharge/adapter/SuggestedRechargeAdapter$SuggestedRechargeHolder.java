package com.talletor.recharge.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only same-package code or subclasses can construct this holder.
 */
class SuggestedRechargeAdapter$SuggestedRechargeHolder extends RecyclerView.ViewHolder {

        protected SuggestedRechargeAdapter$SuggestedRechargeHolder() {
            super(null);
        }
    }
