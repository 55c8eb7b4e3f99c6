/*
 * ViewPager that can advance itself on a timer, wrap around at its ends and size its height to its
 * content. With looping on, the first and last adapter pages act as copies: the pager starts on
 * page 1 and, once a scroll settles on an end page, jumps without animation to the matching real
 * page. autoScrollTask moves one page per run and does not repost itself; onPageSelected, attach
 * and setAdapter each cancel and repost it, and detaching cancels it. getIndicatorPosition maps
 * adapter positions back to real item indexes for an IndicatorPageChangeListener.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talletor.R;
import com.talletor.offers.adapters.LoopingViewPagerAdapter;

public class LoopingViewPager extends ViewPager
{
    public boolean isLooping = true;
    public boolean autoPlay = true;
    public boolean wrapContent = true;
    public int interval = 5000;
    public int currentPosition = 0;
    public Handler handler = new Handler();
    public Runnable autoScrollTask =
    new Runnable()
    {
        @Override
        public void run()
        {
            if(getAdapter() != null && autoPlay && getAdapter().getCount() >= 2)
            {
                if(!isLooping)
                {
                    // Without looping, wraps from the last index to 0; with 4 pages, position 3
                    // goes to 0.
                    if(getAdapter().getCount() - 1 == currentPosition)
                    {
                        currentPosition = 0;
                    }

                    else
                    {
                        currentPosition++;
                    }
                }

                else
                {
                    // With looping, always steps forward; landing on the last copy page is handled
                    // by the idle jump in onPageScrollStateChanged.
                    currentPosition++;
                }

                // The resulting onPageSelected call reposts this task, which is what keeps
                // auto-play going.
                setCurrentItem(currentPosition, true);
            }
        }
    };
    public int scrollState = ViewPager.SCROLL_STATE_IDLE;
    public IndicatorPageChangeListener indicatorListener;

    public LoopingViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray
        a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LoopingViewPager, 0, 0);

        try
        {
            // Attribute defaults differ from the field initializers: without XML values, isLooping
            // and autoPlay end up false, wrapContent true and interval 5000 ms.
            this.isLooping = a.getBoolean(R.styleable.LoopingViewPager_isLooping, false);
            this.autoPlay = a.getBoolean(R.styleable.LoopingViewPager_autoPlay, false);
            this.wrapContent = a.getBoolean(R.styleable.LoopingViewPager_wrapContent, true);
            this.interval = a.getInt(R.styleable.LoopingViewPager_interval, 5000);
            this.setPageTransformer(true, new PageTransformer() {
                public void transformPage(View page, float position)
                {
                    int direction;
                    if(position < -1.00F)
                    {
                        direction = 1;
                    }

                    else if(position <= 1.00F)
                    {
                        // Pages within one page width of the centre, position -1 to 1, are left
                        // alone and raise no callback.
                        return;
                    }

                    else
                    {
                        direction = 0;
                    }

                    if(isLooping && getAdapter() instanceof LoopingViewPagerAdapter)
                    {
                        if(currentPosition == 1 && direction == 0)
                        {
                            ((LoopingViewPagerAdapter) getAdapter()).getRealCount();
                        }

                        else
                        {
                            ((LoopingViewPagerAdapter) getAdapter()).getRealCount();
                        }
                    }

                    // Reports only while the user drags, as recorded in scrollState, and only for
                    // pages outside that range.
                    if(indicatorListener != null && scrollState == ViewPager.SCROLL_STATE_DRAGGING)
                    {
                        Math.abs(position);
                        indicatorListener.onPageTransformed();
                    }
                }
            });
        }

        finally
        {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            a.recycle();
        }

        this.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state)
            {
                scrollState = state;
                if(!isLooping)
                {
                    return;
                }

                if(ViewPager.SCROLL_STATE_IDLE == state && getAdapter() != null)
                {
                    int count = getAdapter().getCount();
                    if(count < 2)
                    {
                        return;
                    }

                    int page = getCurrentItem();
                    // Jumps without animation off the copy pages once scrolling settles; with
                    // count 5, page 0 goes to 3 and page 4 goes to 1.
                    if(page == 0)
                    {
                        setCurrentItem(count - 2, false);
                    }

                    else if(page == count - 1)
                    {
                        setCurrentItem(1, false);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {}

            @Override
            public void onPageSelected(int position)
            {
                // Keeps currentPosition in step with swipes and jumps, so the next auto-scroll
                // continues from the page on screen.
                currentPosition = position;
                if(indicatorListener != null)
                {
                    indicatorListener.onIndicatorSelected(getIndicatorPosition());
                }

                // Removing before posting keeps at most one pending task and restarts the full
                // interval after each selection.
                handler.removeCallbacks(autoScrollTask);
                handler.postDelayed(autoScrollTask, interval);
            }
        });

        if(isLooping)
        {
            // Starts on page 1, the first real page, because page 0 is the wrap copy.
            this.setCurrentItem(1, false);
        }
    }

    public int getIndicatorCount()
    {
        // For the looping adapter, counts its items (0 when null) instead of getCount, which
        // includes the copy pages.
        if(getAdapter() instanceof LoopingViewPagerAdapter)
        {
            return ((LoopingViewPagerAdapter) getAdapter()).items == null ? 0 :
            ((LoopingViewPagerAdapter) getAdapter()).items.size();
        }

        return getAdapter().getCount();
    }

    public int getIndicatorPosition()
    {
        if(!isLooping)
        {
            return currentPosition;
        }

        if(!(getAdapter() instanceof LoopingViewPagerAdapter))
        {
            return currentPosition;
        }

        // Maps padded positions to item indexes; with 3 real items, position 0 gives 2, position 4
        // gives 0, and positions 1 to 3 give 0 to 2.
        if(currentPosition == 0)
        {
            return ((LoopingViewPagerAdapter) getAdapter()).items == null ? -1 :
            ((LoopingViewPagerAdapter) getAdapter()).items.size() - 1;
        }

        else if(currentPosition == ((LoopingViewPagerAdapter) getAdapter()).getRealCount() + 1)
        {
            return 0;
        }

        else
        {
            return currentPosition - 1;
        }
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(!this.wrapContent)
        {
            return;
        }

        // Measures the first child with the pager's own specs and takes its height, or 0 when
        // there is no child.
        View mCurrentView = this.getChildAt(0);
        if(mCurrentView != null)
        {
            mCurrentView.measure(widthMeasureSpec, heightMeasureSpec);
        }

        int width = this.getMeasuredWidth();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // AT_MOST caps the child height at the given size, so 400 within 600 stays 400;
        // UNSPECIFIED uses it as is; EXACTLY keeps the spec size.
        if(heightMode != MeasureSpec.EXACTLY)
        {
            int childHeight;
            if(mCurrentView != null)
            {
                childHeight = mCurrentView.getMeasuredHeight();
            }

            else
            {
                childHeight = 0;
            }

            if(heightMode == MeasureSpec.AT_MOST)
            {
                height = Math.min(childHeight, height);
            }

            else
            {
                height = childHeight;
            }
        }

        this.setMeasuredDimension(width, height);
    }

    public void setIndicatorPageChangeListener(IndicatorPageChangeListener indicatorListener)
    {
        this.indicatorListener = indicatorListener;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Removing first keeps a re-attach from stacking a second pending task; the task is posted
        // only once an adapter is set.
        handler.removeCallbacks(autoScrollTask);
        if(getAdapter() != null)
        {
            handler.postDelayed(autoScrollTask, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    public void setAdapter(PagerAdapter adapter)
    {
        super.setAdapter(adapter);
        if(isLooping)
        {
            // A new adapter resets a looping pager to its first real page, and the timer restarts.
            this.setCurrentItem(1, false);
        }

        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, interval);
    }

    public interface IndicatorPageChangeListener
    {
        void onIndicatorSelected(int position);

        void onPageTransformed();
    }
}
