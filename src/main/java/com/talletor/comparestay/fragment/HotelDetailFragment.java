/*
 * Shows the details of one hotel picked from a search, using the hotel, stay dates, guest counts
 * and search id passed in the fragment's arguments. onCreateView reads those arguments and
 * requests the hotel's details; the nested response listener then fills the image strip, the
 * header (name, price, rating, nights, points), a collapsible description, the room type list, the
 * map and the amenity list, and pops the fragment when the response is empty or fails. The tab bar
 * and the scroll position follow each other. Continue sends the same data on to
 * GuestDetailsFragment once the user is logged in and roomSelected is true.
 */
package com.talletor.comparestay.fragment;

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
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.comparestay.activity.HotelActivity;
import com.talletor.comparestay.adapter.HotelAmenitiesAdapter;
import com.talletor.comparestay.adapter.HotelDetailImageViewAdapter;
import com.talletor.comparestay.adapter.RoomTypeAdapter;
import com.talletor.comparestay.interfacce.RoomSelectionClickListener;
import com.talletor.comparestay.model.Amenities;
import com.talletor.comparestay.model.AmenitiesDetail;
import com.talletor.comparestay.model.ChildrenDetailsModel;
import com.talletor.comparestay.model.HotelDetailResponse;
import com.talletor.comparestay.model.Hotels;
import com.talletor.comparestay.model.Images;
import com.talletor.comparestay.model.RoomRates;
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
 * Acts as the map-ready callback for the nested map and as the room selection listener handed to
 * RoomTypeAdapter.
 */
