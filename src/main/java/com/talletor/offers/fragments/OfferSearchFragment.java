/*
 * Runs offer search from a search box and optional mic icon owned by the host activity, and shows
 * the results in rvOfferSearch. Each text change cancels the pending fetch. A query of three or
 * more characters is fetched after a 500 ms pause, and OfferListResponseListener refills the
 * shared offers list. A shorter query empties the list at once. Taps on results go to different
 * screens depending on the host activity and the offer type. The mic asks for RECORD_AUDIO with
 * request code 1, then starts the system recognizer with request code 11, and the first spoken
 * result is written into the search box and submitted.
 */
package com.talletor.offers.fragments;

import android.net.Uri;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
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
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.common.model.HomePageDataModel;
import com.talletor.matomo.MatomoUtils;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.offers.adapters.OfferSearchAdapter;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Attaches itself as the query listener of a search view it does not own, so it receives text from
 * the host's toolbar.
 */
public class OfferSearchFragment extends BaseFragment implements SearchView.OnQueryTextListener {
    /**
     * Filled by ButterKnife.bind in onCreateView; it is null before that call.
     */
    @BindView(R.id.rvOfferSearch)
    public RecyclerView rvOfferSearch;
    /**
     * The same list instance goes to every adapter, and it is cleared and refilled in place. The
     * screen shows changes only when loadOffersAdapter builds a new adapter.
     */
    public ArrayList<HomeOffersModel> offers = new ArrayList<>();
    /**
     * Gates submit. Each keystroke sets it from the query's length, so a query too short to be
     * fetched is not submitted, while a longer one is, even before its results have arrived.
     */
    public boolean searchEnabled = true;
    /**
     * Taken from the host. In the OffersActivity branch micView is left null, so no voice search
     * is wired there.
     */
    public SearchView searchView;
    public ImageView micView;
    /**
     * Created on the first voice search and reused after that.
     */
    public SpeechRecognizer speechRecognizer;
    public Intent speechIntent;
    /**
     * Used only to delay fetches. removeCallbacksAndMessages(null) on it drops every pending
     * search runnable.
     */
    public final Handler handler = new Handler();
    public static final int defaultValue = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container.
        View view = inflater.inflate(R.layout.fragment_offer_search, container, false);
        ButterKnife.bind(this, view);

        if (getActivity() != null) {
            if (getActivity() instanceof HomeActivity) {
                searchView = ((HomeActivity) getActivity()).searchBox;
                micView = ((HomeActivity) getActivity()).ivMic;
            } else if (getActivity() instanceof OffersActivity)
                searchView = ((OffersActivity) getActivity()).searchBox;
            else {
                searchView = ((MerchandiseActivity) getActivity()).searchBox;
                micView = ((MerchandiseActivity) getActivity()).ivMic;
            }
        }

        // Sets an adapter over the current list, which may be empty, before any query arrives.
        loadOffersAdapter();

        searchView.setOnQueryTextListener(this);

