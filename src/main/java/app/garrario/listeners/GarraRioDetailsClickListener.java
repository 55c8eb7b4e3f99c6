/*
 * Delegates clicks to GarraRioDetailsListFragment.onClick, so the fragment handles the action
 * based on the clicked view.
 */
package app.garrario.listeners;

import android.view.View;

import com.talletor.garrario.fragments.GarraRioDetailsListFragment;

public final class GarraRioDetailsClickListener implements View.OnClickListener {
   public final int caseIndex;
   public final GarraRioDetailsListFragment fragment;

   public GarraRioDetailsClickListener(GarraRioDetailsListFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // caseIndex is stored but inert here: the lone default branch catches every value.
      switch (this.caseIndex) {
         default:
            this.fragment.onClick(view);
      }

   }
}