public class HotelDetailFragment extends BaseFragment implements RoomSelectionClickListener, OnMapReadyCallback {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.tvHotelName)
    public CustomTextView tvHotelName;
    @BindView(R.id.tvHotelPrice)
    public CustomTextView tvHotelPrice;
    @BindView(R.id.tvNightStay)
    public CustomTextView tvNightStay;
    @BindView(R.id.tvPoints)
    public CustomTextView tvPoints;

    @BindView(R.id.roomRating)
    public RatingBar roomRating;
    @BindView(R.id.recyclerViewAmenities)
    public RecyclerView recyclerViewAmenities;

    @BindView(R.id.HotelDetailTabLayout)
    public TabLayout HotelDetailTabLayout;

    @BindView(R.id.tvHotelDescription)
    public CustomTextView tvHotelDescription;

    @BindView(R.id.tvShowMore)
    public CustomTextView tvShowMore;

    @BindView(R.id.hotelAddress)
    public CustomTextView hotelAddress;
    @BindView(R.id.recyclerViewRooms)
    public RecyclerView recyclerViewRooms;
    @BindView(R.id.recyclerViewImage)
    public RecyclerView recyclerViewHotelImages;

    @BindView(R.id.tvDescriptionLabel)
    public CustomTextView tvDescriptionLabel;
    @BindView(R.id.tvRoomTypeLabel)
    public CustomTextView tvRoomTypeLabel;
    @BindView(R.id.tvLocationLabel)
    public CustomTextView tvLocationLabel;
    @BindView(R.id.tvAmenitiesLabel)
    public CustomTextView tvAmenitiesLabel;

    @BindView(R.id.nestedScrollViewHotelDetails)
    public NestedScrollView nestedScrollViewHotelDetails;

    /**
     * Flat list of rows for the amenity adapter: a type 0 row per category, followed by a type 1
     * row per amenity in it. It outlives the view, so it is built only while empty.
     */
    public ArrayList<AmenitiesDetail> amenitiesList = new ArrayList<>();

    /**
     * False means the description is collapsed to three lines; the read more/less click listener
     * flips it.
     */
    public boolean descriptionExpanded = false;
    /**
     * Checked by onClickContinue; while false, continuing only shows a toast.
     */
    public boolean roomSelected = false;
    /**
     * Hotel from the search results, read from the arguments. It supplies the name, price, rating,
     * coordinates, address and amenities, while the detail response supplies the images,
     * description and room rates.
     */
    public Hotels hotel;
    public String checkInDate;
    public String checkOutDate;

    public String location;
    public String searchId;
    public String displayDates;

    public int adultCount;
    public int childCount;
    public int roomCount;
    /**
     * Sent on as ROOM_DETAIL. It starts as an empty RoomRates, so the bundle gets an object even
     * before any room is chosen.
     */
    public RoomRates roomRate = new RoomRates();
    /**
     * Replaced by the ADULT_LIST and CHILDREN_LIST arguments in onCreateView.
     */
    public ArrayList<Integer> adultList = new ArrayList<>();
    public ArrayList<ChildrenDetailsModel> childrenList = new ArrayList();

    public HotelDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Scrolls a section label into view for a tab tap or a collapsed description, using the
     * label's top (measured from its parent) as the scroll offset.
     */
    public static void scrollToView(final NestedScrollView scrollViewParent,
                                    final CustomTextView view) {
        view.requestFocus();
        Rect scrollBounds = new Rect();
        scrollViewParent.getHitRect(scrollBounds);
        // getLocalVisibleRect returns false only when no part of the label is on screen, so a
        // label that is already partly visible does not move.
        if (!view.getLocalVisibleRect(scrollBounds)) {
            // Posting runs the smooth scroll on a later pass of the message loop, after the focus
            // request and any pending layout.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    scrollViewParent.smoothScrollTo(0, view.getTop());
                }
            });
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Coordinates are held as strings. If either one is empty the map gets no marker and keeps
        // its default camera.
        if (TextUtils.isEmpty(hotel.getBasic_Info().getLocality_Latitude())
                || TextUtils.isEmpty(hotel.getBasic_Info().getLocality_Longitude()))
            return;
        // Double.parseDouble throws NumberFormatException on text that is not numeric.
        LatLng sydney = new LatLng(Double.parseDouble(
                hotel.getBasic_Info().getLocality_Latitude()),
                Double.parseDouble(hotel.getBasic_Info().getLocality_Longitude()));
        googleMap.addMarker(new MarkerOptions().position(sydney)
                .title(hotel.getBasic_Info().getHotel_Name())
                .icon(BitmapDescriptorFactory.defaultMarker()));
        // Centers the camera on the marker at zoom level 15.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15));
    }

    /**
     * Inner listener for the detail request. onResponse and onError show the message and pop this
     * fragment; onData shows the payload. Being an inner class, it works directly on this
     * fragment's fields and views.
     */
    public class HotelDetailResponseClass implements RetrofitListener {

        @Override
        public void onResponse(CommonJsonObjModel model) {
            // The request can finish after the fragment is detached, so each callback checks for
            // an activity first.
            if (getActivity() != null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, model.getMessage());
                ((HotelActivity) getActivity()).popFragments(1);
            }
        }

        @Override
        public void onData(Object data) {
            // Unchecked cast. The payload type matches the TypeToken set in loadHotelDetails.
            CommonJsonObjModel<HotelDetailResponse> jsonObjModel = (CommonJsonObjModel<HotelDetailResponse>) data;
            if (getActivity() != null) {

                // A missing, unsuccessful or empty payload leaves the screen with a "no details"
                // toast.
                if (jsonObjModel == null || !jsonObjModel.isSuccess() ||
                        jsonObjModel.getData() == null) {
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.no_hotel_detail_found));
                    ((HotelActivity) getActivity()).popFragments(1);
                    return;
                }

                HotelDetailResponse hotelDetailResponse = jsonObjModel.getData();

                // Without room rates there is nothing to book, so this case leaves the screen too.
                if (hotelDetailResponse.getRoom_Rates() == null) {
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.no_hotel_detail_found));
                    ((HotelActivity) getActivity()).popFragments(1);
                    return;
                }

                // The image strip is set up before the isAdded check, so it is filled even when
                // the steps below are skipped.
                if (hotelDetailResponse.getOther_Info() != null) {
                    //Set image Recycler view.
                    ArrayList<Images> imagesArrayList = hotelDetailResponse.getOther_Info().getImages();
                    HotelDetailImageViewAdapter imageAdapter =
                            new HotelDetailImageViewAdapter(getActivity(), imagesArrayList);
                    LinearLayoutManager imageLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                    recyclerViewHotelImages.setLayoutManager(imageLayoutManager);
                    recyclerViewHotelImages.setClipToPadding(false);
                    recyclerViewHotelImages.setAdapter(imageAdapter);
                }

                // The steps below use getString and getResources, which need the fragment
                // attached.
                if (!isAdded()) {
                    return;
                }

                // set basic hotel data
                final Hotels hotel = HotelDetailFragment.this.hotel;
                // Any exception in the header steps skips the remaining header fields and is
                // swallowed; the rest of onData still runs.
                try {
                    tvHotelName.setText(hotel.getBasic_Info().getHotel_Name());
                    // The cast cuts off the fraction, so a price of 4599.75 shows as 4599.
                    tvHotelPrice.setText(getResources().getString(R.string.rupee_item) + " " + ((int) hotel.getSelectedProvider().getPrice()));
                    roomRating.setRating((float) hotel.getBasic_Info().getStar_Rating());

                    // One night or fewer takes the singular label and more takes the plural one.
                    // For example, a three-night stay gives "/3" followed by the plural label.
                    String nightStay = "/"+Utils.daysBetween(checkInDate,checkOutDate)+" "+(Utils.daysBetween(checkInDate,checkOutDate)<=1?getString(
                            R.string.night_label):getString(R.string.nights_label));
                    tvNightStay.setText(nightStay);

                    // Points show only when the show_points resource flag is true. The price goes
                    // through pointsToAmount and is rounded half up, so 1234.5 becomes 1235.
                    if (getActivity().getResources().getBoolean(R.bool.show_points)) {
                        int roundedPoints = (int) Math.round(
                                Utils.pointsToAmount(
                                        hotel.getSelectedProvider().getPrice()));
                        tvPoints.setText(Utils.formatDecimal(roundedPoints) + " " + getActivity().getString(R.string.pts));
                    }
                } catch (Exception e) {
                }

                if (hotelDetailResponse.getOther_Info() != null && hotelDetailResponse.getOther_Info().getDescription() != null) {
                    final String description;
                    // Newlines are turned into <br /> before HTML parsing so line breaks survive;
                    // the parsed text is then trimmed.
                    description = Utils.fromHtmlCompat(hotelDetailResponse.getOther_Info().getDescription().replace("\n", "<br />")).toString().trim();
                    tvHotelDescription.setText(description);

                    // "Read more" is only needed when the description is cut off
                    if (!tvHotelDescription.getLayout().getText().toString()
                            .equalsIgnoreCase(description)) {
                        tvShowMore.setText(getString(R.string.text_read_more));
                        tvShowMore.setVisibility(View.VISIBLE);
                    } else {
                        tvShowMore.setVisibility(View.GONE);
                    }
                }
                // Each tap switches the view between expanded and collapsed. The listener is set
                // even when the response has no description.
                tvShowMore.setOnClickListener((view -> {
                    if (!descriptionExpanded) {
                        descriptionExpanded = true;
                        // Animates the maxLines property (setMaxLines) up to 100, which shows
                        // descriptions of up to 100 lines in full.
                        ObjectAnimator animation = ObjectAnimator.
                                ofInt(tvHotelDescription, "maxLines", 100);
                        animation.setDuration(100).start();

                        tvShowMore.setText(getString(R.string.text_read_less));
                    } else {
                        descriptionExpanded = false;
                        // Collapses back to three lines, the same limit used to decide whether the
                        // toggle is shown.
                        ObjectAnimator animation = ObjectAnimator.ofInt(tvHotelDescription, "maxLines", 3);
                        animation.setDuration(100).start();

                        tvShowMore.setText(getString(R.string.text_read_more));
                        // After collapsing, the page may be scrolled past the shorter text, so the
                        // description label is brought back into view.
                        scrollToView(nestedScrollViewHotelDetails, tvDescriptionLabel);
                    }
                }));

                ArrayList<RoomRates> roomList = hotelDetailResponse.getRoom_Rates();
                // The adapter gets this fragment as its room selection listener, along with the
                // stay dates.
                RoomTypeAdapter roomTypeAdapter =
                        new RoomTypeAdapter(getActivity(), roomList, HotelDetailFragment.this, checkInDate, checkOutDate);
                LinearLayoutManager roomLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                recyclerViewRooms.setLayoutManager(roomLayoutManager);
                recyclerViewRooms.setAdapter(roomTypeAdapter);

                // The map is a child fragment in this layout, so it is looked up through the child
                // fragment manager. onMapReady runs later, once the map loads.
                SupportMapFragment mapFragment =
                        (SupportMapFragment) getChildFragmentManager()
                                .findFragmentById(R.id.hotelMapView);
                if (mapFragment != null) {
                    mapFragment.getMapAsync(HotelDetailFragment.this);
                }

                if (hotel.getBasic_Info() != null) {
                    hotelAddress.setText(hotel.getBasic_Info().getAddress());
                }

                // Category rows (type 0) followed by their amenity rows (type 1)
                if (amenitiesList.isEmpty() && hotel.getBasic_Info() != null
                        && hotel.getBasic_Info().getAmenities() != null) {
                    for (Amenities amenities : hotel.getBasic_Info().getAmenities()) {
                        amenitiesList.add(new AmenitiesDetail(0, amenities.getCategory(), ""));
                        if (amenities.getAmenity() != null) {
                            for (String amenity : amenities.getAmenity()) {
                                amenitiesList.add(new AmenitiesDetail(1, "", amenity));
                            }
                        }
                    }
                }

                // A hotel with no amenities gets one header-style placeholder row instead of an
                // empty list.
                if (amenitiesList.isEmpty()) {
                    amenitiesList.add(new AmenitiesDetail(0, " - No amenity found", ""));
                }

                // A new adapter is built each time over the same shared list.
                HotelAmenitiesAdapter amenitiesAdapter =
                        new HotelAmenitiesAdapter(getActivity(), amenitiesList);
                recyclerViewAmenities.setAdapter(amenitiesAdapter);
                recyclerViewAmenities.setLayoutManager(new LinearLayoutManager(getActivity()));
            }
        }

        @Override
        public void onError(RetrofitException error) {
            // A network or parse failure shows the error message and leaves the screen.
            if (getActivity() != null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
                ((HotelActivity) getActivity()).popFragments(1);
            }
        }
    }

    /**
     * A logged-out user goes to MemberActivity and nothing is passed on. A logged-in user without
     * a selected room gets a toast. Otherwise the next screen receives the argument keys read in
     * onCreateView plus the selected room.
     */
    @OnClick(R.id.tvContinue)
    public void onClickContinue() {
        if (SessionManager.getInstance().getApplicationData().isLogedin()) {
            if (roomSelected) {
                Fragment fragment = new GuestDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("HOTEL_DETAIL", hotel);
                bundle.putString("CHECKIN_DATE", checkInDate);
                bundle.putString("CHECKOUT_DATE", checkOutDate);
                // The key text matches the one read in onCreateView, so GuestDetailsFragment gets
                // the same display dates.
                bundle.putString("DISPLAY_mDateList", displayDates);
                bundle.putInt("ADULT_COUNT", adultCount);
                bundle.putInt("CHILD_COUNT", childCount);
                bundle.putInt("ROOM_COUNT", roomCount);
                bundle.putString("HOTEL_SEARCH_ID", searchId);
                bundle.putParcelable("ROOM_DETAIL", roomRate);
                bundle.putIntegerArrayList("ADULT_LIST", adultList);
                bundle.putParcelableArrayList("CHILDREN_LIST", childrenList);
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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views must be bound before anything below touches them.
        View view = inflater.inflate(R.layout.fragment_hotel_detail, container, false);
        ButterKnife.bind(this, view);
        try {
            // Without arguments there is no hotel to show, so the user is sent back.
            if (getArguments() != null) {
                // Any exception while reading the arguments or starting the request is swallowed,
                // and the listeners below are still attached.
                hotel = getArguments().getParcelable("HOTEL_DETAIL");
                checkInDate = getArguments().getString("CHECKIN_DATE");
                checkOutDate = getArguments().getString("CHECKOUT_DATE");
                searchId = getArguments().getString("HOTEL_SEARCH_ID");
                String hotelId = getArguments().getString("HOTEL_ID");
                displayDates = getArguments().getString("DISPLAY_mDateList");
                adultCount = getArguments().getInt("ADULT_COUNT");
                childCount = getArguments().getInt("CHILD_COUNT");
                roomCount = getArguments().getInt("ROOM_COUNT");
                location = getArguments().getString("LOCATION");
                String locationCode = getArguments().getString("LOCATION_CODE");
                String providerCode = getArguments().getString("PROVIDER_CODE");
                adultList = getArguments().getIntegerArrayList("ADULT_LIST");
                childrenList = getArguments().getParcelableArrayList("CHILDREN_LIST");

                // The request starts from onCreateView, so each time the view is recreated the
                // details are fetched again. amenitiesList is kept between views, which is why its
                // rows are added only while it is empty.
                loadHotelDetails(searchId, hotelId, providerCode);
            } else {
                getActivity().onBackPressed();
            }
        } catch (Exception e) {

        }

        // Select the tab whose section label is currently visible
        Rect r1inDiv = new Rect();
        // The scroll view's hit rect is taken once here and reused by every scroll callback.
        nestedScrollViewHotelDetails.getHitRect(r1inDiv);
        // Labels are checked in page order, and the first one that is partly visible picks the
        // tab. That selection fires onTabSelected, but scrollToView does not move a label that is
        // already visible, so scrolling does not loop.
        nestedScrollViewHotelDetails.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (tvDescriptionLabel.getLocalVisibleRect(r1inDiv)) {
                HotelDetailTabLayout.getTabAt(0).select();
            } else if (tvRoomTypeLabel.getLocalVisibleRect(r1inDiv)) {
                HotelDetailTabLayout.getTabAt(1).select();
            } else if (tvLocationLabel.getLocalVisibleRect(r1inDiv)) {
                HotelDetailTabLayout.getTabAt(2).select();
            } else if (tvAmenitiesLabel.getLocalVisibleRect(r1inDiv)) {
                HotelDetailTabLayout.getTabAt(3).select();
            }
        });

        HotelDetailTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0 to 3 match the same label order as the scroll listener.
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

    @Override
    public void onResume() {
        super.onResume();
        // Keeps only the part before the first comma, so "Goa, India" becomes "Goa". The result is
        // stored back, so later resumes see the shorter value.
        if (location.contains(",")) {
            location = location.split(",")[0];
        }
        ((HotelActivity) getActivity()).setToolbarTitle(location);
        HotelActivity activity = (HotelActivity) getActivity();
        // The subtitle shows the display dates passed in with the arguments.
        activity.tvToolbarSubTitle.setVisibility(View.VISIBLE);
        activity.tvToolbarSubTitle.setText(displayDates);
    }

    /*
    Get Hotel details--
     */
    public void loadHotelDetails(String searchId, String hotelId, String providerCode) {

        // Builds the detail request for one hotel from one search and provider. It is answered
        // through HotelDetailResponseClass.
        Request<HotelDetailResponse> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://hotels.example/V2/");
        // For example, searchId "s1", hotelId "h2" and providerCode "p3" give
        // Hotel/Details/s1/h2/p3 under the base URL.
        request.setUrl("Hotel/Details/" + searchId + "/" + hotelId + "/" + providerCode);
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        // The anonymous TypeToken subclass keeps the full generic type so Gson can parse the
        // wrapped HotelDetailResponse.
        request.setResponseType(new TypeToken<CommonJsonObjModel<HotelDetailResponse>>() {
        });
        NetworkService.getInstance().performSubmit(new HotelDetailResponseClass(), request, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
