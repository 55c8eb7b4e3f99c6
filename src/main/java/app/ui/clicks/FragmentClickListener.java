/*
 * Forwards a click to the onClick of one of four fragment classes, chosen by the type fixed at
 * construction.
 */
package app.ui.clicks;

import android.view.View;

import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.fragments.CreatePasswordFragment;
import com.talletor.member.fragments.ForgotPasswordFragment;
import com.talletor.member.fragments.ForgotUserIdFragment;
import com.talletor.member.fragments.ResetPasswordFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final BaseFragment fragment;

    public FragmentClickListener(BaseFragment baseFragment, int type) {
        this.type = type;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment must match the type: 0 means CreatePasswordFragment, 1
        // ForgotPasswordFragment, 2 ForgotUserIdFragment, and any other value
        // ResetPasswordFragment. A mismatch throws ClassCastException only when the view is
        // clicked, not at construction.
        switch (this.type) {
            case 0:
                ((CreatePasswordFragment) this.fragment).onClick(view);
                break;
            case 1:
                ((ForgotPasswordFragment) this.fragment).onClick(view);
                break;
            case 2:
                ((ForgotUserIdFragment) this.fragment).onClick(view);
                break;
            default:
                ((ResetPasswordFragment) this.fragment).onClick(view);
                break;
        }
    }
}
