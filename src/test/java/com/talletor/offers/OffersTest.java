/*
 * Robolectric UI tests for the offers screens. Each test starts from a signed-in HomeActivity
 * built in @Before, drives views through Ui helpers, and runs against a test server that serves
 * seeded offers. Helper methods open the offers home and its first tab, the affiliate sheet, and
 * one offer's details. Tests then assert on row counts, the fragment shown, toasts, started
 * intents and the requests the server logged. Paging tests add copies to the seeded offers before
 * any screen loads, then stop the server so a later page fails. Two tests hold the ShopHandler's
 * monitor while they change the screen, so an answer that needs that lock waits until the block
 * ends.
 */
package com.talletor.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talletor.common.DashboardFragment;
import com.talletor.common.RedemptionOptionsList;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.core.CoreTest;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.offers.OfferDialogFragment;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.offers.adapters.BannerInfiniteAdapter;
import com.talletor.offers.fragments.AffiliateBottomSheetDialogFragment;
import com.talletor.offers.fragments.ExclusiveDiscountFragment;
import com.talletor.offers.fragments.ExclusiveOffersListFragment;
import com.talletor.offers.fragments.HomeDealsListFragment;
import com.talletor.offers.fragments.HomeOfferListFragment;
import com.talletor.offers.fragments.OfferReviewFragment;
import com.talletor.offers.fragments.OfferSearchFragment;
import com.talletor.offers.fragments.OffersDetailFragment;
import com.talletor.offers.fragments.OffersHomeFragment;
import com.talletor.offers.fragments.OffersListFragment;
import com.talletor.offers.fragments.SearchOfferListFragment;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.testing.SignedInMember;
import com.talletor.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.MemberHandler;
import stubserver.ShopHandler;

/** J20-J28: offer categories and lists, exclusive, affiliate and typed lists, deals, search, affiliate card
 *  check and tracking, details, buying an offer, home banners. */
public class OffersTest extends CoreTest {
    /**
     * Set in signedInHome before every test; helpers launch offers screens from it and read the
     * dashboard from its fragments.
     */
    private HomeActivity home;

    @Before
    public void signedInHome() throws Exception {
        // The notification permission is granted up front so the home screen starts with it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SignedInMember.signIn();
        // Signing in first means home() opens the member's home screen.
        home = home();
    }

    private static Fragment shown(Activity activity) {
        // The cast is needed because top takes a FragmentActivity while callers hold a plain
        // Activity.
        return top((androidx.fragment.app.FragmentActivity) activity);
    }

