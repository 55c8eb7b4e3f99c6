/*
 * Shows a loader layout over an activity's window. The constructor inflates progress_bar, adds it
 * to the root view and hides it at once. sharedFor hands out one shared handler per activity.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.centrewardz.R;

public class ProgressBarHandler {
    public static ProgressBarHandler instance = null;
    public LinearLayout progressBar;

    public ProgressBarHandler(Context context) {
        // The context must be an AppCompatActivity, or the cast throws; the loader is added to the
        // window's root view.
        ViewGroup view = (ViewGroup) ((AppCompatActivity) context).findViewById(android.R.id.content).getRootView();
        LayoutInflater inflater = LayoutInflater.from(context);
        progressBar = (LinearLayout) inflater.inflate(R.layout.progress_bar, null, false);
        view.addView(progressBar);
        view.bringToFront();
        hide();
    }

    /**
     * The shared handler, made anew unless it was made for this activity, so a loader is never
     * shown over another activity's window.
     */
    public static ProgressBarHandler sharedFor(AppCompatActivity activity) {
        if (instance == null || instance.progressBar.getContext() != activity)
            instance = new ProgressBarHandler(activity);
        return instance;
    }

    public final void hide() {
        // Clearing instance means the next sharedFor call inflates and adds a new loader instead
        // of reusing this one.
        instance = null;
        progressBar.setVisibility(View.INVISIBLE);
    }
}
