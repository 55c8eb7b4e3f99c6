/*
 * Lists the physical, active stores of a partner program. onCreateView starts a shimmer
 * placeholder and, given a programId argument, sends a "PartnerStores" request through
 * NetworkService with the nested getPartnerStoresList as callback. On success, onData parses the
 * store array out of the response content, filters it, builds the adapter and swaps the shimmer
 * for the list and the search view. The search view and the adapter are linked through
 * onQueryTextChange, which passes each text change to the adapter's filter.
 */
package com.talletor.partners.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.partners.adapters.StoreListAdapter;
import com.talletor.partners.models.StoreAddressModel;
import com.talletor.partners.models.WrapRequest;
import com.talletor.partners.models.WrapResponse;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartnerStoreListFragment extends BaseFragment
        implements SearchView.OnQueryTextListener {

    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerFrameLayout;

    @BindView(R.id.rvStoreList)
    public RecyclerView rvStoreList;

    @BindView(R.id.searchView)
    public SearchView searchView;

    /**
     * Created in onData and reused by onQueryTextChange for filtering.
     */
    public StoreListAdapter adapter;

    public PartnerStoreListFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_partner_store_list, container, false);
        ButterKnife.bind(this, rootView);
        shimmerFrameLayout.startShimmer();

        // Without a non-empty programId no request is made.
        if (getArguments() != null
                && !TextUtils.isEmpty(getArguments().getString("programId"))) {

            String programId = getArguments().getString("programId");

            // The body is an empty JSON object sent as "{}"; the program id travels in the API
            // parameters under the lowercase key "programid".
            JsonElement requestBodyJson = new JsonObject();
            JsonObject apiParameters = new JsonObject();
            apiParameters.addProperty("programid", programId);

            // The response TypeToken tells the networking layer to build a
            // CommonJsonObjModel<WrapResponse>, and onData casts to that same type, so the two
            // must match.
            WrapRequest wrapRequest = new WrapRequest();
            wrapRequest.setApiKey("PartnerStores");
            wrapRequest.setApiParameters(apiParameters);
            wrapRequest.setContent(requestBodyJson.toString());
            wrapRequest.setmActivityContext((AppCompatActivity) getActivity());
            wrapRequest.setUrl("");
            wrapRequest.setBaseUrl("https://api.service.example/V2/Wrap/G/");
            wrapRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
            wrapRequest.setResponseType(new TypeToken<CommonJsonObjModel<WrapResponse>>() {
            });

            NetworkService.getInstance().performFetch(new getPartnerStoresList(),
                    wrapRequest, false);
        }

        // search_edit_frame is the appcompat SearchView's inner text container; zeroing its side
        // margins lines the query text up with the view's edges.
        LinearLayout search_edit_frame =
                searchView.findViewById(R.id.search_edit_frame);
        ((LinearLayout.LayoutParams) search_edit_frame.getLayoutParams()).leftMargin = 0;
        ((LinearLayout.LayoutParams) search_edit_frame.getLayoutParams()).rightMargin = 0;

        searchView.setOnQueryTextListener(this);

        return rootView;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling, because filtering
        // already happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke refilters the list, and an empty string is passed on like any other
        // query.
        adapter.getFilter().filter(newText);
        return false;
    }

    /**
     * Receives the result of the store request: onData gets parsed responses, while onResponse and
     * onError only show the message they carry.
     */
    public class getPartnerStoresList implements RetrofitListener {

        @SuppressWarnings("unchecked")
        @Override
        public void onData(Object object) {
            CommonJsonObjModel<WrapResponse> response = (CommonJsonObjModel<WrapResponse>) object;
            // Skips all UI work once the fragment has no activity, such as after it was left
            // before the reply came.
            if (response != null && getActivity() != null) {
                if (response.isSuccess() && response.getData() != null) {
                    try {
                        TypeToken<List<StoreAddressModel>> type = new TypeToken<List<StoreAddressModel>>() {
                        };
                        // The content is itself a JSON string shaped like
                        // {"payload":{"content":[...]}}; a missing key throws JSONException, which
                        // is reported as no stores found.
                        JSONObject json = new JSONObject(response.getData().getContent())
                                .getJSONObject("payload");

                        List<StoreAddressModel> responseList = new Gson().fromJson(String.valueOf(json.getJSONArray("content")), type.getType());

                        if (responseList != null && !responseList.isEmpty()) {
                            ArrayList<StoreAddressModel> filteredList = new ArrayList<>();

                            // Only physical, active stores are listed
                            for (StoreAddressModel store : responseList) {
                                // Both checks ignore case, so "online" is dropped and "Active" is
                                // kept.
                                if (!store.getStoreType().equalsIgnoreCase("ONLINE")
                                    && !store.getStatus().equalsIgnoreCase("INACTIVE")) {
                                    filteredList.add(store);
                                }
                            }

                            // The adapter and list are shown even when filtering leaves nothing;
                            // the no-stores toast appears only when the raw list is empty.
                            adapter = new StoreListAdapter(getContext(), filteredList);
                            rvStoreList.setAdapter(adapter);

                            // This is the only place the shimmer stops.
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            rvStoreList.setVisibility(View.VISIBLE);
                            searchView.setVisibility(View.VISIBLE);
                        } else
                            Utils.showToast(getContext(), Toast.LENGTH_SHORT,
                                    getString(R.string.no_stores_found));
                    } catch (JSONException e) {
                        Utils.showToast(getContext(), Toast.LENGTH_SHORT,
                                getString(R.string.no_stores_found));
                    }
                } else
                    Utils.showToast(getContext(), Toast.LENGTH_SHORT, response.getMessage());
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel object) {
            // Shows the message carried by the response model.
            Utils.showToast(getContext(), Toast.LENGTH_SHORT, object.getMessage());
        }

        @Override
        public void onError(RetrofitException e) {
            Utils.showToast(getContext(), Toast.LENGTH_SHORT, e.getMessage());
        }
    }
}
