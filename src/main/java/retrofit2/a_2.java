package retrofit2;

import java.io.IOException;

/**
 * Hands a stored result to a Retrofit Callback when run.
 */
public final class a_2 implements Runnable {
   public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 c;
   public final Callback d;
   // the response for case 0, otherwise the failure
   public final Object e;
   public final int a;

   public a_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 callback, Callback callback1, Object object, int caseIndex) {
      this.a = caseIndex;
      this.c = callback;
      this.d = callback1;
      this.e = object;
   }

   @Override
   public final void run() {
      switch (this.a) {
         case 0:
            DefaultCallAdapterFactory$ExecutorCallbackCall$1 wrapper = this.c;
            Callback callback = this.d;
            Response response = (Response)this.e;
            // This check is made when the runnable runs, not when the response arrived. When it
            // holds, the response is dropped and onFailure gets an IOException instead.
            if (wrapper.this$0.c.g()) {
               callback.onFailure(wrapper.this$0, new IOException("Canceled"));
            } else {
               callback.onResponse(wrapper.this$0, response);
            }
            break;
         default:
            wrapper = this.c;
            callback = this.d;
            Throwable throwable = (Throwable)this.e;
            callback.onFailure(wrapper.this$0, throwable);
      }

   }
}
