package com.talletor.common;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Applies the update info result. It sets banner visibility and, for the two handled values of a,
 * registers the install listener.
 */
class InAppUpdateInfoListener implements OnCompleteListener<AppUpdateInfo> {
    public final InAppUpdate this$0;

    public InAppUpdateInfoListener(InAppUpdate this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onComplete(Task<AppUpdateInfo> task) {
        // When isSuccessful() is false nothing changes, and the banner keeps its current visibility.
        if (task.isSuccessful()) {
            this.this$0.appUpdateInfo = task.getResult();
            if (this.this$0.appUpdateInfo.updateAvailability() == 2) {
                this.this$0.container.setVisibility(View.VISIBLE);
                this.this$0.appUpdateManager.registerListener(this.this$0.installStateListener);
            } else if (this.this$0.appUpdateInfo.updateAvailability() == 3) {
                this.this$0.appUpdateManager.registerListener(this.this$0.installStateListener);
                // With availability 3, install status 11 shows Install now and 2 shows the progress row.
                // Any other status keeps the initial buttons.
                if (this.this$0.appUpdateInfo.installStatus() == 11) {
                    InAppUpdate.showUpdateDownloaded(this.this$0);
                } else if (this.this$0.appUpdateInfo.installStatus() == 2) {
                    InAppUpdate.showDownloading(this.this$0);
                }
                this.this$0.container.setVisibility(View.VISIBLE);
            } else {
                this.this$0.container.setVisibility(View.GONE);
            }
        }
    }
}
