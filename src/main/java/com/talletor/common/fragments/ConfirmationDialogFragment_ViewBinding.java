/*
 * Binds a ConfirmationDialogFragment's title, message and two buttons to its layout with
 * ButterKnife and wires the buttons to the negative and positive click handlers. Every lookup is
 * required and fails with its description if the id is absent, so the layout must define all four
 * views. unbind clears the fields and both listeners and throws if called a second time.
 */
package com.talletor.common.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

public class ConfirmationDialogFragment_ViewBinding implements Unbinder {
    private ConfirmationDialogFragment target;

    /**
     * Button views are kept so unbind can remove the listeners from the exact views they were set
     * on.
     */
    private View firstButtonView;

    private View secondButtonView;

    @UiThread
    public ConfirmationDialogFragment_ViewBinding(final ConfirmationDialogFragment target, View source) {
        this.target = target;

        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", CustomTextView.class);
        target.textMessage = Utils.findRequiredViewAsType(source, R.id.textMessage, "field 'textMessage'", CustomTextView.class);
        View view = Utils.findRequiredView(source, R.id.firstButton, "field 'firstButton' and method 'onClickNegativeButton'");
        target.firstButton = Utils.castView(view, R.id.firstButton, "field 'firstButton'", CustomButton.class);
        firstButtonView = view;
        view.setOnClickListener(new ConfirmationNegativeClick(target));

        // The local variable is reused for the second button; the first button's view is already
        // saved in its own field.
        view = Utils.findRequiredView(source, R.id.secondButton, "field 'secondButton' and method 'onClickPositiveButton'");
        target.secondButton = Utils.castView(view, R.id.secondButton, "field 'secondButton'", CustomButton.class);
        secondButtonView = view;
        view.setOnClickListener(new ConfirmationPositiveClick(target));

    }

    @CallSuper
    @Override
    public void unbind() {
        ConfirmationDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.textMessage = null;
        target.firstButton = null;
        target.secondButton = null;

        // Clearing the listeners drops the click objects, each of which holds the fragment.
        firstButtonView.setOnClickListener(null);
        firstButtonView = null;

        secondButtonView.setOnClickListener(null);
        secondButtonView = null;

    }
}
