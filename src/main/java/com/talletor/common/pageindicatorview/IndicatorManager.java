/*
 * Builds and links the drawing and animation sides of a page indicator. The draw manager is
 * created first, then its indicator, which is handed to the animation manager together with this
 * object as its update listener. Both managers therefore share one Indicator instance.
 */
package com.talletor.common.pageindicatorview;

import androidx.annotation.Nullable;

import com.talletor.common.pageindicatorview.animation.AnimationManager;
import com.talletor.common.pageindicatorview.animation.controller.ValueController;
import com.talletor.common.pageindicatorview.draw.DrawManager;
import com.talletor.common.pageindicatorview.draw.data.Indicator;

public class IndicatorManager implements ValueController.UpdateListener {

    public Listener listener;

    public AnimationManager animationManager;
    public DrawManager drawManager;

    public interface Listener {
    }

    public IndicatorManager(@Nullable Listener listener) {
        this.listener = listener;
        this.drawManager = new DrawManager();

        // Must run after drawManager is assigned, because getIndicator reads that manager's field.
        Indicator indicator = getIndicator();
        this.animationManager = new AnimationManager(indicator, this);
    }

    // Lazily creates the indicator held by the draw manager.
    public final Indicator getIndicator() {
        if (drawManager.indicator == null) {
            drawManager.indicator = new Indicator();
        }
        return drawManager.indicator;
    }
}
