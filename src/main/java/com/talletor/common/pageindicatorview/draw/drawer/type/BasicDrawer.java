/*
 * Draws one indicator dot at given coordinates, coloring it by whether its position is the
 * selected one. It reads radius, colors and selection from the shared Indicator on each call, so
 * changes to the indicator show on the next draw without rebuilding the drawer.
 */
package com.talletor.common.pageindicatorview.draw.drawer.type;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.talletor.common.pageindicatorview.draw.data.Indicator;

public class BasicDrawer extends BaseDrawer {

    public Paint outlinePaint;

    public BasicDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        super(paint, indicator);
        
		outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStrokeWidth(indicator.strokeWidth);
    }

    public final void draw(
            @NonNull Canvas canvas,
            int position,
            int coordinateX,
            int coordinateY) {

        float radius = indicator.radius;
        int selectedColor = indicator.selectedColor;
        int unselectedColor = indicator.unselectedColor;
        int selectedPosition = indicator.selectedPosition;

        // Only the dot whose position equals selectedPosition gets selectedColor; with
        // selectedPosition 2, dots 0, 1 and 3 get unselectedColor.
        int color = (position == selectedPosition) ? selectedColor : unselectedColor;
        
		// The Paint is shared with other drawers, so its color is set again on every call.
		paint.setColor(color);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);
    }
}
