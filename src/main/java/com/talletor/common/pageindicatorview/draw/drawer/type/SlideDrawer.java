/*
 * Draws one dot of a slide animation frame: the dot at its resting slot in the unselected color,
 * then the selected dot at the animated coordinate. The orientation of the Indicator decides
 * whether the animated coordinate replaces x or y, and the other axis stays at the slot's value.
 */
package com.talletor.common.pageindicatorview.draw.drawer.type;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.talletor.common.pageindicatorview.animation.data.Value;
import com.talletor.common.pageindicatorview.animation.data.type.SlideAnimationValue;
import com.talletor.common.pageindicatorview.draw.data.Indicator;
import com.talletor.common.pageindicatorview.draw.data.Orientation;

public class SlideDrawer extends BaseDrawer {

    public SlideDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        super(paint, indicator);
    }

    public final void draw(
            @NonNull Canvas canvas,
            @NonNull Value value,
            int coordinateX,
            int coordinateY) {

        // Values from other animation types are ignored, so nothing is drawn for them.
        if (!(value instanceof SlideAnimationValue)) {
            return;
        }

        int animationValue = ((SlideAnimationValue) value).coordinate;

        int unselectedColor = indicator.unselectedColor;
        int selectedColor = indicator.selectedColor;
        int radius = indicator.radius;

        // The unselected dot is drawn first so the selected dot, drawn second, paints over it
        // where they overlap.
        paint.setColor(unselectedColor);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);

        paint.setColor(selectedColor);

        // For a horizontal indicator the animated value is an x position; otherwise it is a y
        // position.
        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            canvas.drawCircle(animationValue, coordinateY, radius, paint);
        } else {
            canvas.drawCircle(coordinateX, animationValue, radius, paint);
        }
    }
}