    private static int rows(RecyclerView list) {
        // An unset adapter counts as zero rows, so awaits on row counts can start before a list is
        // populated.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the button under the view; the message shows under the refused field. */
    private static void refused(View view, int button, int message) {
        Ui.click(view.findViewById(button));
        // The message is resolved through the view's context and looked for among all texts under
        // the view, wherever the field shows it.
        assertTrue(Ui.texts(view).contains(view.getContext().getString(message)));
    }

    /** The offers home, opened from its home tile near Bengaluru, with its three category tabs. */
    private OffersHomeFragment offersHome() {
        // The location is set before launchOffers, so it is already in place when the offers home
        // starts.
        Ui.locatedAt(12.97, 77.59);
        RedemptionOptionsList.launchOffers(home);
        OffersActivity offers = Ui.started(OffersActivity.class);
        OffersHomeFragment offersHome = (OffersHomeFragment) offers.getSupportFragmentManager().findFragmentById(R.id.containerBase);
        // Three tabs, one per category in the seeded data; the tabs exist only after the
        // categories load, hence the await.
        await(() -> offersHome.tabLayout.getTabCount() == 3);
        return offersHome;
    }

    /** The first tab's list (Dining) with its two offers. */
    private static OffersListFragment dining(OffersHomeFragment offersHome) {
        // The first child fragment is taken as the first tab's list.
        OffersListFragment dining = (OffersListFragment) offersHome.getChildFragmentManager().getFragments().get(0);
        await(() -> rows(dining.rvOfferList) == 2);
        return dining;
    }

    @Test
    public void offersHomeHasATabPerCategoryWithItsOffers() {
        OffersHomeFragment offersHome = offersHome();
        assertEquals("Dining", offersHome.tabLayout.getTabAt(0).getText().toString());
        dining(offersHome);
    }

    /**
     * The first tap sends a pin request; its OfferId is kept so the second tap's unpin request can
     * be checked against the same offer.
     */
    @Test
    public void pinnedOfferIsUnpinnedByTheSecondTap() {
        OffersListFragment dining = dining(offersHome());
        Ui.click(Ui.row(dining.rvOfferList, 0).findViewById(R.id.cb_pinned));
        String offerId = server.lastRequest("/eliteoffers/pin").json().get("OfferId").getAsString();
        Ui.click(Ui.row(dining.rvOfferList, 0).findViewById(R.id.cb_pinned));
        await(() -> server.lastRequest("/eliteoffers/unpin") != null);
        assertEquals(offerId, server.lastRequest("/eliteoffers/unpin").json().get("OfferId").getAsString());
    }

    @Test
    public void exclusiveOffersSplitVouchersAndCoupons() {
        Ui.click(dashboard().getView().findViewById(R.id.tvKnowMoreOffers));
        OffersActivity offers = Ui.started(OffersActivity.class);
        ExclusiveDiscountFragment exclusive = (ExclusiveDiscountFragment) offers.getSupportFragmentManager().findFragmentById(R.id.containerBase);
        // Two tabs: the first list must reach three rows, and the second reaches two only after
        // the pager is moved to it.
        assertEquals(2, exclusive.getView().<com.google.android.material.tabs.TabLayout>findViewById(R.id.tabLayout).getTabCount());
        ArrayList<ExclusiveOffersListFragment> tabs = new ArrayList<>();
        // Only ExclusiveOffersListFragment children are kept, so the index-based lookups below
        // address the two tabs.
        for (Fragment f : exclusive.getChildFragmentManager().getFragments())
            if (f instanceof ExclusiveOffersListFragment) tabs.add((ExclusiveOffersListFragment) f);
        await(() -> rows(tabs.get(0).getView().findViewById(R.id.rvOfferList)) == 3);
        exclusive.getView().<androidx.viewpager.widget.ViewPager>findViewById(R.id.viewPager).setCurrentItem(1);
        await(() -> rows(tabs.get(1).getView().findViewById(R.id.rvOfferList)) == 2);
    }

    /** Twenty-three vouchers, so two pages; the second fails while the network is down, and the next scroll asks again. */
    @Test
    public void aFailedLaterPageOfVouchersIsAskedForAgain() {
        JsonArray seed = server.seed("eliteoffers").getAsJsonArray("offers");
        // Twenty copies of the seed offer at index 2, with ids ox0 to ox19, are added before any
        // screen loads; the first page then fills 20 rows and more remain for a second page.
        for (int i = 0; i < 20; i++) {
            JsonObject voucher = seed.get(2).getAsJsonObject().deepCopy();
            voucher.addProperty("Id", "ox" + i);
            seed.add(voucher);
        }
        Ui.click(dashboard().getView().findViewById(R.id.tvKnowMoreOffers));
        OffersActivity offers = Ui.started(OffersActivity.class);
        ExclusiveDiscountFragment exclusive = (ExclusiveDiscountFragment) offers.getSupportFragmentManager().findFragmentById(R.id.containerBase);
        View vouchers = exclusive.getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView list = vouchers.findViewById(R.id.rvOfferList);
        ProgressBar spinner = vouchers.findViewById(R.id.progressBar);
        // The first page has to be in place before the server stops, so only the later page can
        // fail.
        await(() -> rows(list) == 20);
        // With the server stopped, the next page request fails; scrolling to the end triggers it,
        // and the spinner hides once the failure comes back.
        server.stop();
        list.scrollBy(0, 100000);
        await(() -> spinner.getVisibility() == View.GONE);
        // Scrolling back a little and to the end again must show the spinner, meaning the failed
        // page is requested a second time.
        list.scrollBy(0, -10);
        list.scrollBy(0, 100000);
        assertEquals(View.VISIBLE, spinner.getVisibility());
    }

    /** Deals, an offer type and search results, each of two pages: a later page that fails is asked for again at the next scroll. */
    @Test
    public void aFailedLaterPageOfDealsTypedOffersOrResultsIsAskedForAgain() {
        JsonArray seed = server.seed("eliteoffers").getAsJsonArray("offers");
        for (int i = 0; i < 60; i++) {
            // Indices cycle 2, 4, 6 (i=0 uses 2, i=1 uses 4, i=2 uses 6, i=3 uses 2 again), giving
            // 20 copies of each of three offers, enough for a second page in each of the three
            // lists.
            JsonObject offer = seed.get(new int[]{2, 4, 6}[i % 3]).getAsJsonObject().deepCopy();
            offer.addProperty("Id", "ox" + i);
            seed.add(offer);
        }
        DashboardFragment dashboard = dashboard();
        // View-more is tapped only after the dashboard has its deals.
        await(() -> !dashboard.dealsOffers.isEmpty());
        Ui.click(dashboard.getView().findViewById(R.id.txtViewMoreDeals));
        HomeDealsListFragment deals = (HomeDealsListFragment) Ui.started(MerchandiseActivity.class).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        Intent typed = new Intent(home, OffersActivity.class).putExtra("offer_type", "Affiliate").putExtra("page_title", "Shop and earn");
        HomeOfferListFragment affiliate = (HomeOfferListFragment) Robolectric.buildActivity(OffersActivity.class, typed).setup().get().getSupportFragmentManager().findFragmentById(R.id.containerBase);
        Intent search = new Intent(home, OffersActivity.class).putExtra("search_key", "stride");
        SearchOfferListFragment results = (SearchOfferListFragment) Robolectric.buildActivity(OffersActivity.class, search).setup().get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        RecyclerView[] lists = {deals.rvOfferList, affiliate.rvOfferList, results.rvOfferList};
        ProgressBar[] spinners = {deals.progressBar, affiliate.progressBar, results.progressBar};
        // All three first pages must be full before the server stops.
        await(() -> rows(lists[0]) == 20 && rows(lists[1]) == 20 && rows(lists[2]) == 20);
        server.stop();
        // The same fail-then-retry check as the voucher test, run in turn on deals, the affiliate
        // type and search results.
        for (int i = 0; i < 3; i++) {
            ProgressBar spinner = spinners[i];
            lists[i].scrollBy(0, 100000);
            await(() -> spinner.getVisibility() == View.GONE);
            lists[i].scrollBy(0, -10);
            lists[i].scrollBy(0, 100000);
            assertEquals(View.VISIBLE, spinner.getVisibility());
        }
    }

    /** The affiliate offers list opened from home, and its one offer's sheet. */
    private AffiliateBottomSheetDialogFragment affiliateSheet() {
        // The affiliate type list has one offer; tapping its row opens the sheet as a dialog
        // fragment, which the await waits for.
        Intent intent = new Intent(home, OffersActivity.class).putExtra("offer_type", "Affiliate").putExtra("page_title", "Shop and earn");
        OffersActivity offers = Robolectric.buildActivity(OffersActivity.class, intent).setup().get();
        HomeOfferListFragment list = (HomeOfferListFragment) offers.getSupportFragmentManager().findFragmentById(R.id.containerBase);
        await(() -> rows(list.rvOfferList) == 1);
        list.rvOfferList.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> offers.getSupportFragmentManager().findFragmentByTag("") instanceof AffiliateBottomSheetDialogFragment);
        AffiliateBottomSheetDialogFragment sheet = (AffiliateBottomSheetDialogFragment) offers.getSupportFragmentManager().findFragmentByTag("");
        return sheet;
    }

