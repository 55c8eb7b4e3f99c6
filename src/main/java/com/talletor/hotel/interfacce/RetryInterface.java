/*
 * One-method callback, onRetry, taking no arguments and returning nothing.
 */
package com.talletor.hotel.interfacce;

public interface RetryInterface {
    public void onRetry();
}
