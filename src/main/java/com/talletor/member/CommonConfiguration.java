package com.talletor.member;

/**
 * Feature switches: the card number, customer id and account number tabs default to on, the
 * card type hint defaults to off.
 */
public class CommonConfiguration {

    public boolean enableCardNumberTab = true;

    public boolean enableCustomerIdTab = true;

    public boolean enableAccountNumberTab = true;

    public boolean enableCardTypeHint = false;

}
