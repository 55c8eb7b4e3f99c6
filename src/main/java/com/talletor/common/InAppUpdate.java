/*
 * Drives an in-app update banner inside a given layout. The constructor binds the child views,
 * hides the banner and routes all three buttons to onClick. InAppUpdateInfoListener then stores
 * the update info, shows the banner and registers installStateListener, which switches between the
 * progress row and the Install now button as install states arrive. appUpdateManager is never
 * assigned here, so the caller must set it before the info listener or a button tap uses it.
 */
package com.talletor.common;

import com.google.android.play.core.install.model.AppUpdateType;
import android.content.Context;
import android.content.IntentSender;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.centrewardz.R;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;

public class InAppUpdate implements View.OnClickListener {

    /**
     * The info listener and onClick dereference this without a null check.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Set by InAppUpdateInfoListener after a successful info task, and passed to
     * startUpdateFlowForResult by the download button.
     */
    public AppUpdateInfo appUpdateInfo;
    /**
     * Holds the constructor's activity, which onClick casts to BaseActivity, so it must be one.
     */
    public Context context;

    public LinearLayout container;
    public LinearLayout downloadingLayout;
    public LinearLayout buttonsLayout;
    public CustomTextView downloadButton;
    public CustomTextView installNowButton;
    public CustomTextView laterButton;
    public CustomTextView downloadingText;
    public CustomTextView downloadingInfoText;

    /**
     * parentLayout must contain every child id looked up below. The banner starts hidden, and only
     * InAppUpdateInfoListener shows it.
     */
    public InAppUpdate(LinearLayout parentLayout, FragmentActivity activity) {

        this.container = parentLayout;
        this.context = activity;

        this.container.setVisibility(View.GONE);

        downloadingLayout = this.container.findViewById(R.id.ll_downloading_view);
        buttonsLayout = this.container.findViewById(R.id.ll_buttons);
        downloadingText = this.container.findViewById(R.id.text_downloading);
        downloadButton = this.container.findViewById(R.id.btn_download);
        installNowButton = this.container.findViewById(R.id.btn_install_now);
        laterButton = this.container.findViewById(R.id.btn_later);
        downloadingInfoText = this.container.findViewById(R.id.text_downloading_info);

        // The info line is the app name and the update text joined by a single space.
        String info = this.context.getResources().getString(R.string.app_name) + " " +
                this.context.getResources().getString(R.string.app_update_info);
        downloadingInfoText.setText(info);

        downloadButton.setOnClickListener(this);
        installNowButton.setOnClickListener(this);
        laterButton.setOnClickListener(this);
    }

    /**
     * Mirrors install progress onto the banner. On INSTALLED the listener passes itself to
     * appUpdateManager.unregisterListener, and other states are ignored.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState installState) {
            // DOWNLOADING hides the buttons and shows progress, and DOWNLOADED swaps the download
            // button for Install now.
            if (installState.installStatus() == InstallStatus.DOWNLOADING) {
                showDownloading(InAppUpdate.this);
            } else if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateDownloaded(InAppUpdate.this);
            } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(installStateListener);
                }
            }
        }
    };

    /**
     * The whole button row is hidden, not a single button, so no action can be taken while the
     * download runs.
     */
    public static void showDownloading(InAppUpdate update) {
        update.buttonsLayout.setVisibility(View.GONE);
        update.downloadingLayout.setVisibility(View.VISIBLE);
        update.downloadingInfoText.setText(update.context.getResources()
                .getString(R.string.download_in_progress));
        update.downloadingText.setText(update.context.getResources().getString(R.string.txt_downloading));
    }

    /**
     * Only the download button is replaced; Later keeps its state, and the progress row is hidden
     * again.
     */
    public static void showUpdateDownloaded(InAppUpdate update) {
        update.downloadButton.setVisibility(View.GONE);
        update.installNowButton.setVisibility(View.VISIBLE);
        update.buttonsLayout.setVisibility(View.VISIBLE);
        update.downloadingLayout.setVisibility(View.GONE);
        update.downloadingInfoText.setText(update.context.getResources()
                .getString(R.string.update_downloaded));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // FLEXIBLE lets the user keep using the app during the download, and 12 is the request
            // code the activity's result callback receives. A SendIntentException is dropped and
            // the banner stays as it is.
            case R.id.btn_download:
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, (BaseActivity) context, 12);
                } catch (IntentSender.SendIntentException e) {
                }
                break;
            case R.id.btn_install_now:
                // For a flexible update, completeUpdate installs the downloaded update and
                // restarts the app.
                appUpdateManager.completeUpdate();
                break;
            case R.id.btn_later:
                // Later only hides the container, so the registered install listener can still
                // change child views while the banner stays hidden.
                this.container.setVisibility(View.GONE);
                break;
        }
    }
}
