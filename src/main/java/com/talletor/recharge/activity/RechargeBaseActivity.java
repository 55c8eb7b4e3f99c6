/*
 * Hosts the recharge screen: onCreate sets the layout, binds the toolbar and back button, makes
 * the toolbar the action bar and then calls init, which reads the launch extras and adds a
 * RechargeFragment to the container. Back navigation pops fragments first and finishes the
 * activity only when the back stack is empty.
 */
package com.talletor.recharge.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.recharge.fragment.RechargeFragment;
import com.talletor.utility.Utils;

public class RechargeBaseActivity extends BaseActivity {

    @BindView(R.id.tvToolbarTitle)
    public CustomTextView tvToolbarTitle;

    @BindView(R.id.mToolbar)
    public Toolbar toolbar;

    public RechargeFragment fragment;
    public String phoneNo = "";
    public String fragmentName = null;

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.ivBack)
    public void onClickBackButton(){
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_base);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        init();
    }

    /**
     * A launch without extras leaves phoneNo empty and fragmentName null, and a null fragmentName
     * yields a fragment with no arguments.
     */
    public void init(){
        if (getIntent() != null && getIntent().hasExtra("phoneNo")) {
            phoneNo = getIntent().getStringExtra("phoneNo");
        }

        if (getIntent() != null && getIntent().hasExtra("FragmentName")) {
            fragmentName = getIntent().getStringExtra("FragmentName");
        }

        if (fragmentName != null) {
            fragment = new RechargeFragment();
            Bundle bundle = new Bundle();
            // The fragment receives the name under the same FragmentName key it arrived with.
            bundle.putString("FragmentName", fragmentName);
            fragment.setArguments(bundle);
            addFragment(fragment, R.id.recharge_containerBase, false);
        }else{

            addFragment(new RechargeFragment(), R.id.recharge_containerBase, false);
        }
    }

    @Override
    public void onBackPressed() {
        Utils.hideKeyboard(RechargeBaseActivity.this);
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            // The pop runs immediately, so the container already holds the previous fragment when
            // it is looked up, and onResume is then called on it by hand to refresh it after
            // returning.
            fm.popBackStackImmediate();
            Fragment baseFrag = fm.findFragmentById(R.id.recharge_containerBase);
            if (baseFrag != null) {
                baseFrag.onResume();
            }
        } else {
            finish();
            super.onBackPressed();
        }
    }
}
