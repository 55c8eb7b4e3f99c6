/*
 * A bare RecyclerView holder that passes its row view to the superclass and declares no fields.
 */
package com.talletor.flights.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FlightMiniFareRuleAdapter$ViewHolder extends RecyclerView.ViewHolder {
  protected FlightMiniFareRuleAdapter$ViewHolder(View itemView) {
    super(itemView);
  }
}
