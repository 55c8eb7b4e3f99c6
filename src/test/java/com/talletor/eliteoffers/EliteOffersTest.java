/*
 * Exercises the elite-offers tab of HomeActivity against the test server. openOffersTab signs in,
 * can set a device location, builds HomeActivity, finds the EliteOfferHomeFragment among the child
 * fragments and switches the pager to its tab. Tests then read its lists or follow a link, and
 * top() checks which fragment replaced the content of containerBase. Along the way they assert the
 * query parameters and JSON the server received, such as page size, page index, category and
 * pinned offer, and the activities started for deal and nearby offers.
 */
package com.talletor.eliteoffers;

import static com.talletor.merchandise.ShopTests.click;
import static com.talletor.testing.Ui.row;
import static com.talletor.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.centrewardz.R;
import com.talletor.common.activity.HomeActivity;
import com.talletor.eliteoffers.fragements.CollectedOfferFragment;
import com.talletor.eliteoffers.fragements.EliteCategoriesFragment;
import com.talletor.eliteoffers.fragements.EliteOfferHomeFragment;
import com.talletor.eliteoffers.fragements.EliteOfferListFragment;
import com.talletor.eliteoffers.fragements.NearByOffersFragment;
import com.talletor.merchandise.ShopTests;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.testing.ServerTest;
import com.talletor.testing.Ui;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.ShopHandler;

public class EliteOffersTest extends ServerTest {
    private HomeActivity home;
    /**
     * Both fields are set by openOffersTab, which every test calls first.
     */
    private EliteOfferHomeFragment offers;

    /** Signs in, opens home (optionally at MG Road, Bengaluru with location allowed) and the offers tab. */
    private void openOffersTab(boolean withLocation) {
        ShopTests.signIn(server);
        // The location is only set when asked for; the nearby-offer tests need it for their
        // distance rows.
        if (withLocation) Ui.locatedAt(12.9716, 77.5946);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShopTests.quiet();
        // Only one level of children is searched; the last EliteOfferHomeFragment found is kept,
        // and the assert stops the test if there is none.
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            for (Fragment c : f.getChildFragmentManager().getFragments())
                if (c instanceof EliteOfferHomeFragment) offers = (EliteOfferHomeFragment) c;
        assertNotNull(offers);
        ViewPager tabs = home.findViewById(R.id.viewPager);
        // Each pager position is compared with what instantiateItem gives for it, and the pager
        // moves to the position whose result is the offers fragment.
        for (int i = 0; i < tabs.getAdapter().getCount(); i++)
            if (tabs.getAdapter().instantiateItem(tabs, i) == offers) tabs.setCurrentItem(i);
        ShopTests.quiet();
    }

    private RecyclerView list(int id) {
        return offers.getView().findViewById(id);
    }

