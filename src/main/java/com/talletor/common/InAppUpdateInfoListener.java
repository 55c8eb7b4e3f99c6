package com.talletor.common;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Applies the update info result. It sets banner visibility and, for the two handled availability values,
 * registers the install listener.
 */
class InAppUpdateInfoListener implements OnCompleteListener<AppUpdateInfo> {
    public final InAppUpdate inAppUpdate;

    public InAppUpdateInfoListener(InAppUpdate inAppUpdate) {
        this.inAppUpdate = inAppUpdate;
    }

    @Override
    public void onComplete(Task<AppUpdateInfo> task) {
        // When isSuccessful() is false nothing changes, and the banner keeps its current visibility.
        if (task.isSuccessful()) {
            this.inAppUpdate.appUpdateInfo = task.getResult();
            if (this.inAppUpdate.appUpdateInfo.updateAvailability() == 2) {
                this.inAppUpdate.container.setVisibility(View.VISIBLE);
                this.inAppUpdate.appUpdateManager.registerListener(this.inAppUpdate.installStateListener);
            } else if (this.inAppUpdate.appUpdateInfo.updateAvailability() == 3) {
                this.inAppUpdate.appUpdateManager.registerListener(this.inAppUpdate.installStateListener);
                // With availability 3, install status 11 shows Install now and 2 shows the progress row.
                // Any other status keeps the initial buttons.
                if (this.inAppUpdate.appUpdateInfo.installStatus() == 11) {
                    InAppUpdate.showUpdateDownloaded(this.inAppUpdate);
                } else if (this.inAppUpdate.appUpdateInfo.installStatus() == 2) {
                    InAppUpdate.showDownloading(this.inAppUpdate);
                }
                this.inAppUpdate.container.setVisibility(View.VISIBLE);
            } else {
                this.inAppUpdate.container.setVisibility(View.GONE);
            }
        }
    }
}
