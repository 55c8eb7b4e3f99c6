/*
 * Builds the offers home screen: a banner carousel, a category grid, two gauges for collected
 * offers and savings, themed tiles, and carousels for recommended, buyable, near-by, deal and
 * gift-card offers. onCreateView binds the views and creates each adapter over a list held in a
 * field of this fragment. onResume then sends one request for every section whose list is still
 * empty, shows a shimmer placeholder until the callback refills that list in place and notifies
 * its adapter, and hides the section if the request fails. Near-by offers wait for a location:
 * requestLocation checks permission and asks with code 2, and EliteOfferLocationCallback sets
 * lastLocation before it calls loadNearByOffers. Pin changes, whether from the list adapters or
 * from the activity-scoped OffersViewModel, flip the pinned flag on matching offers through
 * togglePinnedOffer.
 */
package com.talletor.eliteoffers.fragements

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.centrewardz.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.anastr.speedviewlib.SpeedView
import com.github.anastr.speedviewlib.components.Section
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.gson.reflect.TypeToken
import com.talletor.common.ModuleHeaderGenerator
import com.talletor.common.activity.BaseActivity
import com.talletor.common.activity.HomeActivity
import com.talletor.common.adapters.HomePageDealsAdapter
import com.talletor.common.apimanagers.EgvProductPresenter
import com.talletor.common.apimanagers.EgvProductPresenter.EgvProductListener
import com.talletor.common.apimanagers.StaticContentApiManager
import com.talletor.common.apimanagers.StaticContentApiManager.StaticContentListener
import com.talletor.common.customviews.CustomImageView
import com.talletor.common.customviews.CustomTextView
import com.talletor.common.customviews.LoopingViewPager
import com.talletor.common.customviews.LoopingViewPager.IndicatorPageChangeListener
import com.talletor.common.fragments.BaseFragment
import com.talletor.common.model.HomeOffersModel
import com.talletor.common.model.StaticContentResponseModel
import com.talletor.common.model.StaticContentResponseModel.Banners
import com.talletor.common.pageindicatorview.PageIndicatorView
import com.talletor.egiftcard.activities.GiftCardActivity
import com.talletor.egiftcard.adapters.EVoucherListAdapter
import com.talletor.egiftcard.adapters.EVoucherListAdapter.OnClickEgvListener
import com.talletor.egiftcard.models.EgvProductModel
import com.talletor.eliteoffers.EliteOffersListApiManager
import com.talletor.eliteoffers.EliteOffersListApiManager.OnCollectedOfferListResponse
import com.talletor.eliteoffers.EliteOffersListApiManager.OnOfferListApiResponse
import com.talletor.eliteoffers.adapters.EliteOfferCategoriesAdapter
import com.talletor.eliteoffers.adapters.NearByOffersAdapter
import com.talletor.eliteoffers.models.EliteOfferCategoriesResponse
import com.talletor.eliteoffers.models.EliteOfferCategoriesResponse.ElitePageData
import com.talletor.eliteoffers.models.EliteOptedOffersApiResponse
import com.talletor.eliteoffers.models.OffersViewModel
import com.talletor.eliteoffers.models.PurchasedOfferDetailsModel
import com.talletor.matomo.MatomoUtils
import com.talletor.merchandise.activities.MerchandiseActivity
import com.talletor.networking.interfaces.RetrofitListener
import com.talletor.networking.model.CommonJsonObjModel
import com.talletor.networking.request.Request
import com.talletor.networking.service.NetworkService
import com.talletor.networking.utility.RetrofitException
import com.talletor.offers.activities.OffersActivity
import com.talletor.offers.adapters.BannerInfiniteAdapter
import com.talletor.offers.adapters.OffersListAdapter
import com.talletor.offers.adapters.OffersListAdapter.OnOfferPinUnpinSelected
import com.talletor.offers.models.OffersListRequest
import com.talletor.utility.Utils
import dialoglisteners.PermissionRationaleListener
import app.garrario.listeners.SolutionComparator
import java.io.IOException
import java.util.Collections
import java.util.Comparator
import java.util.Locale

class EliteOfferHomeFragment : BaseFragment(), OnOfferPinUnpinSelected {

    /**
     * Holds the four themed tiles; onResume shows it only for a logged-in user and otherwise sets
     * it to GONE.
     */
    @JvmField
    @BindView(R.id.conLayOffers)
    var conLayOffers: ConstraintLayout? = null

    /**
     * Frame around the banner carousel. It is made visible when the banner request starts and is
     * hidden on a request error or when no banners are available.
     */
    @JvmField
    @BindView(R.id.flBanner)
    var flBanner: FrameLayout? = null

    @JvmField
    @BindView(R.id.img_continue_search)
    var imgContinueSearch: CustomImageView? = null

    @JvmField
    @BindView(R.id.img_exclusive_offers)
    var imgExclusiveOffers: CustomImageView? = null

    @JvmField
    @BindView(R.id.img_spotlight_offers)
    var imgSpotlightOffers: CustomImageView? = null

    @JvmField
    @BindView(R.id.img_top_picks)
    var imgTopPicks: CustomImageView? = null

    /**
     * First half of the display name for the top-category tile. onClickButtonTopCategory reads it,
     * and the failure path of the tile request resets it to the exclusive_offers string.
     */
    @JvmField
    @BindView(R.id.label_exclusive_offers)
    var labelExclusiveOffers: CustomTextView? = null

    @JvmField
    @BindView(R.id.pagerPrimary)
    var pagerPrimary: LoopingViewPager? = null

    @JvmField
    @BindView(R.id.indicator)
    var primaryIndicator: PageIndicatorView? = null

    @JvmField
    @BindView(R.id.rv_categories)
    var rvCategories: RecyclerView? = null

    @JvmField
    @BindView(R.id.rv_exclusive_deals)
    var rvExclusiveDeals: RecyclerView? = null

    @JvmField
    @BindView(R.id.rv_giftcard_offers)
    var rvGiftCardOffers: RecyclerView? = null

    @JvmField
    @BindView(R.id.rv_near_by_offers)
    var rvNearByOffers: RecyclerView? = null

    @JvmField
    @BindView(R.id.rv_recommended_offers)
    var rvRecommendedOffers: RecyclerView? = null

    @JvmField
    @BindView(R.id.rv_salable_offers)
    var rvSalableOffers: RecyclerView? = null

