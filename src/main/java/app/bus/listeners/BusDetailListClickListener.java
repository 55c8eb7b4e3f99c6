/*
 * Adapts a BusDetailListFragment to View.OnClickListener by forwarding every click and the clicked
 * view to the fragment's onClick method.
 */
package app.bus.listeners;

import android.view.View;

import com.talletor.bus.fragment.BusDetailListFragment;

public final class BusDetailListClickListener implements View.OnClickListener {
    public final int kind;
    public final BusDetailListFragment target;

    public BusDetailListClickListener(BusDetailListFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only a default branch exists, so the kind passed in never alters which call runs.
        switch (this.kind) {
            default:
                this.target.onClick(view);
                return;
        }
    }
}
