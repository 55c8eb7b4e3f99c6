package com.talletor.member;

/**
 * Feature switches: A, B and C default to on, D defaults to off.
 */
public class CommonConfiguration {

    public boolean enableFlagA = true;

    public boolean enableFlagB = true;

    public boolean enableFlagC = true;

    public boolean enableFlagD = false;

}
