package app.crashlytics;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

public final class ReportScheduleCallback implements TransportScheduleCallback {
    public final TaskCompletionSource taskSource;

    public ReportScheduleCallback(TaskCompletionSource taskSource, CrashlyticsReportWithSessionId report) {
        this.taskSource = taskSource;
        this.report = report;
    }

    public final CrashlyticsReportWithSessionId report;

    @Override // com.google.android.datatransport.TransportScheduleCallback
    public final void onSchedule(Exception exception) {
        // A non-null exception is handed to trySetException and the report is never passed on.
        if (exception != null) {
            taskSource.trySetException(exception);
        } else {
            // The stored report is passed to trySetResult only when exception is null, so each call
            // reaches exactly one of the two.
            taskSource.trySetResult(report);
        }
    }
}
