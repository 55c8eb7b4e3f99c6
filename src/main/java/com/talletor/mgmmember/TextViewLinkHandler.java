/*
 * When a finger lifts on a URLSpan in a TextView, this calls onUrlClick, which subclasses supply.
 * Other touch actions go to LinkMovementMethod unchanged.
 */
package com.talletor.mgmmember;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public abstract class TextViewLinkHandler extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to text-layout coordinates: a touch at x=120 with 20 px
            // left padding and no scroll maps to x=100.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
            if (link.length != 0) {
                onUrlClick();
            }
            // Every lift is consumed, on a link or not, so the base class never handles it and the
            // span's own click does not run.
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    public abstract void onUrlClick();
}
