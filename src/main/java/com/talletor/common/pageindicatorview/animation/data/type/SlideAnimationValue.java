package com.talletor.common.pageindicatorview.animation.data.type;

import com.talletor.common.pageindicatorview.animation.data.Value;

/** Slide animation frame: the coordinate of the moving selected dot. */
public class SlideAnimationValue implements Value {
    public int coordinate;
}
