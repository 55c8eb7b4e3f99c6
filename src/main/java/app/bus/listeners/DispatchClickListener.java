/*
 * One click listener serves several screens: the int kind fixed at construction chooses how target
 * is cast and what the click does. Kinds 0, 1, 4 and 6 forward the view to a fragment's own
 * onClick. The other kinds act directly: they open a merchandise screen, exit the process, dismiss
 * a permission dialog and ask for location, or show a zoomed image view. The pairing of kind and
 * target is not checked when the listener is built, so a mismatched pair fails with a
 * ClassCastException only when the view is clicked.
 */
package app.bus.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.centrewardz.R;
import com.talletor.bus.fragment.BusPassengerDetailsFragment;
import com.talletor.bus.fragment.BusSeatSelectionFragment;
import com.talletor.common.adapters.PopularCategoryAdapter;
import com.talletor.common.fragments.DownTimeDialogFragment;
import com.talletor.garrario.fragments.CompareFlightReviewFragment;
import com.talletor.eliteoffers.fragements.EliteOfferHomeFragment;
import com.talletor.flights.fragment.FlightReviewFragment;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.adapters.ItemImageInfiniteAdapter;
import com.talletor.merchandise.fragments.ProductDetailFragment;
import com.talletor.merchandise.fragments.ZoomImageHomeFragment;
import com.talletor.offers.fragments.OffersHomeFragment;
import com.talletor.utility.Utils;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Both fields are fixed for the life of the listener. For example, kind 1 must be paired with
     * a BusSeatSelectionFragment, because onClick casts target to that type.
     */
    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((BusPassengerDetailsFragment) target).onClick(view);
                return;
            case 1:
                ((BusSeatSelectionFragment) target).onClick(view);
                return;
            case 2:
                // When Utils.isAvailable() is true, MerchandiseActivity is started from the
                // adapter's context with the extra isViewMore set to true. Otherwise
                // Utils.showUnavailable is called with that same context.
                if (Utils.isAvailable()) {
                    Intent intent = new Intent(((PopularCategoryAdapter) target).context, MerchandiseActivity.class);
                    intent.putExtra("isViewMore", true);
                    ((PopularCategoryAdapter) target).context.startActivity(intent);
                } else {
                    Utils.showUnavailable(((PopularCategoryAdapter) target).context);
                }
                return;
            case 3:
                // Closing the downtime dialog shuts the app down
                if (((DownTimeDialogFragment) target).getDialog() != null) {
                    // The process exits only while the fragment still has a dialog. When
                    // getDialog() returns null, the click does nothing.
                    System.exit(0);
                }
                return;
            case 4:
                ((CompareFlightReviewFragment) target).onClick(view);
                return;
            case 5:
                ((EliteOfferHomeFragment) target).getPermissionDialog().dismiss();
                if (((EliteOfferHomeFragment) target).getNearByOffers().isEmpty()) {
                    ((EliteOfferHomeFragment) target).requestLocation();
                }
                return;
            case 6:
                ((FlightReviewFragment) target).onClick(view);
                return;
            case 7:
                // This kind needs an ItemImageInfiniteAdapter whose clickListener is a
                // ProductDetailFragment, and that fragment's activity must be a
                // MerchandiseActivity, or a cast fails. The fragment's imageUrls list is passed to
                // the zoom fragment under the key PRODUCT_IMAGES. The zoom fragment is then added
                // into R.id.fragmentContainer through the activity's addFragment.
                ProductDetailFragment productDetailFragment = (ProductDetailFragment) ((ItemImageInfiniteAdapter) target).clickListener;
                ZoomImageHomeFragment zoomImageHomeFragment = new ZoomImageHomeFragment();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("PRODUCT_IMAGES", productDetailFragment.imageUrls);
                zoomImageHomeFragment.setArguments(bundle);
                ((MerchandiseActivity) productDetailFragment.getActivity()).addFragment(zoomImageHomeFragment, R.id.fragmentContainer, Boolean.TRUE);
                return;
            // Every kind outside 0 to 7 lands here and needs an OffersHomeFragment; the rationale
            // dialog is dismissed before asking again.
            default:
                ((OffersHomeFragment) target).permissionDialog.dismiss();
                ((OffersHomeFragment) target).requestLocationAndLoad();
                return;
        }
    }
}
