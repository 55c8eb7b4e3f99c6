/*
 * Sizes and draws a row or column of dots. The constructor scales the Indicator held by manager to
 * the screen density, setCount and setSelection write into that Indicator, onMeasure derives the
 * view size from it, and onDraw hands drawing to the manager's DrawManager. Call setCount before
 * setSelection, because the selection is clamped against the current count.
 */
package com.talletor.common.pageindicatorview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.talletor.common.pageindicatorview.draw.data.Indicator;
import com.talletor.common.pageindicatorview.draw.data.Orientation;

/**
 * Row of dots for the home banner pager: setCount sets the number of dots, setSelection the
 * highlighted one.
 */
public class PageIndicatorView extends View implements IndicatorManager.Listener {
    public IndicatorManager manager;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        manager = new IndicatorManager(this);
        // With density 2 the dots get radius 6, padding 12 and stroke width 2 pixels, which
        // replace the Indicator defaults.
        float density = getResources().getDisplayMetrics().density;
        Indicator indicator = manager.getIndicator();
        indicator.radius = Math.round(3 * density);
        indicator.padding = Math.round(6 * density);
        indicator.strokeWidth = Math.round(density);
    }

    public final void setCount(int count) {
        manager.getIndicator().count = Math.max(count, 0);
        // A new count changes the measured size, so a layout pass is requested as well as a
        // redraw; setSelection only redraws.
        requestLayout();
        invalidate();
    }

    public final void setSelection(int position) {
        Indicator indicator = manager.getIndicator();
        // Clamped to 0..count-1. With count 0 the upper bound is -1, so the selection becomes 0.
        indicator.selectedPosition = Math.max(0, Math.min(position, indicator.count - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Indicator indicator = manager.getIndicator();
        int across = 2 * (indicator.radius + indicator.strokeWidth);
        // With count 3, radius 6, padding 12 and stroke 2, along is 36 + 24 + 4 = 64 and across is
        // 2 * (6 + 2) = 16.
        int along = indicator.count == 0 ? 0 : indicator.count * 2 * indicator.radius + (indicator.count - 1) * indicator.padding + 2 * indicator.strokeWidth;
        boolean horizontal = indicator.getOrientation() == Orientation.HORIZONTAL;
        setMeasuredDimension(resolveSize(horizontal ? along : across, widthMeasureSpec),
                resolveSize(horizontal ? across : along, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        manager.drawManager.draw(canvas);
    }
}
