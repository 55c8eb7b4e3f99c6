/*
 * Orders Crashlytics custom attributes ascending by comparing the values returned by b();
 * arguments of any other class throw ClassCastException at the casts.
 */
package app.tasks;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Comparator;

public final class CustomAttributeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        CrashlyticsReport.CustomAttribute customAttribute = (CrashlyticsReport.CustomAttribute) first;
        CrashlyticsReport.CustomAttribute otherAttribute = (CrashlyticsReport.CustomAttribute) second;
        return customAttribute.b().compareTo(otherAttribute.b());
    }
}
