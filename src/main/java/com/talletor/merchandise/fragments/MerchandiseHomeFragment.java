/*
 * Home screen of the merchandise section: a tab pager with a category tab and a sale tab, opened
 * at a chosen tab index. When the view is created, it also asks CartProductPresenter for the cart
 * if the user is logged in, and records a tracking event. The presenter reports back through
 * onCartCountChanged, which stores the cart products and refreshes the count on the host activity.
 * onResume casts the host to MerchandiseActivity, so the fragment must be hosted by that activity.
 */
package com.talletor.merchandise.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.matomo.MatomoUtils;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.adapters.MerchandiseTabAdapter;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.merchandise.models.CartModel;
import com.talletor.utility.Utils;

public class MerchandiseHomeFragment extends BaseFragment implements CartProductPresenter.CartCountListener{

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    public int initialTabIndex;


    /**
     * The no-argument constructor lets the framework re-create the fragment. initialTabIndex then
     * stays 0, which opens the category tab.
     */
    public MerchandiseHomeFragment() {}

    public MerchandiseHomeFragment(int initialTabIndex) {
        this.initialTabIndex = initialTabIndex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstance) {
        View view = inflater.inflate(R.layout.fragment_merchandise_home, container, false);
        ButterKnife.bind(this, view);

        // The child fragment manager makes the tab fragments belong to this fragment. Tab order
        // follows the addFragment calls, with category at index 0 and sale at index 1.
        MerchandiseTabAdapter tabAdapter = new MerchandiseTabAdapter(getChildFragmentManager());
        tabAdapter.addFragment(new ProductCategoryFragment(), getString(R.string.merchandise_category_tab));
        tabAdapter.addFragment(new SaleFragment(), getString(R.string.merchandise_sale_tab));
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        Utils.addTabDividers(tabLayout, getActivity());
        // This is set after the adapter is attached, because before that the pager has no pages to
        // select.
        viewPager.setCurrentItem(initialTabIndex);

        if (getActivity() != null && Utils.isLoggedIn()) {
            // This fragment is passed as the listener, so the cart result comes back through
            // onCartCountChanged.
            new CartProductPresenter(getActivity(), this).fetchCart(false);
        }

        MatomoUtils.trackEvent(((BaseActivity) getActivity()), "", "", "SUCCESS", "MERCHANDISE", "HOME");

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so returning to this screen restores the wishlist and search
        // icons, the title and the cart badge, which is read from the shared static cartCount.
        if (getActivity() != null) {
            ((MerchandiseActivity) getActivity()).ivWishlist.setVisibility(View.VISIBLE);
            ((MerchandiseActivity) getActivity()).setToolbarTitle(getString(R.string.merchandise_title));
            ((MerchandiseActivity) getActivity()).hideSearchBox();
            ((MerchandiseActivity) getActivity()).ivSearch.setVisibility(View.VISIBLE);
            ((MerchandiseActivity) getActivity()).updateCartCount(MerchandiseActivity.cartCount);
        }
    }

    @Override
    public void onCartCountChanged(CartModel cartModel, boolean isFromServer) {
        if (cartModel.getCartProducts() != null) {
            if (getActivity() != null) {
                // cartCount is static on the activity, so the value stored here is also the one
                // onResume shows later.
                MerchandiseActivity.cartCount = Utils.storeCartProducts(cartModel.getCartProducts());
                ((MerchandiseActivity) getActivity()).updateCartCount(MerchandiseActivity.cartCount);
            }
        }
    }
}
