/*
 * When a task completes successfully, stores its result as the sign-in fragment's fcmToken. A
 * failed task leaves the earlier value in place.
 */
package app.ui.clicks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.talletor.member.fragments.SignInFragment;

public final class SignInTokenListener implements OnCompleteListener {
    public final SignInFragment fragment;

    @Override
    public final void onComplete(Task task) {
        // The discarded getClass() call throws NullPointerException if fragment is null, before
        // the task is read.
        fragment.getClass();
        if (task.isSuccessful()) {
            fragment.fcmToken = (String) task.getResult();
        }
    }

    public SignInTokenListener(SignInFragment signInFragment) {
        this.fragment = signInFragment;
    }
}
