/*
 * Tests global search from the home toolbar, and push messages handed straight to the messaging
 * service. type() sets the query without submitting it and advances the main looper by 600 ms, so
 * delayed work queued by the text change can run. Later checks wait on result sections becoming
 * visible and on the requests the stub server recorded. The push tests build the service with
 * Robolectric and call onMessageReceived directly with a bundle of data keys.
 */
package com.talletor.core;

import static com.talletor.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.centrewardz.R;
import com.google.firebase.messaging.RemoteMessage;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.activity.SplashScreenActivity;
import com.talletor.common.fragments.GlobalSearchFragment;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.notification.FCMMessagingService;
import com.talletor.notification.fragments.NotificationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** Global search (products, vouchers, offers); a push saved to the notifications list; a push opened from the tray. */
public class SearchAndPushTest extends CoreTest {

    private static void type(HomeActivity home, String query) {
        // false sets the text without submitting the query.
        home.searchBox.setQuery(query, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void globalSearchFindsProductsVouchersAndOffers() throws Exception {
        signIn();
        HomeActivity home = home();
        home.ivSearch.performClick();
        settle();
        GlobalSearchFragment search = (GlobalSearchFragment) top(home);
        type(home, "head");
        // The query head should fill both the product and offer sections; the voucher section is
        // checked with a second query.
        await(() -> search.viewMerchandiseList.getVisibility() == View.VISIBLE && search.viewOffersList.getVisibility() == View.VISIBLE);
        assertTrue(texts(search.rvMerchandise).contains("Wireless Headphones"));
        assertTrue(texts(search.rvOffers).contains("Headphones deal"));
        type(home, "voucher");
        await(() -> search.viewEVoucherList.getVisibility() == View.VISIBLE);
        assertTrue(texts(search.rvEVoucher).contains("Shopzone Gift Voucher"));
        // The last product request must carry the latest key, so an earlier request for head does
        // not satisfy the check.
        await(() -> "voucher".equals(server.lastRequest("merchandise/Products").query("e.key")));
    }

    @Test
    public void searchKeyWithAnAmpersandReachesTheServerWhole() throws Exception {
        signIn();
        HomeActivity home = home();
        home.ivSearch.performClick();
        settle();
        // The ampersand must be encoded in the query string; left raw, it would split the key into
        // two parameters. The product search sends the key as e.key and the offer search as
        // request.key.
        type(home, "Tom & Jerry");
        await(() -> server.lastRequest("merchandise/Products") != null && "Tom & Jerry".equals(server.lastRequest("merchandise/Products").query("e.key")));
        await(() -> server.lastRequest("eliteoffers/offers") != null && "Tom & Jerry".equals(server.lastRequest("eliteoffers/offers").query("request.key")));
    }

    @Test
    public void arrivingPushIsListedInNotifications() throws Exception {
        Bundle push = new Bundle();
        push.putString("Title", "Double points weekend");
        push.putString("Body", "Earn 2x points on all dining spends");
        // The push arrives with no signed-in session, and its saved entry must still appear in the
        // notifications list.
        Robolectric.buildService(FCMMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        HomeActivity home = home();
        clickRow(account(home).recyclerView, home.getString(R.string.text_notification));
        NotificationFragment list = (NotificationFragment) top(home);
        assertTrue(texts(list.getView()).containsAll(java.util.List.of("Double points weekend", "Earn 2x points on all dining spends")));
    }

    @Test
    public void openedPushLeadsToItsScreen() throws Exception {
        signIn();
        Bundle push = new Bundle();
        push.putString("Title", "Fly for fewer points");
        push.putString("actionKey", "FLIGHT");
        Robolectric.buildService(FCMMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        NotificationManager tray = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The first tray notification's content intent is unwrapped to the intent it would start,
        // and the splash is launched with it as a tap would.
        Intent tap = shadowOf(shadowOf(tray).getAllNotifications().get(0).contentIntent).getSavedIntent();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, tap).setup().get();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found; the splash passes the
        // push data on in a bundle extra.
        await(() -> (next[0] = nextStarted(splash)) != null);
        assertEquals("FLIGHT", next[0].getBundleExtra("push_notification_data").getString("actionKey"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        settle();
        // The home screen, opened with that intent, starts the flight screen named by actionKey
        // FLIGHT.
        assertEquals(List.of(FlightActivity.class.getName()), startedScreens(home));
    }
}
