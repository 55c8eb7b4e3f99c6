/*
 * Passes every click on to the traveller edit fragment's onClick, and the fragment branches on the
 * view it is given.
 */
package app.garrario.listeners;

import android.view.View;

import com.talletor.garrario.fragments.CompareTravellerEditFragment;

public final class CompareTravellerEditClickListener implements View.OnClickListener {
   public final int caseIndex;
   public final CompareTravellerEditFragment fragment;

   public CompareTravellerEditClickListener(CompareTravellerEditFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Because only default exists, any caseIndex, including negatives, ends in the same
      // forwarding call.
      switch (this.caseIndex) {
         default:
            this.fragment.onClick(view);
      }

   }
}