    /**
     * Placeholder for the banner pager; setupBanners stops its shimmer in both of its branches.
     */
    @JvmField
    @BindView(R.id.shimmer_exclusive_banner)
    var shimmerExclusiveBanner: ShimmerFrameLayout? = null

    @JvmField
    @BindView(R.id.shimmer_rv_category)
    var shimmerRvCategory: ShimmerFrameLayout? = null

    @JvmField
    @BindView(R.id.shimmer_rv_exclusive_deals)
    var shimmerRvExclusiveDeals: ShimmerFrameLayout? = null

    @JvmField
    @BindView(R.id.shimmer_rv_giftcard_offers)
    var shimmerRvGiftCardOffers: ShimmerFrameLayout? = null

    @JvmField
    @BindView(R.id.shimmer_rv_near_by_offers)
    var shimmerRvNearByOffers: ShimmerFrameLayout? = null

    @JvmField
    @BindView(R.id.shimmer_rv_recommended_offers)
    var shimmerRvRecommendedOffers: ShimmerFrameLayout? = null

    @JvmField
    @BindView(R.id.shimmer_rv_salable_offers)
    var shimmerRvSalableOffers: ShimmerFrameLayout? = null

    /**
     * Gauge for the number of collected offers; clicking it opens CollectedOfferFragment through
     * onClickSpeedMeter.
     */
    @JvmField
    @BindView(R.id.speedViewCollectedOffer)
    var speedViewCollectedOffers: SpeedView? = null

    @JvmField
    @BindView(R.id.speedViewSavings)
    var speedViewSavings: SpeedView? = null

    @JvmField
    @BindView(R.id.txt_continue_search)
    var txtContinueSearch: CustomTextView? = null

    /**
     * An empty text here is what makes onResume request the top category, so a filled text acts as
     * the cached result and no further request is sent.
     */
    @JvmField
    @BindView(R.id.txt_exclusive_offers)
    var txtExclusiveOffers: CustomTextView? = null

    @JvmField
    @BindView(R.id.txt_spotlight_offers)
    var txtSpotlightOffers: CustomTextView? = null

    @JvmField
    @BindView(R.id.txt_top_picks)
    var txtTopPicks: CustomTextView? = null

    @JvmField
    @BindView(R.id.txt_total_collected_offers)
    var txtTotalCollectedOffers: CustomTextView? = null

    @JvmField
    @BindView(R.id.txt_total_offer_discount)
    var txtTotalOfferDiscount: CustomTextView? = null

    /**
     * Each rl_ section view is also the click target of its "view more" handler, and setting it to
     * GONE removes both the title row and the list.
     */
    @JvmField
    @BindView(R.id.rl_categories)
    var viewCategoriesList: View? = null

    @JvmField
    @BindView(R.id.rl_exclusive_deals)
    var viewExclusiveDealsList: View? = null

    @JvmField
    @BindView(R.id.rl_giftcard_offers)
    var viewGiftCardOffersList: View? = null

    @JvmField
    @BindView(R.id.rl_near_by_offers)
    var viewNearByOffersList: View? = null

    /**
     * Receives extra bottom padding only when the host is HomeActivity.
     */
    @JvmField
    @BindView(R.id.view_offer_dashboard)
    var viewOfferDashboard: View? = null

    @JvmField
    @BindView(R.id.rl_recommended_offers)
    var viewRecommendedOffersList: View? = null

    @JvmField
    @BindView(R.id.rl_salable_offers)
    var viewSalableOffersList: View? = null
    /**
     * Blocks a second banner request while one is pending; onError resets it so that the next
     * onResume tries again.
     */
    var bannersRequested = false
    /**
     * Filled once from the static content module named "offers", then sorted and shown by
     * setupBanners.
     */
    val banners: ArrayList<Banners> = ArrayList()
    /**
     * Appended by CategoryListResponseListener and handed to EliteCategoriesFragment as a
     * Serializable argument.
     */
    val categories: ArrayList<ElitePageData> = ArrayList()
    /**
     * Replaced on each non-empty opted-offers response; onClickSpeedMeter does nothing while it is
     * empty.
     */
    val collectedOffers: ArrayList<PurchasedOfferDetailsModel> = ArrayList()
    /**
     * Callbacks clear and refill this list in place and then notify the adapter that onCreateView
     * built over it; the same list is passed to MerchandiseActivity.
     */
    var exclusiveDeals: ArrayList<HomeOffersModel> = ArrayList()
    var exclusiveDealsAdapter: HomePageDealsAdapter? = null
    val giftCardProducts: ArrayList<EgvProductModel> = ArrayList()
    /**
     * Stays null until a location result arrives. loadNearByOffers and reverseGeocodeLocation
     * dereference it, so they may only run after it is set.
     */
    @JvmField
    var lastLocation: Location? = null
    /**
     * Set when the user denies permission and no rationale should be shown; from then on
     * requestLocation stops prompting for the life of this fragment instance.
     */
    var locationPermissionDenied = false
    @JvmField
    var locationRequest: LocationRequest? = null
    /**
     * EliteOfferLocationCallback passes this to removeLocationUpdates once it has a location.
     */
    @JvmField
    var locationCallback: LocationCallback? = null
    @JvmField
    var resolvableException: ResolvableApiException? = null
    /**
     * While this stays empty, every onResume calls requestLocation again.
     */
    var nearByOffers: ArrayList<HomeOffersModel> = ArrayList()
    var nearByOffersAdapter: NearByOffersAdapter? = null
    var recommendedOffers: ArrayList<HomeOffersModel> = ArrayList()
    var recommendedOffersAdapter: OffersListAdapter? = null
    var salableOffers: ArrayList<HomeOffersModel> = ArrayList()
    var salableOffersAdapter: OffersListAdapter? = null
    var giftCardAdapter: EVoucherListAdapter? = null
    /**
     * While this dialog is showing, onResume skips requestLocation, so a resume does not stack a
     * second permission prompt on top of the rationale.
     */
    var permissionDialog: AlertDialog? = null
    /**
     * Replaced on each granted requestLocation call; EliteOfferLocationCallback uses it to stop
     * updates.
     */
    @JvmField
    var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Opens the "TOPCATEGORY" list. The display name joins the label and the fetched category text
     * with a space and turns line separators into spaces; for example, a label of
     * "Exclusive\nOffers" and a text of "Dining" give "Exclusive Offers Dining".
     */
    @OnClick(R.id.img_exclusive_offers)
    fun onClickButtonTopCategory() {
        openOfferList(
            "TOPCATEGORY",
            getString(R.string.top_categories),
            "${labelExclusiveOffers!!.text.toString()} ${txtExclusiveOffers!!.text.toString()}".replace(
                              System.getProperty("line.separator") as String, " ")
        )
    }

