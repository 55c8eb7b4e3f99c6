/*
 * A plain RecyclerView view holder for a suggested recharge row that only wraps the given item
 * view.
 */
package com.talletor.recharge.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class SuggestedRechargeAdapter$SuggestedRechargeHolder extends RecyclerView.ViewHolder {

        protected SuggestedRechargeAdapter$SuggestedRechargeHolder(View itemView) {
            super(itemView);
        }
    }
