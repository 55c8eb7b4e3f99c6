/*
 * Forwards every click, with the same view, to the sign-in fragment's onClick. The switch has only
 * a default branch, so the stored type never changes the outcome.
 */
package app.ui.clicks;

import android.view.View;

import com.talletor.member.fragments.SignInFragment;

public final class SignInClickListener implements View.OnClickListener {
    public final int type;
    public final SignInFragment fragment;

    public SignInClickListener(SignInFragment signInFragment, int type) {
        this.type = type;
        this.fragment = signInFragment;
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
