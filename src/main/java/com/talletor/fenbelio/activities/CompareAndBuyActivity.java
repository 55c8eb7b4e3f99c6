/*
 * Hosts the compare-and-buy screen: a toolbar with a title and search box above a fragment
 * container. On a fresh start it shows the product category fragment; tapping the search icon
 * swaps the title for the search box and adds the search fragment. Back presses pop the fragment
 * back stack first and register a one-shot listener that resumes whichever fragment is then in the
 * container.
 */
package com.talletor.fenbelio.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.talletor.fenbelio.fragments.ProductCategoryFragment;
import com.talletor.fenbelio.fragments.SearchProductFragment;
import com.talletor.utility.Utils;

public class CompareAndBuyActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener
{
    /**
     * Taken at field initialization and used for every back stack query and pop.
     */
    public FragmentManager fragmentManager = getSupportFragmentManager();

    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.searchBox)
    public SearchView searchBox;
    @BindView(R.id.ivWishlist)
    public ImageView ivWishlist;
    @BindView(R.id.ivSearch)
    public ImageView ivSearch;
    @BindView(R.id.tvToolbarTitle)
    public TextView tvToolbarTitle;
    @BindView(R.id.ivMyCart)
    public ImageView ivMyCart;
    @BindView(R.id.tvCartCount)
    public TextView tvCartCount;


    /**
     * The keyboard is hidden before leaving so it does not stay open over the screen underneath.
     */
    @OnClick(R.id.ivBack)
    public void clickBackArrow()
    {
        Utils.hideKeyboard(this);
        onBackPressed();
    }

    /**
     * Shows the search box in place of the search icon and title, then adds the search fragment to
     * the container.
     */
    @OnClick(R.id.ivSearch)
    public void showSearchFragment()
    {
        searchBox.setVisibility( View.VISIBLE );
        ivSearch.setVisibility(View.GONE);
        tvToolbarTitle.setVisibility(View.GONE);
        addFragment (new SearchProductFragment(), R.id.fragmentContainer, true);
        // Expands the search view so it is editable at once, then gives it focus.
        searchBox.setIconified(false);
        searchBox.requestFocus();
    }

    /**
     * Reverses the toolbar changes of showSearchFragment; the query is cleared with submit set to
     * false, so clearing does not trigger a search.
     */
    public void hideSearch()
    {
        if (searchBox.getQuery().length() > 0) {
            searchBox.setQuery("", false);
        }
        searchBox.setVisibility( View.GONE );
        ivSearch.setVisibility(View.VISIBLE);
        tvToolbarTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_merchandise);
        ButterKnife.bind( this );

        tvToolbarTitle.setText( getString(R.string.compare_buy_title) );
        ivWishlist.setVisibility( View.GONE );
        // Runs after binding, since mToolbar is only set by ButterKnife.bind.
        setSupportActionBar(mToolbar);

        // The cart icon and count are hidden on this screen.
        ivMyCart.setVisibility(View.GONE);
        tvCartCount.setVisibility(View.GONE);
        // A screen restored after rotation or process death gets its fragments back from the
        // fragment manager.
        if (savedInstanceState == null)
            addFragment ( new ProductCategoryFragment(), R.id.fragmentContainer, false);
    }

    @Override
    public void onBackPressed()
    {
        // popBackStack is asynchronous, so the listener added right after it is in place when the
        // pop is delivered; onBackStackChanged then removes it, making it fire once per pop.
        if ( fragmentManager.getBackStackEntryCount() > 0 )
        {
            fragmentManager.popBackStack();
            fragmentManager.addOnBackStackChangedListener(this);
        }
        else
            super.onBackPressed();
    }

    @Override
    public void onBackStackChanged()
    {
        // Finds the fragment left in the container after the pop and calls its onResume directly;
        // the listener is removed first so later back stack changes do not reach this method.
        Fragment frag = fragmentManager.findFragmentById( R.id.fragmentContainer);
        fragmentManager.removeOnBackStackChangedListener(this);

        if ( frag != null ) {
            frag.onResume();
        }
    }
}
