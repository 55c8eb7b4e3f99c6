/*
 * Handles the result of the dashboard's static-content request. It takes the banners of the first
 * module named home (case-insensitive), sorts them and gives them to the fragment's looping pager.
 * When no banners arrive or the request fails, it hides the banner frame instead. With two or more
 * banners it also starts the pager's auto-scroll and connects the page indicator.
 */
package com.talletor.common;

import android.view.View;

import com.talletor.common.apimanagers.StaticContentApiManager;
import com.talletor.common.customviews.LoopingViewPager;
import com.talletor.common.model.StaticContentResponseModel;
import com.talletor.offers.adapters.BannerInfiniteAdapter;

import java.util.Collections;
import java.util.List;

import app.persistence.SortTypeComparator;

class DashboardBannerListener implements StaticContentApiManager.StaticContentListener {
    public final DashboardFragment fragment;

    public DashboardBannerListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onContentLoaded(List<StaticContentResponseModel> response) {
        // Clearing first means a repeated load replaces the list the adapter reads instead of
        // appending to it.
        fragment.banners.clear();
        for (int i = 0; i < response.size(); i++) {
            if (response.get(i).getModuleName().equalsIgnoreCase("home")) {
                fragment.banners.addAll(response.get(i).getBanners());
                break;
            }
        }
        if (fragment.banners.size() > 0) {
            // Banners are sorted with SortTypeComparator(14) before they reach the adapter.
            Collections.sort(fragment.banners, new SortTypeComparator(14));
            BannerInfiniteAdapter bannerInfiniteAdapter = new BannerInfiniteAdapter(fragment.getActivity(), fragment.banners, false);
            fragment.vpBanner.setAdapter(bannerInfiniteAdapter);
        } else {
            fragment.flBanner.setVisibility(View.GONE);
        }
        // A single banner gets neither auto-scroll nor an indicator, since there is nothing to
        // move between.
        if (fragment.banners.size() > 1) {
            // Start auto-scrolling the banners
            LoopingViewPager vpBanner = fragment.vpBanner;
            vpBanner.handler.postDelayed(vpBanner.autoScrollTask, vpBanner.interval);
            fragment.mIndicator.setVisibility(View.VISIBLE);

            fragment.mIndicator.setCount(fragment.vpBanner.getIndicatorCount());
            fragment.vpBanner.setIndicatorPageChangeListener(new DashboardBannerIndicatorListener(fragment));
        }

    }

    @Override
    public final void onError(String message) {
        fragment.flBanner.setVisibility(View.GONE);
    }
}
