/*
 * Shows the results of a flight comparison search and lets the user pick flights for review.
 * onCreateView takes the search request, adds five date tabs for a one-way search, and calls
 * searchFlights, which shows a shimmer and fetches results. FlightDetailListResponse either shows
 * an error state or hands the data to handleFlightDetails. That method fills four shared solution
 * lists (shown onward and return lists plus their filtered copies) and builds one of three
 * layouts: a grouped one-way list, two domestic return lists with an airline strip, or a grouped
 * international list. Sort clicks, filter results over EventBus between onStart and onStop, and
 * the all-flights row reorder or refill those lists, after which updateOnwardSelection and
 * updateReturnSelection rebuild the routes that Continue sums and sends to review.
 */
package com.talletor.garrario.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.garrario.activity.GarraRioActivity;
import com.talletor.garrario.adapters.CompareDomesticDestOriginAdapter;
import com.talletor.garrario.adapters.CompareDomesticOriginDestAdapter;
import com.talletor.garrario.adapters.CompareFlightNamesAdapter;
import com.talletor.garrario.adapters.CompareInternationalReturnWayAdapter;
import com.talletor.garrario.adapters.CompareSingleWayAdapter;
import com.talletor.garrario.interfaces.CompareOnItemClickListener;
import com.talletor.garrario.model.CompareBookingInfoList;
import com.talletor.garrario.model.CompareFare;
import com.talletor.garrario.model.CompareFareSummary;
import com.talletor.garrario.model.CompareFilterResultModel;
import com.talletor.garrario.model.CompareFlight;
import com.talletor.garrario.model.CompareFlightDetailsResponseModel;
import com.talletor.garrario.model.CompareFlightNamesModel;
import com.talletor.garrario.model.CompareFlightSearchRequestModel;
import com.talletor.garrario.model.CompareProviderDetails;
import com.talletor.garrario.model.CompareReviewFlightRequestModel;
import com.talletor.garrario.model.CompareRoute;
import com.talletor.garrario.model.CompareSegment;
import com.talletor.garrario.model.CompareSolution;
import com.talletor.garrario.utils.GarraRioUtils;
import com.talletor.matomo.MatomoUtils;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.garrario.listeners.GarraRioDetailsClickListener;
import app.garrario.listeners.SolutionComparator;

import app.persistence.SortTypeComparator;

/**
 * A simple {@link Fragment} subclass.
 */
public class GarraRioDetailsListFragment extends BaseFragment implements View.OnClickListener, CompareOnItemClickListener {

    /**
     * Fields marked with BindView are filled by ButterKnife.bind in onCreateView, so they are null
     * until the view has been created.
     */
    @BindView(R.id.recAllFlights)
    public RecyclerView mRecAllFlights;
    @BindView(R.id.txtAllFlight)
    public CustomTextView mTxtAllFlights;
    @BindView(R.id.layout_all_flights)
    public ConstraintLayout mLayoutAllFlights;

    @BindView(R.id.img_time_up)
    public CustomImageView mImgTimeUp;
    @BindView(R.id.img_time_down)
    public CustomImageView mImgTimeDown;

    @BindView(R.id.price)
    public CustomTextView mPrice;
    @BindView(R.id.img_price_up)
    public CustomImageView mImgPriceUp;
    @BindView(R.id.img_price_down)
    public CustomImageView mImgPriceDown;

    @BindView(R.id.btnContinue)
    public CustomButton mBtnContinue;
    @BindView(R.id.recDepartureList)
    public RecyclerView mRecDepartureList;
    @BindView(R.id.destinationCity)
    public CustomTextView mDestionationCity;
    @BindView(R.id.originCity)
    public CustomTextView mOriginCity;
    @BindView(R.id.recDestOriginList)
    public RecyclerView mRecDestOriginList;
    @BindView(R.id.recOriginDestList)
    public RecyclerView mRecOriginDestList;
    @BindView(R.id.layoutMainReturn)
    public ConstraintLayout mLayoutReturnMain;
    @BindView(R.id.price1)
    public CustomTextView mReturnPrice;
    @BindView(R.id.time1)
    public CustomTextView mFlyOutTime;

    @BindView(R.id.time)
    public CustomTextView mFlyInTime;
    @BindView(R.id.main_layout)
    public ConstraintLayout mMainLayout;
    @BindView(R.id.llBtnLayout)
    public LinearLayout mBtnLayout;
    @BindView(R.id.ivErrorPic)
    public CustomImageView mErrorPic;
    @BindView(R.id.tvErrorMsg)
    public CustomTextView mTxtErrorMsg;
    @BindView(R.id.btnCancel)
    public CustomButton mBtnCancel;
    @BindView(R.id.btnRetry)
    public CustomButton mBtnRetry;
    @BindView(R.id.empty_list_view)
    public View mEmptyView;
    /**
     * After handleFlightDetails this holds the solutions of the last route in the response; the
     * one-way and international layouts group this list for display.
     */
    public ArrayList<CompareSolution> mSolutions;
    public AppCompatActivity mActivity;
    public Bundle mBundle;
    public CompareFlightSearchRequestModel mSearchRequest;
    /**
     * Shown onward list backing originDestAdapter in the domestic return layout; sorts and the
     * all-flights row reorder or refill it in place, so the adapter keeps pointing at the same
     * object.
     */
    public ArrayList<CompareSolution> mOriginDestSolutions;
    /**
     * Shown return list backing destOriginAdapter; it stays empty when the response has only one
     * route.
     */
    public ArrayList<CompareSolution> mDestOriginSolutions;
    /**
     * Display return date copied from the search in handleFlightDetails; empty together with a
     * single route selects the one-way layout.
     */
    public String mReturnDate;
    public CompareFlightNamesAdapter flightNamesAdapter;
    /**
     * Read from the response; when false and the search is not a one-way single route, the
     * two-list domestic layout is used.
     */
    public boolean mInternational;
    public String mOriginCityName, mDestCityName;

    /**
     * Null or empty means sortByPrice copies the whole shown list into the filtered list;
     * otherwise only solutions whose first segment carries this airline name are kept.
     */
    public String mAirlineFilter;
    /**
     * Filtered onward copy; updateOnwardSelection reads its first entry, and onEvent refills it
     * from the filter result while keeping the same list object.
     */
    public ArrayList<CompareSolution> mFilteredSolutions = new ArrayList<>();
    /**
     * Filtered return copy, read by updateReturnSelection and refilled by onEvent like its onward
     * counterpart.
     */
    public ArrayList<CompareSolution> mFilteredFlybackSolutions = new ArrayList<>();
    public CompareSingleWayAdapter singleWayAdapter;
    public CompareDomesticOriginDestAdapter originDestAdapter;
    public CompareDomesticDestOriginAdapter destOriginAdapter;
    public CompareInternationalReturnWayAdapter internationalReturnWayAdapter;
    public CompareFareSummary mFareSummary;
    /**
     * Routes built from the first filtered solution of each direction; Continue puts both into
     * mSelectedRoutes and sums their fares.
     */
    public CompareReviewFlightRequestModel.CompareRoutesRequestModel mOnwardRoute, mReturnRoute;
    public ArrayList<CompareReviewFlightRequestModel.CompareRoutesRequestModel> mSelectedRoutes = new ArrayList<>();
    public CompareProviderDetails mProviderDetails;
    /**
     * Raw solutions of the response's first and second route, copied into the shown lists by
     * handleFlightDetails.
     */
    public ArrayList<CompareSolution> mRouteOneSolutions = new ArrayList<>();
    public ArrayList<CompareSolution> mRouteTwoSolutions = new ArrayList<>();
    public View mFilterView;
    /**
     * Starts as an empty model so isFilterApply can be read before any filter result arrives;
     * onEvent replaces it with the filter screen's result.
     */
    public CompareFilterResultModel mFilterResult = new CompareFilterResultModel();
    public boolean mFilterApplied;
    public String mRequestId;
    public CompareFlightDetailsResponseModel mFlightDetailsResponse;
    public String mFareCategory = "";
    public int mAdultPax;
    public int mChildPax;
    public int mInfantPax;
    public String mCabinName;
    public Bundle mDetailsBundle;
    /**
     * Price direction flags belong to this instance, unlike the static time flags; each
     * sortByPrice call in a mode flips the matching flag.
     */
    public boolean mSortPriceUp = false;
    public boolean mSortPriceDown = false;
    /**
     * Both modes use 1 for the onward lists and 2 for the return lists; onClick sets them before
     * calling the sort.
     */
    public int mPriceSortMode;
    public int mTimeSortMode;
    public String mJourneyKey;

