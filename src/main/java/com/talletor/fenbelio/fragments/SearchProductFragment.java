/*
 * Shows product search results for the text typed into the host activity's search box.
 * onCreateView binds the list, places an adapter over the shared products list and registers the
 * fragment as the query listener of the search box it borrows from the host. A query of three or
 * more characters sends a search request to the server. A query of up to two characters empties
 * the list. A counter advances on every query change. Each GetSearchedProducts listener records
 * the counter when it is created and drops any reply whose recorded value no longer matches, so
 * only the newest request can fill the list. onResume adjusts the host's toolbar.
 */
package com.talletor.fenbelio.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.HomeActivity;
import com.talletor.fenbelio.activities.CompareAndBuyActivity;
import com.talletor.fenbelio.adapters.SearchProductAdapter;
import com.talletor.fenbelio.models.SearchProductList;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;

public class SearchProductFragment extends Fragment implements
        SearchView.OnQueryTextListener,
        SearchProductAdapter.SearchItemClickListener {

    public SearchView searchView;
    @BindView(R.id.searchProductList)
    public RecyclerView searchProductList;
    public SearchProductAdapter adapter;
    /**
     * The list is changed in place, by clear and then addAll, and the adapter is notified after
     * each change.
     */
    public ArrayList products = new ArrayList<>();
    /** Advances on every query change, so replies to earlier queries can be told apart. */
    private int searchGeneration;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_search_product,
                container, false);

        // Binding has to come before the adapter is set, because searchProductList stays null
        // until ButterKnife assigns it.
        ButterKnife.bind(this, rootView);

        // setting up the recycler view
        if (getActivity() != null) {
            adapter = new SearchProductAdapter(products, this);
            searchProductList.setAdapter(adapter);
        }

        // setting search listener and callback
        if (getActivity() != null) {
            // Any host that is not a HomeActivity is treated as a CompareAndBuyActivity; another
            // host type would fail the cast.
            if (getActivity() instanceof HomeActivity) {
                searchView = ((HomeActivity) getActivity()).searchBox;
            } else {
                searchView = ((CompareAndBuyActivity)getActivity()).searchBox;
            }
        }
        searchView.setOnQueryTextListener(this);

        return rootView;
    }

    @Override
    public boolean onQueryTextChange(String key) {
        // The counter advances even for short queries. For example, typing "sho" sends request A
        // at generation 1, then deleting to "sh" raises it to 2. When A's reply arrives, it no
        // longer matches and is ignored.
        searchGeneration++;
        // we can start with minimum 3 characters
        if (key.length() > 2) {
            // call to the server to get the products
            Request<CommonJsonObjModel<SearchProductList>> request = new Request<>();
            request.setmActivityContext((AppCompatActivity) getActivity());
            request.setBaseUrl("https://api.example/v1/CompareAndBuy/");
            // Uri.encode escapes the key so spaces or '&' do not break the query string; for
            // example, "red shoe" becomes "red%20shoe".
            String url = "SearchProduct?ProductName=" + Uri.encode(key);
            request.setUrl(url);
            request.setHeaders(ModuleHeaderGenerator.getCompareAndBuyHeaders());
            request.setResponseType(new TypeToken<CommonJsonObjModel<SearchProductList>>() {
            });
            // Each qualifying keystroke sends its own request. Replies to earlier queries are
            // ignored.
            NetworkService.getInstance().performSubmit(new GetSearchedProducts(), request, true);
        } else {
            // If the list is already empty, no adapter refresh is needed.
            if (products == null || products.isEmpty()) {
                return false;
            } else {
                products.clear();
                adapter.notifyDataSetChanged();
            }
        }

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does nothing here, and returning false leaves the SearchView's default submit
        // behaviour in place; results come only from onQueryTextChange.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // setting up the screen title and other configuration
        if (getActivity() != null) {
            // Uses the same host-type split as onCreateView: a HomeActivity gets the full toolbar
            // setup, and any other host only hides its search icon.
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).getSupportActionBar().setElevation(4.0F);
                ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).tvPoints.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).hideCartViews();
            } else {
                ((CompareAndBuyActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            }
        }
    }

    public class GetSearchedProducts implements RetrofitListener {
        /**
         * The field initializer runs when the listener is constructed, so it captures the outer
         * fragment's counter at send time.
         */
        private final int generation = searchGeneration;

        @Override
        public void onData(Object data) {
            // A reply for an older query returns early and leaves the list unchanged.
            if (generation != searchGeneration) {
                return;
            }
            // The unchecked cast relies on the response type that onQueryTextChange set on the
            // request.
            CommonJsonObjModel<SearchProductList> listCommonJsonObjModel =
                    (CommonJsonObjModel<SearchProductList>) data;

            if (listCommonJsonObjModel != null) {
                // Replies that arrive after the fragment has left its activity are dropped.
                if (getActivity() != null) {
                    // check if products are available.
                    if (listCommonJsonObjModel.isSuccess() && listCommonJsonObjModel.getData() != null &&
                            listCommonJsonObjModel.getData().getProducts() != null &&
                            listCommonJsonObjModel.getData().getProducts() != null &&
                            !listCommonJsonObjModel.getData().getProducts().isEmpty()) {
                        // On success with a non-empty product list, the results replace the
                        // current list completely.
                        products.clear();
                        products.addAll(listCommonJsonObjModel.getData().getProducts());
                        adapter.notifyDataSetChanged();
                    } else {
                        // clear the data from the products list
                        products.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {

        }

        @Override
        public void onError(RetrofitException retrofitException) {

        }
    }
}
