/*
 * CheckBox that can only be built in code from a FragmentActivity; it has no XML inflation
 * constructor.
 */
package com.talletor.common.customviews;

import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

public class CustomCheckBox extends CheckBox {
    public CustomCheckBox(FragmentActivity mContext) {
        super(mContext);
    }
}