    /**
     * Same flow with key "SEARCH", but the name comes from the tile text alone, with line breaks
     * flattened.
     */
    @OnClick(R.id.img_continue_search)
    fun onClickButtonSearch() {
        openOfferList(
            "SEARCH",
            getString(R.string.title_more_to_explore),
            txtContinueSearch!!.text.toString().replace(
                System.getProperty(
                    "line.separator"
                ) as String, " "
            )
        )
    }

    /**
     * Same flow with key "AGE" and the spotlight tile text.
     */
    @OnClick(R.id.img_spotlight_offers)
    fun onClickButtonAge() {
        openOfferList(
            "AGE",
            getString(R.string.title_specially_curated_offer),
            txtSpotlightOffers!!.text.toString().replace(
                System.getProperty(
                    "line.separator"
                ) as String, " "
            )
        )
    }

    /**
     * Same flow with key "GENDER" and the top-picks tile text.
     */
    @OnClick(R.id.img_top_picks)
    fun onClickButtonGender() {
        openOfferList(
            "GENDER",
            getString(R.string.txt_top_picks_for_you),
            txtTopPicks!!.text.toString().replace(System.getProperty("line.separator") as String, " "))
    }

    /**
     * A logged-in user gets EliteOfferListFragment added into containerBase, with the key and
     * names passed through newInstance. Anyone else is sent to the member screen. The host must be
     * a BaseActivity, because the cast with !! throws otherwise.
     */
    fun openOfferList(skuId: String, title: String, name: String) {
        if (Utils.isLoggedIn()) {
            (activity as BaseActivity?)!!.addFragment(
                EliteOfferListFragment.newInstance(
                    null,
                    null,
                    null,
                    true,
                    true,
                    false,
                    skuId,
                    false,
                    title,
                    name,
                    10
                ),
                R.id.containerBase,
                true
            )
            // Tracking uses the display name, not the key, and fires only after the list fragment
            // has been added.
            trackBannerClick(name)
        } else {
            Utils.openMemberActivity(activity)
        }
    }

