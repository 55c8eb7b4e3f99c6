/*
 * Base for the indicator drawers: keeps the shared Paint and Indicator state that subclasses read
 * and recolor while drawing.
 */
package com.talletor.common.pageindicatorview.draw.drawer.type;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.talletor.common.pageindicatorview.draw.data.Indicator;

class BaseDrawer {

    public Paint paint;
    public Indicator indicator;

    public BaseDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        this.paint = paint;
        this.indicator = indicator;
    }
}
