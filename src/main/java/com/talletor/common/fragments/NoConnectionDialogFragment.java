/*
 * Shows a full-screen dialog that the user cannot cancel while the device is offline. Tapping
 * retry checks connectivity against the application instance. If connected, it dismisses the
 * dialog and calls the optional RetryRequest callback. Otherwise it shows a short no-network toast
 * and the dialog stays open. The theme is set in onCreate, the view is inflated and bound in
 * onCreateView, and the window is stretched to full size in onStart.
 */
package com.talletor.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.Application;
import com.talletor.networking.utility.NetworkUtil;
import com.talletor.utility.Utils;

public class NoConnectionDialogFragment extends DialogFragment {
    /**
     * The host sets this before showing the dialog; when it is null, a successful retry only
     * dismisses.
     */
    public RetryRequest retryRequest;

    @OnClick(R.id.tvRetry)
    public void onClickRetry() {
        // Both the dialog and the network must be present before the dialog is dismissed, so an
        // offline tap never closes it.
        if (getDialog() != null
                && NetworkUtil.isConnected(Application.getInstance())) {
            // The dialog is dismissed before the callback runs, so the callback runs after the
            // dismissal has been requested.
            dismiss();
            if(retryRequest!=null)
            retryRequest.onRetry();
        }else if(getContext()!=null){
            Utils.showToast(getContext(), Toast.LENGTH_SHORT,getString(R.string.no_network));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, or it has no effect on the
        // dialog window.
        setStyle(STYLE_NORMAL, R.style.AppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.no_connection_fragment, container, false);
        ButterKnife.bind(this, view);

        // Back presses and outside touches cannot close the dialog, so the retry path is the only
        // way out.
        setCancelable(false);

        return view;
    }



    @Override
    public void onStart() {
        super.onStart();

        // MATCH_PARENT in both directions makes the dialog window fill the screen. This is applied
        // in onStart because the dialog's window exists by then.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        getDialog().getWindow()
                .setLayout(width, height);
    }

    public interface RetryRequest
    {
        void onRetry();
    }
}