    /**
     * Fields outlive the view, so when the view is rebuilt the new adapters are created over lists
     * that may already be filled. Those lists then show their old data at once, and onResume does
     * not fetch them again.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_elite_offer_home, container, false)
        ButterKnife.bind(this, view)
        // Leaves room at the bottom equal to the home_viewpager_bottom_padding dimension; other
        // hosts keep the layout's padding.
        if (activity is HomeActivity) {
            viewOfferDashboard!!.setPadding(0, 0, 0, activity!!.resources.getDimensionPixelOffset(R.dimen.home_viewpager_bottom_padding))
        }
        // Makes the next onResume reload opted offers even when collectedOffers is already filled.
        EliteOffersListApiManager.optedOffersRefreshNeeded = true
        if (activity != null) {
            // Removes the sections the gauge starts with, then splits the dial at 0.3 and 0.7 into
            // green, yellow and red bands.
            speedViewCollectedOffers!!.clearSections()
            val speedCollectedOffers: List<Section> = listOf<Section>(
                Section(0.0f, 0.3f, ContextCompat.getColor(activity!!, R.color.offer_green)),
                Section(0.3f, 0.7f, ContextCompat.getColor(activity!!, R.color.offer_yellow)),
                Section(0.7f, 1.0f, ContextCompat.getColor(activity!!, R.color.offer_red))
            )
            speedViewCollectedOffers!!.addSections(speedCollectedOffers)
            // The needle starts at zero and moves only when the opted-offers response sets the
            // count.
            speedViewCollectedOffers!!.speedTo(0.0f)
            speedViewSavings!!.clearSections()
            val speedSavings: List<Section> = listOf<Section>(
                Section(0.0f, 0.3f, ContextCompat.getColor(activity!!, R.color.offer_green)),
                Section(0.3f, 0.7f, ContextCompat.getColor(activity!!, R.color.offer_yellow)),
                Section(0.7f, 1.0f, ContextCompat.getColor(activity!!, R.color.offer_red))
            )
            speedViewSavings!!.addSections(speedSavings)
            speedViewSavings!!.speedTo(0.0f)
        }
        // Passing this fragment as OnOfferPinUnpinSelected routes pin taps from this list to
        // onOfferPinned and onOfferUnpinned, which toggle the offer across all three lists.
        recommendedOffersAdapter = OffersListAdapter(
            activity,
            recommendedOffers,
            false,
            getString(R.string.recommended_offers),
            (this as OnOfferPinUnpinSelected)
        )
        rvRecommendedOffers!!.adapter = recommendedOffersAdapter
        salableOffersAdapter = OffersListAdapter(
            activity,
            salableOffers,
            false,
            getString(R.string.buy_offers),
            (this as OnOfferPinUnpinSelected)
        )
        rvSalableOffers!!.adapter = salableOffersAdapter
        // Built without the pin listener argument that the two OffersListAdapter instances
        // receive.
        nearByOffersAdapter = NearByOffersAdapter(
            activity,
            nearByOffers,
            false,
            getString(R.string.offers_near_by_you)
        )
        rvNearByOffers!!.adapter = nearByOffersAdapter
        // Requires the host to be a BaseActivity, or null, because of the cast.
        exclusiveDealsAdapter = HomePageDealsAdapter(
            activity as BaseActivity?, exclusiveDeals
        )
        rvExclusiveDeals!!.adapter = exclusiveDealsAdapter
        // A gift-card tap opens GiftCardActivity with the product id under "egvId" for a logged-in
        // user, and the member screen otherwise.
        giftCardAdapter = EVoucherListAdapter(
            activity, giftCardProducts, true,
            object : OnClickEgvListener {
                override fun onEgvClicked(productId: String) {
                    if (Utils.isLoggedIn()) {
                        val intent = Intent(activity, GiftCardActivity::class.java)
                        intent.putExtra("egvId", productId)
                        startActivity(intent)
                    } else {
                        Utils.openMemberActivity(activity)
                    }
                }
            })
        rvGiftCardOffers!!.adapter = giftCardAdapter
        // Applies only when the view is rebuilt after categories have loaded. The grid is shown
        // straight away because onResume will not request it again.
        if (categories.isNotEmpty()) {
            viewCategoriesList!!.visibility = View.VISIBLE
            shimmerRvCategory!!.visibility = View.GONE
            rvCategories!!.visibility = View.VISIBLE
            rvCategories!!.adapter = EliteOfferCategoriesAdapter(activity, categories, false)
        }
        return view
    }

    /**
     * Each section is requested only while its list is empty, so it loads once per fragment
     * instance. Collected offers are the exception and also reload when optedOffersRefreshNeeded
     * is set.
     */
    override fun onResume() {
        super.onResume()
        // Any other host leaves the toolbar unchanged, since configureToolbar casts to the
        // matching activity.
        if (activity is HomeActivity) {
            configureToolbar(true)
        } else if (activity is OffersActivity) {
            configureToolbar(false)
        }
        // Keeps retrying location on each resume until near-by offers arrive, except while the
        // rationale dialog is up.
        if (nearByOffers.isEmpty() && (permissionDialog == null || !permissionDialog!!.isShowing)) {
            requestLocation()
        }
        // There are three cases. With no banners and no request sent, it fetches. With a request
        // still pending and no banners, setupBanners hides the frame until the response calls it
        // again. With banners already loaded, setupBanners rebuilds the pager.
        if (banners.isEmpty() && !bannersRequested) {
            bannersRequested = true
            if (activity != null) {
                flBanner!!.visibility = View.VISIBLE
                StaticContentApiManager().fetchContent(
                    activity,
                    activity!!.resources.getString(R.string.static_content_short_name),
                    "",
                    activity!!.resources.getString(R.string.static_content_type_banner),
                    false,
                    object : StaticContentListener {
                        // Takes the first module whose name equals "offers", ignoring case,
                        // appends its banners and stops. If no module matches, banners stays
                        // empty, setupBanners hides the frame, and bannersRequested stays true, so
                        // later resumes do not fetch again.
                        override fun onContentLoaded(staticContentResponseModel: MutableList<StaticContentResponseModel?>?) {
                            for (i in 0 until staticContentResponseModel!!.size) {
                                if (staticContentResponseModel[i]!!.moduleName.equals("offers", ignoreCase = true)) {
                                    banners.addAll(staticContentResponseModel[i]!!.banners)
                                    break
                                }
                            }
                            setupBanners()
                        }

                        // Clearing the flag lets the next onResume send the request again.
                        override fun onError(message: String?) {
                            bannersRequested = false
                            flBanner!!.visibility = View.GONE
                        }
                    })
            }
        } else {
            setupBanners()
        }
        // Shows the category shimmer and requests the categories. The type token tells the network
        // layer to parse the body into CommonJsonObjModel<EliteOfferCategoriesResponse>, which
        // CategoryListResponseListener then reads.
        if (categories.isEmpty()) {
            viewCategoriesList!!.visibility = View.VISIBLE
            shimmerRvCategory!!.visibility = View.VISIBLE
            rvCategories!!.visibility = View.GONE
            val request: Request<*> = OffersListRequest()
            request.setmActivityContext(activity as AppCompatActivity?)
            request.setBaseUrl("https://offers-api.example/V6/")
            request.setUrl("eliteoffers/categories?request.isRecommended=true")
            request.setHeaders(ModuleHeaderGenerator.getEliteOffersHeaders())
            request.setResponseType(object : TypeToken<CommonJsonObjModel<EliteOfferCategoriesResponse>>() {})
            NetworkService.getInstance().performSubmit(CategoryListResponseListener(), request, false)
        }
        // Runs only for a logged-in user, either on first load or when a refresh was flagged.
        if ((collectedOffers.isEmpty() || EliteOffersListApiManager.optedOffersRefreshNeeded) && Utils.isLoggedIn()) {
            val offersListApiManager = EliteOffersListApiManager(object : OnCollectedOfferListResponse {
                // For example, three purchased offers with a total discount of 450 set the count
                // text to "3", move the collected gauge to 3, set the savings text to the rs
                // string followed by " 450", and move the savings gauge to 450. A null or empty
                // list leaves the texts, the gauges and collectedOffers unchanged.
                override fun onOptedOffersReceived(response: EliteOptedOffersApiResponse) {
                    if (activity != null) {
                        if (response.purchasedOfferDetails != null && response.purchasedOfferDetails!!.isNotEmpty()) {
                            txtTotalCollectedOffers!!.text = "${response.purchasedOfferDetails!!.size}"
                            speedViewCollectedOffers!!.speedTo(response.purchasedOfferDetails!!.size.toFloat())
                            txtTotalOfferDiscount!!.text = "${activity!!.resources.getString(R.string.rs)} ${response.getTotalDiscountAmount()}"
                            speedViewSavings!!.speedTo(response.getTotalDiscountAmount().toFloat())
                            collectedOffers.clear()
                            collectedOffers.addAll(response.purchasedOfferDetails!!)
                        }
                    }
                }
            })
            offersListApiManager.loadOptedOffers(activity)
        }
        // The three flags true, true, false match what onClickViewMoreRecommendedOffer passes to
        // EliteOfferListFragment. Zero coordinates go in the positions where loadNearByOffers
        // passes lastLocation.
        if (recommendedOffers.isEmpty()) {
            viewRecommendedOffersList!!.visibility = View.VISIBLE
            shimmerRvRecommendedOffers!!.visibility = View.VISIBLE
            rvRecommendedOffers!!.visibility = View.GONE
            val offersListApiManager = EliteOffersListApiManager(object : OnOfferListApiResponse {
                override fun onOffersLoaded(list: ArrayList<HomeOffersModel>, page: Int) {
                    if (activity != null) {
                        recommendedOffers.clear()
                        recommendedOffers.addAll(list)
                        // Sellable offers first
                        Collections.sort(recommendedOffers, Comparator { o1, o2 -> o2.isSellable.compareTo(o1.isSellable) })
                        recommendedOffersAdapter!!.notifyDataSetChanged()
                        viewRecommendedOffersList!!.visibility = View.VISIBLE
                        shimmerRvRecommendedOffers!!.visibility = View.GONE
                        rvRecommendedOffers!!.visibility = View.VISIBLE
                    }
                }

                // Hides the whole section. The list stays empty, so the next onResume shows the
                // shimmer and requests again.
                override fun onOfferListFailed(isApiFailed: Boolean) {
                    if (activity != null) {
                        viewRecommendedOffersList!!.visibility = View.GONE
                    }
                }
            })
            offersListApiManager.loadOffers(
                activity,
                null,
                true,
                true,
                false,
                null,
                1,
                20,
                0.0,
                0.0,
                null
            )
        }
        // Flags true, false, true are the same pattern onClickViewMoreBuyOffer passes to
        // EliteOfferListFragment.
        if (salableOffers.isEmpty()) {
            viewSalableOffersList!!.visibility = View.VISIBLE
            shimmerRvSalableOffers!!.visibility = View.VISIBLE
            rvSalableOffers!!.visibility = View.GONE
            val offersListApiManager = EliteOffersListApiManager(object : OnOfferListApiResponse {
                override fun onOffersLoaded(list: ArrayList<HomeOffersModel>, page: Int) {
                    if (activity != null) {
                        salableOffers.clear()
                        salableOffers.addAll(list)
                        salableOffersAdapter!!.notifyDataSetChanged()
                        viewSalableOffersList!!.visibility = View.VISIBLE
                        shimmerRvSalableOffers!!.visibility = View.GONE
                        rvSalableOffers!!.visibility = View.VISIBLE
                    }
                }

                override fun onOfferListFailed(isApiFailed: Boolean) {
                    if (activity != null) {
                        viewSalableOffersList!!.visibility = View.GONE
                    }
                }
            })
            offersListApiManager.loadOffers(
                activity,
                null,
                true,
                false,
                true,
                null,
                1,
                20,
                0.0,
                0.0,
                null
            )
        }
        // All three flags are false, and "Deal" is passed in the slot that the other requests
        // leave null.
        if (exclusiveDeals.isEmpty()) {
            viewExclusiveDealsList!!.visibility = View.VISIBLE
            shimmerRvExclusiveDeals!!.visibility = View.VISIBLE
            rvExclusiveDeals!!.visibility = View.GONE
            val offersListApiManager = EliteOffersListApiManager(object : OnOfferListApiResponse {
                override fun onOffersLoaded(list: ArrayList<HomeOffersModel>, page: Int) {
                    if (activity != null) {
                        exclusiveDeals.clear()
                        exclusiveDeals.addAll(list)
                        exclusiveDealsAdapter!!.notifyDataSetChanged()
                        viewExclusiveDealsList!!.visibility = View.VISIBLE
                        shimmerRvExclusiveDeals!!.visibility = View.GONE
                        rvExclusiveDeals!!.visibility = View.VISIBLE
                    }
                }

                override fun onOfferListFailed(isApiFailed: Boolean) {
                    if (activity != null) {
                        viewExclusiveDealsList!!.visibility = View.GONE
                    }
                }
            })
            offersListApiManager.loadOffers(
                activity,
                null,
                false,
                false,
                false,
                "Deal",
                1,
                20,
                0.0,
                0.0,
                null
            )
        }
        // Gift cards come from EgvProductPresenter rather than EliteOffersListApiManager. The
        // product list is cast so that its elements are treated as non-null.
        if (giftCardProducts.isEmpty()) {
            viewGiftCardOffersList!!.visibility = View.VISIBLE
            shimmerRvGiftCardOffers!!.visibility = View.VISIBLE
            rvGiftCardOffers!!.visibility = View.GONE
            val produnctPresenter = EgvProductPresenter(activity, object : EgvProductListener {
                override fun onProductsLoaded(products: MutableList<EgvProductModel?>?) {
                    if (activity != null) {
                        giftCardProducts.clear()
                        giftCardProducts.addAll(products as Iterable<EgvProductModel>)
                        giftCardAdapter!!.notifyDataSetChanged()
                        viewGiftCardOffersList!!.visibility = View.VISIBLE
                        shimmerRvGiftCardOffers!!.visibility = View.GONE
                        rvGiftCardOffers!!.visibility = View.VISIBLE
                    }
                }

                override fun onProductsError() {
                    if (activity != null) {
                        viewGiftCardOffersList!!.visibility = View.GONE
                    }
                }
            })
            produnctPresenter.fetchProducts()
        }
        // Tile images are loaded from URLs held in string resources on every resume while logged
        // in.
        if (Utils.isLoggedIn()) {
            conLayOffers!!.visibility = View.VISIBLE
            imgExclusiveOffers!!.loadRoundedImage(activity, getString(R.string.exclusive_offer_banner))
            imgContinueSearch!!.loadRoundedImage(activity, getString(R.string.search_base_offer_banner))
            imgSpotlightOffers!!.loadRoundedImage(activity, getString(R.string.spotlights_offer_banner))
            imgTopPicks!!.loadRoundedImage(activity, getString(R.string.top_pics_offer_banner))
            // Requests the top category only while the tile text is empty, so a filled text stops
            // further requests.
            if (TextUtils.isEmpty(txtExclusiveOffers!!.text)) {
                val offersListApiManager =
                    EliteOffersListApiManager(object : OnOfferListApiResponse {
                        override fun onOffersLoaded(
                            list: ArrayList<HomeOffersModel>,
                            page: Int
                        ) {
                            if (activity != null) {
                                // Shows the first category name of the first offer returned, or
                                // empty text when that offer has no categories.
                                if (list[0].offerCategories != null && list[0].offerCategories.isNotEmpty()) {
                                    txtExclusiveOffers!!.text = list[0].offerCategories[0]!!.name
                                } else {
                                    txtExclusiveOffers!!.text = ""
                                }
                            }
                        }

                        // Falls back to the plain exclusive_offers label. The empty text lets the
                        // next resume try again.
                        override fun onOfferListFailed(isApiFailed: Boolean) {
                            if (activity != null) {
                                txtExclusiveOffers!!.text = ""
                                labelExclusiveOffers!!.text = getString(R.string.exclusive_offers)
                            }
                        }
                    })
                // "TOPCATEGORY" here is the same key that onClickButtonTopCategory passes to
                // openOfferList for this tile.
                offersListApiManager.loadOffers(activity, "", false, true, false, null, 1,
                                                1, 0.0, 0.0, "TOPCATEGORY")
            }
        } else {
            conLayOffers!!.visibility = View.GONE
        }
    }

