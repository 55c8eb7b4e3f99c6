/*
 * Axis the dots are laid out along; VERTICAL swaps the measured width and height.
 */
package com.talletor.common.pageindicatorview.draw.data;

public enum Orientation {HORIZONTAL, VERTICAL}
