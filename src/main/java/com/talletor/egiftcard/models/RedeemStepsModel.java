package com.talletor.egiftcard.models;

/**
 * One redeem step of a gift voucher: an image URL and an HTML text, parsed from the voucher's
 * RedeemSteps JSON.
 */
public class RedeemStepsModel {

    private String image;

    private String text;

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }
}