    /**
     * The backslash makes the dollar sign literal, so a name of "Top Picks" yields the label
     * "$Banner Title:Top Picks".
     */
    fun trackBannerClick(name: String?) {
        MatomoUtils.trackEvent(activity as BaseActivity?, "", "\$Banner Title:$name",
                               "SUCCESS", "OFFERS", "")
    }

    /**
     * Opens the full recommended list in HomeActivity or OffersActivity. A logged-in click on any
     * other host opens nothing but is still tracked.
     */
    @OnClick(R.id.rl_recommended_offers)
    fun onClickViewMoreRecommendedOffer() {
        if (Utils.isLoggedIn()) {
            if (activity is HomeActivity) {
                (activity as HomeActivity).addFragment(
                    EliteOfferListFragment.newInstance(
                        null,
                        null,
                        null,
                        true,
                        true,
                        false,
                        null,
                        false,
                        null,
                        getString(R.string.recommended_offers),
                        20
                    ),
                    R.id.containerBase, true
                )
            } else if (activity is OffersActivity) {
                (activity as OffersActivity).addFragment(
                    EliteOfferListFragment.newInstance(
                        null,
                        null,
                        null,
                        true,
                        true,
                        false,
                        null,
                        false,
                        null,
                        getString(R.string.recommended_offers),
                        20
                    ),
                    R.id.containerBase, true
                )
            }
            trackBannerClick(getString(R.string.recommended_offers))
        } else {
            Utils.openMemberActivity(activity)
        }
    }

