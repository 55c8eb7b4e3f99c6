/*
 * Inflates the gift-card home layout, binds its pager and tab strip, and fills the pager with a
 * single tab holding an EVoucherFragment. The tab strip follows the pager, and it is hidden when
 * there is only one page.
 */
package com.talletor.egiftcard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.merchandise.adapters.MerchandiseTabAdapter;

public class GiftCardHomeFragment extends BaseFragment
{
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_giftcard_home, container, false);

        ButterKnife.bind(this,view);

        // The child fragment manager is used because the pages are nested inside this fragment.
        MerchandiseTabAdapter adapter = new MerchandiseTabAdapter(getChildFragmentManager());
        adapter.addFragment(new EVoucherFragment(), getString(R.string.evoucher_tab_txt));

        viewPager.setAdapter(adapter);
        // Setting the limit to the page count keeps every page alive, so switching tabs never
        // recreates one.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
        // With one page, as here (count 1), the strip would show a lone tab, so it is hidden.
        if(adapter.getCount() == 1){
            tabLayout.setVisibility(View.GONE);
        }
        return view;
    }

}
