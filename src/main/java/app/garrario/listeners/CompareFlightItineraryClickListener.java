/*
 * Hands each click straight to the itinerary fragment's onClick and passes the clicked view
 * through unchanged.
 */
package app.garrario.listeners;

import android.view.View;

import com.talletor.garrario.fragments.CompareFlightItineraryFragment;

public final class CompareFlightItineraryClickListener implements View.OnClickListener {
   public final int caseIndex;
   public final CompareFlightItineraryFragment fragment;

   public CompareFlightItineraryClickListener(CompareFlightItineraryFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // The switch holds only a default label, so every caseIndex value reaches the same call.
      switch (this.caseIndex) {
         default:
            this.fragment.onClick(view);
      }

   }
}