    /**
     * Same flow as the recommended list, with the flags set to true, false, true and the
     * buy_offers title.
     */
    @OnClick(R.id.rl_salable_offers)
    fun onClickViewMoreBuyOffer() {
        if (Utils.isLoggedIn()) {
            if (activity is HomeActivity) {
                (activity as HomeActivity).addFragment(
                    EliteOfferListFragment.newInstance(
                        null, null, null, true, false, true, null,
                        false, null, getString(R.string.buy_offers), 20
                    ),
                    R.id.containerBase, true
                )
            } else if (activity is OffersActivity) {
                (activity as OffersActivity).addFragment(
                    EliteOfferListFragment.newInstance(
                        null, null, null, true, false, true, null,
                        false, null, getString(R.string.buy_offers), 20
                    ),
                    R.id.containerBase, true
                )
            }
            trackBannerClick(getString(R.string.buy_offers))
        } else {
            Utils.openMemberActivity(activity)
        }
    }

    /**
     * Opening near-by offers needs lastLocation. Without it, a short toast with the no-location
     * message is shown instead.
     */
    @OnClick(R.id.rl_near_by_offers)
    fun onClickViewMoreNearByOffer() {
        if (Utils.isLoggedIn()) {
            if (lastLocation == null && context != null) {
                Utils.showToast(context, Toast.LENGTH_SHORT, context!!.resources.getString(R.string.no_location_found_error))
            } else {
                if (activity is HomeActivity) {
                    (activity as HomeActivity).addFragment(
                        NearByOffersFragment.newInstance(
                            lastLocation!!.latitude, lastLocation!!.longitude, getString(R.string.offers_near_by_you)

                        ),
                        R.id.containerBase,
                        true
                    )
                } else if (activity is OffersActivity) {
                    (activity as OffersActivity).addFragment(
                        NearByOffersFragment.newInstance(
                            lastLocation!!.latitude,
                            lastLocation!!.longitude,
                            getString(R.string.offers_near_by_you)
                        ),
                        R.id.containerBase,
                        true
                    )
                }
            }
        } else {
            Utils.openMemberActivity(activity)
        }
    }

    /**
     * Passes the loaded deals to MerchandiseActivity under "offer_list"; the cast only widens the
     * element type to nullable so that the list fits the extra.
     */
    @OnClick(R.id.rl_exclusive_deals)
    fun onClickViewMoreExclusiveDeals() {
        if (Utils.isLoggedIn()) {
            val intent = Intent(activity, MerchandiseActivity::class.java)
            intent.putParcelableArrayListExtra(
                "offer_list",
                exclusiveDeals as ArrayList<HomeOffersModel?>
            )
            startActivity(intent)
        } else {
            Utils.openMemberActivity(activity)
        }
    }

    /**
     * Both host branches build the same EliteCategoriesFragment, with the loaded categories under
     * "ELITE_CATEGORIES".
     */
    @OnClick(R.id.rl_categories)
    fun onClickViewMoreCategories() {
        if (Utils.isLoggedIn()) {
            if (activity is HomeActivity) {
                val fragment: Fragment = EliteCategoriesFragment()
                val bundle = Bundle()
                bundle.putSerializable("ELITE_CATEGORIES", categories)
                fragment.arguments = bundle
                (activity as HomeActivity).addFragment(
                    fragment,
                    R.id.containerBase,
                    true
                )
            } else if (activity is OffersActivity) {
                val fragment: Fragment = EliteCategoriesFragment()
                val bundle = Bundle()
                bundle.putSerializable("ELITE_CATEGORIES", categories)
                fragment.arguments = bundle
                (activity as OffersActivity).addFragment(
                    fragment,
                    R.id.containerBase,
                    true
                )
            }
        } else {
            Utils.openMemberActivity(activity)
        }
    }

    /**
     * Opens GiftCardActivity with "show_e_voucher" set to true instead of a product id.
     */
    @OnClick(R.id.rl_giftcard_offers)
    fun onClickViewMoreGiftCardOffer() {
        if (Utils.isLoggedIn()) {
            val intent = Intent(activity, GiftCardActivity::class.java)
            intent.putExtra("show_e_voucher", true)
            startActivity(intent)
        } else {
            Utils.openMemberActivity(activity)
        }
    }

    /**
     * Does nothing for a logged-in user until opted offers have been received, because
     * collectedOffers stays empty until then.
     */
    @OnClick(R.id.speedViewCollectedOffer)
    fun onClickSpeedMeter() {
        if (Utils.isLoggedIn()) {
            if (collectedOffers.isNotEmpty()) {
                val fragment: Fragment = CollectedOfferFragment()
                val bundle = Bundle()
                bundle.putSerializable("COLLECTED_OFFERS", collectedOffers)
                fragment.arguments = bundle
                (activity as BaseActivity?)!!.addFragment(
                    fragment, R.id.containerBase,
                    true
                )
            }
        } else {
            Utils.openMemberActivity(activity)
        }
    }

