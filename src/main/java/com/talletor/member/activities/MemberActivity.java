/*
 * Hosts the member sign-in screen. It inflates its layout, binds the toolbar views with
 * ButterKnife and places a SignInFragment in containerBase. Fragments can then set a title on the
 * toolbar's text view.
 */
package com.talletor.member.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.member.fragments.SignInFragment;

public class MemberActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    public Toolbar toolbar;

    @BindView(R.id.tvToolbarTitle)
    public CustomTextView tvToolbarTitle;

    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);

        // Binding has to come after setContentView, because the views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        Fragment fragment = new SignInFragment();
        addFragment(fragment, R.id.containerBase, false);
    }

    @OnClick(R.id.ivBack)
    public void onClickBackButton() {
        onBackPressed();
    }

    public void setToolbarTitle(String title) {
        // The title view is made visible before its text is set, so the title shows even if the
        // layout starts with it hidden.
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(title);
    }
}
