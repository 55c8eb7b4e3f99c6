/*
 * Hands a call's outcome to a Callback as a Runnable, so it can run on whichever executor receives
 * it. caseIndex picks the branch: 0 treats result as a Response for onResponse, and any other
 * value treats it as a Throwable for onFailure. Both branches report wrapper.this$0 as the call.
 */
package retrofit2;

import java.io.IOException;

public final class CallbackResultRunnable implements Runnable {
   public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 wrapper;
   public final Callback callback;
   // the response for case 0, otherwise the failure
   public final Object result;
   /**
    * Must match the type of result, or the cast in run throws ClassCastException.
    */
   public final int caseIndex;

   public CallbackResultRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 wrapper, Callback callback, Object result, int caseIndex) {
      this.caseIndex = caseIndex;
      this.wrapper = wrapper;
      this.callback = callback;
      this.result = result;
   }

   @Override
   public final void run() {
      switch (this.caseIndex) {
         case 0:
            DefaultCallAdapterFactory$ExecutorCallbackCall$1 wrapper = this.wrapper;
            Callback callback = this.callback;
            Response response = (Response)this.result;
            // When g() on this$0's c returns true, even a received response goes to onFailure as
            // an IOException "Canceled".
            if (wrapper.this$0.c.g()) {
               callback.onFailure(wrapper.this$0, new IOException("Canceled"));
            } else {
               callback.onResponse(wrapper.this$0, response);
            }
            break;
         default:
            wrapper = this.wrapper;
            callback = this.callback;
            Throwable throwable = (Throwable)this.result;
            callback.onFailure(wrapper.this$0, throwable);
      }

   }
}
