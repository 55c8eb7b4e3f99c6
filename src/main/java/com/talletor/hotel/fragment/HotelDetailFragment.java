/*
 * Shows the details of one hotel picked from search results and lets a logged-in user choose a
 * room and move on to guest details. onCreateView reads the search parameters from the fragment
 * arguments and requests the hotel's details. HotelDetailResponseClass receives the reply and
 * fills in the name, price, points, description, images, room list, map and amenities. If the
 * request fails or the reply has no room rates, it shows a toast and pops this fragment instead. A
 * tab strip and the scroll view follow each other: scrolling selects the tab whose section label
 * is visible, and picking a tab scrolls to that label. onClickContinue sends roomSelected,
 * selectedRoom and the search parameters on to GuestDetailsFragment.
 */
package com.talletor.hotel.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.hotel.adapter.HotelAmenitiesAdapter;
import com.talletor.hotel.adapter.HotelDetailImageViewAdapter;
import com.talletor.hotel.adapter.RoomTypeAdapter;
import com.talletor.hotel.interfacce.RoomSelectionClickListener;
import com.talletor.hotel.model.Amenities;
import com.talletor.hotel.model.AmenitiesDetail;
import com.talletor.hotel.model.ChildrenDetailsModel;
import com.talletor.hotel.model.HotelDetailResponse;
import com.talletor.hotel.model.Hotels;
import com.talletor.hotel.model.Images;
import com.talletor.hotel.model.RoomRates;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.SessionManager;
import com.talletor.member.activities.MemberActivity;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;

/**
 * Needs a HotelActivity as its host, because the title, subtitle, fragment pops and navigation all
 * cast getActivity() to it. Its own instance is passed as the room adapter's listener and as the
 * map-ready callback.
 */
public class HotelDetailFragment extends BaseFragment implements RoomSelectionClickListener, OnMapReadyCallback {

