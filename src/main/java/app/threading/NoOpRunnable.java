/*
 * A Runnable with an empty run, for calls that need a task but have no work.
 */
package app.threading;

public final class NoOpRunnable implements Runnable {
   @Override
   public final void run() {
   }
}
