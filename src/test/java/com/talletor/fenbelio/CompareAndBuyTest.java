/*
 * Tests the compare-and-buy screens against the test server. open() signs in, starts
 * CompareAndBuyActivity through a COMPAREANDBUY action and waits for the expandable category list;
 * product lists, search results and details then appear in fragmentContainer, and top() reads
 * whichever is there. Later tests add ProductListFragment directly and check its paging: a page
 * after the last one comes back empty and ends the list, and the same page is asked for once while
 * it loads. Other tests cover rotation, a pause and resume before the first page, and a sort sheet
 * that outlives recreation.
 */
package com.talletor.fenbelio;

import static com.talletor.merchandise.ShopTests.click;
import static com.talletor.merchandise.ShopTests.startedActivity;
import static com.talletor.testing.Ui.row;
import static com.talletor.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talletor.common.activity.HomeActivity;
import com.talletor.core.StartExample;
import com.talletor.fenbelio.activities.CompareAndBuyActivity;
import com.talletor.fenbelio.fragments.ProductListFragment;
import com.talletor.fenbelio.fragments.SortDialogFragment;
import com.talletor.merchandise.ShopTests;
import com.talletor.testing.ServerTest;
import com.talletor.utility.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

public class CompareAndBuyTest extends ServerTest {
    /**
     * Set by open(); top(), fourteenPhones() and the tests that build their own controller copy
     * its intent.
     */
    private CompareAndBuyActivity activity;

    @Before
    public void open() {
        ShopTests.signIn(server);
        Bundle action = new Bundle();
        action.putString("actionKey", "COMPAREANDBUY");
        Utils.handleActionBundle(ShopTests.host(), action);
        activity = startedActivity(CompareAndBuyActivity.class);
        // Categories arrive only after the server reply, so setup waits for at least one group.
        await(() -> ((ExpandableListView) activity.findViewById(R.id.categoryList)).getAdapter().getCount() > 0);
    }

    private View top() {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return f.getView();
    }

    @Test
    public void categoriesListTheProviderCategories() {
        ExpandableListView groups = activity.findViewById(R.id.categoryList);
        assertEquals(2, groups.getAdapter().getCount());
        assertTrue(texts(groups).contains("Electronics"));
    }

