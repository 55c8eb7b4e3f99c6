/*
 * Pages through a list of items in a ViewPager so that swiping past either end wraps around. When
 * looping is on and there is more than one item, getCount adds an extra page at each end: page 0
 * shows the last item and the final page shows the first. Subclasses build each page in
 * createPageView. The adapter caches the returned views by pager position and returns
 * POSITION_NONE, so notifyDataSetChanged rebuilds every page.
 */
package com.talletor.offers.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public abstract class LoopingViewPagerAdapter<T> extends PagerAdapter {
    public SparseArray<View> views = new SparseArray<>();
    public ArrayList<T> items;
    public boolean looping;
    public Context context;
    public boolean hasMultiplePages = true;

    public LoopingViewPagerAdapter(FragmentActivity context, ArrayList<T> items) {
        this.context = context;
        looping = true;
        views = new SparseArray<>();
        this.items = items;
        // Decided once from the list size at construction. A single item gets no extra wrap pages.
        hasMultiplePages = items.size() > 1;
        this.notifyDataSetChanged();
    }

    public abstract View createPageView(View oldView, int position, ViewPager parent);


    /**
     *
     * @return real number of pages
     */
    public final int getRealCount(){
        if(looping)
            return items != null ? items.size() : 0;
        else
            return items != null ? items.size() : 0;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

        views.remove(position);
    }

    @Override
    public final int getCount() {
        int count = items != null ? items.size() : 0;

        if (looping && hasMultiplePages)
            return count + 2;
        else
            return count;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Cached views are keyed by pager position; the data index is mapped separately
        int realPosition = position;
        // With three items getCount is 5. Page 0 maps to item 2, page 4 maps to item 0, and pages
        // 1 to 3 map to items 0 to 2.
        if (looping && hasMultiplePages) {
            if (position == 0)
                realPosition = getCount() - 3;//last real item
            else if (position > getCount() - 2)
                realPosition = 0;//first real item
            else
                realPosition = position - 1;
        }

        // The cached view for this pager position, or null, is passed to createPageView so the
        // view can be reused.
        View oldView = views.get(position, null);
        View v = createPageView(oldView, realPosition, (ViewPager) container);
        views.put(position, v);
        return v;
    }

    // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged()
    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
