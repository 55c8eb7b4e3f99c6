/*
 * Forwards page changes of the looping banner pager to the fragment's page indicator, so the
 * highlighted dot follows the banner on screen; page transforms need no response.
 */
package com.talletor.common;

import com.talletor.common.customviews.LoopingViewPager;

class DashboardBannerIndicatorListener implements LoopingViewPager.IndicatorPageChangeListener {
    public final DashboardFragment fragment;

    public DashboardBannerIndicatorListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onIndicatorSelected(int newIndicatorPosition) {
        fragment.mIndicator.setSelection(newIndicatorPosition);
    }

    @Override
    public final void onPageTransformed() {
    }
}
