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
public final class a_2 {
    private a_2() {
    }

    /** Appends the suffix and shows the whole text. */
    public static void C(StringBuilder builder, String suffix, TextView view) {
        builder.append(suffix);
        view.setText(builder.toString());
    }

    /** Inflates a row layout with the parent's context. */
    public static View e(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static Object g(List<?> list, int index) {
        return list.get(index);
    }

    /** The field's text without surrounding blanks. */
    public static String i(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String j(String text, int number) {
        return text + number;
    }

    public static String n(String first, String second) {
        return first + second;
    }

    public static String o(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder r(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder t(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static void y(Context context, int colorId, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorId));
    }

    public static void z(Fragment fragment, int colorId, TextView view) {
        y(fragment.requireContext(), colorId, view);
    }
}