    private <T extends Fragment> T top(Class<T> type) {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.containerBase);
        // Uses the actual fragment's text as the failure message, so a wrong screen fails showing
        // what is really in containerBase.
        assertTrue(String.valueOf(f), type.isInstance(f));
        return type.cast(f);
    }

    @Test
    public void offersHomeShowsCategoriesAndOfferRows() {
        openOffersTab(false);
        // The categories request for the home screen asks for recommended ones.
        assertEquals("true", server.lastRequest("/eliteoffers/categories").query("request.isRecommended"));
        assertEquals(2, list(R.id.rv_categories).getAdapter().getItemCount());
        assertEquals(4, list(R.id.rv_recommended_offers).getAdapter().getItemCount());
        assertEquals(3, list(R.id.rv_salable_offers).getAdapter().getItemCount());
    }

    @Test
    public void offerListOpensFromViewMoreAndPinsAnOffer() {
        openOffersTab(false);
        click(offers.getView().findViewById(R.id.txt_view_more_recommended_offers));
        EliteOfferListFragment list = top(EliteOfferListFragment.class);
        // View more on recommended offers asks for pages of 20.
        assertEquals("20", server.lastRequest("/eliteoffers/offers").query("request.pageSize"));
        RecyclerView rows = list.getView().findViewById(R.id.rvOfferList);
        assertEquals(4, rows.getAdapter().getItemCount());
        // Ticking the pin box on the first row sends its OfferId, o1; the pinned list opened from
        // the home toolbar then holds just that one offer.
        click(row(rows, 0).findViewById(R.id.cb_pinned));
        assertEquals("o1", server.lastRequest("/eliteoffers/pin").json().get("OfferId").getAsString());
        click(home.findViewById(R.id.ivPinnedOffers));
        RecyclerView pinned = top(EliteOfferListFragment.class).getView().findViewById(R.id.rvOfferList);
        assertEquals(1, pinned.getAdapter().getItemCount());
    }

    @Test
    public void nearByOffersArePagedByStore() {
        openOffersTab(true);
        assertEquals(4, list(R.id.rv_near_by_offers).getAdapter().getItemCount());
        // Nearby rows show a distance, so their text includes KM.
        assertTrue(texts(row(list(R.id.rv_near_by_offers), 0)).toString().contains("KM"));
        click(offers.getView().findViewById(R.id.txt_view_more_near_by_offers));
        NearByOffersFragment near = top(NearByOffersFragment.class);
        RecyclerView rows = near.getView().findViewById(R.id.rv_near_by_offers);
        // Nearby offers are paged three at a time; a scroll far past the end makes the list ask
        // for pageIndex 2.
        assertEquals("3", server.lastRequest("/eliteoffers/offers").query("request.pageSize"));
        rows.scrollBy(0, 100000);
        ShopTests.quiet();
        assertEquals("2", server.lastRequest("/eliteoffers/offers").query("request.pageIndex"));
    }

    @Test
    public void categoriesAndCollectedOffersOpenTheirLists() {
        // The collected offer is recorded on the server before the tab opens, so the collected
        // counter reads 1.
        server.area(ShopHandler.class).offerCollected(ShopTests.MEMBER, "o3", 2, 499);
        openOffersTab(false);
        assertEquals("1", ((TextView) offers.getView().findViewById(R.id.txt_total_collected_offers)).getText().toString());
        click(offers.getView().findViewById(R.id.ll_speed_meter));
        RecyclerView collected = top(CollectedOfferFragment.class).getView().findViewById(R.id.rv_collected_offers);
        assertTrue(texts(row(collected, 0)).contains("Flat 500 off on shoes"));
        // Going back returns to the offers home before its categories link is used.
        home.onBackPressed();
        ShopTests.quiet();
        click(offers.getView().findViewById(R.id.txt_view_more_categories));
        RecyclerView categories = top(EliteCategoriesFragment.class).getView().findViewById(R.id.rv_categories);
        click(row(categories, 0));
        // The first category's SKU is dining, and its list has two offers.
        assertEquals("dining", server.lastRequest("/eliteoffers/offers").query("request.categorySKU"));
        assertEquals(2, ((RecyclerView) top(EliteOfferListFragment.class).getView().findViewById(R.id.rvOfferList)).getAdapter().getItemCount());
    }

    @Test
    public void aDealOfferOpensItsProductsInTheShop() {
        openOffersTab(false);
        click(offers.getView().findViewById(R.id.txt_view_more_categories));
        click(row(top(EliteCategoriesFragment.class).getView().findViewById(R.id.rv_categories), 1));
        RecyclerView rows = top(EliteOfferListFragment.class).getView().findViewById(R.id.rvOfferList);
        int deal = 0;
        // The deal row is found by its text; if several rows match, the last one is used, and if
        // none does, row 0 is used.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) if (texts(row(rows, i)).contains("Headphones deal")) deal = i;
        click(row(rows, deal));
        MerchandiseActivity shop = ShopTests.startedActivity(MerchandiseActivity.class);
        // The deal opens MerchandiseActivity with the products query key summer-sale, listing four
        // products.
        assertEquals("summer-sale", server.lastRequest("/Products").query("e.key"));
        assertEquals(4, ((RecyclerView) shop.findViewById(R.id.rvProductList)).getAdapter().getItemCount());
    }

    @Test
    public void aNearByOfferOpensItsDetails() {
        openOffersTab(true);
        click(row(list(R.id.rv_near_by_offers), 0));
        // A nearby offer opens OffersActivity by class name, passing its id o1 as the offer_id
        // extra.
        android.content.Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("com.talletor.offers.activities.OffersActivity", opened.getComponent().getClassName());
        assertEquals("o1", opened.getStringExtra("offer_id"));
    }
}
