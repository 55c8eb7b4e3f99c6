package com.talletor.common.pageindicatorview.animation;

import com.talletor.common.pageindicatorview.animation.controller.ValueController;
import com.talletor.common.pageindicatorview.draw.data.Indicator;

/** Keeps the indicator and the listener that animation frames would go to (selection changes are drawn at once). */
public class AnimationManager {
    public final Indicator indicator;
    public final ValueController.UpdateListener listener;

    public AnimationManager(Indicator indicator, ValueController.UpdateListener listener) {
        this.indicator = indicator;
        this.listener = listener;
    }
}
