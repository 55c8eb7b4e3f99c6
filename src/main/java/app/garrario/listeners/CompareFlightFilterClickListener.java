/*
 * Relays each click to CompareFlightFilterFragment.onClick, and the fragment decides from the
 * passed view what the click means.
 */
package app.garrario.listeners;

import android.view.View;

import com.talletor.garrario.fragments.CompareFlightFilterFragment;

public final class CompareFlightFilterClickListener implements View.OnClickListener {
   public final int caseIndex;
   public final CompareFlightFilterFragment fragment;

   public CompareFlightFilterClickListener(CompareFlightFilterFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // The switch has only a default label, so caseIndex never changes the outcome.
      switch (this.caseIndex) {
         default:
            this.fragment.onClick(view);
      }

   }
}
