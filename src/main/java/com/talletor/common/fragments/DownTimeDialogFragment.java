/*
 * Shows a full-screen dialog with a downtime message that back presses and outside taps can't
 * dismiss. Its only exit is the close text, which finishes the activity and the activities below
 * it with the same affinity. The message comes from the constructor or, after the framework
 * recreates the fragment through the no-argument constructor, from the "message" argument read in
 * onCreate. onCreateView puts it on the text view, and onStart stretches the dialog window to fill
 * the parent.
 */
package com.talletor.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class DownTimeDialogFragment extends DialogFragment {

    public static final int STYLE_NORMAL = DialogFragment.STYLE_NORMAL;
    public String message;

    /**
     * Used by the framework when it recreates the fragment; the message then comes back from the
     * arguments.
     */
    public DownTimeDialogFragment() {
    }

    /**
     * The message is also put into the fragment arguments, so a recreated dialog shows it again.
     */
    public DownTimeDialogFragment(String message) {
        this.message = message;
        Bundle args = new Bundle();
        args.putString("message", message);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when the constructor did not already set the message.
        if (message == null && getArguments() != null)
            message = getArguments().getString("message");
        setStyle(STYLE_NORMAL, R.style.AppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_down_time, container, false);

        setCancelable(false);

        CustomTextView tvMessage = view.findViewById(R.id.tvMessage);
        CustomTextView tvClose = view.findViewById(R.id.tvClose);

        if (message != null) {
            tvMessage.setText(message);
        }

        tvClose.setOnClickListener(v -> {
            requireActivity().finishAffinity();
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is shown as an embedded view rather than as a
        // dialog.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
