/*
 * Loads the golf city list in two chained requests: first the country list, then the cities of
 * that country, but only when exactly one country comes back. The cities fill the shared cities
 * list shown by the recycler view. While that list is empty, a shimmer placeholder stands in for
 * it. Each failure path shows the empty view with an optional message, and retry restarts from the
 * country request. onCreateView must bind the views and build the adapter before calling
 * loadCountries, since the reply callbacks use both.
 */
package com.talletor.egiftcard.golf.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import app.clicks.AdapterItemClickListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.egiftcard.golf.activities.GolfActivity;
import com.talletor.egiftcard.golf.adapters.CityListAdapter;
import com.talletor.egiftcard.golf.models.GolfCityListResponseModel;
import com.talletor.egiftcard.golf.models.GolfCountryResponseModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;

public class GolfHomeFragment extends BaseFragment implements CityListAdapter.ItemClickListener {

    @BindView(R.id.cityRecyclerview)
    public RecyclerView cityRecyclerview;
    @BindView(R.id.emptyView)
    public LinearLayout llEmptyLayout;
    @BindView(R.id.tvErrorMsg)
    public TextView tvErrorMsg;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;
    /**
     * The adapter is given this list itself, so it is refilled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    public ArrayList<GolfCityListResponseModel> cities = new ArrayList<>();
    public CityListAdapter cityAdapter;
    /**
     * Set from the country reply to the code of the single country returned.
     */
    public String countryIso;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_golf_home, container, false);
        ButterKnife.bind(this, view);
        if (getActivity() != null) {
            // Built only while attached to an activity; the adapter reads this same cities
            // instance, which starts empty.
            cityAdapter = new CityListAdapter(getActivity(), cities, this);
            cityRecyclerview.setAdapter(cityAdapter);
        }
        // Runs on every view creation, so coming back to this fragment starts a fresh fetch.
        loadCountries();
        return view;
    }

    @Override
    public void onCityClick(GolfCityListResponseModel model) {
        // indexOf matches by equals and gives the first matching position, or -1 if the model is
        // not held; that position and the adapter go to AdapterItemClickListener, which is run
        // against the recycler view.
        new AdapterItemClickListener(cityAdapter, cities.indexOf(model), 8).onClick(cityRecyclerview);
    }

    @OnClick(R.id.btnCancel)
    public void cancel() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    public void loadCountries() {
        // The placeholder replaces the list only when nothing is loaded yet; a reload with cities
        // already shown keeps them visible.
        if (cities.isEmpty()) {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
            if (cityRecyclerview.getVisibility() == View.VISIBLE)
                cityRecyclerview.setVisibility(View.GONE);
        }

        Request<Object> request = new Request<>();
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        request.setmActivityContext(activity);
        request.setBaseUrl("https://golf-api.example/V1/");
        request.setUrl("Countries");
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        // The anonymous subclass keeps the generic type at runtime, so the reply can be parsed
        // into a typed array of countries.
        TypeToken<CommonJsonArrayModel<GolfCountryResponseModel>> type =
                new TypeToken<CommonJsonArrayModel<GolfCountryResponseModel>>() {
                };
        request.setResponseType(type);

        NetworkService.getInstance().performSubmit(
                new CountryListResponseClass(), request, false);
    }

    /**
     * Handles the country reply: onData gets the parsed body, onResponse gets a reply carrying a
     * message, and onError gets a failed call. Each callback does nothing further once the
     * fragment has no activity.
     */
    public class CountryListResponseClass implements RetrofitListener {
        @Override
        public void onData(Object data) {
            CommonJsonArrayModel<GolfCountryResponseModel> serverResponse =
                    (CommonJsonArrayModel<GolfCountryResponseModel>) data;
            // Cities are only loaded when exactly one country is returned
            if (getActivity() == null || serverResponse.getData() == null ||
                    serverResponse.getData().size() != 1) {
                // With zero or several countries the empty view is shown without a message, so
                // a retry is offered.
                showError(null);
                return;
            }
            // Only the sole entry is used: a one-country reply gives its code here and its id to
            // the city request.
            countryIso = serverResponse.getData().get(0).countryCode;
            getCityData(serverResponse.getData().get(0).countryId);
        }

        @Override
        public void onResponse(CommonJsonObjModel jsonObjModel) {
            if (getActivity() != null)
                showError(jsonObjModel.getMessage());
        }

        @Override
        public void onError(RetrofitException error) {
            if (getActivity() != null)
                showError(error.getMessage());
        }
    }

    /**
     * The host must be GolfActivity; the cast fails for any other activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            GolfActivity activity = (GolfActivity) getActivity();
            String title = getActivity().getResources().getString(R.string.txt_select_city);
            activity.tvToolbarTitle.setText(title);
        }
    }

    private void getCityData(String countryId) {

        Request<Object> request = new Request<>();
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        request.setmActivityContext(activity);
        request.setBaseUrl("https://golf-api.example/V1/");
        // The country id becomes a path segment, e.g. id 7 gives Cities/7 under the same base URL.
        request.setUrl("Cities/" + countryId);
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        TypeToken<CommonJsonArrayModel<GolfCityListResponseModel>> type =
                new TypeToken<CommonJsonArrayModel<GolfCityListResponseModel>>() {
                };
        request.setResponseType(type);

        NetworkService.getInstance().performSubmit(
                new CityListResponseClass(), request, false);
    }

    /**
     * Handles the city reply; unlike the country listener, only onData checks the activity here,
     * and showError does its own check.
     */
    public class CityListResponseClass implements RetrofitListener {
        @Override
        public void onData(Object data) {
            CommonJsonArrayModel<GolfCityListResponseModel> serverResponse =
                    (CommonJsonArrayModel<GolfCityListResponseModel>) data;
            // A failed or data-less city reply shows the empty view without a message, so a retry
            // is offered.
            if (getActivity() == null || !serverResponse.isSuccess() ||
                    serverResponse.getData() == null) {
                showError(null);
                return;
            }
            // Stops the placeholder only if it is showing, so a reload that never showed it leaves
            // it alone.
            if (shimmerLayout != null && shimmerLayout.isShimmerVisible()) {
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
            cityRecyclerview.setVisibility(View.VISIBLE);
            // Replaces whatever is already held.
            cities.clear();
            cities.addAll(serverResponse.getData());
            cityAdapter.notifyDataSetChanged();
        }

        @Override
        public void onResponse(CommonJsonObjModel jsonObjModel) {
            showError(jsonObjModel.getMessage());
        }

        @Override
        public void onError(RetrofitException error) {
            showError(error.getMessage());
        }
    }

    /**
     * Reveals the empty view on top of whatever else is showing and sets its text; a null message
     * leaves the text blank, which is the retry-only case.
     */
    public void showError(String msg) {
        if (getActivity() != null) {
            llEmptyLayout.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(msg);
        }
    }

    @OnClick(R.id.btnRetry)
    public void retryApiCall() {
        // The country request is sent before the empty view is hidden; the placeholder comes back
        // only if no cities are held.
        loadCountries();
        llEmptyLayout.setVisibility(View.GONE);
    }
}
