/*
 * Wraps a BusHomeFragment as a View.OnClickListener by sending each click and its view to the
 * fragment's onClick method.
 */
package app.bus.listeners;

import android.view.View;

import com.talletor.bus.fragment.BusHomeFragment;

public final class BusHomeClickListener implements View.OnClickListener {
    public final int kind;
    public final BusHomeFragment target;

    public BusHomeClickListener(BusHomeFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The lone default branch means every kind value forwards the same way.
        switch (this.kind) {
            default:
                this.target.onClick(view);
                return;
        }
    }
}
