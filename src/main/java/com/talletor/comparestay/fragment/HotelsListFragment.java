/*
 * Shows hotel search results with sort tabs and a provider price sheet for each hotel, then opens
 * the detail screen for the chosen provider. onCreateView reads the search parameters from the
 * arguments and sends the request through NetworkService. The inner listener class gets the reply
 * and either builds a HotelListAdapter or calls showErrorState. The tab listener reorders
 * adapter.hotels in place with the adapter's comparators and restores the received order from
 * adapter.allHotels. Tapping a hotel opens a bottom sheet that records the chosen provider, and
 * its Select Room button passes that provider's ids and the stored search fields to
 * HotelDetailFragment.
 */
package com.talletor.comparestay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.comparestay.activity.HotelActivity;
import com.talletor.comparestay.adapter.CompareStayBottomSheetAdapter;
import com.talletor.comparestay.adapter.HotelListAdapter;
import com.talletor.comparestay.interfacce.CompareStayPriceListener;
import com.talletor.comparestay.interfacce.HotelSelectionClickListener;
import com.talletor.comparestay.model.HotelListRequest;
import com.talletor.comparestay.model.Hotels;
import com.talletor.comparestay.model.ProviderDetails;
import com.talletor.hotel.model.ChildrenDetailsModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Must be hosted by HotelActivity, because onResume, onOptionsItemSelected and the Select Room
 * handler cast getActivity() to it. It also serves as the adapter's click listener, passed in when
 * the adapter is built.
 */
public class HotelsListFragment extends BaseFragment implements HotelSelectionClickListener {
    @BindView(R.id.recyclerViewHotelList)
    public RecyclerView recyclerViewHotelList;
    @BindView(R.id.HotelListTabLayout)
    public TabLayout HotelListTabLayout;

