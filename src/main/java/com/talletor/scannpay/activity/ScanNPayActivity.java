/*
 * Hosts the scan-and-pay flow. onCreate inflates the layout, binds views through ButterKnife, and
 * places a ScanNPayPaymentFragment holding the store data and two code extras into the fragment
 * container. A back press from the system or the toolbar arrow pops one back-stack entry and
 * finishes the activity only when the stack is empty; leaving from the status fragment sets
 * RESULT_FIRST_USER. After each pop, a one-shot back-stack listener calls onResume on the fragment
 * that is now visible.
 */
package com.talletor.scannpay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.scannpay.fragments.ScanAndPayStatusFragment;
import com.talletor.scannpay.fragments.ScanNPayPaymentFragment;
import com.talletor.scannpay.models.StoreResponseModel;
import com.talletor.utility.Utils;

public class ScanNPayActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    /**
     * Assigned by the ButterKnife binding in onCreate; it is null before that.
     */
    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;

    public FragmentManager fragmentManager;

    @OnClick(R.id.ivBack)
    public void clickBackArrow() {
        // Closes the soft keyboard so it does not stay open over the screen shown after going
        // back.
        Utils.hideKeyboard(this);
        onBackPressed();
    }

    public ScanNPayActivity() {
        // The manager is fetched in the constructor, before onCreate, and this reference is used
        // for every later fragment lookup.
        fragmentManager = getSupportFragmentManager();
    }

    public final void setToolbarVisible(boolean visible) {
        if (visible)
            mToolbar.setVisibility(View.VISIBLE);
        else
            mToolbar.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
        // The result is set before popping or finishing; setResult persists, so a later back press
        // that finishes the activity still returns RESULT_FIRST_USER.
        if (fragment instanceof ScanAndPayStatusFragment) {
            setResult(Activity.RESULT_FIRST_USER);
        }

        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            // Registered after each pop and removed in onBackStackChanged, so it fires once per
            // pop.
            fragmentManager.addOnBackStackChangedListener(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onBackStackChanged() {
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
        // Removing the listener here keeps it one-shot, matching the registration in
        // onBackPressed.
        fragmentManager.removeOnBackStackChangedListener(this);
        // Reruns the uncovered fragment's onResume so it can refresh after the fragment above it
        // is popped.
        if (fragment != null) fragment.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_n_pay);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        // The extras are passed through as they come; "SID" goes to merchantCode and "MID" goes to offerCode.
        StoreResponseModel store = getIntent().getParcelableExtra("store_data");
        String merchantCode = getIntent().getStringExtra("SID");
        String offerCode = getIntent().getStringExtra("MID");

        ScanNPayPaymentFragment paybillFragment = new ScanNPayPaymentFragment();
        paybillFragment.store = store;
        paybillFragment.merchantCode = merchantCode;
        paybillFragment.offerCode = offerCode;
        addFragment(paybillFragment, R.id.fragmentContainer, false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
