/*
 * Tests the dashboard page inside the home screen's pager: banners, redemption tiles, offer rows
 * and the toolbar balance, all fed by the stub server. dashboard() finds the page among the child
 * fragments of the containerBase fragment, the same lookup CoreTest uses for the Account tab.
 */
package com.talletor.core;

import static com.talletor.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.centrewardz.R;
import com.talletor.common.DashboardFragment;
import com.talletor.common.activity.HomeActivity;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.member.activities.MemberActivity;

import org.junit.Test;

import java.util.List;

/** Home dashboard: banners, redemption tiles, offer rows, popular categories, point balance; the tiles' sign-in gate. */
public class HomeDashboardTest extends CoreTest {

    @Test
    public void signedInMemberSeesDashboardAndBalance() throws Exception {
        signIn();
        HomeActivity home = home();
        DashboardFragment dashboard = dashboard(home);
        await(() -> dashboard.vpBanner.getAdapter() != null);
        // The indicator count is the number of banner pages, three here.
        assertEquals(3, dashboard.mIndicator.manager.getIndicator().count);
        List<String> shown = texts(dashboard.getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Shopping", "Gift Card", "Flight", "Hotel", "Bus", "Movie", "Mobile")));
        assertTrue(dashboard.rvExclusiveDeals.getAdapter().getItemCount() > 0);
        assertTrue(dashboard.rvPopularCategory.getAdapter().getItemCount() > 0);
        // Either formatting of the balance is accepted, with or without a grouping comma.
        await(() -> home.tvPoints.getText().toString().contains("50,000") || home.tvPoints.getText().toString().contains("50000"));
        // Only the last path segment is compared, so the request's prefix does not matter.
        assertEquals("GetPointBalance", server.lastRequest("GetPointBalance").path().replaceAll(".*/", ""));
    }

    @Test
    public void tilesOpenTheirFeatureOnlyWhenSignedIn() throws Exception {
        HomeActivity home = home();
        // Signed out, a tile opens the member sign-in screen instead of its feature; after
        // signIn(), the same tile on the same home screen opens the flight screen.
        clickRow(dashboard(home).gvRedemption, "Flight");
        // startedScreens drains the started intents, so the second check sees only the activity
        // from the second tap.
        assertEquals(List.of(MemberActivity.class.getName()), startedScreens(home));

        signIn();
        clickRow(dashboard(home).gvRedemption, "Flight");
        assertEquals(List.of(FlightActivity.class.getName()), startedScreens(home));
    }

    @Test
    public void dealAndOfferRowsOpenTheOfferScreen() throws Exception {
        signIn();
        HomeActivity home = home();
        DashboardFragment dashboard = dashboard(home);
        await(() -> dashboard.rvExclusiveDeals.getChildCount() > 0 && dashboard.rvExlusiveOffers.getChildCount() > 0);
        dashboard.rvExclusiveDeals.getChildAt(0).performClick();
        settle();
        android.content.Intent deal = nextStarted(home);
        assertEquals(com.talletor.offers.activities.OffersActivity.class.getName(), deal.getComponent().getClassName());
        // The deal row passes its offer SKU as an extra, while the offer row passes a title and an
        // id instead.
        assertEquals("OFR-o5", deal.getStringExtra("offer_sku"));
        clickRow(dashboard.rvExlusiveOffers, "20% off on dinner");
        android.content.Intent offer = nextStarted(home);
        assertEquals("Spice Route", offer.getStringExtra("offer_title"));
        assertEquals("o1", offer.getStringExtra("offer_id"));
    }

    static DashboardFragment dashboard(HomeActivity home) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().findFragmentById(R.id.containerBase).getChildFragmentManager().getFragments())
            if (f instanceof DashboardFragment) return (DashboardFragment) f;
        throw new AssertionError("no dashboard");
    }
}