    public HotelListAdapter adapter;
    @BindView(R.id.shimmerHotelListView)
    public ShimmerFrameLayout shimmerHotelListView;
    @BindView(R.id.layoutEmptyView)
    public LinearLayout layoutEmptyView;
    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R.id.tvErrorMsg)
    public CustomTextView tvErrorMsg;
    /**
     * Sort direction flags, kept for the fragment's lifetime. Price flips before each price sort
     * and rating flips after each rating sort, so the two tabs react differently to their first
     * tap.
     */
    public boolean priceAscending = true;
    public boolean ratingAscending = true;
    public int roomCount;
    public String location;
    public String locationCode;
    public String checkInDate;
    public String checkOutDate;
    public String displayDates;
    public String duration;
    /**
     * Filled from the arguments and kept, so Retry can send the same request again.
     */
    public HotelListRequest request;
    public int adultCount;
    public int childCount;
    /**
     * Set only when the sheet's listener reports a selected provider. The Select Room handler
     * reads its ids from hotel.getSelectedProvider() instead.
     */
    public String searchId;
    public String hotelId;
    /**
     * Replaced by the argument lists in onCreateView and passed on unchanged to
     * HotelDetailFragment.
     */
    public ArrayList<Integer> adultList = new ArrayList<>();
    public ArrayList<ChildrenDetailsModel> childrenList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the framework calls onCreateOptionsMenu and onPrepareOptionsMenu for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear(); //Drops menu items added elsewhere before inflating this fragment's menu
        inflater.inflate(R.menu.edit_option, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.menuEdit).setVisible(true);
    }

    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        // Cancel, shown in the empty or error view, leaves this screen through the activity's back
        // handling.
        getActivity().onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_compare_stay_hotel_list, container, false);
        ButterKnife.bind(this, rootView);
        // Runs before the tab listener is added, so adding the dividers fires no sort.
        Utils.addTabDividers(HotelListTabLayout, getActivity());

        // With no arguments, no search is sent and the shimmer keeps running with no list.
        if (getArguments() != null) {
            request = getArguments().getParcelable("HOTEL_LIST_REQUEST");
            location = getArguments().getString("LOCATION");
            checkInDate = getArguments().getString("CHECKIN_DATE");
            checkOutDate = getArguments().getString("CHECKOUT_DATE");
            roomCount = getArguments().getInt("ROOM_COUNT");
            duration = getArguments().getString("DURATION");
            displayDates = getArguments().getString("DISPLAY_mDateList");
            adultCount = getArguments().getInt("ADULT_COUNT");
            childCount = getArguments().getInt("CHILD_COUNT");
            locationCode = getArguments().getString("LOCATION_CODE");
            adultList = getArguments().getIntegerArrayList("ADULT_LIST");
            childrenList = getArguments().getParcelableArrayList("CHILDREN_LIST");
            // Sent before the tab listener is added. The reply comes back through
            // HotelCompareListResponseClass, which creates adapter.
            performSearch(request);

        }


        // Every branch checks adapter for null, so tab taps before the list has arrived do
        // nothing. onTabReselected repeats the same steps, so tapping the current tab again flips
        // its direction.
        HotelListTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    // Resets the price and rating labels and copies adapter.allHotels back into
                    // adapter.hotels, undoing any earlier sort.
                    case 0:
                        if (adapter != null) {
                            HotelListTabLayout.getTabAt(1).setText(getString(R.string.text_price));
                            HotelListTabLayout.getTabAt(2).setText(getString(R.string.text_rating));
                            adapter.hotels.clear();
                            adapter.hotels.addAll(adapter.allHotels);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    // The flag flips first. From the initial true, the first tap sets false, shows
                    // the descending label and sorts with mediumPool. The next tap sets true,
                    // shows the ascending label and sorts with smallPool.
                    case 1:
                        if (adapter != null) {
                            priceAscending = !priceAscending;
                            HotelListTabLayout.getTabAt(2).setText(getString(R.string.text_rating));
                            if (priceAscending) {

                                tab.setText(getString(R.string.text_price_ascending));
                            } else {
                                tab.setText(getString(R.string.text_price_descending));

                            }
                            if (priceAscending) {
                                Collections.sort(adapter.hotels, HotelListAdapter.smallPool);
                            } else {
                                Collections.sort(adapter.hotels, HotelListAdapter.mediumPool);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    // The label is picked from the flag before it flips. From the initial true,
                    // the first tap shows the descending label and sorts with largePool, then sets
                    // false. The next tap shows the ascending label, sorts with extraLargePool and
                    // sets true.
                    case 2:
                        if (adapter != null) {
                            HotelListTabLayout.getTabAt(1).setText(getString(R.string.text_price));
                            if (!ratingAscending) {

                                tab.setText(getString(R.string.text_rating_ascending));
                            } else {
                                tab.setText(getString(R.string.text_rating_descending));
                            }
                            if (ratingAscending) {
                                Collections.sort(adapter.hotels, HotelListAdapter.largePool);
                            } else {
                                Collections.sort(adapter.hotels, HotelListAdapter.extraLargePool);
                            }
                            adapter.notifyDataSetChanged();
                            // Flipped only after sorting, unlike priceAscending, so the next tap
                            // takes the other branch.
                            ratingAscending = !ratingAscending;
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Fires when the tab that is already selected is tapped again. onTabSelected does not
            // fire then, so each case repeats its logic to let repeated taps toggle the order.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

                switch (tab.getPosition()) {
                    case 0:
                        if (adapter != null) {
                            adapter.hotels.clear();
                            adapter.hotels.addAll(adapter.allHotels);
                            adapter.notifyDataSetChanged();
                            HotelListTabLayout.getTabAt(1).setText(getString(R.string.text_price));
                            HotelListTabLayout.getTabAt(2).setText(getString(R.string.text_rating));
                        }
                        break;
                    case 1:
                        if (adapter != null) {
                            priceAscending = !priceAscending;
                            HotelListTabLayout.getTabAt(2).setText(getString(R.string.text_rating));
                            if (priceAscending) {

                                tab.setText(getString(R.string.text_price_ascending));
                            } else {
                                tab.setText(getString(R.string.text_price_descending));

                            }
                            if (priceAscending) {
                                Collections.sort(adapter.hotels, HotelListAdapter.smallPool);
                            } else {
                                Collections.sort(adapter.hotels, HotelListAdapter.mediumPool);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case 2:
                        if (adapter != null) {
                            HotelListTabLayout.getTabAt(1).setText(getString(R.string.text_price));
                            if (!ratingAscending) {

                                tab.setText(getString(R.string.text_rating_ascending));
                            } else {
                                tab.setText(getString(R.string.text_rating_descending));

                            }
                            if (ratingAscending) {
                                Collections.sort(adapter.hotels, HotelListAdapter.largePool);
                            } else {
                                Collections.sort(adapter.hotels, HotelListAdapter.extraLargePool);
                            }
                            adapter.notifyDataSetChanged();
                            ratingAscending = !ratingAscending;

                        }
                        break;
                }
            }
        });
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is the text before the first comma, or the whole location if there is none.
        // "City, Region" gives "City".
        String tvToolbarTitle = location;
        if (location.contains(",")) {
            String[] parts = location.split(",");
            tvToolbarTitle = parts[0];
        }
        ((HotelActivity) getActivity()).setToolbarTitle(tvToolbarTitle);
        // Assumes displayDates came from the arguments. It is shown as the subtitle until Edit
        // hides it again.
        HotelActivity activity = (HotelActivity) getActivity();
        activity.tvToolbarSubTitle.setVisibility(View.VISIBLE);
        activity.tvToolbarSubTitle.setText(displayDates);
        // Runs on every resume. The shimmer stops only when the data arrives or the view is
        // destroyed.
        shimmerHotelListView.startShimmer();
    }


    /**
     * Fills in the address, headers, host activity and reply type on the given request, then sends
     * it. The false flag goes to performFetch unchanged. An exception thrown here is caught
     * silently, so no error state is shown.
     */
    public void performSearch(HotelListRequest request) {
        try {
            request.setBaseUrl("https://api.hotels.example/v1/");
            request.setUrl("Hotel/Search");
            request.setmActivityContext((AppCompatActivity) getActivity());
            request.setHeaders(ModuleHeaderGenerator.getHeaders());
            // The TypeToken tells the network layer to parse the reply as
            // CommonJsonArrayModel<Hotels>, the type onData casts to.
            request.setResponseType(new TypeToken<CommonJsonArrayModel<Hotels>>() {
            });
            // Each call makes a new listener object, so a retry's reply is handled on its own.
            NetworkService.getInstance().performFetch(new HotelCompareListResponseClass(),
                    request, false);

        } catch (Exception e) {
        }
    }

    /**
     * Static but works on the given fragment's views. It hides the shimmer and shows the empty
     * view with msg. When the list is empty, it also hides the Retry and Cancel row.
     */
    public static void showErrorState(HotelsListFragment hotelsListFragment, String msg, boolean isEmptyHotelList) {
        hotelsListFragment.shimmerHotelListView.setVisibility(View.GONE);
        hotelsListFragment.layoutEmptyView.setVisibility(View.VISIBLE);
        hotelsListFragment.tvErrorMsg.setText(msg);
        // The row is only ever hidden here. A later error with false does not show it again.
        if (isEmptyHotelList)
            hotelsListFragment.llBtnLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the shimmer animation when the view goes away.
        shimmerHotelListView.stopShimmer();
    }

    @OnClick(R.id.btnRetry)
    public void onClickRetry() {
        // Puts the loading view back before sending the same request again.
        shimmerHotelListView.setVisibility(View.VISIBLE);
        layoutEmptyView.setVisibility(View.GONE);
        performSearch(request);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Edit pops fragments off HotelActivity's stack to get back to the search form, then
        // resets the toolbar to its plain hotel title.
        if (item.getItemId() == R.id.menuEdit && getFragmentManager() != null &&
                getActivity() != null) {
            // Pops 2 fragments when the manager holds exactly 3, and 1 in any other case.
            if (getFragmentManager().getFragments().size() == 3) {
                ((HotelActivity) getActivity()).popFragments(2);
            } else {
                ((HotelActivity) getActivity()).popFragments(1);
            }
            ((HotelActivity) getActivity()).searchView.setVisibility(View.GONE);
            ((HotelActivity) getActivity()).tvToolbarSubTitle.setVisibility(View.GONE);
            ((HotelActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_hotel));
        }
        // Always defers to super, even after Edit has been handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onHotelClicked(int position) {
        // The position indexes adapter.hotels, the list in its current sorted order, not
        // adapter.allHotels.
        onHotelSelection(adapter.hotels.get(position));
    }

    /**
     * Builds and shows a bottom sheet that cannot be hidden. It lists the hotel's providers, and
     * its button opens HotelDetailFragment for the chosen one.
     */
    public void onHotelSelection(Hotels hotel) {


        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View dialogView = View.inflate(getActivity(), R.layout.bottomsheet_compare_stay, null);
        dialog.setContentView(dialogView);
        View bottomSheetViews = dialogView.findViewById(R.id.compareStayBottomSheet);
        Button btnSelectRoom = (Button) dialogView.findViewById(R.id.btnSelectRoom);

        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetViews);
        // Together with the drag callback below, this keeps the sheet fully open. The dialog still
        // closes through the button's dismiss.
        behavior.setHideable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        RecyclerView recyclerViewVendorPrice = (RecyclerView) dialogView.findViewById(R.id.recyclerViewVendorPrice);
        recyclerViewVendorPrice.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This local adapter shadows the field. onHotelClicked still reads the field.
        CompareStayBottomSheetAdapter adapter = new CompareStayBottomSheetAdapter(getActivity(),
                hotel.getProviderDetails(), new CompareStayPriceListener() {
            @Override
            public void onProviderSelected(ProviderDetails providerDetails) {
                // Only a provider marked selected updates the hotel and the ids. The ids are also
                // kept on the fragment.
                if (providerDetails.isSelected) {
                    hotel.setSelectedProvider(providerDetails);
                    searchId = providerDetails.getSearchId();
                    hotelId = providerDetails.getHotelId();
                }
            }
        });
        recyclerViewVendorPrice.setAdapter(adapter);
        // Puts the hotel's name from its basic info in the sheet header.
        TextView textViewHotelName = dialogView.findViewById(R.id.tvHotelName);
        textViewHotelName.setText(hotel.getBasic_Info().getHotel_Name());

        // Keep the sheet expanded: dragging snaps it back
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {

                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {

            }
        });


        // The search, hotel and provider ids come from hotel.getSelectedProvider(), so a provider
        // must already be set on the hotel when this is clicked.
        btnSelectRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The keys match the ones this fragment reads in onCreateView, plus detail-only
                // ones. IS_COMPARE_STAY is true and HOTEL_ROOM_TEXT is null.
                Fragment fragment = new HotelDetailFragment();
                Bundle args = new Bundle();
                args.putParcelable("HOTEL_DETAIL", hotel);
                args.putString("HOTEL_SEARCH_ID", hotel.getSelectedProvider().getSearchId());
                args.putString("CHECKIN_DATE", checkInDate);
                args.putString("CHECKOUT_DATE", checkOutDate);
                args.putString("HOTEL_ID", hotel.getSelectedProvider().getHotelId());
                args.putInt("ADULT_COUNT", adultCount);
                args.putInt("CHILD_COUNT", childCount);
                args.putInt("ROOM_COUNT", roomCount);
                args.putString("DISPLAY_mDateList", displayDates);
                args.putString("LOCATION", location);
                args.putString("HOTEL_ROOM_TEXT", null);
                args.putString("LOCATION_CODE", locationCode);
                args.putBoolean("IS_COMPARE_STAY", true);
                args.putString("PROVIDER_CODE", hotel.getSelectedProvider().getProviderCode());
                args.putIntegerArrayList("ADULT_LIST", adultList);
                args.putParcelableArrayList("CHILDREN_LIST", childrenList);

                fragment.setArguments(args);
                ((HotelActivity) getActivity()).addFragment(fragment, R.id.hotel_containerBase, true);
                // The sheet closes only after the detail fragment has been added.
                dialog.dismiss();

            }
        });
        dialog.show();

    }

    /**
     * Inner class, so its callbacks reach the fragment's views and fields. Each checks
     * getActivity() and skips the UI when the fragment is detached.
     */
    public class HotelCompareListResponseClass implements RetrofitListener {

        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            // An object-shaped reply is not the expected hotel array, so it is shown as the
            // generic error.
            if (getActivity() != null)
                showErrorState(HotelsListFragment.this, getString(R.string.error_text), false);
        }

        @Override
        public void onData(Object data) {
            // Unchecked cast that matches the TypeToken set in performSearch. A null data value
            // still reaches the generic error branch.
            CommonJsonArrayModel<Hotels> commonJsonArrayModel = (CommonJsonArrayModel<Hotels>) data;
            if (getActivity() != null) {
                // Four outcomes: data present builds the list; success without data shows "no
                // hotel found" and hides the buttons; failure with a message shows that message;
                // anything else shows the generic error.
                if (commonJsonArrayModel != null && commonJsonArrayModel.isSuccess()) {
                    if (commonJsonArrayModel.getData() != null) {
                        shimmerHotelListView.stopShimmer();
                        shimmerHotelListView.setVisibility(View.GONE);
                        recyclerViewHotelList.setVisibility(View.VISIBLE);
                        ArrayList<Hotels> hotelLists = (ArrayList<Hotels>) commonJsonArrayModel.getData();
                        // A new adapter replaces any earlier one. This is where the tab sort
                        // handlers start to work.
                        adapter = new HotelListAdapter(getActivity(), hotelLists,
                                roomCount, duration,HotelsListFragment.this);
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        recyclerViewHotelList.setHasFixedSize(true);
                        recyclerViewHotelList.setLayoutManager(layoutManager);
                        recyclerViewHotelList.setAdapter(adapter);
                    } else {
                        // Passing true hides Retry and Cancel, so no retry is offered when no
                        // hotels were found.
                        showErrorState(HotelsListFragment.this, getString(R.string.no_hotel_found), true);
                    }
                } else if (commonJsonArrayModel != null && commonJsonArrayModel.getMessage() != null) {
                    // The server's own message is shown in place of the generic text, and Retry
                    // stays visible.
                    showErrorState(HotelsListFragment.this, commonJsonArrayModel.getMessage(), false);
                } else {
                    showErrorState(HotelsListFragment.this, getString(R.string.error_text), false);
                }
            }
        }

        @Override
        public void onError(RetrofitException errorMessage) {
            // A network or parse failure shows the generic error with Retry available.
            if (getActivity() != null)
                showErrorState(HotelsListFragment.this, getString(R.string.error_text), false);
        }
    }

}
