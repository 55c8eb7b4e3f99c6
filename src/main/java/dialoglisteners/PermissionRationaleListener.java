package dialoglisteners;

import android.content.DialogInterface;

import com.talletor.offers.fragments.OffersHomeFragment;

/**
 * The "OK" answer of a location rationale dialog. Kind 0 (elite offers home) only closes it, so
 * that screen goes on without near-by offers; kind 1 (OffersHomeFragment) loads the offers
 * without the location.
 */
public final class PermissionRationaleListener implements DialogInterface.OnClickListener {
    public final Object fragment;
    public final int kind;

    public PermissionRationaleListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 1)
            ((OffersHomeFragment) fragment).loadCategories();
    }
}
