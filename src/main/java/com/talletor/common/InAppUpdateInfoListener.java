package com.talletor.common;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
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
            if (this.inAppUpdate.appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                this.inAppUpdate.container.setVisibility(View.VISIBLE);
                this.inAppUpdate.appUpdateManager.registerListener(this.inAppUpdate.installStateListener);
            } else if (this.inAppUpdate.appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                this.inAppUpdate.appUpdateManager.registerListener(this.inAppUpdate.installStateListener);
                // With availability 3, install status 11 shows Install now and 2 shows the progress row.
                // Any other status keeps the initial buttons.
                if (this.inAppUpdate.appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    InAppUpdate.showUpdateDownloaded(this.inAppUpdate);
                } else if (this.inAppUpdate.appUpdateInfo.installStatus() == InstallStatus.DOWNLOADING) {
                    InAppUpdate.showDownloading(this.inAppUpdate);
                }
                this.inAppUpdate.container.setVisibility(View.VISIBLE);
            } else {
                this.inAppUpdate.container.setVisibility(View.GONE);
            }
        }
    }
}
