/*
 * Button that reads a textStyle name from the CustomTextStyle XML attributes and maps it to a
 * preset size in sp and a bold or regular Roboto typeface. The constructor pulls the attribute
 * once while the view is inflated and calls applyTextStyle. Calling that method again after
 * textStyle is changed restyles the button.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.centrewardz.R;

public class CustomButton extends AppCompatButton {
    /**
     * Holds the style name read from XML; it stays null when the attribute is absent.
     */
    public String textStyle;

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Requests the attributes of the CustomTextStyle styleable only; all other XML
            // attributes are handled by AppCompatButton.
            TypedArray a = context.obtainStyledAttributes(attrs, com.talletor.R.styleable.CustomTextStyle);
            // getIndexCount counts only the attributes actually set in the XML. When textStyle is
            // not set, the loop never runs and applyTextStyle is never called.
            int n = a.getIndexCount();
            try {
                for (int i = 0; i < n; ++i) {
                    int index = a.getIndex(i);

                    switch (index) {
                        // Index 0 is the first attribute of the CustomTextStyle styleable, which
                        // carries the style name.
                        case 0:
                            textStyle = a.getString(index);
                            applyTextStyle();
                            break;
                    }
                }
            } finally {
                // Recycling in finally returns the TypedArray to the pool even if applying the
                // style throws.
                a.recycle();
            }
        }
    }

    /**
     * The chain runs from the largest preset, 26sp, down to 10sp. A name that matches none of the
     * branches leaves the size and typeface from XML. textStyle must be non-null before this is
     * called.
     */
    public final void applyTextStyle()
    {
        if(textStyle.equals("big_title"))
        {
            // For example, "big_title" gives 26sp bold, while "title" and "title_bold" share 18sp
            // and differ only in weight.
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }
        else if(textStyle.equals("title_bold"))
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }
        else if(textStyle.equals("title"))
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
        else if(textStyle.equals("subtitle_bold"))
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }
        else if(textStyle.equals("subtitle"))
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
        else if(textStyle.equals("body_bold"))
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }
        else if(textStyle.equals("body"))
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
        else if(textStyle.equals("caption_bold"))
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }
        else if(textStyle.equals("caption"))
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
        else if(textStyle.equals("tiny_bold"))
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }
        else if(textStyle.equals("tiny"))
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
    }
}
