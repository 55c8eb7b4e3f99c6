/*
 * Forwards every click, with the same view, to the fragment's own onClick. The switch has only a
 * default branch, so the stored type never changes the outcome.
 */
package app.ui.clicks;

import android.view.View;

import com.talletor.member.fragments.ForgotOTPFragment;

public final class ForgotOtpClickListener implements View.OnClickListener {
    public final int type;
    public final ForgotOTPFragment fragment;

    public ForgotOtpClickListener(ForgotOTPFragment forgotOTPFragment, int type) {
        this.type = type;
        this.fragment = forgotOTPFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default:
                this.fragment.onClick(view);
                break;
        }
    }
}
