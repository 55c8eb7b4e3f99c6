package app.ui.clicks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.talletor.member.fragments.SignInFragment;

public final class SignInTokenListener implements OnCompleteListener {
    public final SignInFragment fragment;

    @Override
    public final void g(Task task) {
        SignInFragment signInFragment = this.fragment;
        int mode = SignInFragment.defaultMode;
        // A null fragment throws NullPointerException here, before the task is inspected.
        signInFragment.getClass();
        // Only a successful result is stored; on failure, fcmToken keeps its previous value.
        if (task.q()) {
            signInFragment.fcmToken = (String) task.m();
        }
    }

    public SignInTokenListener(SignInFragment signInFragment) {
        this.fragment = signInFragment;
    }
}
