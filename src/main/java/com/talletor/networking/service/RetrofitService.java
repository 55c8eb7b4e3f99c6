/*
 * Holds one shared static string array and has no behavior of its own.
 */
package com.talletor.networking.service;

public class RetrofitService {

   public static String[] cachedStrings;

}
