/*
 * Forwards clicks to CompareSingleReturnWayFragment.onClick, which receives the clicked view and
 * resolves the action from it.
 */
package app.garrario.listeners;

import android.view.View;

import com.talletor.garrario.fragments.CompareSingleReturnWayFragment;

public final class CompareSingleReturnWayClickListener implements View.OnClickListener {
   public final int caseIndex;
   public final CompareSingleReturnWayFragment fragment;

   public CompareSingleReturnWayClickListener(CompareSingleReturnWayFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // No case labels precede default, so the stored caseIndex is read but never alters the path
      // taken.
      switch (this.caseIndex) {
         default:
            this.fragment.onClick(view);
      }

   }
}