    /**
     * Index of the room rate used for the points figure. The price line reads literal index 0,
     * which is the same entry.
     */
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.recyclerViewImage)
    public RecyclerView recyclerViewHotelImages;
    @BindView(R.id.tvHotelName)
    public CustomTextView tvHotelName;
    @BindView(R.id.tvPoints)
    public CustomTextView tvPoints;
    @BindView(R.id.tvNightStay)
    public CustomTextView tvNightStay;
    @BindView(R.id.tvHotelDescription)
    public CustomTextView tvHotelDescription;
    @BindView(R.id.tvShowMore)
    public CustomTextView tvShowMore;
    @BindView(R.id.recyclerViewRooms)
    public RecyclerView recyclerViewRooms;
    @BindView(R.id.hotelAddress)
    public CustomTextView hotelAddress;
    @BindView(R.id.nestedScrollViewHotelDetails)
    public NestedScrollView nestedScrollViewHotelDetails;
    @BindView(R.id.HotelDetailTabLayout)
    public TabLayout HotelDetailTabLayout;
    @BindView(R.id.recyclerViewAmenities)
    public RecyclerView recyclerViewAmenities;
    @BindView(R.id.tvDescriptionLabel)
    public CustomTextView tvDescriptionLabel;
    @BindView(R.id.tvRoomTypeLabel)
    public CustomTextView tvRoomTypeLabel;
    @BindView(R.id.tvLocationLabel)
    public CustomTextView tvLocationLabel;
    @BindView(R.id.tvAmenitiesLabel)
    public CustomTextView tvAmenitiesLabel;
    @BindView(R.id.roomRating)
    public RatingBar roomRating;
    @BindView(R.id.tvHotelPrice)
    public CustomTextView tvHotelPrice;

    /**
     * Hotel from the search results, taken from the arguments. It supplies the name, price,
     * rating, address, amenities and map marker. The fetched details supply the description,
     * images and room list.
     */
    public Hotels hotel;
    /**
     * countryCode is set only from the details reply and then forwarded to the next screen, so it
     * stays null until that reply arrives.
     */
    public String checkInDate, checkOutDate, location, displayDates, hotelSearchId, countryCode;
    public int adultCount, childCount, roomCount;
    /**
     * Flat list of category headers (type 0) and amenity rows (type 1). It is built only while
     * empty, so later calls to the setup method do not add duplicates.
     */
    public ArrayList<AmenitiesDetail> amenityDetails = new ArrayList<>();
    public boolean descriptionExpanded = false;
    /**
     * Continue is refused while roomSelected is false. selectedRoom starts as an empty RoomRates
     * rather than null.
     */
    public boolean roomSelected = false;
    public RoomRates selectedRoom = new RoomRates();
    public ArrayList<Integer> adultAges = new ArrayList<>();
    public ArrayList<ChildrenDetailsModel> childrenDetails = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_detail, container, false);
        ButterKnife.bind(this, view);

        try {
            // Without arguments there is nothing to show, so the fragment backs out through the
            // activity's back press.
            if (getArguments() != null) {
                hotel = getArguments().getParcelable("HOTEL_DETAIL");
                checkInDate = getArguments().getString("CHECKIN_DATE");
                checkOutDate = getArguments().getString("CHECKOUT_DATE");
                hotelSearchId = getArguments().getString("HOTEL_SEARCH_ID");
                String hotelID = getArguments().getString("HOTEL_ID");
                displayDates = getArguments().getString("DISPLAY_mDateList");
                adultCount = getArguments().getInt("ADULT_COUNT");
                childCount = getArguments().getInt("CHILD_COUNT");
                roomCount = getArguments().getInt("ROOM_COUNT");
                location = getArguments().getString("LOCATION");
                adultAges = getArguments().getIntegerArrayList("ADULT_LIST");
                childrenDetails = getArguments().getParcelableArrayList("CHILDREN_LIST");
                // The reply comes back asynchronously to HotelDetailResponseClass. Until then the
                // views keep their layout defaults.
                loadHotelDetails(hotelSearchId, hotelID);
            } else {
                getActivity().onBackPressed();
            }
        } catch (Exception e) {
        }

        // This rect is filled once here and reused by every scroll callback below.
        final Rect scrollBounds = new Rect();
        nestedScrollViewHotelDetails.getHitRect(scrollBounds);
        // Labels are tested in page order and the first visible one wins. With description and
        // room-type labels both on screen, tab 0 is selected. Selecting a tab runs onTabSelected,
        // but scrollToView does not move when the label is already visible, so scrolling and tab
        // selection do not feed back into each other.
        nestedScrollViewHotelDetails.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (tvDescriptionLabel.getLocalVisibleRect(scrollBounds)) {
                HotelDetailTabLayout.getTabAt(0).select();
            } else if (tvRoomTypeLabel.getLocalVisibleRect(scrollBounds)) {
                HotelDetailTabLayout.getTabAt(1).select();
            } else if (tvLocationLabel.getLocalVisibleRect(scrollBounds)) {
                HotelDetailTabLayout.getTabAt(2).select();
            } else if (tvAmenitiesLabel.getLocalVisibleRect(scrollBounds)) {
                HotelDetailTabLayout.getTabAt(3).select();
            }
        });

        HotelDetailTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 3 map to the same four labels, in the same order, as the scroll
                // listener above. Any other position does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        scrollToView(nestedScrollViewHotelDetails, tvDescriptionLabel);
                        break;
                    case 1:
                        scrollToView(nestedScrollViewHotelDetails, tvRoomTypeLabel);
                        break;
                    case 2:
                        scrollToView(nestedScrollViewHotelDetails, tvLocationLabel);
                        break;
                    case 3:
                        scrollToView(nestedScrollViewHotelDetails, tvAmenitiesLabel);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return view;
    }

    /**
     * Scrolls only when the label is not visible within the scroll view's hit rect. The scroll is
     * posted to a Handler, so it runs after the current message. The target y is view.getTop(),
     * which is measured from the label's parent. For example, a label with top 1200 px leads to
     * smoothScrollTo(0, 1200).
     */
    public static void scrollToView(final NestedScrollView scrollView, final CustomTextView view) {
        view.requestFocus();

        final Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);

        if (!view.getLocalVisibleRect(scrollBounds)) {
            new Handler().post(() -> scrollView.smoothScrollTo(0, view.getTop()));
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Runs once getMapAsync delivers the map. A marker is placed only when both coordinate
        // strings are non-empty. Each string is parsed with Double.parseDouble, which throws
        // NumberFormatException on text that is not numeric. The camera then jumps to zoom level
        // 15 on that point.
        if (!TextUtils.isEmpty(hotel.getBasic_Info().getLocality_Latitude()) && !TextUtils.isEmpty(hotel.getBasic_Info().getLocality_Longitude())) {
            // Add a marker and move the camera
            LatLng latLng = new LatLng(Double.parseDouble(hotel.getBasic_Info().getLocality_Latitude()), Double.parseDouble(hotel.getBasic_Info().getLocality_Longitude()));
            MarkerOptions options = new MarkerOptions();
            options.position(latLng);
            options.title(hotel.getBasic_Info().getHotel_Name());
            options.icon(BitmapDescriptorFactory.defaultMarker());
            googleMap.addMarker(options);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The path joins the two ids. For example, search id S1 and hotel id H9 give
     * Hotel/Details/S1/H9 under the base URL. The TypeToken tells the network layer to parse the
     * body into CommonJsonObjModel<HotelDetailResponse>, which onData then casts.
     */
    public void loadHotelDetails(String hotelSearchID, String hotelId) {
        Request<?> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://hotel-api.example/V2/");
        request.setUrl("Hotel/Details/" + hotelSearchID + "/" + hotelId);
        request.setHeaders(ModuleHeaderGenerator.getHotelHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<HotelDetailResponse>>() {
        });
        NetworkService.getInstance().performSubmit(new HotelDetailResponseClass(), request, true);
    }

    @OnClick(R.id.btnContinue)
    public void onClickContinue() {
        // A user who is not logged in is sent to MemberActivity, and the room choice here is left
        // as it is.
        if (SessionManager.getInstance().getApplicationData().isLogedin()) {
            if (roomSelected) {
                String roomDescription = selectedRoom.getRoom_Type().getRoom_Description();
                String roomType = selectedRoom.getRoom_Type().getRoom_Type_Code();
                String hotelID = hotel.getHotel_id();

                // The event label joins the room description, room type code and hotel id with "$"
                // separators. For example, "Deluxe", "DLX" and "H9" give
                // "$ROOM_TYPE:Deluxe$ROOM_ID:DLX$HOTEL_ID:H9".
                MatomoUtils.trackEvent((BaseActivity) getActivity(), "",
                        "$ROOM_TYPE:" + roomDescription + "$" + "ROOM_ID" + ":" + roomType + "$" + "HOTEL_ID" + ":"
                                + hotelID, "SUCCESS", "HOTEL", "ROOM_SELECT");

                Fragment fragment = new GuestDetailsFragment();
                // The bundle reuses the keys this fragment read in onCreateView and adds
                // ROOM_DETAIL and COUNTRY_CODE. The next screen reads the same names.
                Bundle bundle = new Bundle();
                bundle.putParcelable("HOTEL_DETAIL", hotel);
                bundle.putString("CHECKIN_DATE", checkInDate);
                bundle.putString("CHECKOUT_DATE", checkOutDate);
                bundle.putString("DISPLAY_mDateList", displayDates);
                bundle.putInt("ADULT_COUNT", adultCount);
                bundle.putInt("CHILD_COUNT", childCount);
                bundle.putInt("ROOM_COUNT", roomCount);
                bundle.putString("HOTEL_SEARCH_ID", hotelSearchId);
                bundle.putParcelable("ROOM_DETAIL", selectedRoom);
                bundle.putParcelable("ROOM_DETAIL", selectedRoom);
                bundle.putParcelable("ROOM_DETAIL", selectedRoom);
                bundle.putIntegerArrayList("ADULT_LIST", adultAges);
                bundle.putParcelableArrayList("CHILDREN_LIST", childrenDetails);
                bundle.putString("COUNTRY_CODE", countryCode);
                fragment.setArguments(bundle);

                ((HotelActivity) getActivity()).addFragment(fragment, R.id.hotel_containerBase, true);
            } else {
                Toast.makeText(getActivity(), "Please select room type", Toast.LENGTH_SHORT).show();
            }
        } else {
            startActivity(new Intent(getActivity(), MemberActivity.class));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps only the text before the first comma, so "Springfield, State" becomes
        // "Springfield". The field itself is overwritten, so later resumes already see the
        // shortened value.
        if (location.contains(","))
            location = (location.split(","))[0];
        ((HotelActivity) getActivity()).showTitle(location);
        // Shows the date text passed in the arguments as the toolbar subtitle.
        HotelActivity activity = (HotelActivity) getActivity();
        activity.tvToolbarSubTitle.setVisibility(View.VISIBLE);
        activity.tvToolbarSubTitle.setText(displayDates);
    }

    /**
     * Receives the outcome of loadHotelDetails through one of three callbacks. Every path except a
     * successful onData with room rates pops this fragment.
     */
    public class HotelDetailResponseClass implements RetrofitListener {
        @Override
        public void onResponse(CommonJsonObjModel model) {
            // When the fragment is no longer attached, getActivity() is null and the reply is
            // ignored.
            if (getActivity() != null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, model.getMessage());
                ((HotelActivity) getActivity()).popFragments(1);
            }
        }

        @Override
        public void onData(Object data) {
            CommonJsonObjModel response = (CommonJsonObjModel) data;
            if (getActivity() != null) {
                // A reply counts as usable only when it is non-null, its success flag is set and
                // it carries data. Anything else gets the "no detail" toast and a pop.
                if (response != null && response.isSuccess() && response.getData() != null) {
                    if (((HotelDetailResponse) response.getData()).getBasic_Info() != null) {
                        countryCode = ((HotelDetailResponse) response.getData()).getBasic_Info().getCountry_Code();
                    }
                    HotelDetailResponse hotelDetails = ((HotelDetailResponse) response.getData());
                    // Without room rates there is nothing to book. The method returns before any
                    // view is filled.
                    if (hotelDetails.getRoom_Rates() == null) {
                        Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.no_hotel_detail_found));
                        ((HotelActivity) getActivity()).popFragments(1);
                        return;
                    }
                    // Images are set up before the isAdded check below, and only when other info
                    // is present.
                    if (hotelDetails.getOther_Info() != null) {
                        // setup the recycler view of hotel image
                        setupHotelImageViewPager(hotelDetails.getOther_Info().getImages());
                    }

                    // The steps below need the fragment to be attached, for getString,
                    // getResources and getChildFragmentManager.
                    if (isAdded()) {
                        // updating hotel details
                        updateHotelDetails(hotel, hotelDetails);
                        // setup hotel description
                        setUpDescriptionMethod(hotelDetails);
                        // setup room type
                        setupRoomType(hotelDetails.getRoom_Rates());
                        // setup map
                        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.hotelMapView);
                        if (mapFragment != null) {
                            mapFragment.getMapAsync(HotelDetailFragment.this);
                        }

                        // The address comes from the search-result hotel, not from the fetched
                        // details.
                        if (hotel.getBasic_Info() != null)
                            hotelAddress.setText(hotel.getBasic_Info().getAddress());
                        // setup amenities
                        setUpAmeninitiesRecyclerView();
                    }
                } else {
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.no_hotel_detail_found));
                    ((HotelActivity) getActivity()).popFragments(1);
                }
            }
        }

        @Override
        public void onError(RetrofitException error) {
            if (getActivity() != null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
                ((HotelActivity) getActivity()).popFragments(1);
            }
        }
    }

    /**
     * Vertical list of room rates. The adapter receives the stay dates and this fragment as its
     * room selection listener.
     */
    private void setupRoomType(ArrayList<RoomRates> roomRates) {
        RoomTypeAdapter adapter = new RoomTypeAdapter(getActivity(), roomRates, this, checkInDate, checkOutDate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerViewRooms.setLayoutManager(layoutManager);
        recyclerViewRooms.setAdapter(adapter);
    }

    /**
     * Flattens categories into headers followed by their items. For example, "Room" with ["TV",
     * "Wi-Fi"] and "Pool" with no list give: header Room, TV, Wi-Fi, header Pool.
     */
    private void setUpAmeninitiesRecyclerView() {
        if (amenityDetails.isEmpty() && hotel.getBasic_Info() != null && hotel.getBasic_Info().getAmenities() != null) {
            for (Amenities amenity : hotel.getBasic_Info().getAmenities()) {
                amenityDetails.add(new AmenitiesDetail(0, amenity.getCategory(), ""));
                if (amenity.getAmenity() != null) {
                    for (String amenities : amenity.getAmenity()) {
                        amenityDetails.add(new AmenitiesDetail(1, "", amenities));
                    }
                }
            }
        }
        // Adds a single header placeholder so the amenities section is never blank.
        if (amenityDetails.isEmpty()) {
            amenityDetails.add(new AmenitiesDetail(0, " - No amenity found", ""));
        }
        HotelAmenitiesAdapter adapter = new HotelAmenitiesAdapter(getActivity(), amenityDetails);
        recyclerViewAmenities.setAdapter(adapter);
        recyclerViewAmenities.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void setUpDescriptionMethod(HotelDetailResponse hotelDetails) {
        if (hotelDetails.getOther_Info() != null && hotelDetails.getOther_Info().getDescription() != null) {
            // Newlines become <br /> before HTML parsing, because HTML would otherwise collapse
            // them into spaces. The parsed text is trimmed.
            String description = Utils.fromHtmlCompat(hotelDetails.getOther_Info().getDescription().replace("\n", "<br />")).toString().trim();
            tvHotelDescription.setText(description);

            // "Read more" is shown only when the text held by the laid-out TextView differs from
            // the full description. Otherwise the toggle is hidden.
            if (!tvHotelDescription.getLayout().getText().toString().equalsIgnoreCase(description)) {
                tvShowMore.setText(getString(R.string.text_read_more));
                tvShowMore.setVisibility(View.VISIBLE);
            } else {
                tvShowMore.setVisibility(View.GONE);
            }
        }
        // The toggle listener is attached even when there is no description.
        tvShowMore.setOnClickListener(view -> {
            if (!descriptionExpanded) {
                descriptionExpanded = true;
                // Expanding animates maxLines up to 100 over 100 ms. Collapsing animates it back
                // to 3 and scrolls to the description label, because the page may have been
                // scrolled past the shortened text.
                ObjectAnimator.ofInt(tvHotelDescription, "maxLines", 100).setDuration(100).start();
                tvShowMore.setText(getString(R.string.text_read_less));

            } else {
                descriptionExpanded = false;
                ObjectAnimator.ofInt(tvHotelDescription, "maxLines", 3).setDuration(100).start();
                tvShowMore.setText(getString(R.string.text_read_more));
                scrollToView(nestedScrollViewHotelDetails, tvDescriptionLabel);
            }
        });
    }

    /**
     * Every step sits in one try block, so any exception skips the remaining steps. For example,
     * an empty room-rate list fails at the price line, leaving the rating, nights and points
     * unset.
     */
    private void updateHotelDetails(Hotels hotels, HotelDetailResponse hotelDetails) {
        try {
            if (hotels.getBasic_Info() != null) {
                tvHotelName.setText(hotels.getBasic_Info().getHotel_Name());
                // The price is the first room rate's total amount cut to an int, so 4599.75 shows
                // as 4599.
                tvHotelPrice.setText(getResources().getString(R.string.rupee_item) + " " + ((int) hotels.getRoom_Rates().get(0).getTotalAmount()));
                roomRating.setRating((float) hotels.getBasic_Info().getStar_Rating());
            }

            String nights = "";
            // Two days between the dates give "/2 " plus the plural label. A stay of 1 day or
            // fewer gets the singular label.
            nights += "/" + Utils.daysBetween(checkInDate, checkOutDate) + " ";
            nights += Utils.daysBetween(checkInDate, checkOutDate) <= 1 ? getString(R.string.night_label) : getString(R.string.nights_label);
            tvNightStay.setText(nights);

            // The first rate's total is converted to points, rounded to the nearest int, then
            // formatted and given the points suffix.
            int pointsGenerated = (int) Math.round(Utils.pointsToAmount(hotels.getRoom_Rates().get(DEFAULT_INDEX).getTotalAmount()));
            tvPoints.setText(Utils.formatDecimal(pointsGenerated) + " " + getActivity().getString(R.string.pts));
        } catch (Exception e) {
        }
    }

    /**
     * Horizontal image strip. Turning off clipToPadding lets images scroll through the padding
     * area.
     */
    private void setupHotelImageViewPager(ArrayList<Images> images) {
        HotelDetailImageViewAdapter hotelDetailImageViewAdapter = new HotelDetailImageViewAdapter(getActivity(), images);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recyclerViewHotelImages.setLayoutManager(layoutManager);
        recyclerViewHotelImages.setClipToPadding(false);
        recyclerViewHotelImages.setAdapter(hotelDetailImageViewAdapter);
    }
}
