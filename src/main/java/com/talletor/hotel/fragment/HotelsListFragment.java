/*
 * Shows hotel search results for a request passed in the fragment's arguments. onCreateView reads
 * the request and trip details and starts the search through NetworkService.
 * HotelListResponseClass then either fills the RecyclerView through a HotelListAdapter or replaces
 * the shimmer placeholder with an empty-state message. Tabs over the list restore the original
 * order (tab 0) or sort adapter.hotels by price (tab 1) or rating (tab 2), reversing direction on
 * each press through priceAscending and ratingDescending. The edit menu item pops back through the
 * fragment stack, and retry resends the stored request.
 */
package com.talletor.hotel.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.hotel.adapter.HotelListAdapter;
import com.talletor.hotel.interfacce.HotelSelectionClickListener;
import com.talletor.hotel.model.ChildrenDetailsModel;
import com.talletor.hotel.model.HotelListRequest;
import com.talletor.hotel.model.HotelListResponseModel;
import com.talletor.hotel.model.Hotels;
import com.talletor.matomo.MatomoUtils;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Also serves as the adapter's hotel-selection listener and as a dialog click listener whose
 * onClick does nothing.
 */
public class HotelsListFragment extends BaseFragment implements HotelSelectionClickListener,
        DialogInterface.OnClickListener {

    @BindView(R.id.shimmerHotelListView)
    public ShimmerFrameLayout shimmerHotelListView;
    @BindView(R.id.tvErrorMsg)
    public CustomTextView tvErrorMsg;
    @BindView(R.id.layoutEmptyView)
    public LinearLayout layoutEmptyView;
    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R.id.recyclerViewHotelList)
    public RecyclerView recyclerViewHotelList;

    @BindView(R.id.HotelListTabLayout)
    public TabLayout HotelListTabLayout;

    /**
     * Trip details copied from the arguments in onCreateView; location and displayDate feed the
     * toolbar in onResume, while roomCount and duration are passed to the adapter.
     */
    public String location,checkinDate, checkoutDate, duration, displayDate, locationCode;
    public int roomCount,adultCount,childCount;
    /**
     * Sort direction state for the price and rating tabs. The price flag is flipped before sorting
     * and the rating flag after, so from these starting values the first press of either tab sorts
     * descending and the second sorts ascending.
     */
    public boolean priceAscending = true;
    public boolean ratingDescending = true;

    public HotelListAdapter adapter;
    /**
     * Kept so onClickRetry can send the same request again.
     */
    public HotelListRequest request;
    /**
     * Overwritten by each successful, non-empty response.
     */
    public String hotelSearchId;
    /**
     * Both lists are replaced by the argument values in onCreateView whenever arguments are
     * present.
     */
    public ArrayList<Integer> adultList = new ArrayList<>();
    public ArrayList<ChildrenDetailsModel> childrenList = new ArrayList<>();

    /**
     * Records a select event whose label joins name and code; for example "Grand" and "H12" give
     * "$HOTEL_NAME:Grand$HOTEL_ID:H12". The host activity must be a BaseActivity for the cast.
     */
    public void trackHotelSelection(String hotelName, String hotelCode) {
        MatomoUtils.trackEvent((BaseActivity) getActivity(), "", "$HOTEL_NAME:" + hotelName + "$" + "HOTEL_ID" + ":" + hotelCode, "SUCCESS", "HOTEL", "SELECT");
    }

    /**
     * Static and given the fragment explicitly so the inner response class can call it. It hides
     * the shimmer and shows msg in the empty layout. The button layout is hidden only when the
     * flag is true and otherwise keeps its current visibility.
     */
    public static void showEmptyState(HotelsListFragment fragment, String msg, boolean isButonsLayVisible) {
        fragment.shimmerHotelListView.setVisibility(View.GONE);
        fragment.layoutEmptyView.setVisibility(View.VISIBLE);
        fragment.tvErrorMsg.setText(msg);
        if(isButonsLayVisible)
            fragment.llBtnLayout.setVisibility(View.GONE);
    }

    /**
     * Fills in the endpoint, activity context, headers and expected response type, then starts the
     * fetch with a new HotelListResponseClass as callback. Any exception raised here is caught and
     * ignored, which leaves the loading shimmer on screen with no message.
     */
    public void fetchHotels(HotelListRequest mRequest) {
        try {
            mRequest.setBaseUrl("https://api.hotels.example/V2/");
            mRequest.setUrl("Hotel/Search");
            mRequest.setmActivityContext((AppCompatActivity) getActivity());
            mRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
            // The anonymous TypeToken subclass keeps the generic type, so the body can be parsed
            // as CommonJsonObjModel wrapping HotelListResponseModel.
            mRequest.setResponseType(new TypeToken<CommonJsonObjModel<HotelListResponseModel>>() {
            });
            NetworkService.getInstance().performFetch(new HotelListResponseClass(), mRequest, false);
        } catch (Exception ignored) {
        }
    }

    /**
     * Each callback first checks getActivity, so a result that arrives after the fragment is
     * detached changes nothing.
     */
    public class HotelListResponseClass implements RetrofitListener {

        /**
         * Every call of this callback shows the generic error text; only onData can fill the list.
         */
        @Override
        public void onResponse(CommonJsonObjModel model) {
            if (getActivity() != null)
                showEmptyState(HotelsListFragment.this, getString(R.string.error_text), false);
        }

        @Override
        public void onData(Object commonObjModel) {
            // Four outcomes. Success with a non-empty hotel list fills the list. Success with null
            // data or no hotels shows "no hotel found" and passes true, hiding the buttons.
            // Failure with a message shows that message. Anything else, including a null model,
            // shows the generic error.
            CommonJsonObjModel model = (CommonJsonObjModel) commonObjModel;
            if (getActivity() != null) {
                if (model != null && model.isSuccess()) {
                    if (model.getData() != null && !((HotelListResponseModel) model.getData()).getHotels().isEmpty()) {
                        shimmerHotelListView.stopShimmer();
                        shimmerHotelListView.setVisibility(View.GONE);
                        recyclerViewHotelList.setVisibility(View.VISIBLE);
                        HotelListResponseModel listResponseModel = (HotelListResponseModel) model.getData();
                        hotelSearchId = listResponseModel.getHotelSearchId();
                        ArrayList<Hotels> hotels = listResponseModel.getHotels();
                        // The adapter gets this fragment as its selection listener; the tab
                        // handlers later sort and refill adapter.hotels in place.
                        adapter = new HotelListAdapter(getActivity(), hotels, roomCount, duration, HotelsListFragment.this);
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        recyclerViewHotelList.setHasFixedSize(true);
                        recyclerViewHotelList.setLayoutManager(layoutManager);
                        recyclerViewHotelList.setAdapter(adapter);
                    } else
                        showEmptyState(HotelsListFragment.this, getString(R.string.no_hotel_found), true);
                } else if (model != null && model.getMessage() != null)
                    showEmptyState(HotelsListFragment.this, model.getMessage(), false);
                else
                    showEmptyState(HotelsListFragment.this, getString(R.string.error_text), false);
            }
        }

        @Override
        public void onError(RetrofitException retrofitError) {
            if (getActivity() != null)
                showEmptyState(HotelsListFragment.this, getString(R.string.error_text), false);
        }
    }

    /**
     * Puts the screen back into its loading state before resending the request kept from the
     * arguments.
     */
    @OnClick(R.id.btnRetry)
    public void onClickRetry() {
        shimmerHotelListView.setVisibility(View.VISIBLE);
        layoutEmptyView.setVisibility(View.GONE);
        fetchHotels(request);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_list, container, false);
        // Binding must come before the tab layout is used below, since the annotated fields stay
        // null until it runs.
        ButterKnife.bind(this, view);
        Utils.addTabDividers(HotelListTabLayout,getActivity());
        // Without arguments no fetch is started and request stays null.
        if (getArguments() != null) {
            request = getArguments().getParcelable("HOTEL_LIST_REQUEST");
            location = getArguments().getString("LOCATION");
            checkinDate = getArguments().getString("CHECKIN_DATE");
            checkoutDate = getArguments().getString("CHECKOUT_DATE");
            roomCount = getArguments().getInt("ROOM_COUNT");
            duration = getArguments().getString("DURATION");
            displayDate = getArguments().getString("DISPLAY_mDateList");
            adultCount = getArguments().getInt("ADULT_COUNT");
            childCount = getArguments().getInt("CHILD_COUNT");
            locationCode = getArguments().getString("LOCATION_CODE");
            adultList = getArguments().getIntegerArrayList("ADULT_LIST");
            childrenList = getArguments().getParcelableArrayList("CHILDREN_LIST");
            fetchHotels(request);
        }
        // Tab changes act only after a response has created the adapter; before that every branch
        // is skipped.
        HotelListTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 copies adapter.displayedHotels back into hotels, which undoes any sort,
                // and resets the labels of the other two tabs.
                switch (tab.getPosition()){
                    case 0:
                        if (adapter != null) {
                            adapter.hotels.clear();
                            adapter.hotels.addAll(adapter.displayedHotels);
                            adapter.notifyDataSetChanged();
                            // The layout must define at least three tabs, otherwise getTabAt
                            // returns null here.
                            HotelListTabLayout.getTabAt(1).setText(getString(R.string.text_price));
                            HotelListTabLayout.getTabAt(2).setText(getString(R.string.text_rating));
                        }
                        break;
                    case 1:
                        if (adapter != null) {
                            // The flag is flipped first, so the label and sort follow the new
                            // value; for example, starting from true, the first press sorts
                            // descending.
                            priceAscending = !priceAscending;
                            HotelListTabLayout.getTabAt(2).setText(getString(R.string.text_rating));
                            if(priceAscending)
                                tab.setText(getString(R.string.text_price_ascending));
                            else
                                tab.setText(getString(R.string.text_price_descending));

                            if(priceAscending)
                                Collections.sort(adapter.hotels, HotelListAdapter.SORT_BY_PRICE_ASCENDING);
                            else
                                Collections.sort(adapter.hotels, HotelListAdapter.SORT_BY_PRICE_DESCENDING);

                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case 2:
                        if (adapter != null) {
                            HotelListTabLayout.getTabAt(1).setText(getString(R.string.text_price));
                            // For rating, the label and sort use the flag's current value, and the
                            // flag is flipped only after the sort.
                            if(!ratingDescending)
                                tab.setText(getString(R.string.text_rating_ascending));
                            else
                                tab.setText(getString(R.string.text_rating_descending));

                            if(ratingDescending)
                                Collections.sort(adapter.hotels, HotelListAdapter.SORT_BY_RATING_DESCENDING);
                            else
                                Collections.sort(adapter.hotels, HotelListAdapter.SORT_BY_RATING_ASCENDING);

                            adapter.notifyDataSetChanged();
                            // Flipping last makes the next rating press sort the other way: true
                            // sorts descending and becomes false, then the next press sorts
                            // ascending.
                            ratingDescending = !ratingDescending;
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Repeats the selection branches so tapping the already selected tab reverses the
            // order again; any change must be made in both copies.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                switch (tab.getPosition()){
                    case 0:
                        if (adapter != null) {
                            adapter.hotels.clear();
                            adapter.hotels.addAll(adapter.displayedHotels);
                            adapter.notifyDataSetChanged();
                            HotelListTabLayout.getTabAt(1).setText(getString(R.string.text_price));
                            HotelListTabLayout.getTabAt(2).setText(getString(R.string.text_rating));
                        }
                        break;
                    case 1:
                        if (adapter != null) {
                            priceAscending = !priceAscending;
                            HotelListTabLayout.getTabAt(2).setText(getString(R.string.text_rating));
                            if(priceAscending)
                                tab.setText(getString(R.string.text_price_ascending));
                            else
                                tab.setText(getString(R.string.text_price_descending));

                            if(priceAscending)
                                Collections.sort(adapter.hotels, HotelListAdapter.SORT_BY_PRICE_ASCENDING);
                            else
                                Collections.sort(adapter.hotels, HotelListAdapter.SORT_BY_PRICE_DESCENDING);

                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case 2:
                        if (adapter != null) {
                            HotelListTabLayout.getTabAt(1).setText(getString(R.string.text_price));
                            if(!ratingDescending)
                                tab.setText(getString(R.string.text_rating_ascending));
                            else
                                tab.setText(getString(R.string.text_rating_descending));

                            if(ratingDescending)
                                Collections.sort(adapter.hotels, HotelListAdapter.SORT_BY_RATING_DESCENDING);
                            else
                                Collections.sort(adapter.hotels, HotelListAdapter.SORT_BY_RATING_ASCENDING);

                            adapter.notifyDataSetChanged();
                            ratingDescending = !ratingDescending;
                        }
                        break;
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the placeholder animation along with the view; onResume starts it again.
        shimmerHotelListView.stopShimmer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is the text before the first comma, e.g. "Pune, India" gives "Pune". A
        // location with no comma is used whole as the title.
        String title = location;
        if (location.contains(",")) {
            String[] arrayLocation = location.split(",");
            title = arrayLocation[0];
        }
        ((HotelActivity) getActivity()).showTitle(title);
        // The host must be a HotelActivity; the subtitle shows the display date until the edit
        // item hides it.
        HotelActivity activity = (HotelActivity) getActivity();
        activity.tvToolbarSubTitle.setVisibility(View.VISIBLE);
        activity.tvToolbarSubTitle.setText(displayDate);
        // Restarted on every resume, even when the shimmer view is already hidden behind loaded
        // results.
        shimmerHotelListView.startShimmer();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's options menu callbacks below are not invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first drops items already in the menu, so only this fragment's edit menu
        // remains.
        menu.clear();
        inflater.inflate(R.menu.edit_option, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem itemToEdit = menu.findItem(R.id.menuEdit);
        // Forced visible each time the menu is prepared, whatever the inflated default is.
        itemToEdit.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menuEdit) {
            if (getFragmentManager() != null && getActivity() != null) {
                // The pop count depends on how many fragments the manager holds: three pops two,
                // any other count pops one. The search view and subtitle are then hidden and the
                // hotel title is restored.
                if (getFragmentManager().getFragments().size() == 3)
                    ((HotelActivity) getActivity()).popFragments(2);
                else ((HotelActivity) getActivity()).popFragments(1);
                ((HotelActivity) getActivity()).searchView.setVisibility(View.GONE);
                ((HotelActivity) getActivity()).tvToolbarSubTitle.setVisibility(View.GONE);
                ((HotelActivity) getActivity()).showTitle(getString(R.string.toolbar_hotel));
            }
        }
        // Passed to super whether or not the edit item was handled here.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        // Cancel behaves like the system back button.
        getActivity().onBackPressed();
    }

    /**
     * Dialog button presses have no effect, since this body is empty.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
