package com.talletor.common.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * This class creates non scrollable viewpager class
 */

public class CustomNonScrollViewPager extends ViewPager {

    public CustomNonScrollViewPager(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    //Returns false to make the viewpager non scrollable
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because touches are never intercepted, views inside a page still get them; only
        // setCurrentItem changes the page.
        return false;
    }

    //Returns false to make the viewpager non scrollable
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
