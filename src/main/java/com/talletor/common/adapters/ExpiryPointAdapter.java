/*
 * Shows points that will expire, one row per entry. Each entry's expiry text is split into a day
 * field and a month-year field beside the point amount. onBindViewHolder parses the expiry string
 * with a fixed US pattern and reformats it twice. The amount gets an optional points suffix
 * controlled by a boolean resource.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.model.ExpiryPointModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ExpiryPointAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ExpiryPointModel> expiryPoints;

    public ExpiryPointAdapter(FragmentActivity context, ArrayList<ExpiryPointModel> expiryPoints) {
        this.context = context;
        this.expiryPoints = expiryPoints;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_expiry_point, parent, false);
        return new ExpiryPointViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExpiryPointViewHolder viewHolder = (ExpiryPointViewHolder) holder;

        try {
            // Locale.US keeps the month abbreviations English whatever the device locale. A null
            // or mismatched string throws and lands in the catch below.
            Date date = new SimpleDateFormat("MMM d, yyyy", Locale.US).parse(
                    expiryPoints.get(position).getExpiryMonth());
            // The single d in the input pattern accepts a one-digit day, and dd pads it back to
            // two digits here, so day 5 shows as 05.
            viewHolder.tvExpiryDate.setText(new SimpleDateFormat("dd", Locale.US).format(date));
            viewHolder.tvExpiryMonth.setText(new SimpleDateFormat("MMM yyyy", Locale.US).format(date));
        }
        catch(Exception e) {
            // an unparseable expiry month clears the date fields
            viewHolder.tvExpiryDate.setText("");
            viewHolder.tvExpiryMonth.setText("");
        }

        // The amount is followed by a space and, when show_points is true, the pts string. With
        // show_points false, 120 points shows as "120 " with the trailing space.
        viewHolder.tvExpiryPoints.setText(expiryPoints.get(position).getPoints()+" "+(context.getResources().getBoolean(R.bool.show_points) ? context.getString(R.string.pts) : ""));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return expiryPoints != null ? expiryPoints.size() : 0;
    }

    public class ExpiryPointViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvExpiryDate)
        public TextView tvExpiryDate;
        @BindView(R.id.tvExpiryMonth)
        public TextView tvExpiryMonth;
        @BindView(R.id.tvExpiryPoints)
        public TextView tvExpiryPoints;

        public ExpiryPointViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