    /**
     * Loading placeholder; while it is visible, date tab picks are ignored.
     */
    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Date tab strip, shown only for one-way searches with a parseable onward date.
     */
    @BindView(R.id.recDate)
    public TabLayout recDate;
    @BindView(R.id.relLayDate)
    public RelativeLayout relLayDate;
    /**
     * Second strip that showShimmer shows during loading and hideShimmer hides again.
     */
    @BindView(R.id.recDateTwo)
    public TabLayout recDateTwo;
    /**
     * Static, so the time sort direction is shared by every instance and kept after this screen
     * closes.
     */
    public static boolean sTimeUpSorted;
    public static boolean sTimeDownSorted;
    /**
     * Booking classes of the current onward and return selections and the cabin type from the
     * search, also static; openReviewFlight passes them on.
     */
    public static String sBookingFlyIn, sBookingFlyOut, sCabinType;

    /**
     * The request also goes into the fragment arguments, so a screen recreated after rotation or
     * process death reads it back in onCreate and searches again.
     */
    public GarraRioDetailsListFragment(CompareFlightSearchRequestModel searchRequest) {
        mSearchRequest = searchRequest;
        Bundle arguments = new Bundle();
        arguments.putParcelable("searchRequest", searchRequest);
        setArguments(arguments);
    }

