package com.talletor.common;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Applies the update info result. It sets banner visibility and, for the two handled values of a,
 * registers the install listener.
 */
class InAppUpdate$1 implements OnCompleteListener<AppUpdateInfo> {
    public final InAppUpdate this$0;

    public InAppUpdate$1(InAppUpdate this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onComplete(Task<AppUpdateInfo> task) {
        // When f() is false nothing changes, and the banner keeps its current visibility.
        if (task.f()) {
            this.this$0.appUpdateInfo = task.e();
            if (this.this$0.appUpdateInfo.a == 2) {
                this.this$0.container.setVisibility(View.VISIBLE);
                this.this$0.appUpdateManager.c(this.this$0.installStateListener);
            } else if (this.this$0.appUpdateInfo.a == 3) {
                this.this$0.appUpdateManager.c(this.this$0.installStateListener);
                // With a equal to 3, b of 11 shows Install now and b of 2 shows the progress row.
                // Any other b keeps the initial buttons.
                if (this.this$0.appUpdateInfo.b == 11) {
                    InAppUpdate.showUpdateDownloaded(this.this$0);
                } else if (this.this$0.appUpdateInfo.b == 2) {
                    InAppUpdate.showDownloading(this.this$0);
                }
                this.this$0.container.setVisibility(View.VISIBLE);
            } else {
                this.this$0.container.setVisibility(View.GONE);
            }
        }
    }
}
