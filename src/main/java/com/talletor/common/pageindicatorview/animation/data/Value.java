package com.talletor.common.pageindicatorview.animation.data;

/** A frame value of an indicator animation. */
public interface Value {
}
