/*
 * Shows a user's upcoming point expiries in a list that is fetched over the network and parsed
 * from a JSON payload. onResume calls loadExpiryPoints while the shared expiryPoints list is
 * empty. The reply reaches getExpiredPoints, which appends the parsed entries to that list and
 * refreshes the adapter that onCreateView built on it. The isLoading flag lets one request run at
 * a time and is cleared in each callback. Failure paths go through showEmptyMessage, which
 * replaces the shimmer placeholder with an error text and optional retry and cancel buttons.
 */
package com.talletor.common.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.adapters.ExpiryPointAdapter;
import com.talletor.common.model.ExpiryPointModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.partners.models.WrapResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpiryPointFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.rvExpiry)
    public RecyclerView rvExpiry;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R.id.tvErrorMsg)
    public TextView tvErrorMsg;
    @BindView(R.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;

    public ExpiryPointAdapter adapter;

    /**
     * The adapter holds this same list instance, so adding to it and calling notifyDataSetChanged
     * is how rows appear. It belongs to the fragment rather than the view, so it can outlive a
     * view rebuild.
     */
    public ArrayList expiryPoints = new ArrayList();

    /**
     * Set before a request is sent and cleared in onData, onResponse and onError; while it is
     * true, loadExpiryPoints returns at once.
     */
    private boolean isLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expiry_point, container, false);
        ButterKnife.bind(this, view);
        adapter = new ExpiryPointAdapter(getActivity(), expiryPoints);
        rvExpiry.setAdapter(adapter);
        return view;
    }

    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btnRetry)
    public void onClickRetry() {
        // If a request is still running, loadExpiryPoints returns early and this shimmer waits for
        // that request's callback.
        shimmerLayout.setVisibility(View.VISIBLE);
        llEmptyLayout.setVisibility(View.GONE);
        loadExpiryPoints();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading happens only while nothing has been fetched, so coming back after a successful
        // load neither fetches again nor adds duplicate rows.
        if (expiryPoints.isEmpty()) {
            loadExpiryPoints();
        }
    }

    public final void loadExpiryPoints() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        Request request = new Request();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.service.example/V2/");
        request.setUrl("UpcomingExpiry");
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        // The network layer deserializes the body as this type, which is the type onData casts its
        // argument to.
        request.setResponseType(new TypeToken<CommonJsonObjModel<WrapResponse>>() {
        });
        NetworkService.getInstance().performSubmit(new getExpiredPoints(), request, false);
    }


    public class getExpiredPoints implements RetrofitListener {

        @Override
        public void onData(Object data) {
            isLoading = false;
            CommonJsonObjModel<WrapResponse> response = (CommonJsonObjModel<WrapResponse>) data;
            // When the fragment is detached, the later branches end in showEmptyMessage, which
            // does nothing without an activity, so a late reply leaves the views untouched.
            if (response != null && getActivity() != null) {
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        Gson gson = new Gson();
                        Type expiryPointsType = new TypeToken<List<ExpiryPointModel>>() {
                        }.getType();
                        try {
                            // The content must be a JSON object with a "payload" array; anything
                            // else throws JSONException and leads to the generic error text below.
                            JSONObject mainObj = new JSONObject(response.getData().getContent());
                            // An empty array prints as "[]", so this check passes, and an empty
                            // payload shows the list with no rows instead of the empty layout.
                            if (!TextUtils.isEmpty(mainObj.getJSONArray("payload").toString())) {
                                JSONArray arry = getJSONArray(mainObj.getJSONArray("payload"));

                                // This appends rather than replaces. Loads start only while the
                                // list is empty, from onResume or from retry, whose button shows
                                // only then, so duplicates stay out.
                                expiryPoints.addAll((List) gson.fromJson(arry.toString(), expiryPointsType));
                                adapter.notifyDataSetChanged();

                                shimmerLayout.stopShimmer();
                                shimmerLayout.setVisibility(View.GONE);
                                rvExpiry.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            showEmptyMessage(ExpiryPointFragment.this, getActivity().getString(R.string.error_text),
                                    false);
                        }
                    } else if (getActivity() != null) {
                        // A successful reply without data shows the no-data text and hides the
                        // retry and cancel buttons.
                        showEmptyMessage(ExpiryPointFragment.this, getActivity().getString(R.string.no_data_found),
                                true);
                    }
                } else {
                    if (response.getMessage() != null) {
                        showEmptyMessage(ExpiryPointFragment.this, response.getMessage(),
                                false);
                    } else if (getActivity() != null) {
                        showEmptyMessage(ExpiryPointFragment.this, getActivity().getString(R.string.error_text),
                                false);
                    }
                }
            } else if (response != null && response.getMessage() != null) {
                showEmptyMessage(ExpiryPointFragment.this, response.getMessage(),
                        false);
            } else if (getActivity() != null) {
                showEmptyMessage(ExpiryPointFragment.this, getActivity().getString(R.string.error_text),
                        false);
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel result) {
            isLoading = false;
            // onResponse and onError both show the generic message and keep the buttons.
            if (null != getActivity()) {
                showEmptyMessage(ExpiryPointFragment.this, getActivity().getString(R.string.txt_something_went_wrong),
                        false);
            }
        }

        @Override
        public void onError(RetrofitException retrofitException) {
            // Clearing the flag lets retry send a fresh request after a failure.
            isLoading = false;
            if (null != getActivity()) {
                showEmptyMessage(ExpiryPointFragment.this, getActivity().getString(R.string.txt_something_went_wrong),
                        false);
            }
        }
    }

    // Rewrites each entry's "points" value as a long before parsing
    private JSONArray getJSONArray(JSONArray arry) {

        int length = arry.length();

        for (int i = 0; i < length; i++) {
            try {
                JSONObject jsonObject = arry.getJSONObject(i);

                // getLong drops any fraction, so a points value of 12.7 is written back as 12. A
                // missing or non-numeric value throws, and the empty catch leaves that entry as it
                // came. The array is changed in place, and the same instance is returned.
                jsonObject.put("points", jsonObject.getLong("points"));

            } catch (JSONException e) {

            }

        }
        return arry;
    }

    /**
     * Acts only while the fragment is attached and the list is still empty, so an error arriving
     * after rows are shown leaves them in place.
     */
    public static void showEmptyMessage(ExpiryPointFragment fragment, String msg, boolean isHideBtn) {

        if (fragment.getActivity() != null && fragment.expiryPoints.isEmpty()) {
            fragment.shimmerLayout.stopShimmer();
            fragment.shimmerLayout.setVisibility(View.GONE);

            fragment.llEmptyLayout.setVisibility(View.VISIBLE);
            fragment.tvErrorMsg.setText(msg);

            // Nothing in this class makes llBtnLayout visible again, so once the buttons are
            // hidden they stay hidden for this view.
            if (isHideBtn) {

                fragment.llBtnLayout.setVisibility(View.GONE);
            }
        }


    }


}
