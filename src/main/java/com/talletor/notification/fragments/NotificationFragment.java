/*
 * Shows the notification screen: it inflates the layout, binds its two views with ButterKnife, and
 * loads the list from a new NotificationDataManager each time the view is created. A non-empty
 * list goes to a NotificationAdapter on the RecyclerView. An empty list shows the no-record text
 * instead, so only one of the two views is visible. Each resume sets up the host HomeActivity's
 * toolbar for this screen.
 */
package com.talletor.notification.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.notification.NotificationDataManager;
import com.talletor.notification.adapters.NotificationAdapter;
import com.talletor.notification.models.NotificationData;

import java.util.ArrayList;

public class NotificationFragment extends BaseFragment
{
    /**
     * Filled by ButterKnife.bind in onCreateView, and null until that call runs.
     */
    @BindView(R.id.rvNotification)
    public RecyclerView rvNotification;
    @BindView(R.id.tvNoRecord)
    public TextView tvNoRecord;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_notification, container, false);

        // Binding has to happen before the visibility calls below, because both view fields are
        // null until it runs.
        ButterKnife.bind(this, v);

        ArrayList<NotificationData> list = new NotificationDataManager().getNotifications();

        // With zero items the else branch runs, and no adapter is set on the RecyclerView in that
        // case.
        if (list.size() > 0)
        {
            tvNoRecord.setVisibility(View.GONE);
            rvNotification.setVisibility(View.VISIBLE);

            NotificationAdapter adapter = new NotificationAdapter(getActivity(), list);

            rvNotification.setAdapter(adapter);
        } else
        {
            tvNoRecord.setVisibility(View.VISIBLE);
            rvNotification.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // getActivity() returns null once the fragment is detached, so the toolbar changes are
        // skipped then. When it is present, the host is cast to HomeActivity.
        if (getActivity() != null)
        {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(0);
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(R.string.text_notification);
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).hideCartViews();
        }
    }
}
