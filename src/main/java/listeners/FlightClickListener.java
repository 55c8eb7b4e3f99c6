package listeners;

import android.view.View;

/**
 * Passes each click to the flight screen that built it. The int tells the views apart where the
 * listener is built; every case is handled by the screen's own onClick.
 */
public final class FlightClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final View.OnClickListener fragment;

    public FlightClickListener(View.OnClickListener fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onClick(view);
    }
}
