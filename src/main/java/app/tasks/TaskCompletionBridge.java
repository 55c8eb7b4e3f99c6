package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeEmpty;

import java.util.Objects;

/**
 * Copies an outcome into the held TaskCompletionSource, either from a Throwable when used as an
 * RxJava Function or from a finished Task when used as a Continuation.
 */
public final class TaskCompletionBridge implements Continuation, Function {
    public final int mode;
    public final TaskCompletionSource completion;

    @Override
    public final Object apply(Object value) {
        Throwable throwable = (Throwable) value;
        // A Throwable that is not an Exception, such as an Error, is wrapped in a RuntimeException
        // so that setException can accept it.
        if (throwable instanceof Exception) {
            completion.setException((Exception) throwable);
        } else {
            completion.setException(new RuntimeException(throwable));
        }
        // Yields the empty Maybe, so no value flows downstream.
        return MaybeEmpty.INSTANCE;
    }

    @Override
    public final Object then(Task task) {
        // Both branches run identical steps, so mode does not change the result here.
        switch (this.mode) {
            case 0: {
                if (task.isSuccessful()) {
                    completion.trySetResult(task.getResult());
                    return null;
                }
                Exception exception = task.getException();
                // A failed task must carry an exception; a null one throws NullPointerException
                // here instead of reaching trySetException.
                Objects.requireNonNull(exception);
                completion.trySetException(exception);
                return null;
            }
            default: {
                if (task.isSuccessful()) {
                    completion.trySetResult(task.getResult());
                    return null;
                }
                Exception exception = task.getException();
                Objects.requireNonNull(exception);
                completion.trySetException(exception);
                return null;
            }
        }
    }

    public TaskCompletionBridge(int mode, TaskCompletionSource completion) {
        this.mode = mode;
        this.completion = completion;
    }
}
