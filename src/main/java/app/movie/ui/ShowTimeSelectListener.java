/*
 * Stores a tapped row's position in the static selectedAreaIndex of MovieShowTimeListFragment,
 * then asks the adapter to redraw its rows. Both switch branches do identical work, so mode does
 * not change the result.
 */
package app.movie.ui;

import android.view.View;

import com.talletor.movie.adapters.TicketTypeAdapter;
import com.talletor.movie.fragments.MovieShowTimeListFragment;

public final class ShowTimeSelectListener implements View.OnClickListener {
    public final int mode;
    public final TicketTypeAdapter adapter;
    public final int position;

    public ShowTimeSelectListener(TicketTypeAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Because the field is static, the selected index is shared across all instances
                // rather than kept per adapter.
                MovieShowTimeListFragment.selectedAreaIndex = position;
                adapter.notifyDataSetChanged();
                break;
            default:
                MovieShowTimeListFragment.selectedAreaIndex = position;
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
