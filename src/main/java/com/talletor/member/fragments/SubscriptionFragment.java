/*
 * Topic subscription screen whose SubscriptionAdapter receives this fragment as its
 * OnTopicCheckedListener. subscribeTopic and unsubscribeTopic move a topic between two in-memory
 * lists and register the change with Firebase Cloud Messaging. The confirm button saves the
 * subscribed list as a preference string and pops the screen. Both lists start empty on each new
 * instance, and this class does not refill them from the saved preference.
 */
package com.talletor.member.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.firebase.messaging.FirebaseMessaging;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.SessionManager;
import com.talletor.member.adapters.SubscriptionAdapter;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class SubscriptionFragment extends BaseFragment implements SubscriptionAdapter.OnTopicCheckedListener {

    @BindView(R.id.rvRedemption)
    public RecyclerView rvRedemption;
    /**
     * ArrayList allows duplicates, so subscribing the same topic twice stores it twice, and one
     * remove takes out only the first copy.
     */
    public ArrayList<String> subscribedTopics;
    public ArrayList<String> unsubscribedTopics;

    public SubscriptionFragment() {
        subscribedTopics = new ArrayList<>();
        unsubscribedTopics = new ArrayList<>();
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription, container, false);
        ButterKnife.bind(this, view);
        SubscriptionAdapter subscribePromotionAdapter = new SubscriptionAdapter(getActivity(), this);
        rvRedemption.setAdapter(subscribePromotionAdapter);
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(R.string.text_subscription);
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).hideCartViews();

        }
    }

    public final void subscribeTopic(String topic) {
        // The lists change before Firebase answers; if the request fails, the completion callback
        // puts the topic back in unsubscribedTopics.
        subscribedTopics.add(topic);
        unsubscribedTopics.remove(topic);
        // Spaces are stripped because FCM topic names may not contain them: "New Offers" is sent
        // as "NewOffers", while the lists keep "New Offers".
        FirebaseMessaging.getInstance().subscribeToTopic(topic.replace(" ", ""))
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Utils.showToast(getActivity(), Toast.LENGTH_SHORT, "Sub Failed");
                        subscribedTopics.remove(topic);
                        unsubscribedTopics.add(topic);
                    } else {
                        Utils.showToast(getActivity(), Toast.LENGTH_SHORT, "Sub Success");
                    }
                });
    }

    public final void unsubscribeTopic(String topic) {
        // Both lists change at once and stay changed whatever Firebase reports; only the toast
        // shows the outcome.
        subscribedTopics.remove(topic);
        unsubscribedTopics.add(topic);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic.replace(" ", ""))
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Utils.showToast(getActivity(), Toast.LENGTH_SHORT, "UnSub Failed");
                    } else {
                        Utils.showToast(getActivity(), Toast.LENGTH_SHORT, "UnSub Success");
                    }
                });
    }


    @OnClick(R.id.btnConfirm)
    public void subscribe() {

        SessionManager.getInstance();
        // ArrayList.toString gives text like [Offers, New Deals], so whoever reads the topics key
        // must parse the brackets and comma-space separators. A topic that itself contains a comma
        // cannot be told apart from two topics.
        CommonPreference.saveString("topics", subscribedTopics.toString());
        Utils.showToast(getActivity(), Toast.LENGTH_SHORT, "Subscribed Successfully");
        ((BaseActivity) getActivity()).popFragments(1);
    }
}
