package com.talletor.offers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Tags of an offer from its dates (yyyy-MM-dd'T'HH:mm:ss): expiring soon when it ends within the
 * next week, new when it started within the last week. A missing or unreadable date gives no tag.
 */
public class OfferUtils {

    public static final long TAG_DAYS = 7;

    public static boolean isExpiringSoon(String endDate) {
        Date end = parse(endDate);
        long left = end == null ? -1 : end.getTime() - System.currentTimeMillis();
        return left >= 0 && left <= TimeUnit.DAYS.toMillis(TAG_DAYS);
    }

    public static boolean isNewOffer(String startDate) {
        Date start = parse(startDate);
        long age = start == null ? -1 : System.currentTimeMillis() - start.getTime();
        return age >= 0 && age <= TimeUnit.DAYS.toMillis(TAG_DAYS);
    }

    private static Date parse(String date) {
        if (date == null || date.isEmpty())
            return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
