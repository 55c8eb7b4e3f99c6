/*
 * Declares a package-private RecyclerView holder whose only constructor passes a null item view to
 * its superclass.
 */
package com.talletor.garrario.adapters;

import androidx.recyclerview.widget.RecyclerView;

class CompareTravellerNameAdapter$ViewHolder extends RecyclerView.ViewHolder
{
  protected CompareTravellerNameAdapter$ViewHolder()
  {
    super(null);
  }
}
