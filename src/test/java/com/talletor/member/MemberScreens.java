/*
 * Base for member-area tests: it finds the fragment currently shown, then reads, types into and
 * taps views on it, and reads the latest alert dialog and an input layout's error. Subclasses must
 * set activity before any helper runs.
 */
package com.talletor.member;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.talletor.testing.ServerTest;
import com.talletor.testing.Ui;

import java.util.List;

/** Drives the screen on top of a member-area activity: the last fragment added is the one shown. */
public abstract class MemberScreens extends ServerTest {
    protected FragmentActivity activity;

    protected Fragment top() {
        List<Fragment> all = activity.getSupportFragmentManager().getFragments();
        // Walks from the last added fragment back and takes the first that has a view and is
        // visible, so earlier screens left hidden in the stack are skipped.
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).getView() != null && all.get(i).isVisible()) return all.get(i);
        throw new AssertionError("no screen shown");
    }

    protected <T extends View> T view(int id) {
        T v = top().getView().findViewById(id);
        // The failure names the id's resource entry and the screen on top, so a missing view
        // points straight at the wrong id or screen.
        if (v == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " on " + top());
        return v;
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    protected void click(int id) {
        Ui.click(view(id));
    }

    /** The message of the alert dialog shown last, or null when none was shown. */
    protected static String dialogMessage() {
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : String.valueOf(org.robolectric.Shadows.shadowOf(d).getMessage());
    }

    protected String error(int inputLayoutId) {
        // String.valueOf turns a cleared error into the text "null", which tests compare against.
        return String.valueOf(((TextInputLayout) view(inputLayoutId)).getError());
    }
}
