/*
 * Hosts the merchandise screens in one fragment container under a shared toolbar. onCreate starts
 * a wishlist fetch and picks the first screen from the launching intent's extras. The toolbar
 * click handlers open cart, wishlist or search screens in the same container and switch the search
 * box and cart badge. Fragments call back into setToolbarTitle, updateCartCount and the show/hide
 * helpers to keep the toolbar in step. Back presses pop the fragment manager's back stack, and
 * once a pop has happened the activity calls onResume on the fragment that is showing.
 */
package com.talletor.merchandise.activities;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.apimanagers.WishListApiManager;
import com.talletor.matomo.MatomoUtils;
import com.talletor.merchandise.fragments.DealsProductDetailsFragment;
import com.talletor.merchandise.fragments.MerchandiseHomeFragment;
import com.talletor.merchandise.fragments.ProductDetailFragment;
import com.talletor.merchandise.fragments.ProductListFragment;
import com.talletor.merchandise.fragments.SearchProductFragment;
import com.talletor.merchandise.fragments.SearchValuePressFragment;
import com.talletor.merchandise.fragments.ShoppingCartFragment;
import com.talletor.merchandise.fragments.WishListMerchandiseFragment;
import com.talletor.merchandise.models.CartProduct;
import com.talletor.offers.fragments.HomeDealsListFragment;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class MerchandiseActivity extends BaseActivity implements
        FragmentManager.OnBackStackChangedListener {

    /**
     * These static fields are shared by every instance of this activity and keep their values
     * across activity instances for as long as the class stays loaded.
     */
    public static Integer cartCount = 0;
    public static ArrayList<String> searchHistory = new ArrayList<>();
    public static ArrayList<CartProduct> cartProducts = new ArrayList<>();

    @BindView(R.id.ivWishlist)
    public ImageView ivWishlist;
    @BindView(R.id.ivMic)
    public ImageView ivMic;
    @BindView(R.id.ivSearch)
    public ImageView ivSearch;
    @BindView(R.id.tvToolbarTitle)
    public TextView tvToolbarTitle;
    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tvCartCount)
    public TextView tvCartCount;
    @BindView(R.id.ivMyCart)
    public ImageView ivMyCart;
    @BindView(R.id.searchBox)
    public SearchView searchBox;
    @BindView(R.id.linLaySearch)
    public LinearLayout linLaySearch;

    public int homeViewMode;

    /**
     * This manager is used by onBackPressed and onBackStackChanged to pop entries and find the
     * fragment currently in R.id.fragmentContainer.
     */
    public FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchandise);
        ButterKnife.bind(this);

        // Starts a wishlist fetch each time the activity is created. Both callbacks are empty, so
        // the result, success or failure, changes nothing on this screen directly.
        WishListApiManager
                .create(new WishListApiManager.WishListListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(String errorMessage) {

                    }
                }).fetchWishList(this);


        // Only the presence of the isViewMore extra matters, not its value. An intent carrying it
        // gives mode 0 and any other intent gives 1, and only the default MerchandiseHomeFragment
        // branch below uses this value.
        if (getIntent() != null && getIntent().hasExtra("isViewMore"))
            homeViewMode = 0;
        else
            homeViewMode = 1;

        setSupportActionBar(mToolbar);

        // The extras are tested in this fixed order and only the first match is used. For example,
        // an intent carrying both productId and SearchValue opens the product detail screen.
        // Startup fragments are added with false as the last argument, while the toolbar click
        // handlers pass true.
        if (savedInstanceState != null) {
            // The FragmentManager has already restored the fragments that were showing.
        } else if (getIntent() != null && getIntent().hasExtra("productId")) {
            //open product detail page
            // The tracking label is the product id with a prefix: an id of 123 gives
            // "$productId:123".
            String label = "$productId:" + getIntent().getStringExtra("productId");
            MatomoUtils.trackEvent(this, "", label,
                    "SUCCESS", "MERCHANDISE", "PRODUCT");
            Fragment fragment = new ProductDetailFragment();
            Bundle args = new Bundle();
            args.putString("productId", getIntent().getStringExtra("productId"));
            fragment.setArguments(args);
            addFragment(fragment, R.id.fragmentContainer, false);
        } else if (getIntent() != null && getIntent().hasExtra("subCategoryId")) {
            String subCategoryId = getIntent().getStringExtra("subCategoryId");
            Fragment fragment = new ProductListFragment();
            Bundle args = new Bundle();
            args.putString("subCategoryId", subCategoryId);
            fragment.setArguments(args);
            addFragment(fragment, R.id.fragmentContainer, false);
        } else if (getIntent() != null && getIntent().hasExtra("isHomeCart")) {
            Fragment cartFragment = new ShoppingCartFragment();
            addFragment(cartFragment, R.id.fragmentContainer, false);
        } else if (getIntent() != null && getIntent().hasExtra("isHomeWishList")) {
            Fragment wishListMerchandiseFragment = new WishListMerchandiseFragment();
            addFragment(wishListMerchandiseFragment, R.id.fragmentContainer, false);
        } else if (getIntent() != null && getIntent().hasExtra("deals_url")) {
            String URL = getIntent().getStringExtra("deals_url");
            DealsProductDetailsFragment dealsProductDetailsFragment = new DealsProductDetailsFragment();
            dealsProductDetailsFragment.productUrl = URL;
            addFragment(dealsProductDetailsFragment, R.id.fragmentContainer, false);
        } else if (getIntent() != null && getIntent().hasExtra("SearchValue")) {
            String searchValue = getIntent().getStringExtra("SearchValue");
            SearchValuePressFragment searchValuePressFragment = new SearchValuePressFragment();
            searchValuePressFragment.searchKey = searchValue;
            addFragment(searchValuePressFragment, R.id.fragmentContainer, false);
        } else if (getIntent() != null && getIntent().getParcelableArrayListExtra("offer_list") != null) {
            Fragment cartFragment = new HomeDealsListFragment();
            addFragment(cartFragment, R.id.fragmentContainer, false);
        } else {
            addFragment(new MerchandiseHomeFragment(homeViewMode), R.id.fragmentContainer,
                    false);
        }

    }

    /**
     * Hides the soft keyboard first, then runs the same back handling as the system back button.
     */
    @OnClick(R.id.ivBack)
    public void clickBackArrow() {
        Utils.hideKeyboard(MerchandiseActivity.this);
        onBackPressed();
    }

    /**
     * Hides the search icon and cart badge before opening the cart.
     */
    @OnClick(R.id.ivMyCart)
    public void gotoCart() {
        hideSearchIcon();
        hideCartBadge();
        addFragment(new ShoppingCartFragment(), R.id.fragmentContainer, true);
    }

    @OnClick(R.id.ivWishlist)
    public void gotoWishlist() {
        hideSearchIcon();
        addFragment(new WishListMerchandiseFragment(), R.id.fragmentContainer, true);
    }

    /**
     * Shows the search box before adding the search fragment. setIconified(false) expands the
     * SearchView into its editable state, and requestFocus moves input focus into it.
     */
    @OnClick(R.id.ivSearch)
    public void showSearchFragment() {
        showSearchBox();

        addFragment(new SearchProductFragment(), R.id.fragmentContainer, true);

        searchBox.setIconified(false);

        searchBox.requestFocus();
    }

    public void setToolbarTitle(String title) {
        tvToolbarTitle.setText(title);
    }

    /**
     * Besides revealing the search controls, this hides the search icon, the toolbar title and the
     * cart badge, so the search UI replaces them in the toolbar.
     */
    public void showSearchBox() {
        searchBox.setVisibility(VISIBLE);
        ivMic.setVisibility(VISIBLE);
        linLaySearch.setVisibility(VISIBLE);
        ivSearch.setVisibility(GONE);
        tvToolbarTitle.setVisibility(GONE);
        hideCartBadge();

    }

    /**
     * The query is cleared only when it is non-empty. Passing false to setQuery clears the text
     * without submitting it. The cart badge and title are made visible again.
     */
    public void hideSearchBox() {
        if (searchBox.getQuery().length() > 0)
            searchBox.setQuery("", false);
        searchBox.setVisibility(GONE);
        ivMic.setVisibility(GONE);
        linLaySearch.setVisibility(GONE);
        ivMyCart.setVisibility(VISIBLE);
        tvCartCount.setVisibility(VISIBLE);
        tvToolbarTitle.setVisibility(VISIBLE);
    }

    public void hideSearchIcon() {
        ivSearch.setVisibility(GONE);
    }

    public void hideCartBadge() {
        ivMyCart.setVisibility(GONE);
        tvCartCount.setVisibility(GONE);
    }

    /**
     * The badge appears only for a logged-in user with a non-zero count. For example, a count of 3
     * shows "3", while a count of 0, or any count when logged out, hides both the cart icon and
     * the number.
     */
    public void updateCartCount(int count) {
        if (Utils.isLoggedIn()) {
            if (count == 0) {
                hideCartBadge();
            } else {
                ivMyCart.setVisibility(VISIBLE);
                tvCartCount.setVisibility(VISIBLE);
                tvCartCount.setText("" + count);
            }
        } else {
            hideCartBadge();
        }
    }

    /**
     * When the back stack has entries, this pops one and registers the listener. popBackStack is
     * asynchronous, so onBackStackChanged runs once the pop completes. With an empty stack, the
     * default back handling runs and normally finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            fragmentManager.addOnBackStackChangedListener(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The listener removes itself at once, so each back press triggers at most one callback. It
     * then calls onResume directly on the fragment now in the container so that fragment can
     * refresh the toolbar and its data. If the container is empty, that call is skipped.
     */
    @Override
    public void onBackStackChanged() {
        Fragment fragment = fragmentManager
                .findFragmentById(R.id.fragmentContainer);
        fragmentManager.removeOnBackStackChangedListener(this);
        if (fragment != null) {
            fragment.onResume();
        }
    }
}
