package org.spongycastle.crypto.engines;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Small shared helpers that the shrinker pulled out of the form checks (field lengths, empty fields)
 * and placed in this package. Each does what the inlined code did.
 */
public final class FormFieldHelpers {
    private FormFieldHelpers() {
    }

    /** Length of the field's text without surrounding blanks. */
    public static int trimmedLength(EditText editText) {
        return editText.getText().toString().trim().length();
    }

    /** Appends the number and the word, and shows the whole text. */
    public static void appendAndSetText(StringBuilder builder, int number, String word, TextView view) {
        view.setText(builder.append(number).append(word).toString());
    }

    /** True when the field holds nothing but blanks. */
    public static boolean isBlank(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }

    /** Length of the field's text as typed. */
    public static int textLength(EditText editText) {
        return editText.getText().toString().length();
    }
}
