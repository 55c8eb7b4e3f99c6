package android.support.v4.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Small shared helpers that the shrinker pulled out of many call sites (string building, inflating a
 * row, reading a field, colouring a text). Each does what the inlined code did.
 */
public final class TextAndViewHelpers {
    private TextAndViewHelpers() {
    }

    /** Appends the suffix and shows the whole text. */
    public static void appendAndSetText(StringBuilder builder, String suffix, TextView view) {
        builder.append(suffix);
        view.setText(builder.toString());
    }

    /** Inflates a row layout with the parent's context. */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static Object getItem(List<?> list, int index) {
        return list.get(index);
    }

    /** The field's text without surrounding blanks. */
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String concat(String text, int number) {
        return text + number;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newStringBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static void setTextColor(Context context, int colorId, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorId));
    }

    public static void setTextColor(Fragment fragment, int colorId, TextView view) {
        setTextColor(fragment.requireContext(), colorId, view);
    }
}
