/*
 * Shows the saved notifications in a RecyclerView. onCreateViewHolder inflates a row from
 * adapter_notitification and wraps it in NotificationViewHolder, whose views ButterKnife binds.
 * onBindViewHolder fills in title and body, rewrites the stored date for display, and shows the
 * image view only when the entry has an image URL.
 */
package com.talletor.notification.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.notification.models.NotificationData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NotificationAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<NotificationData> notifications;

    public NotificationAdapter(FragmentActivity context, ArrayList notifications) {
        this.context = context;
        // The caller's list is kept by reference, not copied, so the rows reflect whatever that
        // list holds.
        this.notifications = notifications;
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates NotificationViewHolder.
        NotificationViewHolder notificationHolder = (NotificationViewHolder) holder;

        //Set Title
        notificationHolder.tvTitle.setText(notifications.get(position).getTitle());

        //Set Body
        notificationHolder.tvBody.setText(notifications.get(position).getBody());

        //Set Date
        String dateStr = notifications.get(position).getDateTime();
        // The input pattern matches the one saveNotification writes; the output drops the time and
        // shows the month by its short name in the default locale.
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat postFormater = new SimpleDateFormat("dd-MMM-yyyy");

        String newDateStr = null;
        try {
            // An entry saved without a date holds "", which reaches parse, throws ParseException
            // and leaves newDateStr null.
            if (dateStr != null) {
                Date dateObj = curFormater.parse(dateStr);
                newDateStr = postFormater.format(dateObj);
            }
        } catch (ParseException e) {
        }
        // When the date is missing or parsing fails, the date view is hidden.
        if (newDateStr != null) {
            // Visibility is set on both branches because a recycled row may still be hidden from
            // an earlier binding.
            notificationHolder.tvDate.setVisibility(View.VISIBLE);
            notificationHolder.tvDate.setText(newDateStr);
        } else {
            notificationHolder.tvDate.setVisibility(View.GONE);
        }

        //Set Image
        if (!TextUtils.isEmpty(notifications.get(position).getImgUrl())) {
            notificationHolder.ivNotification.setVisibility(View.VISIBLE);
            notificationHolder.ivNotification.loadImageWithFallback(context,
                    R.drawable.ic_merchandise_placeholder, notifications.get(position).getImgUrl());
        } else
            notificationHolder.ivNotification.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_notitification, viewGroup, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return notifications.size();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        public CustomTextView tvDate;
        @BindView(R.id.tvTitle)
        public CustomTextView tvTitle;
        @BindView(R.id.tvBody)
        public CustomTextView tvBody;
        @BindView(R.id.ivNotification)
        public CustomImageView ivNotification;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