    fun requestLocation() {
        if (activity == null) {
            return
        }
        // The client path runs only when permission is granted. Once the user has refused for
        // good, nothing is requested. Every call builds a new FusedLocationProviderClient and hands
        // this fragment to LocationSettingsHandler.
        if (ContextCompat.checkSelfPermission(
                activity!!, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // A second guard, because getFusedLocationProviderClient needs a non-null context.
            if (context == null) {
                return
            }
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context!!)
            fusedLocationClient!!.lastLocation.addOnSuccessListener(
                LocationSettingsHandler(
                    this
                )
            )
        } else if (!locationPermissionDenied) {
            // Code 2 is the value that onRequestPermissionsResult checks before it reacts.
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                2
            )
        }
    }

    /**
     * Asks the Geocoder for up to five addresses at lastLocation in the default locale, so
     * lastLocation must already be set.
     */
    fun reverseGeocodeLocation() {
        if (activity == null) {
            return
        }
        val geocoder = Geocoder(activity!!, Locale.getDefault())
        try {
            val addresses = geocoder.getFromLocation(
                lastLocation!!.latitude, lastLocation!!.longitude, 5
            )
            if (addresses != null && addresses.size > 0) {
                if (activity != null) {
                    // The resolved locality is not used further
                    addresses[0].locality
                }
            }
        } catch (e: IOException) {
            // Geocoding failures are ignored
        }
    }

    /**
     * Shows the near-by shimmer, then requests offers at lastLocation and rebuilds nearByOffers
     * from the result.
     */
    fun loadNearByOffers() {
        if (activity == null) {
            return
        }
        viewNearByOffersList!!.visibility = View.VISIBLE
        shimmerRvNearByOffers!!.visibility = View.VISIBLE
        rvNearByOffers!!.visibility = View.GONE
        val offersListApiManager = EliteOffersListApiManager(object : OnOfferListApiResponse {
            override fun onOffersLoaded(list: ArrayList<HomeOffersModel>, page: Int) {
                if (activity != null) {
                    nearByOffers.clear()
                    for (listModel in list) {
                        // Each result is copied into a new HomeOffersModel, and only the fields
                        // set below carry over.
                        val model = HomeOffersModel()
                        model.setBrandDetails(listModel.brandDetails)
                        model.setImages(listModel.images)
                        model.setSellable(listModel.isSellable)
                        model.setName(listModel.name)
                        model.endDate = listModel.endDate
                        model.setTrending(listModel.isTrending)
                        model.startDate = listModel.startDate
                        model.id = listModel.id
                        model.type = listModel.type
                        model.setOnlineUrl(listModel.onlineUrl)
                        // Distance comes from the first store when stores are present, else from
                        // the offer itself; for example, stores at 1.2 and 3.4 give 1.2.
                        if (listModel.storeDetails != null && listModel.storeDetails!!.isNotEmpty()) {
                            model.setDistance(listModel.storeDetails[0].getDistance())
                        } else {
                            model.setDistance(listModel.getDistance())
                        }
                        model.setStoreDetails(listModel.storeDetails)
                        nearByOffers.add(model)
                    }
                    nearByOffersAdapter!!.notifyDataSetChanged()
                    viewNearByOffersList!!.visibility = View.VISIBLE
                    shimmerRvNearByOffers!!.visibility = View.GONE
                    rvNearByOffers!!.visibility = View.VISIBLE
                }
            }

            override fun onOfferListFailed(isApiFailed: Boolean) {
                if (activity != null) {
                    viewNearByOffersList!!.visibility = View.GONE
                }
            }
        })
        // Passes lastLocation's coordinates where the other carousels pass 0.0, so lastLocation
        // must not be null here.
        offersListApiManager.loadOffers(
            activity,
            null,
            true,
            false,
            false,
            null,
            1,
            20,
            lastLocation!!.latitude,
            lastLocation!!.longitude,
            null
        )
    }

    /**
     * isHome true assumes a HomeActivity host and false assumes an OffersActivity host; onResume
     * only calls it with the value that matches. The home setup hides the points, bank logo, back
     * button and cart, while the offers setup shows back and hides the search box.
     */
    fun configureToolbar(isHome: Boolean) {
        if (isHome && activity != null) {
            (activity as HomeActivity?)!!.supportActionBar!!.elevation = 10f
            (activity as HomeActivity?)!!.tvPoints!!.visibility = View.GONE
            (activity as HomeActivity?)!!.ivSearch!!.visibility = View.VISIBLE
            (activity as HomeActivity?)!!.ivBankLogo!!.visibility = View.GONE
            (activity as HomeActivity?)!!.tvToolbarTitle!!.visibility = View.VISIBLE
            (activity as HomeActivity?)!!.tvToolbarTitle!!.text = activity!!.resources.getString(
                R.string.offers_tab_txt
            )
            (activity as HomeActivity?)!!.ivBack!!.visibility = View.GONE
            (activity as HomeActivity?)!!.hideCartViews()
            (activity as HomeActivity?)!!.ivPinnedOffers!!.visibility =
                View.VISIBLE
        } else if (!isHome && activity != null) {
            (activity as OffersActivity?)!!.supportActionBar!!.elevation = 10f
            (activity as OffersActivity?)!!.ivSearch!!.visibility = View.VISIBLE
            (activity as OffersActivity?)!!.tvToolbarTitle!!.visibility = View.VISIBLE
            (activity as OffersActivity?)!!.setToolbarTitle(activity!!.resources.getString(R.string.offers_tab_txt))
            (activity as OffersActivity?)!!.ivBack!!.visibility = View.VISIBLE
            (activity as OffersActivity?)!!.searchBox!!.visibility = View.GONE
            (activity as OffersActivity?)!!.ivPinnedOffers!!.visibility =
                View.VISIBLE
        }
    }

    /**
     * Sorts banners with SolutionComparator on every call, including each resume when banners are
     * already loaded, then rebuilds the pager adapter.
     */
    fun setupBanners() {
        if (activity == null) {
            return
        }
        Collections.sort(banners, SolutionComparator(12))
        if (banners.size > 0) {
            shimmerExclusiveBanner!!.stopShimmer()
            shimmerExclusiveBanner!!.visibility = View.GONE
            pagerPrimary!!.visibility = View.VISIBLE
            flBanner!!.visibility = View.VISIBLE
            val adapter = BannerInfiniteAdapter(activity, banners, true)
            pagerPrimary!!.adapter = adapter
            // With clipToPadding off, the 30-pixel side padding and the 10-pixel page margin let
            // neighbouring banners show at the edges.
            pagerPrimary!!.clipToPadding = false
            val leftPadding = 30
            pagerPrimary!!.setPadding(leftPadding, 0, leftPadding, 0)
            val pageMargin = 10
            pagerPrimary!!.pageMargin = pageMargin
            if (banners.size > 1) {
                // Auto-scroll is posted only while the fragment is resumed, and onPause removes
                // it. The indicator count comes from the pager's indicatorCount, and a single
                // banner gets neither scrolling nor an indicator.
                if (isResumed) pagerPrimary!!.postDelayed(pagerPrimary!!.autoScrollTask, pagerPrimary!!.interval.toLong())
                primaryIndicator!!.visibility = View.VISIBLE
                primaryIndicator!!.setCount(pagerPrimary!!.indicatorCount)
                pagerPrimary!!.setIndicatorPageChangeListener(object : IndicatorPageChangeListener {
                    override fun onIndicatorSelected(newIndicatorPosition: Int) {
                        primaryIndicator!!.setSelection(newIndicatorPosition)
                    }

                    override fun onPageTransformed() {}
                })
            }
        } else {
            // With no banners, the shimmer stops and the whole banner frame is hidden.
            shimmerExclusiveBanner!!.stopShimmer()
            flBanner!!.visibility = View.GONE
        }
    }

    /**
     * Stops banner auto-scroll so it does not run while paused, and hides the host toolbar's
     * location text.
     */
    override fun onPause() {
        super.onPause()
        pagerPrimary!!.handler.removeCallbacks(pagerPrimary!!.autoScrollTask)
        if (activity != null && activity is HomeActivity) {
            (activity as HomeActivity?)!!.tvLocation!!.visibility = View.GONE
        } else if (activity != null && activity is OffersActivity) {
            (activity as OffersActivity?)!!.tvLocation!!.visibility = View.GONE
        }
    }

    /**
     * onData appends without clearing. This relies on onResume sending the request only while
     * categories is empty. A non-success model hides the section, and so do onResponse and
     * onError.
     */
    inner class CategoryListResponseListener : RetrofitListener<Any?> {
        override fun onData(data: Any?) {
            val model = data as CommonJsonObjModel<*>?
            if (activity != null) {
                if (model != null && model.isSuccess) {
                    if (model.data != null
                        && (model.data as EliteOfferCategoriesResponse).getPageData() != null && (model.data as EliteOfferCategoriesResponse).getPageData().size > 0) {
                        val offerCategories: List<ElitePageData?>? = (model.data as EliteOfferCategoriesResponse).getPageData()
                        categories.addAll(offerCategories as Iterable<ElitePageData>)
                        if (categories.isEmpty()) {
                            viewCategoriesList!!.visibility = View.GONE
                        } else {
                            viewCategoriesList!!.visibility = View.VISIBLE
                            shimmerRvCategory!!.visibility = View.GONE
                            rvCategories!!.visibility = View.VISIBLE
                            val eliteOfferCategoriesAdapter = EliteOfferCategoriesAdapter(
                                activity,
                                categories, false
                            )
                            rvCategories!!.adapter = eliteOfferCategoriesAdapter
                        }
                    }
                } else {
                    viewCategoriesList!!.visibility = View.GONE
                }
            }
        }

        override fun onResponse(data: CommonJsonObjModel<*>?) {
            viewCategoriesList!!.visibility = View.GONE
        }

        override fun onError(retrofitError: RetrofitException) {
            viewCategoriesList!!.visibility = View.GONE
        }

    }

    /**
     * Only a denial with request code 2 is handled here. A grant needs no action, because the next
     * onResume finds nearByOffers still empty and calls requestLocation.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (activity == null) {
            return
        }
        if (requestCode == 2
            && grantResults.isNotEmpty()
        ) {
            // After a denial, a true rationale result shows a dialog that cannot be cancelled. A
            // false result (the user chose not to be asked again) sets locationPermissionDenied,
            // so requestLocation stops prompting.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity!!, Manifest.permission.ACCESS_FINE_LOCATION
                    )) {
                    if (activity != null) {
                        permissionDialog = AlertDialog.Builder(activity!!)
                            .setCancelable(false)
                            .setTitle(R.string.title_location_access)
                            .setMessage(R.string.location_permission_deny_message)
                            .setPositiveButton(R.string.button_try_again, null)
                            .setNegativeButton(R.string.button_ok, PermissionRationaleListener(this, 0))
                            .show()
                        // Replacing the button's listener after show() overrides the dialog's own
                        // handler, so "try again" calls requestLocation without dismissing the
                        // dialog, and onResume keeps skipping location while it stays open.
                        permissionDialog!!.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                            requestLocation()
                        }
                    }
                } else {
                    locationPermissionDenied = true
                }
            }
        }
    }

    /**
     * Only request code 12 with RESULT_OK restarts the location flow; other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            requestLocation()
        }
    }

    /**
     * Pinning and unpinning both invert the current flag, so each event must arrive exactly once
     * per tap.
     */
    override fun onOfferPinned(position: Int, offerId: String?) {
        togglePinnedOffer(offerId)
    }

    override fun onOfferUnpinned(position: Int, offerId: String?) {
        togglePinnedOffer(offerId)
    }

    /**
     * In each of the three lists, the first offer whose id equals offerId has its pin flag
     * inverted and that list's adapter is notified. An id found in several lists is flipped in
     * each, and a null offerId matches an offer whose id is null.
     */
    fun togglePinnedOffer(offerId: String?) {
        if (recommendedOffers != null) {
            for (offersListModel in recommendedOffers!!) {
                if (offerId == offersListModel.id) {
                    offersListModel.setPinned(!offersListModel.isPinned)
                    recommendedOffersAdapter!!.notifyDataSetChanged()
                    break
                }
            }
        }
        if (salableOffers != null) {
            for (offersListModel in salableOffers) {
                if (offerId == offersListModel.id) {
                    offersListModel.setPinned(!offersListModel.isPinned)
                    salableOffersAdapter!!.notifyDataSetChanged()
                    break
                }
            }
        }
        if (nearByOffers != null) {
            for (offersListModel in nearByOffers) {
                if (offerId == offersListModel.id) {
                    offersListModel.setPinned(!offersListModel.isPinned)
                    nearByOffersAdapter!!.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the host activity, so other fragments there can post pin
        // changes. The observer is tied to the view's lifecycle and stops when the view is
        // destroyed.
        ViewModelProvider(activity as FragmentActivity).get(OffersViewModel::class.java)
            .pinnedOrUnPinnedOfferId.observe(
                viewLifecycleOwner,
                Observer { recieved -> togglePinnedOffer(recieved as String?) })
    }
}
