/*
 * Shows one checkbox row for each title in the redemption_title string array and checks the rows
 * whose title is among the topics stored under "topics". Each bind and each tap reports the row's
 * state to the listener. The listener must be a SubscriptionFragment, because the calls go through
 * a cast to that class.
 */
package com.talletor.member.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.member.SessionManager;
import com.talletor.member.fragments.SubscriptionFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter {

    public ArrayList<String> subscribedTopics;
    public OnTopicCheckedListener listener;
    public String[] titles;

    public SubscriptionAdapter(FragmentActivity activity, OnTopicCheckedListener listener) {
        this.listener = listener;
        SessionManager.getInstance();
        // The stored text is read as a bracketed list: "[News, Offers]" loses its brackets and is
        // split on ", " into News and Offers. An empty stored string gives one empty entry, which
        // matches no title.
        List<String> topicList = Arrays.asList(SessionManager.preference.getString("topics").
                replace("[", "").replace("]", "").split(", "));
        subscribedTopics = new ArrayList<>(topicList);
        // titles sets both the row count and each row's label, and positions index straight into
        // it.
        titles = activity.getResources().getStringArray(R.array.redemption_title);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription, parent, false);
        return new SubscriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubscriptionViewHolder viewHolder = (SubscriptionViewHolder) holder;
        viewHolder.tvTopicName.setText(titles[position]);

        // Every bind sends the stored state again, so scrolling a row back into view calls
        // subscribeTopic or unsubscribeTopic for its title once more.
        if (subscribedTopics.contains(titles[position])) {
            viewHolder.cbSubscribe.setChecked(true);
            ((SubscriptionFragment) listener).subscribeTopic(titles[position]);
        } else {
            viewHolder.cbSubscribe.setChecked(false);
            ((SubscriptionFragment) listener).unsubscribeTopic(titles[position]);
        }

        // A new listener is set on every bind, replacing the one from the row's previous position
        // so that a recycled checkbox acts on its current title.
        viewHolder.cbSubscribe.setOnClickListener(new SubscriptionClickListener(this, viewHolder, position));
    }

    @Override
    public int getItemCount() {
        // Same as titles.length; an empty array gives zero rows.
        return titles.length > 0 ? titles.length : 0;
    }

    /*--------------------------------- View Holder ------------------------------------*/
    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cbSubscribe)
        public CheckBox cbSubscribe;

        @BindView(R.id.tvTopicName)
        public TextView tvTopicName;

        public SubscriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /*---------------------------------- Listener --------------------------------------*/
    public interface OnTopicCheckedListener {
    }
}
