/*
 * Routes a click on a RecyclerView row to the action for that row, picking the behaviour from an
 * integer action type fixed at construction. Each instance holds the adapter as an untyped target,
 * the row index and the action type. onClick casts the target to the adapter class that action
 * type expects and reads that adapter's public lists and listeners. Depending on the case, it
 * changes adapter state and refreshes the list, passes the item to a listener, adds a fragment to
 * the hosting activity, or starts an activity. The target must be the adapter named for the action
 * type, or the cast fails only when the row is clicked.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.adapters.FAQAdapter;
import com.talletor.common.adapters.PopularCategoryAdapter;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.fenbelio.activities.CompareAndBuyActivity;
import com.talletor.fenbelio.adapters.ProductListAdapter;
import com.talletor.fenbelio.fragments.ProductDetailFragment;
import com.talletor.fenbelio.fragments.ProductListFragment;
import com.talletor.fenbelio.models.SalesProductModel;
import com.talletor.comparestay.adapter.AddRoomAdapter;
import com.talletor.comparestay.adapter.HotelDestinationListAdapter;
import com.talletor.comparestay.adapter.HotelListAdapter;
import com.talletor.comparestay.adapter.RoomTypeAdapter;
import com.talletor.comparestay.fragment.HotelsListFragment;
import com.talletor.comparestay.interfacce.HotelSelectionClickListener;
import com.talletor.comparestay.model.Hotels;
import com.talletor.egiftcard.adapters.EVoucherListAdapter;
import com.talletor.egiftcard.golf.activities.GolfActivity;
import com.talletor.egiftcard.golf.adapters.CityListAdapter;
import com.talletor.egiftcard.golf.adapters.GolfContactDetailsTabAdapter;
import com.talletor.egiftcard.golf.fragments.GolfContactDetailsFragment;
import com.talletor.egiftcard.golf.fragments.GolfHomeFragment;
import com.talletor.egiftcard.golf.fragments.GolfListFragment;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.hotel.fragment.HotelDetailFragment;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.adapters.SalesListAdapter;
import com.talletor.merchandise.adapters.WishListMerchandiseAdapter;
import com.talletor.merchandise.fragments.WishListMerchandiseFragment;
import com.talletor.movie.activities.MovieHomeActivity;
import com.talletor.movie.adapters.MovieDateListAdapter;
import com.talletor.movie.adapters.MovieListAdapter;
import com.talletor.movie.adapters.MovieRegionListAdapter;
import com.talletor.movie.adapters.MovieTimingAdapter;
import com.talletor.movie.adapters.MovieVenueListAdapter;
import com.talletor.movie.adapters.TicketTypeAdapter;
import com.talletor.movie.fragments.MovieDetailFragment;
import com.talletor.movie.fragments.MovieHomeFragment;
import com.talletor.movie.fragments.MovieListFragment;
import com.talletor.movie.fragments.MovieShowTimeListFragment;
import com.talletor.movie.interfaces.DateSelectionListener;
import com.talletor.movie.models.Area;
import com.talletor.movie.models.MovieRegionListModel;
import com.talletor.movie.models.TimeModel;
import com.talletor.offers.adapters.BannerInfiniteAdapter;
import com.talletor.partners.activities.PartnersActivity;
import com.talletor.partners.adapters.PartnersListAdapter;
import com.talletor.partners.adapters.StoreListAdapter;
import com.talletor.partners.fragments.PartnerDetailFragment;
import com.talletor.partners.fragments.PartnersListFragment;
import com.talletor.partners.models.PartnerListModel;
import com.talletor.rpgoals.adapter.MileStoneProductAdapter;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public final class AdapterItemClickListener implements View.OnClickListener {
    /**
     * The adapter for the action type, kept as Object so that one listener class can serve every
     * adapter; it is cast to its real class inside onClick.
     */
    public final Object target;
    /**
     * Index into the adapter's list. It is fixed when the listener is created and used unchanged
     * when the click arrives.
     */
    public final int position;
    /*
     * 0 - FAQAdapter
     * 1 - PopularCategoryAdapter
     * 2 - ProductListAdapter in compareAndBuy
     * 3 - AddRoomAdapter (remove room) in compareAndStay
     * 4 - HotelDestinationListAdapter in compareAndStay
     * 5 - HotelListAdapter in compareAndStay
     * 6 - RoomTypeAdapter in compareAndStay
     * 7 - EVoucherListAdapter
     * 8 - Golf CityListAdapter
     * 9 - GolfContactDetailsTabAdapter (remove contact)
     * 10- AddRoomAdapter (remove room) in Hotel section
     * 11- HotelDestinationListAdapter in Hotel section
     * 12- HotelListAdapter in Hotel section
     * 13- RoomTypeAdapter in Hotel section
     * 14- SalesListAdapter in merchandise
     * 15- My Wish List (WishListMerchandiseAdapter)
     * 16- MovieDateListAdapter in MovieShowTimeList
     * 17- MovieListAdapter
     * 18- MovieRegionListAdapter
     * 19- MovieTimingAdapter in MovieShowTimeList
     * 20- BannerInfiniteAdapter
     * 21- PartnersListAdapter
     * 22- StoreListAdapter
     * any other value - MileStoneProductAdapter
     * */

    public final int actionType;

    /**
     * Stores the three values without checking them, so a mismatched target and action type shows
     * up only as a ClassCastException on click.
     */
    public AdapterItemClickListener(Object target, int position, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Each case reads its data through the cast adapter at click time, so it sees the list as
        // it is then, indexed by the stored position.
        switch (actionType) {
            // Single-open accordion: expandedPosition holds the last tapped row, or -1 for none.
            case 0: {
                FAQAdapter faqAdapter = (FAQAdapter) target;
                int oldExpandedPosition = faqAdapter.expandedPosition;
                // Example: with row 2 open, tapping row 4 collapses row 2, toggles row 4 open and
                // sets expandedPosition to 4. Tapping row 4 again skips the collapse because old
                // equals position, toggles it closed, and expandedPosition stays 4.
                if (oldExpandedPosition != -1 && oldExpandedPosition != position)
                    faqAdapter.faqList.get(oldExpandedPosition).setExpand(false);
                faqAdapter.faqList.get(position).setExpand(!faqAdapter.faqList.get(position).isExpand());
                faqAdapter.expandedPosition = position;
                // A full refresh is used because up to two rows change state in one tap.
                faqAdapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                PopularCategoryAdapter adapter = (PopularCategoryAdapter) target;
                //check for isLoggedIn or not.
                if (Utils.isLoggedIn()) {
                    // A logged-in user opens MerchandiseActivity with the tapped group's id as
                    // subCategoryId; anyone else is sent to the member screen.
                    Intent intent = new Intent(adapter.context, MerchandiseActivity.class);
                    intent.putExtra("subCategoryId", adapter.groups.get(position).getId());
                    adapter.context.startActivity(intent);
                } else
                    Utils.openMemberActivity(adapter.context);
                break;
            }
            case 2: {
                ProductListAdapter adapter = (ProductListAdapter) target;
                ProductListAdapter.ItemClickListener listener = adapter.itemClickListener;
                SalesProductModel.Products products = adapter.products.get(position);
                // The adapter's item click listener must be a ProductListFragment.
                ProductListFragment fragment = (ProductListFragment) listener;
                // A detached fragment returns a null activity, and the click then does nothing.
                if (fragment.getActivity() != null) {
                    // Inside CompareAndBuyActivity the detail fragment is pushed onto its
                    // container. From any other host, CompareAndBuyActivity is launched with the
                    // product id as an extra.
                    if (fragment.getActivity() instanceof CompareAndBuyActivity) {
                        Bundle bundle = new Bundle();
                        bundle.putString("productId", products.getId());
                        Fragment nextFragment = new ProductDetailFragment();
                        nextFragment.setArguments(bundle);
                        ((CompareAndBuyActivity) fragment.getActivity()).addFragment(nextFragment, R.id.fragmentContainer, true);
                    } else {
                        Intent intent = new Intent(fragment.getActivity(), CompareAndBuyActivity.class);
                        intent.putExtra("productId", products.getId());
                        fragment.startActivity(intent);
                    }
                }
                break;
            }
            case 3: {
                AddRoomAdapter adapter = (AddRoomAdapter) target;
                // The listener is notified before removal, while position still refers to the removed
                // room. Removing first would shift every later row down by one.
                adapter.itemClickListener.onItemClick(position);
                adapter.roomList.remove(position);
                adapter.notifyDataSetChanged();
                break;
            }
            case 4: {
                HotelDestinationListAdapter adapter = (HotelDestinationListAdapter) target;
                // displayedList is the list currently shown, so position indexes the visible,
                // possibly filtered, rows.
                adapter.clickListener.onLocationClicked(adapter.displayedList.get(position));
                break;
            }
            case 5: {
                HotelListAdapter adapter = (HotelListAdapter) target;
                HotelSelectionClickListener listener = adapter.clickListener;
                Hotels hotels = adapter.hotels.get(position);
                String hotelId = adapter.hotels.get(position).getHotel_id();
                // The adapter's click listener must be a HotelsListFragment, which receives the
                // whole Hotels object.
                HotelsListFragment fragment = (HotelsListFragment) listener;
                // An exception from the selection callback is logged, leaving the list as it
                // was.
                try {
                    fragment.onHotelSelection(hotels);
                } catch (Exception e) {
                    Log.e("AdapterItemClickListener", "Could not open hotel prices", e);
                }
                break;
            }
            case 6: {
                RoomTypeAdapter adapter = (RoomTypeAdapter) target;
                // The adapter passes itself and the row index to its own cancellation-policy
                // method.
                adapter.showCancellationPolicy(adapter, position);
                break;
            }
            case 7: {
                EVoucherListAdapter adapter = (EVoucherListAdapter) target;
                // The adapter's context must be an Activity for this cast. The keyboard is hidden
                // before the listener receives the product id.
                Utils.hideKeyboard((Activity) adapter.context);
                adapter.listener.onEgvClicked(adapter.products.get(position).getId());
                break;
            }
            case 8: {
                CityListAdapter adapter = (CityListAdapter) target;
                CityListAdapter.ItemClickListener listener = adapter.itemClickListener;
                // City id and name come from the tapped row, and the country ISO comes from the
                // golf home fragment. All three go into the arguments of a new GolfListFragment.
                String cityId = adapter.cities.get(position).cityId;
                String cityName = adapter.cities.get(position).cityName;
                // The listener must be a GolfHomeFragment hosted by GolfActivity, whose
                // golfContainer receives the list fragment.
                GolfHomeFragment fragment = (GolfHomeFragment) listener;
                Fragment nextFragment = new GolfListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("COUNTRY_ISO", fragment.countryIso);
                bundle.putString("CITY_ID", cityId);
                bundle.putString("CITY_NAME", cityName);
                nextFragment.setArguments(bundle);
                ((GolfActivity) fragment.getActivity()).addFragment(nextFragment, R.id.golfContainer, true);
                break;
            }
            case 9: {
                GolfContactDetailsTabAdapter adapter = (GolfContactDetailsTabAdapter) target;
                GolfContactDetailsFragment fragment = (GolfContactDetailsFragment) adapter.itemClickListener;
                // When the removed row's index is below 5, the add-contacts layout is made visible
                // again if it was gone. Rows at index 5 or higher are removed without touching it.
                if (position < 5)
                    if (fragment.linLayAddContacts.getVisibility() == View.GONE)
                        fragment.linLayAddContacts.setVisibility(View.VISIBLE);

                // The contact is removed and the whole list rebound, so rows after it move up by
                // one.
                adapter.contacts.remove(position);
                adapter.notifyDataSetChanged();
                break;
            }
            case 10: {
                com.talletor.hotel.adapter.AddRoomAdapter adapter = (com.talletor.hotel.adapter.AddRoomAdapter) target;
                // The listener is told before the row leaves the list, so position still points at the
                // room being removed when it runs.
                adapter.itemClickListener.onItemClick(position);
                adapter.rooms.remove(position);
                adapter.notifyDataSetChanged();
                break;
            }
            case 11: {
                com.talletor.hotel.adapter.HotelDestinationListAdapter adapter = (com.talletor.hotel.adapter.HotelDestinationListAdapter) target;
                // The destination at the tapped index is passed straight to the listener; the list
                // itself is left unchanged.
                adapter.clickListener.onLocationSelected(adapter.destinations.get(position));
                break;
            }
            case 12: {
                com.talletor.hotel.adapter.HotelListAdapter adapter = (com.talletor.hotel.adapter.HotelListAdapter) target;
                com.talletor.hotel.interfacce.HotelSelectionClickListener listener = adapter.selectionListener;
                com.talletor.hotel.model.Hotels hotels = adapter.hotels.get(position);
                String hotelId = adapter.hotels.get(position).getHotel_id();
                // The selection listener must be this package's HotelsListFragment; its search
                // fields are copied into the detail arguments below.
                com.talletor.hotel.fragment.HotelsListFragment fragment = (com.talletor.hotel.fragment.HotelsListFragment) listener;
                // Any exception from tracking or from building the detail screen is logged, and
                // the click then does nothing.
                try {
                    fragment.trackHotelSelection(hotels.getBasic_Info().getHotel_Name(), hotelId);
                    Fragment nextFragment = new HotelDetailFragment();
                    Bundle bundle = new Bundle();
                    // The Hotels object travels as a Parcelable. The search id, dates, guest and
                    // room counts and location come from the list fragment, so the detail screen
                    // repeats the same search.
                    bundle.putParcelable("HOTEL_DETAIL", hotels);
                    bundle.putString("HOTEL_SEARCH_ID", fragment.hotelSearchId);
                    bundle.putString("CHECKIN_DATE", fragment.checkinDate);
                    bundle.putString("CHECKOUT_DATE", fragment.checkoutDate);
                    bundle.putString("HOTEL_ID", hotelId);
                    bundle.putInt("ADULT_COUNT", fragment.adultCount);
                    bundle.putInt("CHILD_COUNT", fragment.childCount);
                    bundle.putInt("ROOM_COUNT", fragment.roomCount);
                    bundle.putString("DISPLAY_mDateList", fragment.displayDate);
                    bundle.putString("LOCATION", fragment.location);
                    bundle.putString("LOCATION_CODE", fragment.locationCode);
                    // Adult counts go as an Integer list and children as a Parcelable list, both
                    // taken from the fragment.
                    bundle.putIntegerArrayList("ADULT_LIST", fragment.adultList);
                    bundle.putParcelableArrayList("CHILDREN_LIST", fragment.childrenList);
                    nextFragment.setArguments(bundle);
                    ((HotelActivity) fragment.getActivity()).addFragment(nextFragment, R.id.hotel_containerBase, true);
                } catch (Exception e) {
                    Log.e("AdapterItemClickListener", "Could not open hotel detail", e);
                }
                break;
            }
            case 13: {
                com.talletor.hotel.adapter.RoomTypeAdapter adapter = (com.talletor.hotel.adapter.RoomTypeAdapter) target;
                // This is the same delegation as case 6, using this package's RoomTypeAdapter and
                // its showCancelPolicy.
                adapter.showCancelPolicy(adapter, position);
                break;
            }
            case 14: {
                SalesListAdapter adapter = (SalesListAdapter) target;
                // The whole product object, not just its id, goes to the listener.
                adapter.itemClickListener.onItemClick(adapter.products.get(position));
                break;
            }
            case 15: {
                WishListMerchandiseAdapter adapter = (WishListMerchandiseAdapter) target;
                WishListMerchandiseAdapter.ItemClickListener listener = adapter.itemClickListener;
                // The id comes from the product nested inside the wish list entry.
                String id = adapter.products.get(position).getProduct().getId();
                WishListMerchandiseFragment wishListFragment = (WishListMerchandiseFragment) listener;
                com.talletor.merchandise.fragments.ProductDetailFragment productDetailFragment = new com.talletor.merchandise.fragments.ProductDetailFragment();
                // The wish list fragment becomes the detail fragment's wishListChangeListener
                // before the detail fragment is added to MerchandiseActivity.
                productDetailFragment.wishListChangeListener = wishListFragment;
                Bundle bundle = new Bundle();
                bundle.putString("productId", id);
                productDetailFragment.setArguments(bundle);
                ((MerchandiseActivity) wishListFragment.getActivity()).addFragment(productDetailFragment, R.id.fragmentContainer, true);
                break;
            }
            case 16: {
                MovieDateListAdapter adapter = (MovieDateListAdapter) target;
                // The tapped date is highlighted first, before the shows are looked up.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();

                DateSelectionListener listener = adapter.listener;
                String date = adapter.dates.get(position).getDate();

                MovieShowTimeListFragment showTimeFragment = (MovieShowTimeListFragment) listener;

                // The venue list is swapped only when showsByDate has an entry for the date.
                // Otherwise the date is still highlighted, but the venue adapter keeps its
                // previous shows.
                if (showTimeFragment.showsByDate.containsKey(date)) {
                    //data contains in the map
                    showTimeFragment.venueAdapter.filteredShows = showTimeFragment.showsByDate.get(date);
                    showTimeFragment.venueAdapter.notifyDataSetChanged();
                }
                break;
            }
            // Cases without braces declare their locals in the switch's shared scope, so those
            // names must stay distinct across all unbraced cases.
            case 17:
                MovieListAdapter movieListAdapter = (MovieListAdapter) target;

                MovieListFragment movieListFragment = (MovieListFragment) movieListAdapter.listener;

                if (movieListFragment.getActivity() != null) {
                    Bundle bundle = new Bundle();
                    // The movie element is cast to Parcelable, so it must implement it. regionId
                    // comes from the region data the list fragment holds.
                    bundle.putParcelable("movieData", (Parcelable) movieListFragment.movies.get(position));
                    bundle.putString("regionId", movieListFragment.regionData.getRegionId());
                    Fragment fragment = new MovieDetailFragment();
                    fragment.setArguments(bundle);
                    ((MovieHomeActivity) movieListFragment.getActivity()).addFragment(fragment, R.id.movieContainerBase, true);
                }
                break;
            case 18:
                MovieRegionListAdapter movieRegionListAdapter = (MovieRegionListAdapter) target;

                MovieRegionListAdapter.RegionSelectionLister regionSelectionListener = movieRegionListAdapter.listener;
                // Position indexes filteredRegions, the list matching the current search text.
                MovieRegionListModel regionListModel = movieRegionListAdapter.filteredRegions.get(position);

                MovieHomeFragment movieHomeFragment = (MovieHomeFragment) regionSelectionListener;

                if (movieHomeFragment.getActivity() != null) {
                    // The keyboard is hidden and the search box cleared before MovieListFragment
                    // is pushed with the chosen region.
                    Utils.hideKeyboard(movieHomeFragment.getActivity());
                    movieHomeFragment.etSearchView.setText("");
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("regionData", regionListModel);
                    Fragment fragment = new MovieListFragment();
                    fragment.setArguments(bundle);
                    ((MovieHomeActivity) movieHomeFragment.getActivity()).addFragment(fragment, R.id.movieContainerBase, true);
                }
                break;
            case 19: {
                MovieTimingAdapter timingAdapter = (MovieTimingAdapter) target;
                // Only times the adapter reports as upcoming open the ticket sheet; any other time
                // shows a short error toast.
                if (timingAdapter.isUpcoming(position)) {
                    MovieTimingAdapter.OnTimeSelectedListener onTimeSelectedListener
                            = timingAdapter.listener;
                    TimeModel timeModel = timingAdapter.times.get(position);
                    MovieShowTimeListFragment showTimeFragment =
                            (MovieShowTimeListFragment) ((MovieVenueListAdapter) onTimeSelectedListener).ticketListener;
                    showTimeFragment.selectedTime = timeModel;
                    // The bottom sheet is created once per fragment and reused on later taps, with
                    // new content set each time.
                    if (showTimeFragment.ticketBottomSheet == null && showTimeFragment.getContext() != null) {
                        showTimeFragment.ticketBottomSheet = new BottomSheetDialog(showTimeFragment.getContext());
                    }
                    // ticket selection bottom sheet
                    View dialogView = View.inflate(showTimeFragment.getContext(), R.layout.dialog_ticket_select, null);
                    // These are static fields on the fragment class, reset on every opening so
                    // that the quantity starts at 1 and no area (-1) is selected.
                    MovieShowTimeListFragment.ticketQuantity = 1;
                    MovieShowTimeListFragment.selectedAreaIndex = -1;
                    TextView tvDone = dialogView.findViewById(R.id.tvDone);
                    TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
                    CustomImageView ivPlus = dialogView.findViewById(R.id.ivPlus);
                    CustomImageView ivMinus = dialogView.findViewById(R.id.ivMinus);
                    TextView tvTickets = dialogView.findViewById(R.id.tvTickets);
                    RecyclerView rvTicketType = dialogView.findViewById(R.id.rvTicketType);
                    // Done, Cancel, plus and minus all report to the fragment, which implements
                    // View.OnClickListener.
                    tvDone.setOnClickListener(showTimeFragment);
                    tvCancel.setOnClickListener(showTimeFragment);
                    ivPlus.setOnClickListener(showTimeFragment);
                    ivMinus.setOnClickListener(showTimeFragment);
                    ArrayList<Area> areas = timeModel.getArea();
                    // The new ticket type adapter for this time's areas is stored on the fragment
                    // as well as set on the RecyclerView.
                    TicketTypeAdapter ticketTypeAdapter = showTimeFragment.ticketTypeAdapter =
                            new TicketTypeAdapter(showTimeFragment.getActivity(), areas);
                    rvTicketType.setAdapter(ticketTypeAdapter);
                    showTimeFragment.ticketBottomSheet.setContentView(dialogView);
                    // With outside touches and back cancellation both off, the sheet closes only
                    // when code calls dismiss.
                    showTimeFragment.ticketBottomSheet.setCanceledOnTouchOutside(false);
                    showTimeFragment.ticketBottomSheet.setCancelable(false);
                    showTimeFragment.ticketBottomSheet.show();
                } else {
                    Utils.showToast(timingAdapter.context, Toast.LENGTH_SHORT, timingAdapter.context.getString(R.string.error_invalid_time));
                }
                break;
            }
            case 20:
                BannerInfiniteAdapter bannerAdapter = (BannerInfiniteAdapter) target;
                // A banner with no action key is ignored. A missing action value is sent as an
                // empty string.
                if (bannerAdapter.banners.get(position).getActionKey() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("actionKey", bannerAdapter.banners.get(position).getActionKey());
                    bundle.putString("actionValue", bannerAdapter.banners.get(position).getActionValue() != null ? bannerAdapter.banners.get(position).getActionValue() : "");
                    Utils.handleActionBundle(bannerAdapter.context, bundle);
                }
                break;
            case 21:
                PartnersListAdapter partnersAdapter = (PartnersListAdapter) target;

                PartnersListAdapter.OnPartnerSelect selectListener = partnersAdapter.partnerSelectListener;
                PartnerListModel model = partnersAdapter.displayedPartners.get(position);

                PartnersListFragment partnersListFragment = (PartnersListFragment) selectListener;

                // The show_store_locator resource decides the path. When it is true, the partner
                // is stored and a location request starts instead of navigation.
                if (partnersListFragment.getResources().getBoolean(R.bool.show_store_locator)) {
                    partnersListFragment.partner = model;
                    partnersListFragment.requestLocation();
                } else {
                    // In PartnersActivity the detail fragment is pushed. From HomeActivity,
                    // PartnersActivity is started with the partner as an extra. Any other host
                    // does nothing.
                    if (partnersListFragment.getActivity() instanceof PartnersActivity) {
                        Fragment fragment = new PartnerDetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("partnerDetails", model);
                        fragment.setArguments(bundle);
                        ((PartnersActivity) partnersListFragment.getActivity()).addFragment(fragment, R.id.fragmentContainer, true);
                    } else if (partnersListFragment.getActivity() instanceof HomeActivity) {
                        Intent intent = new Intent(partnersListFragment.getActivity(), PartnersActivity.class);
                        intent.putExtra("partnerDetails", model);
                        partnersListFragment.startActivity(intent);
                    }
                }
                break;
            case 22:
                StoreListAdapter storeListAdapter = (StoreListAdapter) target;
                // The first contact number of the tapped store is used.
                String number = storeListAdapter.displayedStores.get(position).getDetails().getContactNumbers().getNumber1();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + number));
                storeListAdapter.context.startActivity(intent);
                break;
            // Any action type not listed above is handled as MileStoneProductAdapter, whose
            // listener receives the product id.
            default: {
                MileStoneProductAdapter adapter = (MileStoneProductAdapter) target;
                adapter.clickListener.onProductSelected(adapter.products.get(position).getId());
                break;
            }
        }
    }
}
