/*
 * RecyclerView whose setAdapter checks the item count only at the moment the adapter is set.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // An adapter without items is replaced by an empty placeholder adapter
        super.setAdapter(adapter != null && adapter.getItemCount() <= 0 ? new EmptyAdapter() : adapter);
    }
}
