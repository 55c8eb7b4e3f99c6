/*
 * Bottom sheet that lists the app's languages as radio buttons and preselects the stored one, or
 * "en" when none is saved. On confirm it saves and applies a different choice and sets the static
 * languageChanged flag for other screens. It calls back the parent fragment whether or not the
 * language changed, then closes.
 */
package com.talletor.common.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.utility.Utils;

public class LanguageChangeDialog extends BottomSheetDialogFragment {

    @BindView(R.id.rg_choose_language)
    public RadioGroup rgChooseLanguage;
    @BindView(R.id.button_change_language)
    public CustomButton buttonChangeLanguage;

    /**
     * Static so other screens can read it after this dialog is gone; this class only ever sets it
     * to true.
     */
    public static boolean languageChanged;
    public String originalLanguage;
    public String selectedLanguage;
    public String[] languageNames;
    public String[] languageCodes;
    public OnLanguageChanged listener;

    public interface OnLanguageChanged {
        void onLanguageChanged();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            // The parent fragment must implement this interface or the cast throws; with no
            // parent, the listener is null and the callback is skipped.
            listener = (OnLanguageChanged) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_language_dialog, container, false);
        ButterKnife.bind(this, view);

        Toast toast = Utils.toast;

        // get the code of current language
        CommonPreference commonPreference = new CommonPreference();
        originalLanguage = commonPreference.getString("APP_LANGUAGE");
        if (TextUtils.isEmpty(originalLanguage)) {
            originalLanguage = "en";
        }

        selectedLanguage = originalLanguage;

        // The two arrays are parallel: the name at index i is shown and the code at i is stored as
        // the tag, so language_code needs at least as many entries as language_text.
        languageNames = getResources().getStringArray(R.array.language_text);
        languageCodes = getResources().getStringArray(R.array.language_code);

        for (int i = 0; i < languageNames.length; i++) {
            RadioButton rb = new RadioButton(getActivity());
            rb.setText(languageNames[i]);
            rb.setTag(languageCodes[i]);
            rb.setPadding(0, 20, 0, 20);
            // Adding the button to the RadioGroup gives it a generated id, which is why check uses
            // rb.getId() only after addView.
            rgChooseLanguage.addView(rb);
            if (selectedLanguage.equals(rb.getTag().toString())) {
                rgChooseLanguage.check(rb.getId());
            }
        }

        // Attached after the initial check, so preselecting the current language does not fire it.
        rgChooseLanguage.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            RadioButton radioButton = radioGroup.findViewById(checkedId);
            if (radioButton.isChecked()) {
                selectedLanguage = radioButton.getTag().toString();
            }
        });

        buttonChangeLanguage.setOnClickListener(v -> {
            // Confirming the same language only notifies the listener and closes.
            if (!originalLanguage.equals(selectedLanguage)) {
                // new language selected
                // change app language
                CommonPreference preference = new CommonPreference();
                preference.saveString("APP_LANGUAGE", selectedLanguage);
                Utils.applyAppLanguage((BaseActivity) getActivity());
                languageChanged = true;
            }
            if (listener != null) {
                listener.onLanguageChanged();
            }
            dismiss();
        });

        return view;
    }
}
