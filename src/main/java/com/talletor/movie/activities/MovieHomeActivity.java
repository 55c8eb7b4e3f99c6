/*
 * Hosts the movie section: its layout holds a toolbar title and a fragment container
 * (movieContainerBase), and back handling walks that container's back stack before closing the
 * activity. The toolbar arrow and the system back key share one path, since clickBackArrow just
 * calls onBackPressed. onCreate must bind views before onResume, which writes the title through
 * tvToolbarTitle.
 */
package com.talletor.movie.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.matomo.MatomoUtils;
import com.talletor.utility.Utils;

public class MovieHomeActivity extends BaseActivity {

    @BindView(R.id.tvToolbarTitle)
    public CustomTextView tvToolbarTitle;

    @Override
    public final void onBackPressed() {
        // The keyboard is hidden first, so it does not stay open over the screen revealed by the
        // pop or the finish.
        Utils.hideKeyboard(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // popBackStackImmediate pops synchronously, so the lookup below already sees the
            // fragment now shown in the container.
            fragmentManager.popBackStackImmediate();
            Fragment fragment = fragmentManager.findFragmentById(R.id.movieContainerBase);

            if (fragment != null) {
                fragment.onResume();
            }
        } else {
            this.finish();
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_home);
        // Must follow setContentView so the bound views exist; without it tvToolbarTitle stays
        // null when onResume sets the title.
        ButterKnife.bind(this);
        MatomoUtils.trackEvent(this, "", "", "SUCCESS", "MOVIE", "HOME");


        Utils.showStaticPage(this, getString(R.string.static_content_movie_booking), getString(R.string.static_content_short_name));

    }

    @Override
    public final void onResume() {
        super.onResume();
        showToolbarTitle(getString(R.string.movie_title));
    }

    @OnClick(R.id.ivBack)
    public void clickBackArrow() {
        onBackPressed();
    }

    public final void showToolbarTitle(String tileNameText) {
        tvToolbarTitle.setText(tileNameText);
    }

}
