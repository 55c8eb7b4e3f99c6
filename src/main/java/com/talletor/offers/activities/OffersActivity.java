/*
 * Sets up the offers screen: finds the toolbar views, wires the back, search and pinned-offers
 * taps, then adds one starting fragment chosen from the intent extras. A back press first pops the
 * fragment back stack and closes the activity only when the stack is empty. After a pop, a
 * one-shot back-stack listener finds the screen now shown and calls its onResume so it can restore
 * the toolbar.
 */
package com.talletor.offers.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.eliteoffers.fragements.EliteOfferListFragment;
import com.talletor.offers.fragments.ExclusiveDiscountFragment;
import com.talletor.offers.fragments.HomeOfferListFragment;
import com.talletor.offers.fragments.OfferSearchFragment;
import com.talletor.offers.fragments.OffersDetailFragment;
import com.talletor.offers.fragments.OffersHomeFragment;
import com.talletor.offers.fragments.SearchOfferListFragment;
import com.talletor.utility.Utils;

/**
 * Hosts the offer screens. The intent picks the first one: offer_id or offer_sku opens the offer
 * details, search_key the search results, offer_type "Discount" the exclusive offers and any other
 * offer_type the offer list of that type; with none of them the offers home opens. Screens are
 * added to R.id.containerBase, which holds R.id.fragmentContainer.
 */
public class OffersActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    public Toolbar mToolbar;
    public TextView tvToolbarTitle;
    public TextView tvLocation;
    public ImageView ivBack;
    public ImageView ivSearch;
    public ImageView ivPinnedOffers;
    public SearchView searchBox;

    /**
     * Fetched once when the activity is constructed; onBackPressed and onBackStackChanged both
     * work through this same manager.
     */
    public FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);
        mToolbar = findViewById(R.id.mToolbar);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tvLocation = findViewById(R.id.tvLocation);
        ivBack = findViewById(R.id.ivBack);
        ivSearch = findViewById(R.id.ivSearch);
        ivPinnedOffers = findViewById(R.id.ivPinnedOffers);
        searchBox = findViewById(R.id.searchBox);
        setSupportActionBar(mToolbar);
        // Routes through onBackPressed, so the back icon pops a stacked screen before it closes
        // the activity.
        ivBack.setOnClickListener(v -> onBackPressed());
        ivSearch.setOnClickListener(v -> addFragment(new OfferSearchFragment(), R.id.containerBase, true));
        ivPinnedOffers.setOnClickListener(v -> addFragment(EliteOfferListFragment.newInstance(null, null,
                null, true, false, false, null, true,
                null, getString(R.string.pinned_offers), 20), R.id.containerBase, true));

        // With no extras an empty Bundle is used instead, so every containsKey is false,
        // offer_type is null and the offers home opens.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        String offerType = extras.getString("offer_type");
        // The branch order is the priority: an intent carrying both offer_id and search_key opens
        // the details.
        if (extras.containsKey("offer_id") || extras.containsKey("offer_sku")) {
            Fragment fragment = new OffersDetailFragment();
            // The whole extras bundle becomes the arguments, so the detail screen reads offer_id
            // or offer_sku itself.
            fragment.setArguments(extras);
            addFragment(fragment, R.id.containerBase, false);
        } else if (extras.containsKey("search_key")) {
            SearchOfferListFragment fragment = new SearchOfferListFragment();
            fragment.searchKey = extras.getString("search_key");
            setToolbarTitle(fragment.searchKey);
            // Unlike the other branches, search results go into R.id.fragmentContainer, not
            // R.id.containerBase.
            addFragment(fragment, R.id.fragmentContainer, false);
        } else if ("Discount".equalsIgnoreCase(offerType)) {
            addFragment(new ExclusiveDiscountFragment(), R.id.containerBase, false);
        } else if (offerType != null) {
            Bundle bundle = new Bundle();
            // Bundle.getString with a default falls back when page_title is absent; for example,
            // offer_type "Dining" alone gives the title "Dining".
            bundle.putString("pageTitle", extras.getString("page_title", offerType));
            bundle.putString("pageType", offerType);
            Fragment fragment = new HomeOfferListFragment();
            fragment.setArguments(bundle);
            addFragment(fragment, R.id.containerBase, false);
        } else {
            setToolbarTitle(getString(R.string.offers_tab_txt));
            addFragment(new OffersHomeFragment(), R.id.containerBase, false);
        }
    }

    public void setToolbarTitle(String title) {
        tvToolbarTitle.setText(title);
    }

    public void setAppBarElevation(int elevation) {
        // Takes effect only after setSupportActionBar in onCreate has made the toolbar the action
        // bar.
        if (getSupportActionBar() != null)
            getSupportActionBar().setElevation(elevation);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        Utils.hideKeyboard(this);
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            // The listener is registered after the pop is requested and removes itself when the
            // change arrives, so it runs once per press.
            fragmentManager.addOnBackStackChangedListener(this);
        } else
            super.onBackPressed();
    }

    /**
     * The screen shown again after a pop resumes, so it sets the toolbar back to its own.
     */
    @Override
    public void onBackStackChanged() {
        fragmentManager.removeOnBackStackChangedListener(this);
        // R.id.containerBase is checked first; R.id.fragmentContainer is used only when
        // containerBase holds no fragment.
        Fragment fragment = fragmentManager.findFragmentById(R.id.containerBase);
        if (fragment == null)
            fragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
        if (fragment != null)
            fragment.onResume();
    }
}
