/*
 * Shows a reusable two-button confirmation dialog whose texts, cancelability and listener are set
 * on public fields before it is shown. onCreateView binds the views and hides any title, message
 * or button whose text is null or empty, so a caller can show a single button. The first button
 * maps to onCancel and the second to onConfirm, and each dismisses the dialog before notifying the
 * listener. onStart sizes and decorates the dialog window.
 */
package com.talletor.common.fragments;

import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

public class ConfirmationDialogFragment extends DialogFragment {

    @BindView(R.id.firstButton)
    public CustomButton firstButton;
    @BindView(R.id.secondButton)
    public CustomButton secondButton;
    @BindView(R.id.textTitle)
    public CustomTextView textTitle;
    @BindView(R.id.textMessage)
    public CustomTextView textMessage;
    /**
     * Applied to the dialog in onStart rather than at creation, so it must be set before the
     * dialog starts.
     */
    public boolean cancelable;

    public String title, message, firstButtonText, secondButtonText;
    public OnConfirmationListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirmation_dialog, container, false);
        ButterKnife.bind(this, view);

        if (TextUtils.isEmpty(title))
            textTitle.setVisibility(View.GONE);
        else
            textTitle.setText(title);

        if (TextUtils.isEmpty(message))
            textMessage.setVisibility(View.GONE);
        else
            textMessage.setText(message);

        if (TextUtils.isEmpty(firstButtonText))
            firstButton.setVisibility(View.GONE);
        else
            firstButton.setText(firstButtonText);

        if (TextUtils.isEmpty(secondButtonText))
            secondButton.setVisibility(View.GONE);
        else
            secondButton.setText(secondButtonText);
        return view;
    }

    @OnClick(R.id.firstButton)
    public void onClickNegativeButton() {
        // Dismissal comes first, so the listener runs with the dialog already closing; with a null
        // listener the button only closes the dialog.
        dismiss();
        if (listener != null)
            listener.onCancel();
    }

    @OnClick(R.id.secondButton)
    public void onClickPositiveButton() {
        dismiss();
        if (listener != null)
            listener.onConfirm();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Full screen width, with height following the content.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The background is inset 40 pixels on every side, so the full-width window still
            // leaves a margin around the rounded card.
            InsetDrawable insetDrawable = new InsetDrawable(getResources().getDrawable(R.drawable.bg_round_corner_home), 40);
            getDialog().getWindow().setBackgroundDrawable(insetDrawable);
            getDialog().setCancelable(cancelable);
        }
    }

    public interface OnConfirmationListener {
        void onConfirm();

        void onCancel();
    }
}