    @Test
    public void aSubCategoryOpensItsProductsSortedByPrice() {
        ExpandableListView groups = activity.findViewById(R.id.categoryList);
        // Expanding group 0 makes its child view a nested ExpandableListView built by the adapter;
        // expanding that list's first group puts its first subcategory at flat position 1, just
        // below the group's own row at position 0.
        groups.expandGroup(0);
        ExpandableListView nested = (ExpandableListView) groups.getExpandableListAdapter().getChildView(0, 0, false, null, groups);
        nested.expandGroup(0);
        nested.performItemClick(null, 1, 0);
        ShopTests.quiet();
        assertEquals("cb-phones", server.lastRequest("/ProductsByCategory").query("CategoryId"));
        RecyclerView products = top().findViewById(R.id.rvProductList);
        assertEquals(2, products.getAdapter().getItemCount());
        click(top().findViewById(R.id.view_sort));
        // The sort sheet is the latest dialog shown; after tvPriceDes the first row is Pixel Phone
        // P5.
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvPriceDes);
        click(sheet);
        assertTrue(texts(row(products, 0)).contains("Pixel Phone P5"));
        click(row(products, 0).findViewById(R.id.cvProductItem));
        // Tapping that row asks for the details of product cb2.
        assertEquals("cb2", server.lastRequest("/Products").query("id"));
    }

    @Test
    public void anotherCategoryOpensAfterANestedOne() {
        ExpandableListView groups = activity.findViewById(R.id.categoryList);
        ShopTests.tap(groups, 1);
        // After the tap, the nested list under the opened group is the third child view of the
        // outer list.
        ExpandableListView nested = (ExpandableListView) groups.getChildAt(2);
        ShopTests.tap(nested, 0);
        ShopTests.tap(nested, 1);
        // The nested taps reach the cb-mixers subcategory, and going back returns to the category
        // list.
        assertEquals("cb-mixers", server.lastRequest("/ProductsByCategory").query("CategoryId"));
        activity.onBackPressed();
        ShopTests.quiet();
        ShopTests.tap(nested, 0);
        ShopTests.tap(groups, 0);
        // Both top groups stay in the list, with Electronics' two subcategories now shown between
        // them.
        assertEquals(Arrays.asList("Electronics", "Mobiles & Tablets", "Televisions", "Appliances"), texts(groups));
    }

    @Test
    public void searchOpensProductDetailsAndTheChosenStore() {
        click(activity.findViewById(R.id.ivSearch));
        ((SearchView) activity.findViewById(R.id.searchBox)).setQuery("galaxy", false);
        ShopTests.quiet();
        RecyclerView rows = top().findViewById(R.id.searchProductList);
        assertEquals(1, rows.getAdapter().getItemCount());
        click(row(rows, 0).findViewById(R.id.clSearchItem));
        assertTrue(texts(top()).contains("Galaxy Phone X10 by Orion"));
        RecyclerView stores = top().findViewById(R.id.rvStoreList);
        assertEquals(2, stores.getAdapter().getItemCount());
        // The second store is chosen, and Buy Now opens that store's product link as an
        // ACTION_VIEW intent.
        click(row(stores, 1).findViewById(R.id.llStore));
        click(top().findViewById(R.id.btnBuyNow));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://megamart.example/item/cb1", open.getDataString());
    }

    @Test
    public void theProductListAlsoShowsInTheHomeScreen() throws Exception {
        // The cast holds only if the splash, with the member signed in by open(), opens
        // HomeActivity; otherwise it throws a ClassCastException.
        HomeActivity home = (HomeActivity) StartExample.launch(this);
        ProductListFragment list = new ProductListFragment("cb-phones");
        // commitNow attaches the fragment at once, so its view exists when the list is read.
        home.getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, list).commitNow();
        ShopTests.quiet();
        assertEquals(2, ((RecyclerView) list.getView().findViewById(R.id.rvProductList)).getAdapter().getItemCount());
    }

    /** Two phones fit on one page: the empty page after them ends the list and they stay shown. */
    @Test
    public void aCategoryOfOnePageStaysShownAfterTheEmptyNextPage() {
        activity.addFragment(new ProductListFragment("cb-phones"), R.id.fragmentContainer, true);
        ShopTests.quiet();
        // The two phones fill page 1; the empty page 2 that follows must not hide them or show the
        // empty layout.
        assertEquals("2", server.lastRequest("/ProductsByCategory").query("PageIndex"));
        assertEquals(View.VISIBLE, top().findViewById(R.id.rvProductList).getVisibility());
        assertEquals(View.GONE, top().findViewById(R.id.llEmptyLayout).getVisibility());
    }

    /** Rotation, or a return after process death, while a category's products are shown. */
    @Test
    public void aRecreatedProductListShowsItsCategory() {
        // A second activity is built from the same intent so that the test's own controller can
        // recreate it.
        ActivityController<CompareAndBuyActivity> screen = Robolectric.buildActivity(CompareAndBuyActivity.class, activity.getIntent()).setup();
        ShopTests.quiet();
        screen.get().addFragment(new ProductListFragment("cb-phones"), R.id.fragmentContainer, true);
        ShopTests.quiet();
        // Recreating rebuilds the activity, and the restored fragment asks for cb-phones again and
        // keeps its two products in the container.
        screen.recreate();
        ShopTests.quiet();
        assertEquals("cb-phones", server.lastRequest("/ProductsByCategory").query("CategoryId"));
        ProductListFragment list = null;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments())
            if (f instanceof ProductListFragment) list = (ProductListFragment) f;
        assertEquals(2, list.products.size());
        assertTrue(screen.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof ProductListFragment);
    }

    /** A sort sheet open over two rotations still finds the product list under it and sorts it. */
    @Test
    public void aSortSheetOpenOverTwoRotationsStillSorts() {
        ActivityController<CompareAndBuyActivity> screen = Robolectric.buildActivity(CompareAndBuyActivity.class, activity.getIntent()).setup();
        ShopTests.quiet();
        screen.get().addFragment(new ProductListFragment("cb-phones"), R.id.fragmentContainer, true);
        ShopTests.quiet();
        click(screen.get().findViewById(R.id.view_sort));
        screen.recreate();
        screen.recreate();
        ShopTests.quiet();
        // The sheet is found by its sortDialog tag after the two recreations; its listener must be
        // the product list now shown, which sorting by price descending puts cb2 first.
        SortDialogFragment sheet = (SortDialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("sortDialog");
        click(sheet.getDialog().findViewById(R.id.tvPriceDes));
        assertEquals("cb2", ((ProductListFragment) sheet.listener).products.get(0).getId());
    }

    /** A category of fourteen phones: ten on the first page, four on the second, then an empty third page. */
    private RecyclerView fourteenPhones() {
        // This mutates the server's seed list: twelve copies of the first product, with ids cbx0
        // to cbx11, join the existing two, making fourteen in cb-phones.
        JsonArray seed = server.seed("compareandbuy").getAsJsonArray("products");
        for (int i = 0; i < 12; i++) {
            JsonObject phone = seed.get(0).getAsJsonObject().deepCopy();
            phone.addProperty("product_id", "cbx" + i);
            seed.add(phone);
        }
        activity.addFragment(new ProductListFragment("cb-phones"), R.id.fragmentContainer, true);
        ShopTests.quiet();
        return top().findViewById(R.id.rvProductList);
    }

    private long pageRequests(String index) {
        // Counts every recorded ProductsByCategory request whose PageIndex equals the given text,
        // across the whole test.
        return server.requests().stream().filter(c -> c.path().endsWith("/ProductsByCategory") && index.equals(c.query("PageIndex"))).count();
    }

    /** Scrolls at the bottom before the next page arrives ask for it once, and its phones are listed once. */
    @Test
    public void theNextPageIsAskedForOnceWhileItLoads() {
        RecyclerView list = fourteenPhones();
        // The three scrolls run with no quiet() between them, so the second arrival at the bottom
        // happens while page 2 is still loading.
        list.scrollBy(0, 100000);
        list.scrollBy(0, -10);
        list.scrollBy(0, 100000);
        ShopTests.quiet();
        assertEquals(1, pageRequests("2"));
        // 10 from page 1 and 4 from page 2 give 14 rows, with none listed twice.
        assertEquals(14, list.getAdapter().getItemCount());
    }

    /** The empty page after the last one ends the list: scrolling at the bottom again asks for nothing more. */
    @Test
    public void theEmptyPageAfterTheLastEndsTheList() {
        RecyclerView list = fourteenPhones();
        // The first scroll loads page 2; the second reaches the bottom again and gets an empty
        // page 3; after that, further scrolls must not ask again and the progress bar stays
        // hidden.
        list.scrollBy(0, 100000);
        ShopTests.quiet();
        list.scrollBy(0, 100000);
        ShopTests.quiet();
        list.scrollBy(0, -10);
        list.scrollBy(0, 100000);
        ShopTests.quiet();
        assertEquals(1, pageRequests("3"));
        assertEquals(View.GONE, top().findViewById(R.id.progressBar).getVisibility());
    }

    /** The screen pauses and resumes before the first page arrives: its phones are asked for and listed once. */
    @Test
    public void aResumeBeforeTheFirstPageListsItOnce() {
        ActivityController<CompareAndBuyActivity> screen = Robolectric.buildActivity(CompareAndBuyActivity.class, activity.getIntent()).setup();
        ShopTests.quiet();
        screen.get().addFragment(new ProductListFragment("cb-phones"), R.id.fragmentContainer, true);
        // Pending transactions are run so that the fragment is attached before the pause and
        // resume, which then happen before the first page is handled.
        screen.get().getSupportFragmentManager().executePendingTransactions();
        screen.pause().resume();
        ShopTests.quiet();
        // Page 1 is asked for once and its two phones are listed once.
        assertEquals(1, pageRequests("1"));
        assertEquals(2, ((RecyclerView) screen.get().findViewById(R.id.rvProductList)).getAdapter().getItemCount());
    }
}
