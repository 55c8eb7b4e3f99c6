/*
 * Connects a ProgramSelectionDialog to its layout in ButterKnife's style. It finds the credit and
 * debit radio buttons and the cancel icon by id, stores them in the dialog's public fields, and
 * sends their clicks to onClickCredit, onClickDebit and onClickCancel. It also keeps its own
 * references to the three views so that unbind can later detach their listeners and clear the
 * dialog's fields.
 */
package com.talletor.utility;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class ProgramSelectionDialog_ViewBinding implements Unbinder {
    private ProgramSelectionDialog target;

    private View creditView;
    private View debitView;
    private View cancelView;

    @UiThread
    public ProgramSelectionDialog_ViewBinding(ProgramSelectionDialog target) {
        // Searches from the window's decor view, so the dialog's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProgramSelectionDialog_ViewBinding(final ProgramSelectionDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id, and the description string names the
        // field and method in that error. castView throws in the same way when the view is not a
        // RadioButton.
        view = Utils.findRequiredView(source, R.id.txt_credit, "field 'mTxtCredit' and method 'onClickCredit'");
        target.mTxtCredit = Utils.castView(view, R.id.txt_credit, "field 'mTxtCredit'", RadioButton.class);
        creditView = view;
        // The debouncing listener ignores further clicks until its re-enable callback runs on the
        // main thread, so a rapid double tap calls onClickCredit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCredit();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_debit, "field 'mTxtDebit' and method 'onClickDebit'");
        target.mTxtDebit = Utils.castView(view, R.id.txt_debit, "field 'mTxtDebit'", RadioButton.class);
        debitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickDebit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onClickCancel'");
        target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgramSelectionDialog target = this.target;
        // A second unbind throws rather than passing silently, because the target was cleared by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtCredit = null;
        target.mTxtDebit = null;
        target.ivCancel = null;

        // Removing the listeners drops the anonymous classes' references to the dialog.
        creditView.setOnClickListener(null);
        creditView = null;
        debitView.setOnClickListener(null);
        debitView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
