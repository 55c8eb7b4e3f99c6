/*
 * Wraps a BusReviewFragment as a View.OnClickListener by sending every click and its view to the
 * fragment's onClick method.
 */
package app.bus.listeners;

import android.view.View;

import com.talletor.bus.fragment.BusReviewFragment;

public final class BusReviewClickListener implements View.OnClickListener {
    public final int kind;
    public final BusReviewFragment target;

    public BusReviewClickListener(BusReviewFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only a default branch is present, so kind never changes the call made.
        switch (this.kind) {
            default:
                this.target.onClick(view);
                return;
        }
    }
}