    @Test
    public void affiliateOfferNeedsAnEligibleCardAndIsTracked() {
        AffiliateBottomSheetDialogFragment sheet = affiliateSheet();
        OffersActivity offers = (OffersActivity) sheet.getActivity();
        // Validation order as the asserts require it: empty fields first, then a short second
        // number, then a short mobile number.
        refused(sheet.getView(), R.id.btn_proceed, R.string.field_empty);
        sheet.edtSixDigit.setText("411111");
        sheet.edtFourDigit.setText("12");
        refused(sheet.getView(), R.id.btn_proceed, R.string.specify_fourdigit);
        sheet.edtFourDigit.setText("1234");
        sheet.edtMobile.setText("98765");
        refused(sheet.getView(), R.id.btn_proceed, R.string.error_please_enter_valid_mobile_number);
        // After this prefix and a settle, the field is emptied, which the next assert checks.
        sheet.edtSixDigit.setText("400000");
        settle();
        assertEquals("", sheet.edtSixDigit.getText().toString());
        sheet.edtSixDigit.setText("411111");
        sheet.edtFourDigit.setText("1234");
        sheet.edtMobile.setText("9876543210");
        // The terms box is ticked before proceeding; proceed must record an offer track on the
        // server and then start a browser intent with the tracked link.
        sheet.getView().findViewById(R.id.check_terms_cond).performClick();
        settle();
        sheet.getView().findViewById(R.id.btn_proceed).performClick();
        await(() -> !server.area(MemberHandler.class).offerTracks.isEmpty());
        settle();
        Intent browser = shadowOf(offers).getNextStartedActivity();
        assertEquals("https://tripway.example/?ref=centrewardz&tid=TR900001", browser.getDataString());
    }