        if (micView != null)
            micView.setOnClickListener(v -> {
                // The request code 1 used here is matched again in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    startVoiceSearch();
                }
            });

        return view;
    }

    public void startVoiceSearch() {
        // The two objects are built together, so if either is missing both are rebuilt.
        if (speechRecognizer == null || speechIntent == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
            speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
            speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi speak something");
        }
        // Launches the recognizer activity. Its result comes back in onActivityResult under
        // request code 11.
        startActivityForResult(speechIntent, 11);
    }

    /**
     * Builds a new adapter over offers on each call instead of notifying the old one, so every
     * refresh rebinds the whole list. The click lambda is created here as well.
     */
    public void loadOffersAdapter() {
        OfferSearchAdapter offerSearchAdapter = new OfferSearchAdapter(getActivity(), offers,
                offer -> {
                    // In HomeActivity, an "Affiliate" offer goes to Utils.checkAffiliateBin and a
                    // "Deal" opens MerchandiseActivity with its online URL. Any other type opens
                    // OffersActivity with the offer id and brand name. The type comparisons ignore
                    // case.
                    if (getActivity() instanceof HomeActivity) {
                        if (offer.getType().equalsIgnoreCase("Affiliate")) {
                            String id = offer.getId();
                            Utils.checkAffiliateBin(getActivity(), id);
                        } else if (offer.getType().equalsIgnoreCase("Deal")) {
                            Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
                            intent.putExtra("deals_url", offer.getOnlineUrl());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), OffersActivity.class);
                            intent.putExtra("offer_id", offer.getId());
                            intent.putExtra("offer_title", offer.getLstBrandDetails().getName());
                            startActivity(intent);
                        }
                    } else if (getActivity() instanceof OffersActivity) {
                        Fragment fragment = new OffersDetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("offer_id", offer.getId());
                        bundle.putString("offer_title", offer.getLstBrandDetails().getName());
                        bundle.putParcelableArrayList("store_list", offer.getStoreDetails());
                        bundle.putString("store_offer_type", offer.getType());
                        fragment.setArguments(bundle);

                        ((OffersActivity) getActivity()).addFragment(fragment, R.id.containerBase, false);
                    }
                });

        rvOfferSearch.setAdapter(offerSearchAdapter);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Opens a new OffersActivity with the raw query as search_key. Returning false leaves
        // SearchView free to do its default submit handling.
        if (searchEnabled) {
            Intent intent = new Intent(getActivity(), OffersActivity.class);
            intent.putExtra("search_key", query);
            startActivity(intent);
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Debounces typing. If "pizza" is typed quickly, each keystroke cancels the previous
        // runnable, so only "pizza" is tracked and fetched, 500 ms after the last key.
        handler.removeCallbacksAndMessages(null);
        // For example, "ab" gives 2 > 2, which is false, so submit is blocked. "abc" gives true.
        searchEnabled = query.length() > 2;
        // Only queries of three or more characters are fetched. Shorter text empties the results.
        if (query.length() > 2) {
            Runnable input_finish_checker = () -> {
                // The event is recorded only when a fetch actually runs, not on every keystroke.
                String key = "$Search_Keyword:" + query;
                MatomoUtils.trackEvent((BaseActivity) getActivity(), "KEY", key, "SUCCESS", "OFFERS", "SEARCH");
                fetchSearchedOffers(query);
            };
            handler.postDelayed(input_finish_checker, 500);
        } else {
            // A request already in flight is not cancelled here. onData drops its response if the
            // box still holds two or fewer characters.
            offers.clear();
            loadOffersAdapter();
        }
        return false;
    }

    private void fetchSearchedOffers(String query) {
        Request<CommonJsonObjModel<HomePageDataModel>> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        // Uri.encode keeps spaces and ampersands from breaking the query string, so "pizza &
        // pasta" is sent as "pizza%20%26%20pasta".
        request.setBaseUrl("https://offers.api.example/V6/");
        request.setUrl("eliteoffers/offers?request.key=" + Uri.encode(query));
        request.setHeaders(ModuleHeaderGenerator.getEliteOffersHeaders());
        // The anonymous TypeToken subclass keeps the full generic response type at runtime, so
        // Gson can rebuild the nested model.
        request.setResponseType(new TypeToken<CommonJsonObjModel<HomePageDataModel>>() {
        });

        // A new listener is created per request, and all of its callbacks write to this fragment's
        // shared fields.
        RetrofitListener retrofitListener = new OfferListResponseListener();
        NetworkService.getInstance().performSubmit(retrofitListener, request, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the mic request is handled. Empty result arrays, as from an interrupted request,
        // are ignored.
        if (requestCode == 1 && permissions.length > 0 && grantResults.length > 0) {
            if (permissions[0].equals(Manifest.permission.RECORD_AUDIO) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startVoiceSearch();
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO))
                Utils.showMessageDialog(getActivity(), "You click on Never ask again for Audio Record permission please change the permission from app setting", (dialog, which) -> {
                });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Code 11 matches the launch in startVoiceSearch, and cancelled recognition is ignored.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            if (results != null) {
                // Passing true runs onQueryTextChange and then onQueryTextSubmit. A spoken phrase
                // longer than two characters therefore both schedules a fetch and opens
                // OffersActivity.
                searchView.setQuery(results.get(0), true);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Re-applied on each resume, because another screen in the same host may have changed
        // these toolbar views.
        super.onResume();

        if (getActivity() != null) {
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).getSupportActionBar().setElevation(4);
                ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).tvLocation.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).tvPoints.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).hideCartViews();
            } else if (getActivity() instanceof OffersActivity) {
                ((OffersActivity) getActivity()).ivSearch.setVisibility(View.GONE);
                ((OffersActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
                ((OffersActivity) getActivity()).tvLocation.setVisibility(View.GONE);
                ((OffersActivity) getActivity()).tvToolbarTitle.setVisibility(View.GONE);
                ((OffersActivity) getActivity()).searchBox.setVisibility(View.VISIBLE);
            } else {
                ((MerchandiseActivity) getActivity()).hideSearchIcon();
                ((MerchandiseActivity) getActivity()).hideCartBadge();
            }
        }
    }


    /**
     * Every callback re-enables submit. onData replaces the list with the response's offers,
     * emptying it when there are none, unless the query is now too short to be fetched.
     */
    public class OfferListResponseListener implements RetrofitListener {
        @Override
        public void onData(Object mData) {
            CommonJsonObjModel<HomePageDataModel> responseModel = (CommonJsonObjModel<HomePageDataModel>) mData;
            // For example, after "pizza" is trimmed to "pi" before the response arrives, the
            // length is 2, so the list emptied by onQueryTextChange stays empty.
            searchEnabled = true;
            if (searchView != null && searchView.getQuery().length() <= 2)
                return;

            offers.clear();
            // If any level of the response is null or there are no offers, the list stays cleared
            // and an empty adapter is shown.
            if (responseModel != null && responseModel.getData() != null && responseModel.getData().getLstOffers() != null && responseModel.getData().getLstOffers().size() > 0) {
                offers.addAll(responseModel.getData().getLstOffers());
            }
            loadOffersAdapter();

        }

        @Override
        public void onResponse(CommonJsonObjModel mResponseModel) {
            // Only submit is re-enabled here, and the list is left untouched. After an error, the
            // previous results stay on screen.
            searchEnabled = true;
        }

        @Override
        public void onError(RetrofitException error2) {
            searchEnabled = true;
        }
    }

    /**
     * Has a single method, so it can be given as a lambda that receives the tapped offer.
     */
    public interface IOfferClick {
        void onOfferClick(HomeOffersModel offer);
    }
}
