/*
 * Loads the recharge plans for one operator and region and shows them as tabs in a pager. A
 * shimmer placeholder shows while loading, and an empty view with a message appears when loading
 * fails or finds nothing. onCreateView binds the views, stores the "OperatorCode" and "RegionCode"
 * arguments and calls fetchPlans, and the retry button calls fetchPlans again with those stored
 * codes. fetchPlans hands the request to NetworkService together with a
 * GetRechargePlanResponseClass, whose callbacks either build the tab adapter or call
 * showErrorState. planClickListener has to be assigned before the plans arrive, because it is
 * handed to the adapter at that moment.
 */
package com.talletor.recharge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomNonScrollViewPager;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.recharge.activity.RechargeBaseActivity;
import com.talletor.recharge.adapter.ViewPlanTabPagerAdapter;
import com.talletor.recharge.interfaces.RechargePlanClickListener;
import com.talletor.recharge.model.RechargePlans;

import java.util.ArrayList;

public class RechargePlansParentFragment extends BaseFragment {

    @BindView(R.id.viewPlansTabLayout)
    public TabLayout viewPlansTabLayout;
    @BindView(R.id.viewPlansPager)
    public CustomNonScrollViewPager viewPlansPager;
    @BindView(R.id.shimmerLayoutRechargePlans)
    public ShimmerFrameLayout shimmerLayoutRechargePlans;

    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R.id.layoutEmptyView)
    public LinearLayout layoutEmptyView;
    @BindView(R.id.tvErrorMsg)
    public CustomTextView tvErrorMsg;

    /**
     * Passed to ViewPlanTabPagerAdapter when the plans load; if it is still null then, the adapter
     * receives null.
     */
    public RechargePlanClickListener planClickListener;
    /**
     * Kept from the arguments so onClickRetry can repeat the same request.
     */
    public String operatorCode, regionCode;

    public RechargePlansParentFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_plan, container, false);
        ButterKnife.bind(this, view);
        // The shimmer runs from the first frame; on success it is stopped and hidden, and on
        // failure showErrorState hides it.
        shimmerLayoutRechargePlans.startShimmer();
        // Without arguments no request is made and the shimmer stays on screen.
        if (getArguments() != null) {
            operatorCode = getArguments().getString("OperatorCode");
            regionCode = getArguments().getString("RegionCode");
            fetchPlans(operatorCode, regionCode);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the host is a RechargeBaseActivity; any other host makes this cast throw
        // ClassCastException.
        RechargeBaseActivity baseActivity = (RechargeBaseActivity) getActivity();
        String title = getString(R.string.toolbar_recharge_plan);
        baseActivity.tvToolbarTitle.setVisibility(View.VISIBLE);
        baseActivity.tvToolbarTitle.setText(title);
    }

    @OnClick(R.id.btnCancel)
    public void onClickClose() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btnRetry)
    public void onClickRetry() {
        fetchPlans(operatorCode, regionCode);
    }

    /**
     * Switches the screen back to the loading state, then submits an asynchronous request whose
     * result comes back through GetRechargePlanResponseClass. The path is built from the two
     * codes, so operator "AT" and region "DL" give "Recharge/Operator/AT/Region/DL/Plans" under
     * the base URL. The button row is not shown again here, so once an empty result has hidden it,
     * it stays hidden.
     */
    public final void fetchPlans(String operatorCode, String region) {
        shimmerLayoutRechargePlans.setVisibility(View.VISIBLE);
        layoutEmptyView.setVisibility(View.GONE);
        Request<CommonJsonArrayModel<RechargePlans>> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://recharge-api.example/V2/");
        request.setUrl("Recharge/Operator/" + operatorCode + "/Region/" + region + "/Plans");
        request.setHeaders(ModuleHeaderGenerator.getRechargeHeaders());
        // The anonymous TypeToken subclass keeps the full generic type, so the response can be
        // parsed as a list of RechargePlans.
        request.setResponseType(new TypeToken<CommonJsonArrayModel<RechargePlans>>() {
        });
        NetworkService networkService = NetworkService.getInstance();
        networkService.performSubmit(new RechargePlansParentFragment.GetRechargePlanResponseClass(), request, false);
    }

    // Shows the empty view with the given message; hideRetry also hides the button row.
    public static void showErrorState(RechargePlansParentFragment fragment, String message, boolean hideRetry) {
        fragment.shimmerLayoutRechargePlans.setVisibility(View.GONE);
        fragment.layoutEmptyView.setVisibility(View.VISIBLE);
        fragment.tvErrorMsg.setText(message);
        if (hideRetry) {
            fragment.llBtnLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Inner rather than static, so its callbacks reach the fragment's views and getString
     * directly.
     */
    public class GetRechargePlanResponseClass implements
            RetrofitListener<CommonJsonArrayModel<RechargePlans>> {

        @Override
        public void onData(CommonJsonArrayModel<RechargePlans> plansModel) {
            // The answer can arrive after the fragment has left its activity; then there is
            // nothing to update and getString would fail, so the result is dropped.
            if (getActivity() != null) {
                if (plansModel != null) {
                    if (plansModel.isSuccess()) {
                        // A successful answer with a null or empty list counts as no plans: the
                        // message is shown and the retry row is hidden, since repeating would give
                        // the same answer.
                        if (plansModel.getData() != null && !plansModel.getData().isEmpty()) {
                            // Copied into an ArrayList because the adapter takes that type.
                            ArrayList<RechargePlans> plansList = new ArrayList<>();
                            plansList.addAll(plansModel.getData());
                            shimmerLayoutRechargePlans.stopShimmer();
                            shimmerLayoutRechargePlans.setVisibility(View.GONE);
                            viewPlansTabLayout.setVisibility(View.VISIBLE);
                            // Linking the tabs to the pager before setting the adapter lets the
                            // TabLayout fill its tabs from the adapter's page titles as soon as
                            // the adapter is set.
                            viewPlansTabLayout.setupWithViewPager(viewPlansPager);
                            viewPlansTabLayout.setSelectedTabIndicatorColor(getActivity().getResources().
                                    getColor(R.color.app_color));
                            ViewPlanTabPagerAdapter viewPlanTabPagerAdapter = new ViewPlanTabPagerAdapter
                                    (getChildFragmentManager(), plansList, planClickListener);
                            viewPlansPager.setAdapter(viewPlanTabPagerAdapter);
                        } else {
                            showErrorState(RechargePlansParentFragment.this, getString(R.string.no_recharge_plan_found), true);
                        }
                    } else {
                        // The server answered but reported failure, so the generic error is shown
                        // and retry stays available.
                        showErrorState(RechargePlansParentFragment.this, getString(R.string.error_text), false);
                    }
                } else {
                    showErrorState(RechargePlansParentFragment.this, getString(R.string.error_text), false);
                }
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel responseBody) {
            if (getActivity() != null) {
                showErrorState(RechargePlansParentFragment.this, getString(R.string.error_text), false);
            }
        }

        @Override
        public void onError(RetrofitException error) {
            if (getActivity() != null) {
                showErrorState(RechargePlansParentFragment.this, getString(R.string.error_text), false);
            }
        }
    }
}