    @Test
    public void anAffiliateOfferWithNoBrowserToOpenItSaysSo() {
        AffiliateBottomSheetDialogFragment sheet = affiliateSheet();
        OffersActivity offers = (OffersActivity) sheet.getActivity();
        sheet.edtSixDigit.setText("411111");
        settle();
        sheet.edtFourDigit.setText("1234");
        sheet.edtMobile.setText("9876543210");
        sheet.getView().findViewById(R.id.check_terms_cond).performClick();
        settle();
        // a device without a browser
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        sheet.getView().findViewById(R.id.btn_proceed).performClick();
        await(() -> !server.area(MemberHandler.class).offerTracks.isEmpty());
        settle();
        assertEquals(offers.getString(R.string.txt_something_went_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dealsListShowsTheDeals() {
        DashboardFragment dashboard = dashboard();
        await(() -> !dashboard.dealsOffers.isEmpty());
        Ui.click(dashboard.getView().findViewById(R.id.txtViewMoreDeals));
        MerchandiseActivity merchandise = Ui.started(MerchandiseActivity.class);
        HomeDealsListFragment deals = (HomeDealsListFragment) merchandise.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        await(() -> rows(deals.rvOfferList) == 1);
        // The deals screen must ask the offers endpoint with request.type=Deal and list one row.
        assertTrue(server.lastRequest("/eliteoffers/offers").toString().contains("request.type=Deal"));
    }

    @Test
    public void searchSuggestsAndListsMatchingOffers() {
        selectTab(home, 1);
        Ui.click(home.ivSearch);
        OfferSearchFragment search = (OfferSearchFragment) home.getSupportFragmentManager().findFragmentById(R.id.containerBase);
        home.searchBox.setQuery("stride", false);
        // Idling the main looper 600 ms runs work the query change posted with a delay, which lets
        // the suggestion request go out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        await(() -> rows(search.rvOfferSearch) == 1);
        // Submitting the same query opens the results screen, whose list must show the one match.
        home.searchBox.setQuery("stride", true);
        settle();
        OffersActivity results = Ui.started(OffersActivity.class);
        SearchOfferListFragment list = (SearchOfferListFragment) results.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        await(() -> rows(list.rvOfferList) == 1);
    }

    /** The recognizer's words submit at once, as a query typed and submitted without a pause does. */
    @Test
    public void voiceSearchOpensTheResultsForTheWordsHeard() {
        selectTab(home, 1);
        Ui.click(home.ivSearch);
        OfferSearchFragment search = (OfferSearchFragment) home.getSupportFragmentManager().findFragmentById(R.id.containerBase);
        ArrayList<String> heard = new ArrayList<>();
        heard.add("stride");
        // The recognizer's result is fed straight to onActivityResult; the test expects an
        // OffersActivity intent carrying the heard word as search_key.
        search.onActivityResult(11, Activity.RESULT_OK, new Intent().putStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS, heard));
        settle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("stride", opened.getStringExtra("search_key"));
        assertEquals(OffersActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void searchResultsFollowTheCurrentQuery() {
        selectTab(home, 1);
        Ui.click(home.ivSearch);
        OfferSearchFragment search = (OfferSearchFragment) home.getSupportFragmentManager().findFragmentById(R.id.containerBase);
        home.searchBox.setQuery("stride", false);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        await(() -> rows(search.rvOfferSearch) == 1);
        home.searchBox.setQuery("nothing like it", false);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // A query with no match must empty the suggestions once its request is logged and settled.
        await(() -> "nothing like it".equals(server.lastRequest("/eliteoffers/offers").query("request.key")));
        settle();
        assertEquals(0, rows(search.rvOfferSearch));
        // the offers stand-in answers "stride" only once the text has been cut to "st"
        synchronized (server.area(ShopHandler.class)) {
            home.searchBox.setQuery("stride", false);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            home.searchBox.setQuery("st", false);
        }
        await(() -> "stride".equals(server.lastRequest("/eliteoffers/offers").query("request.key")));
        settle();
        assertEquals(0, rows(search.rvOfferSearch));
    }

    @Test
    public void anOfferTypeWithoutOffersSaysSo() {
        // An offer type the seed has no offers for; the shimmer must hide and the no-offers
        // message must show.
        Intent intent = new Intent(home, OffersActivity.class).putExtra("offer_type", "Cashback").putExtra("page_title", "Cashback");
        OffersActivity offers = Robolectric.buildActivity(OffersActivity.class, intent).setup().get();
        HomeOfferListFragment list = (HomeOfferListFragment) offers.getSupportFragmentManager().findFragmentById(R.id.containerBase);
        await(() -> server.lastRequest("/eliteoffers/offers") != null);
        settle();
        assertEquals(View.GONE, list.shimmerLayout.getVisibility());
        assertEquals(offers.getString(R.string.no_offers_found), list.tvErrorMsg.getText().toString());
    }

    @Test
    public void dealsAreNotListedTwiceWhenTheScreenComesBackBeforeThemDo() {
        DashboardFragment dashboard = dashboard();
        await(() -> !dashboard.dealsOffers.isEmpty());
        Ui.click(dashboard.getView().findViewById(R.id.txtViewMoreDeals));
        // The intent is taken from the dashboard tap so the deals screen can be built here under
        // controller control.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MerchandiseActivity merchandise;
        // the offers stand-in answers only once the screen has been left and come back to
        synchronized (server.area(ShopHandler.class)) {
            // Pausing and resuming before any answer arrives covers a screen that asks again on
            // return; after the answer, exactly one row is expected, not a duplicate.
            merchandise = Robolectric.buildActivity(MerchandiseActivity.class, intent).setup().pause().resume().get();
        }
        HomeDealsListFragment deals = (HomeDealsListFragment) merchandise.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        await(() -> rows(deals.rvOfferList) > 0);
        settle();
        assertEquals(1, rows(deals.rvOfferList));
    }

    /** Opens the details of the Stride offer from the home screen's exclusive offers. */
    private OffersActivity strideDetails() {
        // The exclusive list must hold five rows; the row whose texts contain the title is
        // clicked, and the details screen is ready once offerDetails is set.
        RecyclerView exclusive = dashboard().rvExlusiveOffers;
        await(() -> rows(exclusive) == 5);
        for (int i = 0; i < 5; i++)
            if (Ui.texts(Ui.row(exclusive, i)).contains("Flat 500 off on shoes")) Ui.click(Ui.row(exclusive, i));
        OffersActivity offers = Ui.started(OffersActivity.class);
        await(() -> ((OffersDetailFragment) shown(offers)).offerDetails != null);
        return offers;
    }

    @Test
    public void boughtOfferGoesOnToPayment() {
        OffersActivity offers = strideDetails();
        OffersDetailFragment details = (OffersDetailFragment) shown(offers);
        assertEquals("Stride", details.mTxtProductName.getText().toString());
        // Quantity is raised once before booking; the order the server records must have Amount
        // 998.0.
        offers.findViewById(R.id.ivPlus).performClick();
        settle();
        // Booking without the terms ticked must show the accept-terms toast and stay on the
        // details screen.
        offers.findViewById(R.id.btn_book_offer).performClick();
        settle();
        assertEquals(offers.getString(R.string.error_please_accept_tnc), ShadowToast.getTextOfLatestToast());
        details.check_terms_cond.setChecked(true);
        offers.findViewById(R.id.btn_book_offer).performClick();
        settle();
        assertTrue(shown(offers) instanceof OfferReviewFragment);
        offers.findViewById(R.id.btnMakePayment).performClick();
        await(() -> server.area(MemberHandler.class).order("OB700001") != null);
        assertEquals(998.0, server.area(MemberHandler.class).order("OB700001").get("Amount").getAsDouble(), 0.001);
        // peekNextStartedActivity leaves the intent in place, so polling until the payment screen
        // appears does not consume it.
        await(() -> {
            Intent next = shadowOf(offers).peekNextStartedActivity();
            return next != null && PaymentActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void offerDetailsOpenTheTermsAndGetOfferSheets() {
        OffersActivity offers = strideDetails();
        // The terms sheet must show the terms text; closing it lets the get-offer sheet open next.
        Ui.click(offers.findViewById(R.id.txt_tnc));
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().findViewById(R.id.bottomSheet)).toString().contains("One use per member."));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.ivClose));
        Ui.click(offers.findViewById(R.id.btn_get_offer));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.button_proceed));
        // Proceeding must open a web dialog tagged "Constraints" that loads the offer's link.
        WebDialogFragment web = (WebDialogFragment) offers.getSupportFragmentManager().findFragmentByTag("Constraints");
        assertEquals("https://stride.example/offers/o3", shadowOf(web.mWebView).getLastLoadedUrl());
    }

    @Test
    public void receiverDetailsAreCheckedBeforeTheyAreTaken() {
        OffersActivity offers = strideDetails();
        ((OffersDetailFragment) shown(offers)).check_terms_cond.setChecked(true);
        Ui.click(offers.findViewById(R.id.btn_book_offer));
        Ui.click(offers.findViewById(R.id.tvAddNewDetails));
        OfferDialogFragment receiver = (OfferDialogFragment) offers.getSupportFragmentManager().findFragmentByTag("");
        // The receiver form checks name, then email, then mobile, and each refusal shows its own
        // message.
        refused(receiver.getView(), R.id.btn_submit, R.string.blank_name_msg);
        receiver.edtUserName.setText("Ann");
        refused(receiver.getView(), R.id.btn_submit, R.string.error_please_enter_email);
        receiver.edtUserEmial.setText("ann@mail.example");
        receiver.edtMobile.setText("98765");
        refused(receiver.getView(), R.id.btn_submit, R.string.error_please_enter_valid_mobile_number);
    }

    /** The receiver dialog's listener cannot be saved: a dialog open on rotation closes instead of crashing. */
    @Test
    public void aReceiverDialogOpenOnRotationClosesOnRecreation() {
        // A separate controller built from the details screen's intent, so the test can call
        // recreate() on it.
        ActivityController<OffersActivity> screen = Robolectric.buildActivity(OffersActivity.class, strideDetails().getIntent()).setup();
        await(() -> ((OffersDetailFragment) shown(screen.get())).offerDetails != null);
        ((OffersDetailFragment) shown(screen.get())).check_terms_cond.setChecked(true);
        Ui.click(screen.get().findViewById(R.id.btn_book_offer));
        Ui.click(screen.get().findViewById(R.id.tvAddNewDetails));
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("") instanceof OfferDialogFragment);
        // After recreation, the dialog lookup must find nothing.
        screen.recreate();
        settle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void homeBannerOpensItsFeature() {
        DashboardFragment shown = dashboard();
        await(() -> shown.vpBanner.getAdapter() instanceof BannerInfiniteAdapter);
        BannerInfiniteAdapter banners = (BannerInfiniteAdapter) shown.vpBanner.getAdapter();
        // Three real banners; the adapter's views list holds the view at index 1, whose click must
        // start FlightActivity.
        assertEquals(3, banners.getRealCount());
        View flights = banners.views.get(1);
        flights.performClick();
        settle();
        assertEquals(com.talletor.flights.activity.FlightActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private DashboardFragment dashboard() {
        // The dashboard is a child of the fragment in containerBase; if none is found, an
        // AssertionError fails the test.
        for (Fragment f : home.getSupportFragmentManager().findFragmentById(R.id.containerBase).getChildFragmentManager().getFragments())
            if (f instanceof DashboardFragment) return (DashboardFragment) f;
        throw new AssertionError("no dashboard");
    }
}
