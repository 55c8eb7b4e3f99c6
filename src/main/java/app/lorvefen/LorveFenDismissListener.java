/*
 * Closes the fragment's address dialog on click and, for index 0, also pushes a new
 * AddressDetailFragment into the activity's fragment container.
 */
package app.lorvefen;

import android.view.View;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.fragments.LorveFenFragment;
import com.talletor.merchandise.fragments.AddressDetailFragment;

public final class LorveFenDismissListener implements View.OnClickListener {
   // 0 opens the address details after dismissing, anything else only dismisses
   public final int caseIndex;
   public final LorveFenFragment fragment;

   public LorveFenDismissListener(LorveFenFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.caseIndex) {
         case 0:
            // Dismissal runs before the activity check, so the dialog closes even when the
            // fragment is no longer attached.
            fragment.addressDialog.dismiss();
            if (fragment.getActivity() != null) {
               AddressDetailFragment addressFragment = new AddressDetailFragment();
               // The owning fragment is set as the new fragment's address change listener before
               // that fragment is added.
               addressFragment.addressChangeListener = fragment;
               ((BaseActivity)fragment.getActivity()).addFragment(addressFragment, R.id.fragmentContainer, true);
            }
            break;
         default:
            this.fragment.addressDialog.dismiss();
      }

   }
}
