/*
 * Auto-advances a ViewPager by posting scrollTask on a main-looper Handler. Each run moves one
 * page forward and posts itself again. startAutoScroll removes any pending run before posting, so
 * calling it twice does not double the speed, and detaching from the window removes the pending
 * run.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that, once startAutoScroll is called, moves to the next page every few seconds and
 * wraps to the first after the last.
 */
public class AutoScrollViewPager extends ViewPager {
    /**
     * The delay is in milliseconds and is read again on each post, so a new value applies from the
     * next step.
     */
    public long interval = 4000;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // With 3 pages, the pager moves from page 2 to (2+1)%3 = 0. With 0 or 1 pages it stays
            // put, but the task keeps posting itself.
            if (getAdapter() != null && getAdapter().getCount() > 1)
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
