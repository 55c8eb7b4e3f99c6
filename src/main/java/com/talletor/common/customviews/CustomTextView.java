/*
 * Text view that reads a textStyle name from the CustomTextStyle XML attributes and maps it to a
 * preset size in sp and a bold or regular Roboto typeface. The constructor loops over only the
 * attributes set in XML and applies the style during inflation. Its set of names and sizes differs
 * from CustomButton's.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.centrewardz.R;

public class CustomTextView extends AppCompatTextView {
    /**
     * Style name from XML; it stays null when the attribute is absent.
     */
    public String textStyle;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, com.talletor.R.styleable.CustomTextStyle);
            // Only attributes present in the XML are counted, so a view with no textStyle is never
            // restyled.
            int n = a.getIndexCount();
            try {
                for (int i = 0; i < n; ++i) {
                    int index = a.getIndex(i);

                    switch (index) {
                        // Index 0 is the first attribute of the CustomTextStyle styleable, which
                        // holds the style name.
                        case 0:
                            textStyle = a.getString(index);
                            applyTextStyle();
                            break;
                    }
                }
            } finally {
                // In finally, so the TypedArray is recycled even if styling throws.
                a.recycle();
            }
        }
    }

    /**
     * Names must match exactly. Button names such as "body" or "tiny" match nothing here and leave
     * the XML size and typeface in place. textStyle must be non-null before this is called.
     */
    public final void applyTextStyle()
    {
        if(textStyle.equals("title"))
        {
            // Titles are 20sp here, whereas CustomButton uses 18sp.
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
        else if(textStyle.equals("title_bold"))
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }
        else if(textStyle.equals("subtitle"))
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
        else if(textStyle.equals("subtitle_bold"))
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }
        else if(textStyle.equals("body_bold"))
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }
        else if(textStyle.equals("body_normal"))
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
        else if(textStyle.equals("caption"))
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
        else if(textStyle.equals("text_link"))
        {
            // "text_link" gets the same 12sp regular styling as "caption"; no link colour or
            // underline is applied.
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
        else if(textStyle.equals("big_title"))
        {
            // The largest preset at 30sp, and it is regular rather than bold.
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
        else if(textStyle.equals("body_small"))
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
        else if(textStyle.equals("body_small_bold"))
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }
        else if(textStyle.equals("caption_bold"))
        {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }
        else if(textStyle.equals("body_tiny"))
        {
            // The smallest preset at 8sp.
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
    }
}
