/*
 * Shows a bottom sheet that collects a six-character entry, a four-character entry and a mobile
 * number. It then passes them to IProceedClick and closes. Text typed in edtSixDigit is mirrored
 * into edtSixDigitEnc, which displays it masked with 'X'. When the affiliate_bin_validate resource
 * is true, a six-character entry is checked against BinValidationApi.binNumbers and cleared if
 * absent. The sheet opens expanded at its content's measured height and snaps back to expanded
 * whenever the user drags it. The proceed button checks the fields in order and stops at the first
 * problem.
 */
package com.talletor.offers.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talletor.common.apimanagers.BinValidationApi;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.utility.Utils;

public class AffiliateBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public static final int DEFAULT_FLAGS = 0;
    @BindView(R.id.edtSixDigit)
    public CustomEditText edtSixDigit;
    @BindView(R.id.edtFourDigit)
    public CustomEditText edtFourDigit;
    @BindView(R.id.edtMobile)
    public CustomEditText edtMobile;
    /**
     * Must be set by the caller before proceed is tapped, because onProceedClick calls it without
     * a null check.
     */
    public IProceedClick proceedClickListener;
    @BindView(R.id.root_layout)
    public View rootLayout;

    @BindView(R.id.tvContent)
    public CustomTextView tvContent;
    @BindView(R.id.check_terms_cond)
    public AppCompatCheckBox check_terms_cond;

    @BindView(R.id.edtSixDigitEnc)
    public CustomEditText edtSixDigitEnc;
    /**
     * Must be set by the caller; only the terms-not-accepted branch of onProceedClick reads it.
     */
    public AppCompatActivity activity;

    public interface IProceedClick {
        void onProceed(String sixDigit, String fourDigit, String phone);
    }


    /**
     * Runs after each edit. A valid six-character entry moves focus to the four-character field.
     */
    @OnTextChanged(value = R.id.edtSixDigit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {

        edtSixDigitEnc.setText(s.toString());
        if (getResources().getBoolean(R.bool.affiliate_bin_validate)) {
            if (s.toString().length() == 6) {
                if (BinValidationApi.binNumbers.contains(s.toString())) {
                    edtFourDigit.requestFocus();
                } else {
                    Utils.showMessageDialog(getActivity(), getString(R.string.error_invalid_card_no), null);
                    // Clearing the text fires this callback again with empty text, which is
                    // shorter than 6 and so does nothing more.
                    edtSixDigit.setText("");
                }
            }
        } else if (s.toString().length() == 6) {
            edtFourDigit.requestFocus();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // Size the sheet to the measured content height
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                // The content's measured height becomes the sheet height, so the sheet is exactly
                // as tall as its laid-out content.
                int windowHeight = rootLayout.getMeasuredHeight();
                if (layoutParams != null) {
                    layoutParams.height = windowHeight;
                }
                bottomSheet.setLayoutParams(layoutParams);

                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setHideable(false);
                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Any drag is turned back into the expanded state, and collapsing is
                        // skipped, so the sheet cannot be dragged down or away.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.setSkipCollapsed(true);
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    }
                });
            }
        });
        return dialog;


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frg_affiliate_bottomsheet_dialog, container, false);
        ButterKnife.bind(this, view);

        // Masks only how edtSixDigitEnc draws its text; the stored characters stay as typed.
        edtSixDigitEnc.setTransformationMethod(new MyPasswordTransformationMethod());
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        return view;
    }

    @OnClick(R.id.btnProceed)
    public void onProceedClick() {
        // The chain reports only the first failing check. For example, "1234" in the first field
        // fails the length test and shows specify_sixdigit on that field.
        boolean invalidEntry = false;

        if (TextUtils.isEmpty(edtSixDigit.getText().toString())) {
            Utils.showFieldError(edtSixDigit, getString(R.string.field_empty));
            invalidEntry = true;
        } else if (edtSixDigitEnc.getText().toString().length() < 6) {
            Utils.showFieldError(edtSixDigit, getString(R.string.specify_sixdigit));
            invalidEntry = true;
        } else if (TextUtils.isEmpty(edtFourDigit.getText().toString())) {
            Utils.showFieldError(edtFourDigit, getString(R.string.field_empty));
            invalidEntry = true;
        } else if (edtFourDigit.getText().toString().length() < 4) {
            Utils.showFieldError(edtFourDigit, getString(R.string.specify_fourdigit));
            invalidEntry = true;
        } else if (TextUtils.isEmpty(edtMobile.getText().toString())) {
            Utils.showFieldError(edtMobile, getString(R.string.field_empty));
            invalidEntry = true;
        } else if (edtMobile.getText().toString().length() < 10) {
            Utils.showFieldError(edtMobile, getString(R.string.error_please_enter_valid_mobile_number));
            invalidEntry = true;
        } else if (!check_terms_cond.isChecked()) {
            invalidEntry = true;
            Utils.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.error_please_accept_tnc));
        }

        // On success the three raw texts go to the listener before the sheet is dismissed.
        if (!invalidEntry) {
            proceedClickListener.onProceed(edtSixDigit.getText().toString(), edtFourDigit.getText().toString(), edtMobile.getText().toString());
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Widens the dialog window to full screen width while its height follows its content.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    /**
     * Fires on each text change, before the after-change callback above, and copies the same text
     * into the mirror field.
     */
    @OnTextChanged(R.id.edtSixDigit)
    public void editTextSixDigit() {

        edtSixDigitEnc.setText(edtSixDigit.getText().toString());
    }

    @OnClick(R.id.imgCancel)
    public void onCloseClick() {
        dismiss();
    }

    // Masks every character of the shown text with 'X'
    public static class MyPasswordTransformationMethod extends
            PasswordTransformationMethod {

        /**
         * Returns a view of the source text in which every character reads as 'X' and the length
         * matches the source; a six-character entry shows as "XXXXXX".
         */
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new PasswordCharSequence(source);
        }

        public class PasswordCharSequence implements CharSequence {
            public CharSequence text;

            public PasswordCharSequence(CharSequence source) {
                text = source;
            }

            public char charAt(int index) {
                return 'X';
            }

            public int length() {
                return text.length();
            }

            public CharSequence subSequence(int start, int end) {
                // Delegates to the source text without masking.
                return text.subSequence(start, end);
            }
        }
    }
}
