package com.talletor.common.pageindicatorview.animation.controller;

/** Holds the listener type that receives animation frames. */
public class ValueController {
    public interface UpdateListener {
    }
}
