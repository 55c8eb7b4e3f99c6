/*
 * Orders NotificationData by its "yyyy/MM/dd HH:mm:ss" date string, newest first, for the sort in
 * NotificationDataManager.
 */
package com.talletor.notification;

import com.talletor.notification.models.NotificationData;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

class NotificationDateComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        NotificationData data1 = (NotificationData) o1;
        NotificationData data2 = (NotificationData) o2;

        // The ParsePosition overload returns null instead of throwing when the text does not match
        // the pattern.
        Date date1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                .parse(data1.getDateTime(), new ParsePosition(0));

        Date date2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                .parse(data2.getDateTime(), new ParsePosition(0));

        // Comparing the second date to the first reverses natural order, so the later notification
        // sorts ahead.
        return date2.compareTo(date1);
    }
}
