/*
 * Lets a BoardingPointAdapter.MyViewHolder serve as a View.OnClickListener by forwarding each
 * click and its view to the holder's own onClick method.
 */
package app.bus.listeners;

import android.view.View;

import com.talletor.bus.adapter.BoardingPointAdapter;

public final class BoardingPointClickListener implements View.OnClickListener {
    public final int kind;
    public final BoardingPointAdapter.MyViewHolder target;

    public BoardingPointClickListener(BoardingPointAdapter.MyViewHolder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind value takes the default branch, so the holder always receives the click.
        switch (this.kind) {
            default:
                this.target.onClick(view);
                return;
        }
    }
}
