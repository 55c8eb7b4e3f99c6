package com.talletor.common.adapters;

import androidx.viewpager.widget.PagerAdapter;

/**
 * <p>A {@link androidx.viewpager.widget.PagerAdapter} class for banner</p>
 */
public abstract class EliteSdkLoopingViewPagerAdapter<T> extends PagerAdapter {
}
