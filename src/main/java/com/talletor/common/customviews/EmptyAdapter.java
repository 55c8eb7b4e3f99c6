/*
 * RecyclerView adapter that always reports exactly one item, inflated from layout_empty, so a list
 * can show an empty-state view in place of its rows; the item has no data, so binding sets
 * nothing.
 */
package com.talletor.common.customviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.talletor.common.Application;

/**
 * Adapter that always shows a single empty-state item.
 */

public class EmptyAdapter extends RecyclerView.Adapter
{
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflates with the application context rather than the parent's, and with attachToRoot
        // false because RecyclerView attaches the row itself.
        View
        view = LayoutInflater.from(Application.getInstance())
                .inflate(R.layout.layout_empty, parent, false);
        return new EmptyAdapter.EmptyViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        EmptyAdapter.EmptyViewHolder emptyViewHolder = (EmptyAdapter.EmptyViewHolder)holder;
    }

    @Override
    public final int getItemCount() {
        return 1;
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder
    {
        public EmptyViewHolder(@NonNull View itemView)
        {
            super(itemView);
        }
    }
}
