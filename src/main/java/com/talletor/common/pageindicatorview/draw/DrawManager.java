/*
 * Lays the dots out at a fixed step along the orientation axis. Each dot's index and centre go to
 * a BasicDrawer, which is built on every draw call with the shared anti-aliased paint. indicator
 * must be assigned before draw runs, and nothing in this class assigns it.
 */
package com.talletor.common.pageindicatorview.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.talletor.common.pageindicatorview.draw.data.Indicator;
import com.talletor.common.pageindicatorview.draw.data.Orientation;
import com.talletor.common.pageindicatorview.draw.drawer.type.BasicDrawer;

/**
 * Draws every dot of the indicator with BasicDrawer, side by side along its orientation.
 */
public class DrawManager {
    public Indicator indicator;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final void draw(Canvas canvas) {
        BasicDrawer drawer = new BasicDrawer(paint, indicator);
        int step = indicator.radius * 2 + indicator.padding;
        for (int i = 0; i < indicator.count; i++) {
            // Each centre sits radius plus stroke in from the edge, and the centres are one step
            // apart. With radius 6, padding 12 and stroke 2 the centres are 8, 32 and 56, and
            // across is 8.
            int along = indicator.radius + indicator.strokeWidth + i * step;
            int across = indicator.radius + indicator.strokeWidth;
            if (indicator.getOrientation() == Orientation.HORIZONTAL)
                drawer.draw(canvas, i, along, across);
            else
                drawer.draw(canvas, i, across, along);
        }
    }
}
