/*
 * Shows a list of recharge plans passed in through the rechargePlanList argument. Choosing a plan
 * reports its amount to planClickListener and then calls the activity's onBackPressed, which
 * leaves this screen.
 */
package com.talletor.recharge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.recharge.adapter.ViewPlanListAdapter;
import com.talletor.recharge.interfaces.RechargePlanClickListener;

import java.util.ArrayList;

public class RechargePlansFragment extends BaseFragment {
    @BindView(R.id.recyclerViewRechargePlans) public RecyclerView recyclerViewRechargePlans;

    /**
     * The caller sets this before a plan can be chosen; if it stays null, a selection only leaves
     * the screen.
     */
    public RechargePlanClickListener planClickListener;

    public RechargePlansFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_view_recharge_plans, container, false);
        ButterKnife.bind(this, rootView);
        ArrayList rechargePlanList = null;

        if (getArguments() != null) {
            rechargePlanList = getArguments().getParcelableArrayList("rechargePlanList");
        }
        // Without the argument, neither a layout manager nor an adapter is set, and the list stays
        // empty.
        if(rechargePlanList != null){
            ViewPlanListAdapter adapter = new ViewPlanListAdapter(getActivity(), rechargePlanList, new RechargePlanClickListener() {
                @Override
                public void onPlanSelected(String rechargeAmount) {
                    if (planClickListener != null) {
                        planClickListener.onPlanSelected(rechargeAmount);
                    }
                    // This runs after the listener, so the amount is delivered before the screen
                    // is left; it is skipped if the fragment is no longer attached.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerViewRechargePlans.setLayoutManager(layoutManager);
            recyclerViewRechargePlans.setAdapter(adapter);
        }
        return rootView;
    }
}
