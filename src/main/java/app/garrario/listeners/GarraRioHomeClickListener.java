/*
 * Sends each click to the home fragment's own onClick and passes along the view that was tapped.
 */
package app.garrario.listeners;

import android.view.View;

import com.talletor.garrario.fragments.GarraRioHomeFragment;

public final class GarraRioHomeClickListener implements View.OnClickListener {
   public final int caseIndex;
   public final GarraRioHomeFragment fragment;

   public GarraRioHomeClickListener(GarraRioHomeFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Only the default branch is present, so all caseIndex values end in this delegation.
      switch (this.caseIndex) {
         default:
            this.fragment.onClick(view);
      }

   }
}
