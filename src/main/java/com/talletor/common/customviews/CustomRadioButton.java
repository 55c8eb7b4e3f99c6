/*
 * Material radio button that can only be built in code from a FragmentActivity.
 */
package com.talletor.common.customviews;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.radiobutton.MaterialRadioButton;

public class CustomRadioButton extends MaterialRadioButton {
    public CustomRadioButton(@NonNull FragmentActivity mContext) {
        super(mContext);
    }
}
