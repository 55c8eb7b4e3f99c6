/*
 * Runs a product search through a SearchView and mic icon borrowed from the host activity, which
 * is a HomeActivity or a MerchandiseActivity. Each query change is debounced by 500 ms on
 * searchHandler. Texts longer than two characters are tracked and sent as a product request whose
 * GetSearchedProducts reply refills products, while shorter texts clear the list. searchGeneration
 * tags each request so only the reply to the latest query is shown. searchEnabled blocks submits
 * from the moment a debounced callback runs until a reply arrives. A submitted query goes to a
 * results screen, and voice input fills the search box and submits it.
 */
package com.talletor.merchandise.fragments;

import android.net.Uri;
import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.activity.HomeActivity;
import com.talletor.matomo.MatomoUtils;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.adapters.SearchProductAdapter;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchProductFragment extends Fragment
        implements SearchView.OnQueryTextListener, SearchProductAdapter.SearchItemClickListener, RecognitionListener {

    @BindView(R.id.searchProductList)
    public RecyclerView searchProductList;

    /**
     * Adapter over products; it is created only when the fragment is attached to an activity.
     */
    public SearchProductAdapter productAdapter;
    /**
     * The list handed to productAdapter. Every change to it is followed by notifyDataSetChanged.
     */
    public ArrayList products = new ArrayList<>();
    /** Advances on every query change, so replies to earlier queries can be told apart. */
    private int searchGeneration;
    /**
     * searchView and micIcon belong to the host activity's toolbar; this fragment only attaches
     * listeners to them.
     */
    public SearchView searchView;
    public ImageView micIcon;
    public SpeechRecognizer speechRecognizer;
    public Intent speechIntent;
    /**
     * Read by onQueryTextSubmit. It is cleared when a debounced search callback runs and set back
     * by any GetSearchedProducts callback.
     */
    public boolean searchEnabled = true;
    /**
     * Holds at most one pending search callback, because onQueryTextChange clears it before
     * posting.
     */
    public final Handler searchHandler = new Handler();

    public SearchProductFragment() {
        // Required empty public constructor
    }

    /**
     * Opens the system speech input screen with request code 11, which onActivityResult matches.
     * The intent asks for free-form speech in the device's default locale. It is built only on a
     * call where speechRecognizer or speechIntent is still null.
     */
    public void startVoiceSearch() {

        if (speechRecognizer == null || speechIntent == null) {

            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
            speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

            speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi speak something");
        }


        startActivityForResult(speechIntent, 11);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // ButterKnife.bind fills searchProductList from the inflated view, so it must run before
        // the adapter is set.
        View view = inflater.inflate(R.layout.fragment_search_product, container, false);
        ButterKnife.bind(this, view);

        if (getActivity() != null) {
            productAdapter = new SearchProductAdapter(products, this);
            searchProductList.setAdapter(productAdapter);
        }

        if (getActivity() != null) {
            // Any host that is not a HomeActivity is cast to MerchandiseActivity.
            if (getActivity() instanceof HomeActivity) {
                searchView = ((HomeActivity) getActivity()).searchBox;
                micIcon = ((HomeActivity) getActivity()).ivMic;
            } else {
                searchView = ((MerchandiseActivity) getActivity()).searchBox;
                micIcon = ((MerchandiseActivity) getActivity()).ivMic;
            }
        }

        // The listener is attached to the activity's SearchView, so queries typed there reach this
        // fragment.
        searchView.setOnQueryTextListener(this);

        micIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the record-audio permission is missing, it is requested with code 1, and
                // onRequestPermissionsResult starts voice search once it is granted.
                if (ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    startVoiceSearch();
                }
            }
        });

        return view;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        // Inside MerchandiseActivity, this fragment is popped and a SearchValuePressFragment
        // holding the query is added. From any other host, MerchandiseActivity is started with the
        // query in the "SearchValue" extra.
        if (searchEnabled && getActivity() != null) {
            if (getActivity() instanceof MerchandiseActivity) {
                getFragmentManager().popBackStack();
                ((MerchandiseActivity) getActivity()).hideSearchBox();
                SearchValuePressFragment searchValuePressFragment = new SearchValuePressFragment();
                searchValuePressFragment.searchKey = query;
                ((MerchandiseActivity) getActivity()).addFragment(searchValuePressFragment,
                        R.id.fragmentContainer, true);
            } else {
                Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
                intent.putExtra("SearchValue", query);
                startActivity(intent);
            }
        }

        // Returning false leaves the SearchView free to run its default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        // Bumped before the debounce, so a request already in flight for an older text now carries
        // a stale generation.
        searchGeneration++;

        // Drops the callback for the previous text. Typing "shoe" quickly posts four callbacks,
        // but only the one for "shoe" survives and runs 500 ms after the last key.
        searchHandler.removeCallbacksAndMessages(null);

        final Runnable eventCallback = new Runnable() {
            @Override
            public void run() {

                searchEnabled = false;

                // A request needs at least three characters: "bag" is searched, while "ba" only
                // clears any results shown.
                if (newText.length() > 2) {
                    MatomoUtils.trackEvent((BaseActivity) getActivity(), "KEY",
                            "$Search_Keyword:" + newText, "SUCCESS", "MERCHANDISE", "SEARCH");
                    getSearchedProducts(newText);
                } else {
                    if (products != null && !products.isEmpty()) {
                        products.clear();
                        productAdapter.notifyDataSetChanged();
                    }
                }
            }
        };

        searchHandler.postDelayed(eventCallback, 500);

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sets up the host toolbar for search on each resume. HomeActivity shows its back arrow
        // and hides its title, search icon, logo, points, wishlist and cart views.
        // MerchandiseActivity hides its search icon, wishlist and cart badge.
        if (getActivity() != null) {
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).getSupportActionBar().setElevation(4.0f);
                ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).tvPoints.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).ivWishlist.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).hideCartViews();
            } else {
                ((MerchandiseActivity) getActivity()).hideSearchIcon();
                ((MerchandiseActivity) getActivity()).ivWishlist.setVisibility(View.GONE);
                ((MerchandiseActivity) getActivity()).hideCartBadge();
            }
        }
    }

    /**
     * The key is URL-encoded into the query string. The reply arrives in GetSearchedProducts.
     */
    private void getSearchedProducts(String searchKey) {

        // The response type is passed as a TypeToken so the body is parsed into a
        // CommonJsonObjModel of SalesProductModel.
        Request<CommonJsonObjModel<SalesProductModel>> requestModel = new Request<>();
        requestModel.setmActivityContext((AppCompatActivity) getActivity());
        requestModel.setBaseUrl("https://shop.example/V2/merchandise/");
        // Uri.encode keeps spaces and symbols from breaking the query string; for example, "red
        // shoe" becomes "red%20shoe".
        requestModel.setUrl("Products?e.key=" + Uri.encode(searchKey));
        requestModel.setHeaders(ModuleHeaderGenerator.getMerchandiseHeaders());
        requestModel.setResponseType(new TypeToken<CommonJsonObjModel<SalesProductModel>>() {
        });

        RetrofitListener retrofitListener = new GetSearchedProducts();
        NetworkService.getInstance().performSubmit(retrofitListener, requestModel, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Empty arrays mean the request was interrupted and count as a cancellation
        if (requestCode == 1 && permissions.length > 0 && grantResults.length > 0) {
            // Only the first entry is checked, because record-audio is the only permission
            // requested with code 1.
            if (permissions[0].equals(Manifest.permission.RECORD_AUDIO) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startVoiceSearch();
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                Utils.showMessageDialog(getActivity(), "You click on Never ask again for Audio Record permission please change the permission from app setting", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Code 11 is the speech screen opened by startVoiceSearch. Other codes and cancelled
        // results go straight to super.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            List<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (result != null) {
                // The first recognized phrase is written into the search box and submitted, which
                // runs onQueryTextSubmit.
                searchView.setQuery(result.get(0),true);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        // Tints the mic green while listening; onEndOfSpeech restores the toolbar title colour.
        micIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.offer_green));
    }

    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onRmsChanged(float rmsdB) {

    }

    @Override
    public void onBufferReceived(byte[] buffer) {

    }

    @Override
    public void onEndOfSpeech() {
        micIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.toolbar_title_color));
    }

    @Override
    public void onError(int error) {

    }

    @Override
    public void onResults(Bundle results) {

        // As in onActivityResult, the first phrase is set and submitted.
        ArrayList<String> mWord = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

        if (mWord != null) {
            searchView.setQuery(mWord.get(0), true);
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {

    }

    /**
     * Handles the reply to one product request; each of its callbacks sets searchEnabled back to
     * true.
     */
    public class GetSearchedProducts implements RetrofitListener {
        /**
         * Captures searchGeneration when the request is built, after the debounce. For example,
         * "bag" is sent with generation 5; typing "bags" raises searchGeneration to 6, so onData
         * drops the reply for "bag".
         */
        private final int generation = searchGeneration;

        @Override
        public void onResponse(CommonJsonObjModel response) {
            searchEnabled = true;
        }

        @Override
        public void onData(Object data) {

            // Submits are re-enabled even when the reply is stale.
            searchEnabled = true;
            // A reply to an earlier query is ignored.
            if (generation != searchGeneration) {
                return;
            }

            CommonJsonObjModel<SalesProductModel> response = (CommonJsonObjModel<SalesProductModel>) data;

            if (response != null && getActivity() != null) {

                // An unsuccessful reply, or one with no products, empties the list instead of
                // keeping the earlier results.
                if (response.isSuccess() && response.getData() != null &&
                        response.getData().getProducts() != null &&
                        !response.getData().getProducts().isEmpty()) {
                    products.clear();
                    products.addAll(response.getData().getProducts());
                    productAdapter.notifyDataSetChanged();
                } else {
                    products.clear();
                    productAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(RetrofitException exception) {
            searchEnabled = true;
        }
    }
}
