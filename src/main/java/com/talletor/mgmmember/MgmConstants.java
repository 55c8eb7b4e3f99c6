/*
 * Holds a process-wide user name that MgmOtpApiManager sends when validating a forgot-password
 * OTP.
 */
package com.talletor.mgmmember;

public class MgmConstants {
    public static String userName;

}
