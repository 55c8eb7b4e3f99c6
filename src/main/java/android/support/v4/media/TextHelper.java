/*
 * Static pass-throughs to TextAndViewHelpers with the same arguments, plus apply, the only method
 * here with its own behaviour: it sets inter-word justification on a TextView.
 */
package android.support.v4.media;

import android.content.Context;
import android.graphics.text.LineBreaker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The same shrinker-made helpers as {@link TextAndViewHelpers}, under the names that some callers use.
 */
public final class TextHelper {
    /**
     * Private so this class of static methods is not instantiated from outside.
     */
    private TextHelper() {
    }

    /** Justifies a long text (API 26 and later). */
    public static void apply(TextView view) {
        view.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
    }

    public static String getText(EditText editText) {
        // Returns the EditText's text with leading and trailing whitespace trimmed.
        return TextAndViewHelpers.getText(editText);
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return TextAndViewHelpers.inflate(parent, layoutId, root, attachToRoot);
    }

    public static StringBuilder newStringBuilder(String text) {
        return TextAndViewHelpers.newStringBuilder(text);
    }

    public static void setTextColor(Context context, int colorId, TextView view) {
        TextAndViewHelpers.setTextColor(context, colorId, view);
    }
}
