/*
 * Robolectric tests that drive the shop screens against a request-recording server, starting each
 * test from a signed-in member with the featured product list already loaded. Helpers find views
 * on the top visible fragment, open a product, or start a new shop screen from a deals link, the
 * home toolbar or the next started intent, and each replaces the activity field. Each click goes
 * through ShopTests.click, which settles the looper until no new request reaches the server, so
 * assertions read a settled screen. Tests then check both what the screen shows and the query
 * parameters or JSON bodies of the requests the app sent.
 */
package com.talletor.merchandise;

import static com.talletor.merchandise.ShopTests.click;
import static com.talletor.merchandise.ShopTests.startedActivity;
import static com.talletor.testing.Ui.row;
import static com.talletor.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.centrewardz.R;
import com.talletor.common.RedemptionOptionsList;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.TrackOrderDialogFragment;
import com.talletor.common.fragments.TrackOrderFragment;
import com.talletor.common.fragments.TransactionDetailsDialogFragment;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.adapters.MerchandiseTabAdapter;
import com.talletor.merchandise.fragments.DealsProductDetailsFragment;
import com.talletor.merchandise.fragments.MerchandiseFilterDialog;
import com.talletor.merchandise.fragments.SaleFragment;
import com.talletor.merchandise.fragments.SearchValuePressFragment;
import com.talletor.merchandise.fragments.ZoomImageHomeFragment;
import com.talletor.merchandise.models.ProductDetailsModel;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.payment.PayTests;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.testing.ServerTest;
import com.talletor.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class MerchandiseTest extends ServerTest {
    /**
     * The shop screen the lookup helpers search; openDeals, openFromHome and startedShop replace
     * it so that later lookups read the newly started screen.
     */
    private MerchandiseActivity activity;

    @Before
    public void openShop() {
        // Signs in before the launch so the shop opens for a member, then waits until the featured
        // list has at least one row, the state every test starts from.
        ShopTests.signIn(server);
        RedemptionOptionsList.launchMerchandise(ShopTests.host());
        // The launch only records an intent on the host; startedActivity builds that intent into a
        // created, resumed MerchandiseActivity and settles it.
        activity = startedActivity(MerchandiseActivity.class);
        await(() -> list(R.id.rvProductList).getAdapter().getItemCount() > 0);
    }

    private RecyclerView list(int id) {
        return find(id);
    }

    /** A view of the screen on top (the fragment last added to the container). */
    @SuppressWarnings("unchecked")
    private <V extends View> V find(int id) {
        // Fragments are walked from the last added to the first so the newest visible screen wins
        // when several hold a view with the same id, such as a product list beneath a detail
        // screen.
        List<Fragment> added = activity.getSupportFragmentManager().getFragments();
        for (int i = added.size() - 1; i >= 0; i--) {
            View root = added.get(i).getView();
            V v = root == null ? null : root.findViewById(id);
            // Fragments without a view or not visible are skipped; if none holds the id, the
            // activity's own hierarchy is searched, which can return null.
            if (v != null && added.get(i).isVisible()) return v;
        }
        return activity.findViewById(id);
    }

    private void openProduct(int position) {
        // Clicks the card inside the row, which opens that product's detail screen on top of the
        // list.
        click(row(list(R.id.rvProductList), position).findViewById(R.id.cvProductItem));
    }

    private Fragment current() {
        // Unlike find, this returns whatever fragment the container holds now, visible or not, so
        // tests can check which screen they reached.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private List<String> screen() {
        return texts(current().getView());
    }

    /** Opens the first sale product, adds it to the cart and opens the cart. */
    private void addFirstProductAndOpenCart() {
        openProduct(0);
        click(find(R.id.btnAddCart));
        click(find(R.id.btnGotoCart));
    }

    @Test
    public void categoriesOpenTheProductsOfASubCategory() {
        ((ViewPager) find(R.id.viewPager)).setCurrentItem(0);
        // Switching to the first tab creates the category page; quiet lets its category request
        // finish before the list is read.
        ShopTests.quiet();
        ExpandableListView groups = find(R.id.categoryList);
        assertEquals(2, groups.getAdapter().getCount());
        groups.expandGroup(0);
        // getChildView of the first group builds the nested list of sub-categories itself, so the
        // test drives that nested list directly instead of finding it on screen.
        View audio = groups.getExpandableListAdapter().getChildView(0, 0, false, null, groups);
        assertTrue(audio instanceof ExpandableListView);
        ExpandableListView nested = (ExpandableListView) audio;
        nested.expandGroup(0);
        // With group 0 of the nested list expanded, flat position 0 is its header and position 1
        // its first child, so this chooses the first sub-category and loads its products.
        nested.performItemClick(null, 1, 0);
        ShopTests.quiet();
        assertEquals("c-headphones", server.lastRequest("/Products").query("e.categoryId"));
        assertEquals(6, list(R.id.rvProductList).getAdapter().getItemCount());
        assertTrue(texts(row(list(R.id.rvProductList), 0)).contains("Wireless Headphones"));
    }

    /** The deals list of a key, as an offer opens it; recreated (rotation, or a return after process death) if asked. */
    private DealsProductDetailsFragment openDeals(String dealsUrl, boolean recreate) {
        // The deals_url extra opens the deals list as an offer link would; this controller's
        // activity replaces the one opened in openShop.
        android.content.Intent intent = new android.content.Intent(activity, MerchandiseActivity.class).putExtra("deals_url", dealsUrl);
        ActivityController<MerchandiseActivity> deals = Robolectric.buildActivity(MerchandiseActivity.class, intent).setup();
        ShopTests.quiet();
        // recreate destroys the activity and builds it again from its saved state, as a rotation
        // does; quiet runs before and after so both loads finish.
        if (recreate) deals.recreate();
        ShopTests.quiet();
        activity = deals.get();
        // The cast assumes the container then holds the deals fragment and fails the test
        // otherwise.
        return (DealsProductDetailsFragment) current();
    }

    @Test
    public void recreatedDealsListIsShownOnceWithItsProducts() {
        openDeals("summer-sale", true);
        int shown = 0;
        // A fragment restored from saved state plus one added again on creation would make this
        // count 2.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof DealsProductDetailsFragment) shown++;
        assertEquals(1, shown);
        assertEquals(4, list(R.id.rvProductList).getAdapter().getItemCount());
    }

    /** The sort sheet's listener cannot be saved: a sheet open on rotation closes rather than crash on a tap. */
    @Test
    public void aSortSheetOpenOnRotationClosesOnRecreation() {
        android.content.Intent intent = new android.content.Intent(activity, MerchandiseActivity.class).putExtra("deals_url", "summer-sale");
        ActivityController<MerchandiseActivity> deals = Robolectric.buildActivity(MerchandiseActivity.class, intent).setup();
        ShopTests.quiet();
        activity = deals.get();
        click(find(R.id.tvSort));
        // The sheet is found by its tag on the activity's own fragment manager; after recreation
        // the new activity's manager must no longer hold it.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("sortDialog"));
        deals.recreate();
        ShopTests.quiet();
        assertNull(deals.get().getSupportFragmentManager().findFragmentByTag("sortDialog"));
    }

    @Test
    public void filterOfDealsAtOnePriceOpensAndApplies() {
        DealsProductDetailsFragment deals = openDeals("Kadai Plus", false);
        assertEquals(1, list(R.id.rvProductList).getAdapter().getItemCount());
        click(find(R.id.tvFilter));
        // filterDialog is the fragment's own field, read directly to reach the dialog's window.
        View page = deals.filterDialog.getDialog().getWindow().getDecorView();
        // Drawing the window once onto an off-screen 1080x1920 bitmap runs measuring, layout and
        // drawing of its views before Apply is tapped.
        page.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
        click(page.findViewById(R.id.btnApply));
        // The deals list holds a single product, so the applied filter sends 1529.1 as its maximum
        // price and that one product stays listed.
        assertEquals("1529.1", server.lastRequest("/Products").query("e.maxPrice"));
        assertEquals(1, list(R.id.rvProductList).getAdapter().getItemCount());
    }

    @Test
    public void anotherCategoryOpensAfterOneWithASubCategoryList() {
        ((ViewPager) find(R.id.viewPager)).setCurrentItem(0);
        ShopTests.quiet();
        ExpandableListView groups = find(R.id.categoryList);
        // Opens the second group and then the first; the four labels show the first category's
        // sub-category row in place beneath it and the other group still listed.
        ShopTests.tap(groups, 1);
        ShopTests.tap(groups, 0);
        assertEquals(Arrays.asList("Electronics", "Audio", "Mobiles", "Home & Kitchen"), texts(groups));
    }

    @Test
    public void featuredProductsLoadPageByPage() {
        RecyclerView rv = list(R.id.rvProductList);
        // The first page holds 20 products; scrolling far past the end asks for page 2, whose 3
        // products bring the list to 23.
        assertEquals(20, rv.getAdapter().getItemCount());
        assertTrue(texts(row(rv, 0)).contains("Wireless Headphones"));
        rv.scrollBy(0, 100000);
        ShopTests.quiet();
        assertEquals(23, rv.getAdapter().getItemCount());
        assertEquals("2", server.lastRequest("/Products").query("e.pageIndex"));
    }

    @Test
    public void sortAndFilterReloadTheSaleList() {
        click(find(R.id.tvSort));
        // The sort sheet is a child fragment of the current screen, tagged sortDialog, rather than
        // of the activity.
        Dialog sort = ((DialogFragment) current().getChildFragmentManager().findFragmentByTag("sortDialog")).getDialog();
        // Price ascending sends sortType asc and reloads the list with its cheapest product first.
        click(sort.findViewById(R.id.tvPriceAsc));
        assertEquals("asc", server.lastRequest("/Products").query("e.sortType"));
        assertTrue(texts(row(list(R.id.rvProductList), 0)).contains("Wall Clock"));

        click(find(R.id.tvFilter));
        Fragment sale = ((ViewPager) find(R.id.viewPager)).getAdapter() == null ? null
                : activity.getSupportFragmentManager().getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1);
        MerchandiseFilterDialog filter = null;
        // The filter dialog sits two levels down, a child of a child of the current fragment, so
        // both child managers are searched and the last match is kept.
        for (Fragment f : current().getChildFragmentManager().getFragments())
            for (Fragment c : f.getChildFragmentManager().getFragments())
                if (c instanceof MerchandiseFilterDialog) filter = (MerchandiseFilterDialog) c;
        assertNotNull(filter);
        RecyclerView brands = filter.getDialog().findViewById(R.id.rvBrands);
        // Ticks the brand in row 1; the brand parameter carries each chosen name followed by a
        // comma, and the label counts one active filter.
        click(row(brands, 1).findViewById(R.id.cbBrand));
        click(filter.getDialog().findViewById(R.id.btnApply));
        assertEquals("Beatline,", server.lastRequest("/Products").query("e.brand"));
        // Spaces are removed so the label matches however it is spaced.
        assertEquals("Filter(1)", ((TextView) find(R.id.tvFilter)).getText().toString().replace(" ", ""));
        assertEquals(4, list(R.id.rvProductList).getAdapter().getItemCount());
    }

    @Test
    public void searchListsMatchingProductsAndSubmitShowsThem() {
        click(find(R.id.ivSearch));
        SearchView box = find(R.id.searchBox);
        box.setQuery("speaker", false);
        // setQuery without submitting only changes the text; advancing the main looper 600 ms lets
        // any delayed search posted by the text listener run before the suggestion list is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        ShopTests.quiet();
        RecyclerView rows = list(R.id.searchProductList);
        assertEquals(4, rows.getAdapter().getItemCount());
        // Submitting the same query opens the results list, which sends the text as the key
        // parameter.
        box.setQuery("speaker", true);
        ShopTests.quiet();
        assertEquals("speaker", server.lastRequest("/Products").query("e.key"));
        assertEquals(4, list(R.id.rvProductList).getAdapter().getItemCount());
    }

    @Test
    public void productDetailAddsToCart() {
        openProduct(0);
        assertTrue(screen().contains("Wireless Headphones"));
        click(find(R.id.btnAddCart));
        // After adding, the go-to-cart button appears, the cart badge reads 1 and the cart
        // request's body names product p01.
        assertEquals(View.VISIBLE, find(R.id.btnGotoCart).getVisibility());
        assertEquals("1", ((TextView) find(R.id.tvCartCount)).getText().toString());
        assertEquals("p01", server.lastRequest("/merchandise/cart").json().get("ProductId").getAsString());
    }

    @Test
    public void addingToCartSignedOutOpensSignIn() {
        openProduct(0);
        com.talletor.common.model.ApplicationDataModel session = com.talletor.member.SessionManager.getInstance().getApplicationData();
        // The session is marked signed out only after the detail screen opened, so only the
        // add-to-cart tap sees the change.
        session.setLogedin(false);
        com.talletor.member.SessionManager.getInstance().saveApplicationData(session);
        click(find(R.id.btnAddCart));
        assertEquals(getString(R.string.login_msg), ShadowToast.getTextOfLatestToast());
        // Instead of adding, the app toasts the login message and starts the member screen.
        assertEquals("com.talletor.member.activities.MemberActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Passes when no cart request exists or the last one is not a POST, so nothing was added
        // for the signed-out member.
        assertEquals(null, server.lastRequest("/merchandise/cart") == null ? null : server.lastRequest("/merchandise/cart").method().equals("POST") ? "added" : null);
    }

    @Test
    public void productImagesOpenZoomed() {
        openProduct(0);
        RecyclerView unused = null;
        View image = find(R.id.ivBanner);
        click(image);
        // The banner tap replaces the container's fragment with the zoom screen, whose pager holds
        // one page here.
        assertTrue(current() instanceof ZoomImageHomeFragment);
        assertEquals(1, ((ViewPager) current().getView().findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    /** Opens the shop screen that an icon of the home toolbar starts. */
    private void openFromHome(int icon) {
        // A fresh home screen is built; clicking its icon records an intent that startedActivity
        // turns into a new shop activity, which replaces activity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShopTests.quiet();
        click(home.findViewById(icon));
        activity = startedActivity(MerchandiseActivity.class);
    }

    @Test
    public void cartShowsItemsAndTotal() {
        openProduct(0);
        click(find(R.id.btnAddCart));
        // The cart opened from home lists the one item added on the detail screen, with its total
        // 2249.1 shown either as a whole text or inside one.
        openFromHome(R.id.ivMyCart);
        assertEquals(1, list(R.id.rvProducts).getAdapter().getItemCount());
        assertTrue(screen().toString(), screen().contains("Rs 2249.1") || screen().toString().contains("2249.1"));
    }

    @Test
    public void quantityChangesStayBetweenOneAndNine() {
        addFirstProductAndOpenCart();
        View line = row(list(R.id.rvProducts), 0);
        // The quantity starts at 1, so minus is refused with a toast and nothing changes.
        click(line.findViewById(R.id.btnMinus));
        assertEquals("Minimum quantity must be 1 !!", ShadowToast.getTextOfLatestToast());
        // Eight taps, for i from 2 to 9, raise the quantity from 1 to 9, each sending a cart
        // update; the row is looked up again each time because an update can rebind the list's
        // views.
        for (int i = 2; i <= 9; i++) click(row(list(R.id.rvProducts), 0).findViewById(R.id.btnPlus));
        assertEquals(9, server.lastRequest("/merchandise/cart").json().get("Quantity").getAsInt());
        // A tap at 9 is refused with a toast, and the shown quantity stays 9.
        click(row(list(R.id.rvProducts), 0).findViewById(R.id.btnPlus));
        assertEquals("Cannot add more than 9 items !!", ShadowToast.getTextOfLatestToast());
        assertEquals("9", ((TextView) row(list(R.id.rvProducts), 0).findViewById(R.id.tvQuantity)).getText().toString());
    }

    @Test
    public void removeAsksThenEmptiesTheCart() {
        addFirstProductAndOpenCart();
        click(row(list(R.id.rvProducts), 0).findViewById(R.id.tvItemRemove));
        // Remove opens a confirmation dialog; its first button confirms, the latest request is a
        // DELETE and the cart list empties.
        Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.tvBtn1));
        assertEquals("DELETE", server.lastRequest("").method());
        assertEquals(0, list(R.id.rvProducts).getAdapter().getItemCount());
    }

    @Test
    public void saveForLaterMovesTheItemToTheWishlistAndBack() {
        addFirstProductAndOpenCart();
        // Saving for later moves the line from the cart list to the saved list, and moving it back
        // reverses both counts.
        click(row(list(R.id.rvProducts), 0).findViewById(R.id.tvItemSaveForLater));
        assertEquals(0, list(R.id.rvProducts).getAdapter().getItemCount());
        RecyclerView saved = list(R.id.rvSaveForLater);
        assertEquals(1, saved.getAdapter().getItemCount());
        click(row(saved, 0).findViewById(R.id.tvItemMoveToCart));
        assertEquals(1, list(R.id.rvProducts).getAdapter().getItemCount());
        assertEquals(0, list(R.id.rvSaveForLater).getAdapter().getItemCount());
    }

    @Test
    public void saveForLaterOfAWishlistedItemOnlyLeavesTheCart() {
        openProduct(0);
        // Hearts the product before adding it, so it is already on the wishlist when it is saved
        // for later.
        click(find(R.id.cbWishList));
        click(find(R.id.btnAddCart));
        click(find(R.id.btnGotoCart));
        // Saving for later must then send no further wishlist POST; the count is taken before the
        // tap and compared after it, while the cart still empties.
        int wishlistAdds = count("POST", "/Wishlist");
        click(row(list(R.id.rvProducts), 0).findViewById(R.id.tvItemSaveForLater));
        assertEquals(wishlistAdds, count("POST", "/Wishlist"));
        assertEquals(0, list(R.id.rvProducts).getAdapter().getItemCount());
    }

    private int count(String method, String suffix) {
        int n = 0;
        // Counts every recorded request with the given method whose path ends with the suffix.
        for (stubserver.Call c : server.requests()) if (c.method().equals(method) && c.path().endsWith(suffix)) n++;
        return n;
    }

    @Test
    public void wishlistListsHeartedProductsAndUnheartRemoves() {
        // Hearts the second product of the list; the wishlist opened from home then shows only
        // that product, and unhearting it there sends a DELETE and empties the list.
        click(row(list(R.id.rvProductList), 1).findViewById(R.id.cbWishList));
        openFromHome(R.id.ivWishlist);
        RecyclerView wished = list(R.id.rvProductList);
        assertEquals(1, wished.getAdapter().getItemCount());
        assertTrue(texts(row(wished, 0)).contains("Studio Headphones"));
        click(row(wished, 0).findViewById(R.id.cbWishList));
        assertEquals("DELETE", server.lastRequest("").method());
        assertEquals(0, wished.getAdapter().getItemCount());
    }

    /**
     * Fills every address field and confirms; only the PIN varies, so callers can test its check.
     */
    private void fillAddress(String pin) {
        View form = current().getView();
        ((TextView) form.findViewById(R.id.etName)).setText("Asha Rao");
        ((TextView) form.findViewById(R.id.etEmailAdd)).setText("asha.rao@mail.example");
        ((TextView) form.findViewById(R.id.etMobile)).setText("9876543210");
        ((TextView) form.findViewById(R.id.etAdd1)).setText("12 Park Street");
        ((TextView) form.findViewById(R.id.etCity)).setText("Bengaluru");
        ((TextView) form.findViewById(R.id.etState)).setText("Karnataka");
        ((TextView) form.findViewById(R.id.etPin)).setText(pin);
        click(form.findViewById(R.id.btnConfirm));
    }

    @Test
    public void addressIsCheckedAddedAndDeleted() {
        addFirstProductAndOpenCart();
        click(find(R.id.tvAddAddress));
        // The first PIN is refused: the last address request, if any, is not a POST, so no address
        // was added.
        fillAddress("000000");
        assertEquals(null, server.lastRequest("/Address") == null ? null : server.lastRequest("/Address").method().equals("POST") ? "posted" : null);
        // With a valid PIN the address is posted and its city sent, and the cart shows the new
        // address.
        fillAddress("560001");
        assertEquals("Bengaluru", server.lastRequest("/Address").json().get("City").getAsString());
        assertTrue(((TextView) find(R.id.tvAddressValue)).getText().toString().contains("560001"));
        // Editing opens the form filled with the saved address; changing the city and confirming
        // sends the new city.
        click(find(R.id.tvEditAddress));
        assertEquals("12 Park Street", ((TextView) current().getView().findViewById(R.id.etAdd1)).getText().toString());
        ((TextView) current().getView().findViewById(R.id.etCity)).setText("Mysuru");
        click(current().getView().findViewById(R.id.btnConfirm));
        assertEquals("Mysuru", server.lastRequest("/Address").json().get("City").getAsString());
        // Choosing row 1 of the sheet makes the cart show an address in Bengaluru, while row 0
        // holds the edited one in Mysuru.
        click(sheetRow(1).findViewById(R.id.rdSelect));
        assertTrue(((TextView) find(R.id.tvAddressValue)).getText().toString().contains("Bengaluru"));
        click(sheetRow(0).findViewById(R.id.tvEditAddress));
        assertEquals("Mysuru", ((TextView) current().getView().findViewById(R.id.etCity)).getText().toString());
        // Back leaves the edit form without saving, before the sheet is opened again to remove row
        // 0 with a DELETE.
        activity.onBackPressed();
        ShopTests.quiet();
        click(sheetRow(0).findViewById(R.id.tvAddRemove));
        assertEquals("DELETE", server.lastRequest("").method());
    }

    /** A row of the address sheet (opened from the cart). */
    private View sheetRow(int position) {
        // Each call opens the address sheet again and reads a row of the newest dialog's list.
        click(find(R.id.tvNewAddress));
        return row(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.addressList), position);
    }

    @Test
    public void checkoutHandsTheOrderToPayment() {
        addFirstProductAndOpenCart();
        click(find(R.id.tvAddAddress));
        fillAddress("560001");
        // Checkout before the terms box is ticked only toasts the agreement message.
        click(find(R.id.btnCheckout));
        assertEquals(getString(R.string.tnc_agree_txt), ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) find(R.id.cbTnC)).setChecked(true);
        click(find(R.id.btnCheckout));
        // The order SHOP1002 kept by the server's shop handler carries the cart total 2249.1.
        assertEquals(2249.1, server.area(stubserver.ShopHandler.class).order("SHOP1002").get("Amount").getAsDouble(), 0.01);
        // Waits because the payment request for the order may arrive only after the clicks have
        // settled.
        await(() -> server.lastRequest("/V2/Order") != null);
        assertEquals("SHOP1002", server.lastRequest("/V2/Order").json().get("RequestId").getAsString());
    }

    @Test
    public void paidOrderIsTrackedWithItsLinePricesAndChosenAddress() {
        // Adds product 1 and goes back to the list before adding product 0 and opening the cart,
        // so the order has two lines.
        openProduct(1);
        click(find(R.id.btnAddCart));
        activity.onBackPressed();
        ShopTests.quiet();
        addFirstProductAndOpenCart();
        click(find(R.id.tvAddAddress));
        fillAddress("560001");
        ((android.widget.CheckBox) find(R.id.cbTnC)).setChecked(true);
        click(find(R.id.btnCheckout));
        PaymentActivity pay = PayTests.paymentScreen();
        // Pays with an OTP on the payment screen and then opens the receipt.
        PayTests.payWithOtp(pay, server);
        click(pay.findViewById(R.id.textViewReceipt));
        TransactionDetailsDialogFragment receipt = PayTests.find(pay, TransactionDetailsDialogFragment.class);
        // Points paid are the starting 50000 minus the member's balance after payment, printed as
        // a double in brackets; a balance of 48000 gives "(2000.0 pts)".
        assertTrue(receipt.txtPayByPoint.getText().toString().endsWith("(" + (double) (50000 - server.ledger().balance(ShopTests.MEMBER)) + " pts)"));
        // This receipt button opens order tracking, whose list shows one row per cart line with
        // its price.
        click(receipt.btnCancelBooking);
        RecyclerView lines = PayTests.find(pay, TrackOrderFragment.class).recyclerView;
        // Waits until both lines are bound before reading their texts.
        await(() -> lines.getChildCount() == 2);
        assertTrue(texts(lines).containsAll(List.of("₹ 3999.2", "₹ 2249.1")));
        click(row(lines, 0).findViewById(R.id.tvTrackOrder));
        // The tracking dialog of the first line shows the address entered in fillAddress, joined
        // with commas.
        assertEquals("12 Park Street, Bengaluru, Karnataka, 560001", PayTests.find(pay, TrackOrderDialogFragment.class).tvAddress.getText().toString());
    }

    private String getString(int id) {
        return activity.getString(id);
    }

    /** The shop screen started last, kept with its controller so that a test can pause and resume it. */
    private ActivityController<MerchandiseActivity> startedShop() {
        // Builds the intent started last into a shop activity and keeps its controller so a test
        // can pause and resume it.
        ActivityController<MerchandiseActivity> shop = Robolectric.buildActivity(MerchandiseActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        activity = shop.get();
        ShopTests.quiet();
        return shop;
    }

    @Test
    public void aFailedLaterPageKeepsTheLoadedListAndStopsItsSpinner() {
        // The sale page is taken from the tab adapter's getItem(1) so its list and spinner can be
        // read after leaving the tab.
        SaleFragment sale = (SaleFragment) ((MerchandiseTabAdapter) ((ViewPager) find(R.id.viewPager)).getAdapter()).getItem(1);
        click(find(R.id.ivSearch));
        ((SearchView) find(R.id.searchBox)).setQuery("e", true);
        ShopTests.quiet();
        SearchValuePressFragment found = (SearchValuePressFragment) current();
        assertEquals(20, found.rvProductList.getAdapter().getItemCount());
        // Stopping the server makes the next-page requests of both lists fail.
        server.stop();
        found.rvProductList.scrollBy(0, 100000);
        sale.rvProductList.scrollBy(0, 100000);
        // Both spinners must hide after the failure, while the search list stays visible with its
        // 20 rows.
        await(() -> found.progressBar.getVisibility() == View.GONE && sale.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, found.rvProductList.getVisibility());
        assertEquals(20, found.rvProductList.getAdapter().getItemCount());
    }

    @Test
    public void aResumeBeforeTheFirstReplyShowsTheFirstPageOnce() {
        // Launches a second shop screen, which startedShop builds with a controller.
        RedemptionOptionsList.launchMerchandise(ShopTests.host());
        ActivityController<MerchandiseActivity> shop = startedShop();
        ((ViewPager) find(R.id.viewPager)).setCurrentItem(0);
        ShopTests.quiet();
        ExpandableListView groups = find(R.id.categoryList);
        groups.expandGroup(0);
        ExpandableListView audio = (ExpandableListView) groups.getExpandableListAdapter().getChildView(0, 0, false, null, groups);
        audio.expandGroup(0);
        audio.performItemClick(null, 1, 0);
        // The list opens and asks for its first page; the screen pauses and resumes before the
        // reply is handled (the main looper does not run in between).
        activity.getSupportFragmentManager().executePendingTransactions();
        // Pausing and resuming before the first page's reply is handled must not load it again; a
        // second load would show 12 rows instead of 6.
        shop.pause().resume();
        ShopTests.quiet();
        assertEquals(6, list(R.id.rvProductList).getAdapter().getItemCount());
    }

    @Test
    public void aWishlistEmptiedThenResumedStopsItsShimmer() {
        // Hearts product 1, opens the wishlist from home, opens that product there and unhearts
        // it, then goes back to the emptied list.
        click(row(list(R.id.rvProductList), 1).findViewById(R.id.cbWishList));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShopTests.quiet();
        home.findViewById(R.id.ivWishlist).performClick();
        ActivityController<MerchandiseActivity> wishlist = startedShop();
        click(row(list(R.id.rvProductList), 0).findViewById(R.id.cvProductItem));
        click(find(R.id.cbWishList));
        activity.onBackPressed();
        ShopTests.quiet();
        // The empty list shows the no-data message; after a pause and resume the shimmer must stay
        // hidden.
        assertEquals(getString(R.string.no_data_found), ((TextView) find(R.id.tvErrorMsg)).getText().toString());
        wishlist.pause().resume();
        ShopTests.quiet();
        assertEquals(View.GONE, find(R.id.shimmer_layout).getVisibility());
    }

    @Test
    public void aProductKeepsItsImagesThroughAParcel() {
        // Both models are parsed from the same JSON, whose images are a list of lists, and each
        // must keep its image path after being written to and read back from a parcel.
        ProductDetailsModel product = new com.google.gson.Gson().fromJson("{\"Id\":\"P1\",\"Images\":[[{\"Path\":\"mug.jpg\"}]]}", ProductDetailsModel.class);
        assertEquals("mug.jpg", Ui.throughAParcel(product, ProductDetailsModel.CREATOR).getImages().get(0).get(0).getPath());
        SalesProductModel.Products listed = new com.google.gson.Gson().fromJson("{\"Id\":\"P1\",\"Images\":[[{\"Path\":\"mug.jpg\"}]]}", SalesProductModel.Products.class);
        assertEquals("mug.jpg", Ui.throughAParcel(listed, SalesProductModel.Products.CREATOR).getImages().get(0).get(0).getPath());
    }
}
