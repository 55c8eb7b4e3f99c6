/*
 * ViewPager whose touch handling catches any IllegalArgumentException thrown by the base class and
 * treats that event as neither intercepted nor consumed.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ExtendedViewPager extends ViewPager
{
    public ExtendedViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public final boolean onInterceptTouchEvent(MotionEvent event)
    {
        try
        {
            return super.onInterceptTouchEvent(event);
        }

        catch(IllegalArgumentException ex)
        {
            // Returning false lets the event continue to the child page instead of the pager
            // taking over the gesture.
            return false;
        }
    }

    public final boolean onTouchEvent(MotionEvent event)
    {
        try
        {
            return super.onTouchEvent(event);
        }

        catch(IllegalArgumentException ex)
        {
            return false;
        }
    }
}
