/*
 * Hosts the partner screens in one fragment container and decides what the back button does. A
 * "partnerDetails" extra opens that partner: the show_store_locator flag picks
 * StoreLocatorFragment, fed with the store list, searched location, state, city and pin code
 * extras, or PartnerDetailFragment, fed with the partner alone. Without the extra,
 * PartnersListFragment is shown. currentFragment is re-read from the container on resume, on back
 * and on each back-stack change.
 */
package com.talletor.partners.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.partners.fragments.PartnerDetailFragment;
import com.talletor.partners.fragments.PartnersListFragment;
import com.talletor.partners.fragments.StoreLocatorFragment;
import com.talletor.partners.models.PartnerListModel;
import com.talletor.utility.Utils;

public class PartnersActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {
    public FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Whatever fragment sits in R.id.fragmentContainer. It is re-read on each lifecycle or back
     * event rather than updated with every transaction.
     */
    public Fragment currentFragment;
    @BindView(R.id.mToolbar)
    public Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    public CustomTextView tvToolbarTitle;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_partners);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        // It fills toolbar and tvToolbarTitle and wires ivBack to onClickBackButton.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        String title = getString(R.string.partners);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(title);
        // getStringExtra and getParcelableArrayListExtra return null for absent keys, so the store
        // locator can receive nulls for any of its list or location arguments.
        if (getIntent() != null && getIntent().getParcelableExtra("partnerDetails") != null) {
            if (getResources().getBoolean(R.bool.show_store_locator)) {
                addFragment(StoreLocatorFragment.newInstance(
                        (PartnerListModel) getIntent().getParcelableExtra("partnerDetails"),
                        getIntent().getParcelableArrayListExtra("STORE_LIST"),
                        getIntent().getStringExtra("SEARCHED_LOCATION"),
                        getIntent().getStringExtra("STATE_NAME"),
                        getIntent().getStringExtra("CITY_NAME"),
                        getIntent().getStringExtra("PIN_CODE")),
                        R.id.fragmentContainer, false);
            } else {

                // Only the partner is forwarded, under the same "partnerDetails" key; the store
                // and location extras are ignored on this path.
                Fragment fragment = new PartnerDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("partnerDetails", getIntent().getParcelableExtra("partnerDetails"));
                fragment.setArguments(bundle);
                addFragment(fragment, R.id.fragmentContainer, false);
            }
        } else {
            addFragment(new PartnersListFragment(), R.id.fragmentContainer, false);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        currentFragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
    }

    @OnClick(R.id.ivBack)
    public void onClickBackButton() {
        onBackPressed();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {
        Utils.hideKeyboard(this);
        currentFragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
        // With entries on the back stack, back pops one; with none, it falls to the default
        // handling. In both branches, a store locator whose recyclerStores list is visible gets
        // showMapView instead, and no fragment changes on that press.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            if (currentFragment instanceof StoreLocatorFragment) {
                if (((StoreLocatorFragment) currentFragment).recyclerStores.getVisibility() == View.VISIBLE) {
                    ((StoreLocatorFragment) currentFragment).showMapView();
                } else {
                    fragmentManager.popBackStack();
                    // Removing before adding keeps exactly one registration of this activity.
                    // Since the listener is only added here, onBackStackChanged fires only for
                    // pops made from this method onward.
                    fragmentManager.removeOnBackStackChangedListener(this);
                    fragmentManager.addOnBackStackChangedListener(this);
                }

            } else {
                fragmentManager.popBackStack();
                fragmentManager.removeOnBackStackChangedListener(this);
                fragmentManager.addOnBackStackChangedListener(this);
            }
        } else {
            if (currentFragment instanceof StoreLocatorFragment) {
                if (((StoreLocatorFragment) currentFragment).recyclerStores.getVisibility() == View.VISIBLE) {
                    ((StoreLocatorFragment) currentFragment).showMapView();
                } else {
                    super.onBackPressed();
                }

            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onBackStackChanged() {
        // After a pop, the fragment now in the container gets onResume called directly; the call
        // is skipped when the container is left empty.
        currentFragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
        if (currentFragment != null) {
            currentFragment.onResume();
        }
    }
}