    /**
     * Constructor the system uses when it recreates the fragment; the request then comes back from
     * the arguments in onCreate.
     */
    public GarraRioDetailsListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the arguments only when the constructor did not already set the request.
        if (mSearchRequest == null && getArguments() != null)
            mSearchRequest = getArguments().getParcelable("searchRequest");
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast fails unless the host activity is an AppCompatActivity.
        mActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compare_flight_details_list, container, false);
        // Refreshed from getActivity before the toolbar and lists are built.
        mActivity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, view);
        // Fresh models each time the view is created, so a rebuilt view starts with no route
        // selection, an empty fare summary and no provider.
        mFareSummary = new CompareFareSummary();
        mOnwardRoute = new CompareReviewFlightRequestModel.CompareRoutesRequestModel();
        mReturnRoute = new CompareReviewFlightRequestModel.CompareRoutesRequestModel();
        mProviderDetails = new CompareProviderDetails();
        // Without a search request nothing is loaded and only the click listeners are set. A
        // fragment recreated by the system reads its request back from the arguments in onCreate.
        if (mSearchRequest != null) {
            mDetailsBundle = createRequestBundle();
            // The toolbar helper returns a view holding the filter control; handleFlightDetails
            // calls it again with other arguments once results arrive and wires that control.
            mFilterView = GarraRioUtils.setupFlightToolbar(mActivity, 3, mDetailsBundle, 5, "");

            // Date tabs appear only for a one-way search. The onward date must parse with the day,
            // short month, two-digit year pattern that setupDateTabs also writes back; a missing
            // or unparseable date hides the tab row.
            if (TextUtils.isEmpty(mSearchRequest.getReturnDate())) {
                recDate.setVisibility(View.VISIBLE);
                relLayDate.setVisibility(View.VISIBLE);

                DateFormat dateFormat = new SimpleDateFormat("dd MMM yy");
                if (!TextUtils.isEmpty(mSearchRequest.getOnwardDate())) {
                    try {
                        Date date = dateFormat.parse(mSearchRequest.getOnwardDate());
                        Objects.toString(date);
                        setupDateTabs(date);
                    } catch (ParseException e) {
                        // A parse failure hides both the strip and its container rather than
                        // showing tabs built from a wrong date.
                        recDate.setVisibility(View.GONE);
                        relLayDate.setVisibility(View.GONE);
                    }
                } else {
                    recDate.setVisibility(View.GONE);
                    relLayDate.setVisibility(View.GONE);
                }
            } else {
                recDate.setVisibility(View.GONE);
                relLayDate.setVisibility(View.GONE);
            }


            // The passenger counts and cabin copied below are read later, when openReviewFlight
            // packs them for the review screen.
            searchFlights(mSearchRequest);
            mRequestId = mSearchRequest.getRequestId();
            mAdultPax = mSearchRequest.getAdultPax();
            mChildPax = mSearchRequest.getChildPax();
            mInfantPax = mSearchRequest.getInfantPax();
            mCabinName = mSearchRequest.getCabinName();
            sCabinType = mSearchRequest.getCabinType();
            if (mFilterView != null) {
                CustomTextView titleFilter = (CustomTextView) mFilterView.findViewById(R.id.title_filter);
            }
        }

        // Each clickable view gets its own GarraRioDetailsClickListener carrying a distinct code
        // from 0 to 9.
        mBtnContinue.setOnClickListener(new GarraRioDetailsClickListener(this, 0));
        mImgTimeUp.setOnClickListener(new GarraRioDetailsClickListener(this, 1));
        mImgTimeDown.setOnClickListener(new GarraRioDetailsClickListener(this, 2));
        mImgPriceUp.setOnClickListener(new GarraRioDetailsClickListener(this, 3));
        mImgPriceDown.setOnClickListener(new GarraRioDetailsClickListener(this, 4));
        mFlyOutTime.setOnClickListener(new GarraRioDetailsClickListener(this, 5));
        mFlyInTime.setOnClickListener(new GarraRioDetailsClickListener(this, 6));
        mLayoutAllFlights.setOnClickListener(new GarraRioDetailsClickListener(this, 7));
        mPrice.setOnClickListener(new GarraRioDetailsClickListener(this, 8));
        mReturnPrice.setOnClickListener(new GarraRioDetailsClickListener(this, 9));
        return view;
    }

    /**
     * Time sort toggle, following the same pattern as sortByPrice. Mode 1 acts on the onward lists
     * and mode 2 on the return lists. Without a filter result the shown list and the filtered list
     * are both sorted, so the selection below follows the new order. The direction flags are
     * static, so they are shared by every instance and outlive this fragment.
     */
    public final void sortByTime() {
        try {
            if (mTimeSortMode == 1) {
                if (!sTimeUpSorted) {
                    // With a filter result only the filtered list is reordered; the shown list
                    // keeps its previous order.
                    if (mFilterResult.isFilterApply())
                        Collections.sort(mFilteredSolutions, new SortTypeComparator(20));
                    else {
                        // Without a filter result both lists get the same comparator, so the shown
                        // and filtered lists stay in the same order.
                        Collections.sort(mOriginDestSolutions, new SortTypeComparator(21));
                        Collections.sort(mFilteredSolutions, new SortTypeComparator(21));
                    }
                    sTimeUpSorted = true;
                    originDestAdapter.notifyDataSetChanged();
                } else {
                    if (mFilterResult.isFilterApply())
                        Collections.sort(mFilteredSolutions, new SortTypeComparator(22));
                    else {
                        Collections.sort(mOriginDestSolutions, new SortTypeComparator(23));
                        Collections.sort(mFilteredSolutions, new SortTypeComparator(23));
                    }

                    sTimeUpSorted = false;
                    originDestAdapter.notifyDataSetChanged();
                }
            } else if (mTimeSortMode == 2) {
                if (!sTimeDownSorted) {
                    if (mFilterResult.isFilterApply())
                        Collections.sort(mFilteredFlybackSolutions, new SortTypeComparator(24));
                    else {
                        Collections.sort(mDestOriginSolutions, new SortTypeComparator(25));
                        Collections.sort(mFilteredFlybackSolutions, new SortTypeComparator(25));
                    }
                    sTimeDownSorted = true;
                    destOriginAdapter.notifyDataSetChanged();
                } else {
                    if (mFilterResult.isFilterApply())
                        Collections.sort(mFilteredFlybackSolutions, new SortTypeComparator(26));
                    else {
                        Collections.sort(mDestOriginSolutions, new SortTypeComparator(27));
                        Collections.sort(mFilteredFlybackSolutions, new SortTypeComparator(27));
                    }

                    sTimeDownSorted = false;
                    destOriginAdapter.notifyDataSetChanged();
                }
            }
            // After any reorder both routes are rebuilt from the new first filtered entries and
            // both adapters mark row 0, so the highlighted rows match the routes Continue will
            // send; an adapter that was never created makes this step throw into the catch below.
            updateOnwardSelection();
            updateReturnSelection();
            originDestAdapter.selectedPosition = 0;
            originDestAdapter.notifyDataSetChanged();
            destOriginAdapter.selectedPosition = 0;
            destOriginAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Price sort toggle for the onward (mode 1) or return (mode 2) lists. Without a filter result
     * it sorts the shown list and then rebuilds the filtered list from it, keeping only rows of
     * mAirlineFilter when that is set, so both lists share one order. With a filter result only
     * the filtered list is sorted. Each call flips mSortPriceUp or mSortPriceDown, so repeated
     * taps alternate between two comparators.
     */
    public final void sortByPrice() {
        try {
            if (mPriceSortMode == 1) {
                if (!mSortPriceUp) {
                    if (mFilterResult.isFilterApply()) {
                        Collections.sort(mFilteredSolutions, new SortTypeComparator(29));
                    } else {
                        Collections.sort(mOriginDestSolutions, new SolutionComparator(0));
                        // The filtered list is a separate object from the shown list, so it is
                        // emptied before being refilled in the new order.
                        if (mFilteredSolutions != null && mFilteredSolutions.size() > 0) {
                            mFilteredSolutions.clear();
                        }

                        if (mAirlineFilter != null && !mAirlineFilter.equals("")) {
                            mFilteredSolutions.addAll(filterByAirline(mAirlineFilter, mOriginDestSolutions));
                            originDestAdapter.notifyDataSetChanged();
                        } else
                            mFilteredSolutions.addAll(mOriginDestSolutions);
                    }
                    mSortPriceUp = true;
                    originDestAdapter.notifyDataSetChanged();
                } else {
                    if (mFilterResult.isFilterApply())
                        Collections.sort(mFilteredSolutions, new SolutionComparator(1));
                    else {
                        Collections.sort(mOriginDestSolutions, new SolutionComparator(2));
                        if (mFilteredSolutions != null && mFilteredSolutions.size() > 0) {
                            mFilteredSolutions.clear();
                        }
                        if (mAirlineFilter != null && !mAirlineFilter.equals("")) {
                            mFilteredSolutions.addAll(filterByAirline(mAirlineFilter, mOriginDestSolutions));
                            originDestAdapter.notifyDataSetChanged();
                        } else
                            mFilteredSolutions.addAll(mOriginDestSolutions);
                    }
                    mSortPriceUp = false;
                    originDestAdapter.notifyDataSetChanged();
                }
            }

            // A separate if rather than else-if; the mode holds one value, so only one of the two
            // blocks runs.
            if (mPriceSortMode == 2) {
                if (!mSortPriceDown) {
                    if (mFilterResult.isFilterApply()) {
                        Collections.sort(mFilteredFlybackSolutions, new SolutionComparator(3));
                    } else {
                        Collections.sort(mDestOriginSolutions, new SolutionComparator(4));
                        if (mFilteredFlybackSolutions != null && mFilteredFlybackSolutions.size() > 0) {
                            mFilteredFlybackSolutions.clear();
                        }
                        if (mAirlineFilter != null && !mAirlineFilter.equals("")) {
                            mFilteredFlybackSolutions.addAll(filterByAirline(mAirlineFilter, mDestOriginSolutions));
                            destOriginAdapter.notifyDataSetChanged();
                        } else
                            mFilteredFlybackSolutions.addAll(mDestOriginSolutions);
                    }
                    mSortPriceDown = true;
                    destOriginAdapter.notifyDataSetChanged();
                } else {
                    if (mFilterResult.isFilterApply())
                        Collections.sort(mFilteredFlybackSolutions, new SolutionComparator(5));
                    else {
                        Collections.sort(mDestOriginSolutions, new SolutionComparator(6));
                        if (mFilteredFlybackSolutions != null && mFilteredFlybackSolutions.size() > 0) {
                            mFilteredFlybackSolutions.clear();
                        }
                        if (mAirlineFilter != null && !mAirlineFilter.equals("")) {
                            mFilteredFlybackSolutions.addAll(filterByAirline(mAirlineFilter, mDestOriginSolutions));
                            destOriginAdapter.notifyDataSetChanged();
                        } else
                            mFilteredFlybackSolutions.addAll(mDestOriginSolutions);
                    }
                    mSortPriceDown = false;
                    destOriginAdapter.notifyDataSetChanged();
                }
            }
            // Same selection reset as in sortByTime: routes rebuilt from the first filtered rows
            // and row 0 highlighted in both lists.
            updateOnwardSelection();
            updateReturnSelection();
            originDestAdapter.selectedPosition = 0;
            originDestAdapter.notifyDataSetChanged();
            destOriginAdapter.selectedPosition = 0;
            destOriginAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Puts the toolbar back to its plain flight title, but only when the results toolbar with
        // its filter view is still showing.
        if (mFilterView != null && mFilterView.getVisibility() == View.VISIBLE) GarraRioUtils.setupFlightToolbar(mActivity, 1, null, 4, getString(R.string.toolbar_flight));
    }

    /**
     * Receives the filter screen itself over EventBus and reads its pendingResult; delivery
     * happens only between onStart and onStop. Both routes are replaced by empty models, so any
     * earlier selection is dropped, and the lists are refilled for the same three layouts that
     * handleFlightDetails chooses between.
     */
    @Subscribe
    public void onEvent(CompareFlightFilterFragment compareFlightFilerFragment) {
        mOnwardRoute = new CompareReviewFlightRequestModel.CompareRoutesRequestModel();
        mReturnRoute = new CompareReviewFlightRequestModel.CompareRoutesRequestModel();
        try {
            mFilterResult = compareFlightFilerFragment.pendingResult;
            mFilterApplied = mFilterResult.isFilterApply();
            if (flightNamesAdapter != null) {
                // Position -1 clears the highlighted airline in the name strip, since the filter
                // result replaces any airline pick.
                flightNamesAdapter.selectedPosition = -1;
                flightNamesAdapter.notifyDataSetChanged();
            }
            // Reads mFlightDetailsResponse, so it needs a completed handleFlightDetails; the
            // branch conditions match the layout choice made there.
            if (TextUtils.isEmpty(mReturnDate) && mFlightDetailsResponse.getRoutes().size() == 1) {
                mFilteredSolutions.clear();
                // One-way results are regrouped by equal fare and operating airline before
                // display, as they were when first shown.
                mFilteredSolutions.addAll(groupSamePriceDomestic(mFilterResult.getMainSolutionList()));
                singleWayAdapter.solutions = mFilteredSolutions;
                singleWayAdapter.notifyDataSetChanged();
            } else if (!mInternational) {
                mFilteredSolutions.clear();
                mFilteredSolutions.addAll(mFilterResult.getMainSolutionList());
                originDestAdapter.notifyDataSetChanged();
                // The adapters are pointed at the filtered lists and their selection is cleared,
                // so they show the filter result with no row picked.
                originDestAdapter.selectedPosition = -1;
                originDestAdapter.solutions = mFilteredSolutions;
                originDestAdapter.notifyDataSetChanged();

                mFilteredFlybackSolutions.clear();
                mFilteredFlybackSolutions.addAll(mFilterResult.getMainFlybackSolutionList());
                destOriginAdapter.notifyDataSetChanged();
                destOriginAdapter.selectedPosition = -1;
                destOriginAdapter.solutions = mFilteredFlybackSolutions;
                destOriginAdapter.notifyDataSetChanged();
            } else {
                mFilteredSolutions.clear();
                // International results are regrouped by fare and both flights' operating
                // airlines, as in handleFlightDetails.
                mFilteredSolutions.addAll(groupSamePriceInternational(mFilterResult.getMainSolutionList()));
                internationalReturnWayAdapter.mSolutions = mFilteredSolutions;
                internationalReturnWayAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Pairs with the unregister in onStop, so filter results are handled only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onClick(View view) {

        if (view == mBtnContinue) {

            // After clear and the two adds, the list holds the onward route first and the return
            // route second.
            mSelectedRoutes.clear();
            mSelectedRoutes.add(mOnwardRoute);
            mSelectedRoutes.add(mReturnRoute);
            try {

                ArrayList<CompareReviewFlightRequestModel.CompareRoutesRequestModel> selectedRoutes = mSelectedRoutes;
                if (selectedRoutes.size() == 2) {
                    CompareFareSummary summary = mFareSummary;
                    if (summary != null) {
                        // Each field of the shared summary is the sum of both routes, e.g. onward
                        // total 100 and return total 150 give 250. Any exception while reading the
                        // routes ends in the same prompt as an incomplete selection.
                        summary.setBaseFare(selectedRoutes.get(0).getFareSummary().getBaseFare() + selectedRoutes.get(1).getFareSummary().getBaseFare());
                        summary.setDiscount(selectedRoutes.get(0).getFareSummary().getDiscount() + selectedRoutes.get(1).getFareSummary().getDiscount());
                        summary.setTaxes(selectedRoutes.get(0).getFareSummary().getTaxes() + selectedRoutes.get(1).getFareSummary().getTaxes());
                        summary.setMarkup(selectedRoutes.get(0).getFareSummary().getMarkup() + selectedRoutes.get(1).getFareSummary().getMarkup());
                        summary.setTotalFare(selectedRoutes.get(0).getFareSummary().getTotalFare() + selectedRoutes.get(1).getFareSummary().getTotalFare());
                        summary.setTotalMiles(selectedRoutes.get(0).getFareSummary().getTotalMiles() + selectedRoutes.get(1).getFareSummary().getTotalMiles());

                        // Provider details for review are taken from the onward route only.
                        mProviderDetails = mSelectedRoutes.get(0).getProviderDetails();
                        openReviewFlight(selectedRoutes);
                    }

                } else {
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, "Please select flights");
                }
            } catch (Exception e) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, "Please select flights");
            }

        } else if (view == mReturnPrice || view == mImgPriceDown) {

            mPriceSortMode = 2;
            sortByPrice();
            // Each click turns the arrow by a further 180 degrees; a return time arrow standing at
            // exactly 180 degrees is turned back by 180.
            mImgPriceDown.setRotation(mImgPriceDown.getRotation() + 180);
            if (mImgTimeDown.getRotation() == 180)
                mImgTimeDown.setRotation(mImgTimeDown.getRotation() - 180);
            destOriginAdapter.notifyDataSetChanged();

        } else if (view == mPrice || view == mImgPriceUp) {
            mPriceSortMode = 1;
            sortByPrice();
            mImgPriceUp.setRotation(mImgPriceUp.getRotation() + 180);
            if (mImgTimeUp.getRotation() == 180)
                mImgTimeUp.setRotation(mImgTimeUp.getRotation() - 180);
            originDestAdapter.notifyDataSetChanged();
        } else if (view == mFlyInTime || view == mImgTimeUp) {
            // The fly-in label and the up time arrow sort the onward list (mode 1); the fly-out
            // label and the down time arrow sort the return list (mode 2).
            mTimeSortMode = 1;
            sortByTime();
            mImgTimeUp.setRotation(mImgTimeUp.getRotation() + 180);
            if (mImgPriceUp.getRotation() == 180)
                mImgPriceUp.setRotation(mImgPriceUp.getRotation() - 180);
            originDestAdapter.notifyDataSetChanged();
        } else if (view == mFlyOutTime || view == mImgTimeDown) {
            mTimeSortMode = 2;
            sortByTime();
            mImgTimeDown.setRotation(mImgTimeDown.getRotation() + 180);
            if (mImgPriceDown.getRotation() == 180)
                mImgPriceDown.setRotation(mImgPriceDown.getRotation() - 180);
            destOriginAdapter.notifyDataSetChanged();
        } else if (view == mLayoutAllFlights) {
            mTxtAllFlights.setTextColor(getResources().getColor(R.color.app_color));
            // An empty airline name makes later price sorts copy the whole shown list.
            mAirlineFilter = "";
            // mReturnDate is read with equals, so it must be non-null here; handleFlightDetails
            // sets it. Only the domestic return layout copies the filtered lists back into the
            // shown lists.
            if (!mReturnDate.equals("") && !mInternational) {
                if (originDestAdapter != null) {
                    if (mOriginDestSolutions.size() > 0)
                        mOriginDestSolutions.clear();

                    // The shown list becomes a copy of the filtered list, in the filtered order.
                    mOriginDestSolutions.addAll(mFilteredSolutions);
                    originDestAdapter.notifyDataSetChanged();
                }
                if (destOriginAdapter != null && mFilteredFlybackSolutions != null) {
                    if (mDestOriginSolutions.size() > 0)
                        mDestOriginSolutions.clear();
                    mDestOriginSolutions.addAll(mFilteredFlybackSolutions);
                    destOriginAdapter.notifyDataSetChanged();
                }
                flightNamesAdapter.selectedPosition = -1;
                flightNamesAdapter.notifyDataSetChanged();
            }
            // Same reset as after a sort: routes rebuilt from the first filtered rows and row 0
            // highlighted in both lists.
            updateOnwardSelection();
            updateReturnSelection();
            originDestAdapter.selectedPosition = 0;
            originDestAdapter.notifyDataSetChanged();
            destOriginAdapter.selectedPosition = 0;
            destOriginAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the onward route from the first solution in mFilteredSolutions, using its first
     * flight, first segment and first fare; the arrival comes from the flight's last segment. That
     * CompareFlight is relabelled in place with the first segment's airline data. The route name
     * has the form departure-arrival airport, e.g. AAA-BBB.
     * An empty filtered list leaves mOnwardRoute unchanged.
     */
    public final void updateOnwardSelection() {
        if (mFilteredSolutions.size() > 0) {
            CompareSolution solution = mFilteredSolutions.get(0);
            CompareSegment segment = solution.getFlights().get(0).getSegments().get(0);
            CompareFare fare = solution.getFares().get(0);
            ArrayList<CompareFlight> compareFlights = new ArrayList<>();
            CompareFlight compareflight = solution.getFlights().get(0);
            compareflight.setName(segment.getAirline());
            compareflight.setFullName(segment.getAirlineName());
            compareflight.setFareKey(solution.getFlights().get(0).getFareKey());
            compareflight.setFlyingClass(segment.getAvailClass());
            compareFlights.add(compareflight);
            // The onward booking class comes from the first booking info of the first fare
            // break-up and goes into the static field that openReviewFlight reads.
            CompareBookingInfoList compareBookingInfoList = solution.getFares().get(0).getFareBreakUp().get(0).getBookingInfoList().get(0);
            sBookingFlyIn = compareBookingInfoList.getBookingClass();
            CompareFareSummary compareFareSummary = fare.getFareSummary();
            mOnwardRoute.setFlights(compareFlights);
            mOnwardRoute.setFareSummary(compareFareSummary);
            CompareSegment last = compareflight.getSegments().get(compareflight.getSegments().size() - 1);
            mOnwardRoute.setArrivalDateTime(last.getArrivalDateTime());
            mOnwardRoute.setDepartureDateTime(segment.getDepartureDateTime());
            mOnwardRoute.setFareCategory(fare.getFareCategory());
            mOnwardRoute.setName(segment.getDepartureAirport() + "-" + last.getArrivalAirport());
            mOnwardRoute.setComboCode(fare.getComboCode());
            mOnwardRoute.setComboFlightNumbers(fare.getComboFlightNumbers());
            mOnwardRoute.setFullName(segment.getAirlineName());
            mOnwardRoute.setFare(fare);
            double total_fare = fare.getFareSummary().getTotalFare();
            double base_fare = fare.getFareSummary().getBaseFare();
            double markup = fare.getFareSummary().getMarkup();
            double taxes = fare.getFareSummary().getTaxes();
        }
    }

    /**
     * Return-direction counterpart of updateOnwardSelection: builds mReturnRoute from the first
     * entry of mFilteredFlybackSolutions and stores its booking class in sBookingFlyOut. The
     * chosen CompareFlight is relabelled in place with the first segment's airline data, and an
     * empty list leaves mReturnRoute as it was.
     */
    public final void updateReturnSelection() {
        if (mFilteredFlybackSolutions.size() > 0) {
            CompareSolution solution = mFilteredFlybackSolutions.get(0);
            CompareSegment segment = solution.getFlights().get(0).getSegments().get(0);
            CompareFare fare = solution.getFares().get(0);
            ArrayList<CompareFlight> compareFlights = new ArrayList<>();
            CompareFlight compareflight = solution.getFlights().get(0);
            compareflight.setName(segment.getAirline());
            compareflight.setFullName(segment.getAirlineName());
            compareflight.setFareKey(solution.getFlights().get(0).getFareKey());
            compareflight.setFlyingClass(segment.getAvailClass());
            compareFlights.add(compareflight);
            CompareBookingInfoList compareBookingInfoList = solution.getFares().get(0).getFareBreakUp().get(0).getBookingInfoList().get(0);
            sBookingFlyOut = compareBookingInfoList.getBookingClass();
            CompareFareSummary compareFareSummary = fare.getFareSummary();

            mReturnRoute.setFlights(compareFlights);
            mReturnRoute.setFareSummary(compareFareSummary);
            CompareSegment last = compareflight.getSegments().get(compareflight.getSegments().size() - 1);
            mReturnRoute.setArrivalDateTime(last.getArrivalDateTime());
            mReturnRoute.setDepartureDateTime(segment.getDepartureDateTime());
            mReturnRoute.setFareCategory(fare.getFareCategory());
            // The route name joins the first departure airport and the last arrival airport with a
            // dash.
            mReturnRoute.setName(segment.getDepartureAirport() + "-" + last.getArrivalAirport());
            mReturnRoute.setComboCode(fare.getComboCode());
            mReturnRoute.setComboFlightNumbers(fare.getComboFlightNumbers());
            mReturnRoute.setFullName(segment.getAirlineName());
            mReturnRoute.setFare(fare);
            double total_fare = fare.getFareSummary().getTotalFare();
            double base_fare = fare.getFareSummary().getBaseFare();
            double markup = fare.getFareSummary().getMarkup();
            double taxes = fare.getFareSummary().getTaxes();
        }
    }

    //Util Methods

    public final ArrayList filterByAirline(String name, ArrayList<CompareSolution> mainlist) {
        // Returns a new list with the solutions of mainlist whose first flight's first segment has
        // a trimmed airline name exactly equal to name; matching is case-sensitive and mainlist is
        // not changed.
        ArrayList<CompareSolution> filterList = new ArrayList<>();
        if (filterList.size() > 0)
            filterList.clear();
        filterList.addAll(mainlist);
        // Walks from the end so that removing index i does not shift the entries still to be
        // checked.
        for (int i = filterList.size() - 1; i >= 0; i--) {
            CompareSolution solution = filterList.get(i);
            CompareSegment segment = solution.getFlights().get(0).getSegments().get(0);
            if (!segment.getAirlineName().trim().equals(name)) {
                filterList.remove(i);
            }
        }
        return filterList;
    }

    /**
     * Shows the shimmer and sends a fresh comparison search built from the user's request: request
     * id and number blank, no airline restriction, stops set to 3, and both dates converted with
     * Utils.toIsoDateTime. The reply goes to a new FlightDetailListResponse; any exception while
     * building or sending is caught here.
     */
    public final void searchFlights(CompareFlightSearchRequestModel searchRequest) {
        try {

            showShimmer();
            CompareFlightSearchRequestModel requestModel = new CompareFlightSearchRequestModel();
            requestModel.setRequestId("");
            requestModel.setRequestNo("");
            requestModel.setmActivityContext((AppCompatActivity) getActivity());
            requestModel.setOrigin(searchRequest.getmOriginCityCode());
            requestModel.setDestination(searchRequest.getmDestCityCode());
            requestModel.setAdultPax(searchRequest.getAdultPax());
            requestModel.setChildPax(searchRequest.getChildPax());
            requestModel.setInfantPax(searchRequest.getInfantPax());
            requestModel.setCabinType(searchRequest.getCabinType());
            requestModel.setOnwardDate(Utils.toIsoDateTime(searchRequest.getOnwardDate()));
            requestModel.setReturnDate(Utils.toIsoDateTime(searchRequest.getReturnDate()));
            requestModel.setAirlines("");
            requestModel.setStops(3);
            requestModel.setBaseUrl("https://api.example/V1/");
            requestModel.setUrl("air/CompareSearch");
            requestModel.setHeaders(ModuleHeaderGenerator.generateHeaders());
            // The type token makes the network layer parse the body as a CommonJsonObjModel
            // wrapping CompareFlightDetailsResponseModel, which onData casts back to.
            requestModel.setResponseType(new TypeToken<CommonJsonObjModel<CompareFlightDetailsResponseModel>>() {
            });
            NetworkService.getInstance().performFetch(new FlightDetailListResponse(), requestModel, false);
        } catch (Exception e) {

        }
    }

    /**
     * Callback for searchFlights. Each callback returns early when the fragment has no activity,
     * so detached views are not touched. onResponse and onError hide the shimmer and show the
     * retryable error; onData chooses between the error states and handleFlightDetails.
     */
    public class FlightDetailListResponse implements RetrofitListener, DialogInterface.OnClickListener {

        @Override
        public final void onResponse(CommonJsonObjModel response) {
            if (getActivity() == null) {
                return;
            }
            hideShimmer();
            showErrorState(GarraRioDetailsListFragment.this, false);
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void onData(Object data) {
            CommonJsonObjModel<CompareFlightDetailsResponseModel> response = (CommonJsonObjModel<CompareFlightDetailsResponseModel>) data;
            if (getActivity() == null) {
                return;
            }
            // A null or unsuccessful reply shows the generic error with Cancel and Retry.
            if (response == null || !response.isSuccess()) {
                hideShimmer();
                showErrorState(GarraRioDetailsListFragment.this, false);
            } else {
                hideShimmer();
                if (response.getData() != null) {

                    // With two or more routes, the first and second routes each need at least one
                    // solution; a single route is passed on even when it is empty.
                    if (response.getData().getRoutes().size() > 1) {
                        if (response.getData().getRoutes().get(0).getSolutions().size() > 0 && response.getData().getRoutes().get(1).getSolutions().size() > 0) {
                            handleFlightDetails(response);
                        } else {
                            showErrorState(GarraRioDetailsListFragment.this, false);
                        }
                    } else {
                        handleFlightDetails(response);
                    }
                } else {
                    // Success without data is shown as no flights found, without the button row.
                    hideShimmer();
                    showErrorState(GarraRioDetailsListFragment.this, true);
                }
            }
        }

        @Override
        public final void onError(RetrofitException error) {
            if (getActivity() == null) {
                return;
            }
            hideShimmer();
            showErrorState(GarraRioDetailsListFragment.this, false);
        }

        /**
         * Dismissing the dialog also leaves the screen. The host must be a GarraRioActivity.
         */
        @Override
        public final void onClick(DialogInterface dialog, int which) {

            dialog.dismiss();
            GarraRioActivity activity = (GarraRioActivity) getActivity();
            activity.onBackPressed();
        }
    }

    /**
     * Stops the placeholder and shows both the return layout and the departure list;
     * handleFlightDetails then hides whichever one its chosen layout does not use.
     */
    public final void hideShimmer() {
        shimmerFrameLayout.setVisibility(View.GONE);
        mLayoutReturnMain.setVisibility(View.VISIBLE);
        mRecDepartureList.setVisibility(View.VISIBLE);
        recDateTwo.setVisibility(View.GONE);
        shimmerFrameLayout.stopShimmer();
    }

    /**
     * Hides results and buttons behind the shimmer and presets the no-flights message;
     * showErrorState overwrites it when an error is shown.
     */
    public final void showShimmer() {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        mLayoutReturnMain.setVisibility(View.GONE);
        mRecDepartureList.setVisibility(View.GONE);
        shimmerFrameLayout.startShimmer();
        mBtnLayout.setVisibility(View.GONE);
        recDateTwo.setVisibility(View.VISIBLE);
        mTxtErrorMsg.setText((getString(R.string.no_flights_found)));
    }

    /**
     * Static helper acting on the given fragment's views. noFlights true shows the no-flights text
     * without buttons; false shows the generic error with Cancel and Retry. Either way the main
     * layout is hidden and the empty view with its image is shown, and both button listeners are
     * set again on each call.
     */
    public static void showErrorState(GarraRioDetailsListFragment fragment, boolean noFlights) {

        if (noFlights) {
            fragment.mBtnLayout.setVisibility(View.GONE);
            fragment.mTxtErrorMsg.setText(fragment.getString(R.string.no_flights_found));
        } else {
            fragment.mBtnLayout.setVisibility(View.VISIBLE);
            fragment.mTxtErrorMsg.setText(fragment.getString(R.string.error_text));
        }
        fragment.mMainLayout.setVisibility(View.GONE);
        fragment.mEmptyView.setVisibility(View.VISIBLE);
        fragment.mErrorPic.setImageFromResource(fragment.mActivity, R.drawable.ic_no_flight);
        fragment.mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancel leaves the screen; the host must be a GarraRioActivity.
                GarraRioActivity activity = (GarraRioActivity) fragment.getActivity();
                activity.onBackPressed();
            }
        });

        fragment.mBtnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry brings back the main layout and repeats the search with the same stored
                // request, which shows the shimmer again.
                fragment.mMainLayout.setVisibility(View.VISIBLE);
                fragment.mEmptyView.setVisibility(View.GONE);
                fragment.searchFlights(fragment.mSearchRequest);
            }
        });
    }

    /**
     * Lays out a successful search. It first moves the best provider offer into each solution,
     * stores the response and search values, fills the four solution lists, and wires the filter
     * control. It then builds one of three layouts: one-way when there is no return date and one
     * route, domestic return when not international, otherwise international.
     */
    public final void handleFlightDetails(CommonJsonObjModel<CompareFlightDetailsResponseModel> response) {
        CompareFlightDetailsResponseModel flightDetailResponseModel = response.getData();

        // For each solution with provider details, the providers are sorted by their natural order
        // and the first one's fare category, fare summary and fare key overwrite the first fare,
        // so every later read of getFares().get(0) sees that provider's offer.
        for (int i = 0; i < flightDetailResponseModel.getRoutes().size(); i++) {
            for (CompareSolution solution : flightDetailResponseModel.getRoutes().get(i).getSolutions()) {
                if (solution.getLstProviderDetails() != null && !solution.getLstProviderDetails().isEmpty()) {
                    Collections.sort(solution.getLstProviderDetails());
                    solution.getFares().get(0).setFareCategory(solution.getLstProviderDetails().get(0).getFareCategory());
                    solution.getFares().get(0).setFareSummary(solution.getLstProviderDetails().get(0).getFareSummary());
                    solution.getFares().get(0).getFareBreakUp().get(0).getPricingInfoList().get(0).setFareKey(solution.getLstProviderDetails().get(0).getFareKey());
                }
            }
        }

        mActivity = (AppCompatActivity) getActivity();
        mDetailsBundle = createRequestBundle();
        // The toolbar is rebuilt with results arguments; its returned view holds the filter
        // control wired below.
        mFilterView = GarraRioUtils.setupFlightToolbar(mActivity, 3, mDetailsBundle, 1, "");

        CompareFlightDetailsResponseModel data = flightDetailResponseModel;
        this.mFlightDetailsResponse = data;
        mSolutions = new ArrayList<>();
        mSolutions.clear();
        // Each pass overwrites mSolutions, so it ends as the last route's list; with two routes
        // that is the second route's solutions.
        for (int i = 0; i < data.getRoutes().size(); i++) {
            mSolutions = data.getRoutes().get(i).getSolutions();
        }
        mInternational = flightDetailResponseModel.getInternational();
        mReturnDate = mSearchRequest.getmDisplayReturnDate();
        mOriginCityName = mSearchRequest.getmOriginCityName();
        mDestCityName = mSearchRequest.getmDestCityName();
        // The response's request id is kept for the review screen and the tracking event sent from
        // openReviewFlight.
        mRequestId = mFlightDetailsResponse.getSearchRequest().getRequestId();
        mJourneyKey = mFlightDetailsResponse.getJourneyKey();
        mSearchRequest.setRequestId(mRequestId);
        // The shown lists get new objects, while the filtered lists are cleared and reused, so
        // adapters given the filtered lists by onEvent keep valid references.
        mOriginDestSolutions = new ArrayList<>();
        mDestOriginSolutions = new ArrayList<>();
        mDestOriginSolutions.clear();
        mOriginDestSolutions.clear();
        mFilteredSolutions.clear();
        mFilteredFlybackSolutions.clear();
        mRouteOneSolutions.clear();
        mRouteTwoSolutions.clear();
        // Needs at least one route; with only one, the return lists stay empty.
        mRouteOneSolutions.addAll(data.getRoutes().get(0).getSolutions());
        if (data.getRoutes().size() > 1)
            mRouteTwoSolutions = data.getRoutes().get(1).getSolutions();

        // Shown and filtered lists start with the same contents but are separate list objects.
        mOriginDestSolutions.addAll(mRouteOneSolutions);
        mDestOriginSolutions.addAll(mRouteTwoSolutions);
        mFilteredSolutions.addAll(mOriginDestSolutions);
        mFilteredFlybackSolutions.addAll(mDestOriginSolutions);

        if (mFilterView != null) {
            CustomTextView filter = (CustomTextView) mFilterView.findViewById(R.id.txtFilter);
            if (filter.getVisibility() == View.VISIBLE) {
                // Only a visible filter control gets a listener. The filter screen receives the
                // whole response and whether a filter is already applied, and its result comes
                // back through onEvent.
                filter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDetailsBundle = createRequestBundle();
                        mDetailsBundle.putParcelable("main_solution_list", flightDetailResponseModel);
                        mDetailsBundle.putBoolean("isFilterApply", mFilterApplied);
                        GarraRioActivity activity = (GarraRioActivity) getActivity();
                        activity.addFragment(new CompareFlightFilterFragment(mDetailsBundle), R.id.flight_containerBase, true);
                    }
                });
            }
        }

        // One-way layout: the date strip shows only when setupDateTabs added tabs, there is no
        // Continue button, and the adapter gets mSolutions grouped by fare and operating airline.
        if (TextUtils.isEmpty(mReturnDate) && data.getRoutes().size() == 1) {
            mLayoutReturnMain.setVisibility(View.GONE);
            mRecDepartureList.setVisibility(View.VISIBLE);
            recDate.setVisibility(recDate.getTabCount() > 0 ? View.VISIBLE : View.GONE);
            relLayDate.setVisibility(recDate.getTabCount() > 0 ? View.VISIBLE : View.GONE);
            mBtnContinue.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            mRecDepartureList.setLayoutManager(layoutManager);
            singleWayAdapter = new CompareSingleWayAdapter(mActivity, groupSamePriceDomestic(mSolutions), mSearchRequest, this);
            mRecDepartureList.setHasFixedSize(true);
            mRecDepartureList.setAdapter(singleWayAdapter);
            mRecDepartureList.setItemAnimator(new DefaultItemAnimator());
        } else if (!mInternational) {
            mLayoutReturnMain.setVisibility(View.VISIBLE);
            mRecDepartureList.setVisibility(View.GONE);
            recDate.setVisibility(View.GONE);
            relLayDate.setVisibility(View.GONE);
            mBtnContinue.setVisibility(View.VISIBLE);
            FragmentActivity fragmentActivity = getActivity();
            // Horizontal strip of airline names, used only in the domestic return layout.
            LinearLayoutManager flightNamesLayoutManager = new LinearLayoutManager(fragmentActivity, LinearLayoutManager.HORIZONTAL, false);
            mRecAllFlights.setLayoutManager(flightNamesLayoutManager);

            // One entry per airline across all routes, holding that airline's lowest total fare
            ArrayList<CompareFlightNamesModel> mFlightList = new ArrayList<>();
            mFlightList.clear();
            for (CompareRoute compareRoute : data.getRoutes()) {
                ArrayList<CompareSolution> routeSolutions = new ArrayList<>();
                routeSolutions.addAll(compareRoute.getSolutions());

                for (int j = 0; j < routeSolutions.size(); j++) {
                    CompareSolution solution = routeSolutions.get(j);
                    CompareSegment segment = solution.getFlights().get(0).getSegments().get(0);
                    CompareFare fare = solution.getFares().get(0);
                    String airlineName = segment.getAirlineName();
                    // Example: airline X at 120 in the first route and 90 in the second gives one
                    // entry for X at 90; names are matched ignoring case.
                    double pricePerRoute = fare.getFareSummary().getTotalFare();
                    boolean isExisting = false;
                    for (CompareFlightNamesModel model : mFlightList) {
                        if (model.getmFlightName().equalsIgnoreCase(airlineName)) {
                            if (model.getmFlightCost() > pricePerRoute) {
                                model.setmFlightCost(pricePerRoute);
                            }
                            isExisting = true;
                            break;
                        }
                    }

                    if (!isExisting) {
                        Collections.sort(mSolutions, new SolutionComparator(7));
                        mFlightList.add(new CompareFlightNamesModel(segment.getAirlineName(), solution.getFares().get(0).getFareSummary().getTotalFare(), segment.getAirline(), false));

                    }
                }
            }

            flightNamesAdapter = new CompareFlightNamesAdapter(mActivity, mFlightList, this);
            mRecAllFlights.setHasFixedSize(true);
            mRecAllFlights.setAdapter(flightNamesAdapter);
            mRecAllFlights.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.HORIZONTAL));
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            mRecOriginDestList.setLayoutManager(layoutManager);

            // The shown onward list, not the filtered copy, backs this adapter, so sorts and the
            // all-flights row update it in place.
            originDestAdapter = new CompareDomesticOriginDestAdapter(mActivity, mOriginDestSolutions, mSearchRequest, this);
            mRecOriginDestList.setHasFixedSize(true);
            mRecOriginDestList.setAdapter(originDestAdapter);
            mOriginCity.setText(mOriginCityName + " - " + mDestCityName);

            // The return list and its adapter exist only with a second route; this adapter is also
            // given the onward adapter.
            if (data.getRoutes().size() > 1) {
                LinearLayoutManager destOriginLayoutManager = new LinearLayoutManager(mActivity);
                mRecDestOriginList.setLayoutManager(destOriginLayoutManager);
                destOriginAdapter = new CompareDomesticDestOriginAdapter(mActivity, mDestOriginSolutions, mSearchRequest, mProviderDetails, this, originDestAdapter);
                mRecDestOriginList.setHasFixedSize(true);
                mRecDestOriginList.setAdapter(destOriginAdapter);
                mDestionationCity.setText(mDestCityName + " - " + mOriginCityName);
            }
        } else {
            // International layout: a single list of solutions grouped by fare and both flights'
            // operating airlines, with no Continue button.
            mLayoutReturnMain.setVisibility(View.GONE);
            mRecDepartureList.setVisibility(View.VISIBLE);
            recDate.setVisibility(View.GONE);
            relLayDate.setVisibility(View.GONE);
            mBtnContinue.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            mRecDepartureList.setLayoutManager(layoutManager);
            internationalReturnWayAdapter = new CompareInternationalReturnWayAdapter(mActivity, groupSamePriceInternational(mSolutions), mSearchRequest, this);
            mRecDepartureList.setHasFixedSize(true);
            mRecDepartureList.setAdapter(internationalReturnWayAdapter);
            mRecDepartureList.setItemAnimator(new DefaultItemAnimator());
        }
    }

    /**
     * Sorts dataList in place with sortByFare, then merges each run of neighbours into its first
     * entry. A later solution joins when its first fare's total is exactly equal and the first
     * segment's operating airline matches in both the first and second flights. Merged solutions
     * are stored on the kept entry through setSamePriceAirlineList. Example: totals 100 X/Y, 100
     * X/Y, 120 Z/Z give two entries, the first holding the second. Each solution needs at least
     * two flights.
     */
    public final ArrayList<CompareSolution> groupSamePriceInternational(ArrayList<CompareSolution> dataList) {
        sortByFare(dataList);
        ArrayList<CompareSolution> groupedList = new ArrayList<>();
        groupedList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            ArrayList<CompareSolution> priceGroup = new ArrayList<>();
            // The last entry has nothing after it, so it is added with an empty group and the
            // result returned; an empty input skips the loop and returns an empty list.
            if (i == dataList.size() - 1) {
                dataList.get(i).setSamePriceAirlineList(priceGroup);
                groupedList.add(dataList.get(i));
                return groupedList;
            }
            for (int k = i + 1; k < dataList.size(); k++) {
                if ((dataList.get(i).getFares().get(0).getFareSummary().getTotalFare() == dataList.get(k).getFares().get(0).getFareSummary().getTotalFare()) && dataList.get(i).getFlights().get(0).getSegments().get(0).getOperatingAirline().equals(dataList.get(k).getFlights().get(0).getSegments().get(0).getOperatingAirline()) && dataList.get(i).getFlights().get(1).getSegments().get(0).getOperatingAirline().equals(dataList.get(k).getFlights().get(1).getSegments().get(0).getOperatingAirline())) {
                    priceGroup.add(dataList.get(k));
                    // A run that reaches the end of the list finishes the grouping here.
                    if (k == dataList.size() - 1) {
                        dataList.get(i).setSamePriceAirlineList(priceGroup);
                        groupedList.add(dataList.get(i));
                        return groupedList;
                    }
                } else {
                    dataList.get(i).setSamePriceAirlineList(priceGroup);
                    groupedList.add(dataList.get(i));
                    // Moves on to the first non-matching entry: k - 1 plus the loop increment
                    // makes i equal k on the next pass.
                    i = k - 1;
                    break;
                }
            }
        }
        return groupedList;
    }


    /**
     * Same grouping as groupSamePriceInternational, but a match needs only an equal total fare and
     * the same operating airline on the first flight's first segment, so single-flight solutions
     * work. Example: totals 80 A, 80 A, 80 B give two entries: A holding the second A solution,
     * then B with an empty group.
     */
    public final ArrayList<CompareSolution> groupSamePriceDomestic(ArrayList<CompareSolution> dataList) {
        sortByFare(dataList);
        ArrayList<CompareSolution> groupedList = new ArrayList<>();
        groupedList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            ArrayList<CompareSolution> priceGroup = new ArrayList<>();
            if (i == dataList.size() - 1) {
                dataList.get(i).setSamePriceAirlineList(priceGroup);
                groupedList.add(dataList.get(i));
                return groupedList;
            }
            for (int k = i + 1; k < dataList.size(); k++) {
                if ((dataList.get(i).getFares().get(0).getFareSummary().getTotalFare() == dataList.get(k).getFares().get(0).getFareSummary().getTotalFare()) && dataList.get(i).getFlights().get(0).getSegments().get(0).getOperatingAirline().equals(dataList.get(k).getFlights().get(0).getSegments().get(0).getOperatingAirline())) {
                    priceGroup.add(dataList.get(k));
                    if (k == dataList.size() - 1) {
                        dataList.get(i).setSamePriceAirlineList(priceGroup);
                        groupedList.add(dataList.get(i));
                        return groupedList;
                    }
                } else {
                    dataList.get(i).setSamePriceAirlineList(priceGroup);
                    groupedList.add(dataList.get(i));
                    i = k - 1;
                    break;
                }
            }
        }
        return groupedList;
    }

    /**
     * Sorts datalist in place with SortTypeComparator(28). A null or empty list returns untouched. Otherwise
     * the first solution must have a fare.
     */
    public final void sortByFare(ArrayList<CompareSolution> datalist) {
        if (datalist == null || datalist.isEmpty()) {
            return;
        }
        Double item1 = datalist.get(0).getFares().get(0).getFareSummary().getTotalFare();
        Double item2 = datalist.get(0).getFares().get(0).getFareSummary().getTotalFare();
        if (item1 != item2) {
            Collections.sort(datalist, new SortTypeComparator(28));
        }
    }

    /**
     * Packs the search, the chosen routes, the fare summary, the provider and the static booking
     * classes into a bundle, then opens the review screen on top of this one. The host must be
     * both a BaseActivity and a GarraRioActivity.
     */
    public final void openReviewFlight(ArrayList<CompareReviewFlightRequestModel.CompareRoutesRequestModel> routesRequestModel) {
        Bundle bundle = createRequestBundle();
        bundle.putInt("mAdultTravellers", mAdultPax);
        bundle.putInt("mChildTravellers", mChildPax);
        bundle.putInt("mInfantTravellers", mInfantPax);
        bundle.putString("mFlightClass", mCabinName);
        bundle.putString("mFareCategory", mFareCategory);
        bundle.putBoolean("isInternational", mInternational);
        // The routes go to review in the caller's order; Continue passes the onward route first
        // and the return route second.
        bundle.putParcelableArrayList("RouteArrayList", routesRequestModel);
        bundle.putParcelable("FareSummary", mFareSummary);
        bundle.putString("request_id", mRequestId);
        bundle.putParcelable("provider_details", mProviderDetails);
        bundle.putString("booking_fly_in", sBookingFlyIn);
        bundle.putString("booking_fly_out", sBookingFlyOut);
        bundle.putString("cabin_type", sCabinType);
        bundle.putString("origin_city_code", mSearchRequest.getmOriginCityCode());
        bundle.putString("destination_city_code", mSearchRequest.getmDestCityCode());
        bundle.putString("origin_format_time", mSearchRequest.getOnwardDate());
        bundle.putString("destination_format_time", mSearchRequest.getReturnDate());
        bundle.putString("journey_key", mJourneyKey);
        MatomoUtils.trackEvent((BaseActivity) getActivity(), "", "$requestId:" + mRequestId, "SUCCESS", "FLIGHT", "RESULTS");
        GarraRioActivity compareActivity = (GarraRioActivity) getActivity();
        compareActivity.addFragment(new CompareFlightReviewFragment(bundle), R.id.flight_containerBase, true);
    }

    /**
     * Same filter as filterByAirline on an untyped list: keeps, in a new list, solutions whose
     * first segment's trimmed airline name equals name exactly, leaving the argument list
     * unchanged.
     */
    public final ArrayList filterByAirlineName(String name, ArrayList mOriginDestSolutions) {
        ArrayList<CompareSolution> filterList = new ArrayList<>();
        filterList.clear();
        filterList.addAll(mOriginDestSolutions);
        for (int i = filterList.size() - 1; i >= 0; i--) {
            CompareSolution solution = filterList.get(i);
            CompareSegment segment = solution.getFlights().get(0).getSegments().get(0);
            if (!segment.getAirlineName().trim().equals(name)) {
                filterList.remove(i);
            }
        }
        return filterList;
    }

    /**
     * Opens review for a given route list using only its first route: its fare category, fare
     * summary and provider replace this fragment's, the onward booking class is read from its
     * fare, and the return booking class is cleared. data needs at least one route with a fare
     * break-up and booking info.
     */
    public final void restoreSelection(ArrayList<CompareReviewFlightRequestModel.CompareRoutesRequestModel> data) {
        mFareCategory = data.get(0).getFareCategory();
        CompareReviewFlightRequestModel.CompareRoutesRequestModel selectedRoute = data.get(0);
        mFareSummary = selectedRoute.getFareSummary();
        sBookingFlyIn = data.get(0).getFare().getFareBreakUp().get(0).getBookingInfoList().get(0).getBookingClass();
        sBookingFlyOut = null;
        mProviderDetails = selectedRoute.getProviderDetails();
        openReviewFlight(data);
    }

    /**
     * Builds a new bundle of display values from mSearchRequest, stores it in mBundle and returns
     * it; callers add their own keys on top. Needs a non-null search request.
     */
    public final Bundle createRequestBundle() {
        mBundle = new Bundle();
        mBundle.putString("departureDate", mSearchRequest.getOnwardDate());
        mBundle.putString("returnDate", mSearchRequest.getReturnDate());
        mBundle.putString("originCity", mSearchRequest.getmOriginCityName());
        mBundle.putString("destinationCity", mSearchRequest.getmDestCityName());
        mBundle.putString("noOfAdults", mSearchRequest.getmPassenger());
        return mBundle;
    }

    /**
     * Adds five tabs, the onward date and the four days after it, and searches again when one is
     * picked. The month label shows on the first tab and on each tab whose month differs from the
     * tab before. Example: starting on the 30th of a 31-day month gives the 30th, 31st, 1st, 2nd
     * and 3rd, with the month shown on tabs 0 and 2.
     */
    public final void setupDateTabs(Date onwardDate) {

        ArrayList<String> dates = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(onwardDate);
            calendar.add(Calendar.DAY_OF_MONTH, i);
            // Dates are kept as strings in the same pattern onCreateView parses, and that form is
            // written back into the search request on a tab pick.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yy");
            String dateText = simpleDateFormat.format(calendar.getTime());
            dates.add(dateText);
        }

        for (int i = 0; i < dates.size(); i++) {

            // Inflated without a parent; the tab becomes its parent once it is added.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.compare_date_tab, null);
            TextView tvDay = view.findViewById(R.id.tvDatecompare);
            tvDay.setText(Utils.formatDateWith("EEE, dd ", dates.get(i)));

            TextView tvYear = view.findViewById(R.id.tvYearcompare);
            tvYear.setText(Utils.formatDateWith("yyyy", dates.get(i)));

            TextView tvMonth = view.findViewById(R.id.tvMonthcompare);
            tvMonth.setText(Utils.formatDateWith("MMM", dates.get(i)));

            RelativeLayout rvMonth = view.findViewById(R.id.rvMonth);

            if (i == 0) {
                tvMonth.setVisibility(View.VISIBLE);
                rvMonth.setVisibility(View.VISIBLE);
            } else {
                if (Utils.formatDateWith("MMM", dates.get(i)).equals(Utils.formatDateWith("MMM", dates.get(i - 1)))) {
                    tvMonth.setVisibility(View.GONE);
                    rvMonth.setVisibility(View.GONE);
                } else {
                    tvMonth.setVisibility(View.VISIBLE);
                    rvMonth.setVisibility(View.VISIBLE);
                }
            }

            recDate.addTab(recDate.newTab().setCustomView(view));
        }

        recDate.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @RequiresApi(api = 23)
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = (View) tab.getCustomView().getParent();
                // Picks made while the shimmer shows are ignored, so no second search starts
                // during loading.
                if (shimmerFrameLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                recDate.dispatchSetSelected(true);
                recDate.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.app_color));

                // The chosen day replaces the onward date on the stored search before the new
                // search starts.
                mSearchRequest.setOnwardDate(dates.get(tab.getPosition()));

                searchFlights(mSearchRequest);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
