/*
 * Lets a DroppingPointAdapter.MyViewHolder act as a View.OnClickListener by forwarding each click
 * and its view to the holder's own onClick method.
 */
package app.bus.listeners;

import android.view.View;

import com.talletor.bus.adapter.DroppingPointAdapter;

public final class DroppingPointClickListener implements View.OnClickListener {
    public final int kind;
    public final DroppingPointAdapter.MyViewHolder target;

    public DroppingPointClickListener(DroppingPointAdapter.MyViewHolder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Because the switch has only a default branch, any kind value results in the same
        // forwarding.
        switch (this.kind) {
            default:
                this.target.onClick(view);
                return;
        }
    }
}
