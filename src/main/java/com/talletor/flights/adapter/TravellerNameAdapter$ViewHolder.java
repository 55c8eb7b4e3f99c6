/*
 * A plain RecyclerView holder that only passes the row view to the base class and declares no
 * fields.
 */
package com.talletor.flights.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class TravellerNameAdapter$ViewHolder extends RecyclerView.ViewHolder {

  protected TravellerNameAdapter$ViewHolder(View itemView) {
      super(itemView);
  }
}
