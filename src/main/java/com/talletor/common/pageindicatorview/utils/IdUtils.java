/*
 * Holds defaultId, a zero id constant; the class declares no methods.
 */
package com.talletor.common.pageindicatorview.utils;

import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("MagicNumber")
public class IdUtils {

    public static final int defaultId = 0;

    static {
        new AtomicInteger(1);
    }

}
