// Stand-in for the SpeedView gauge (com.github.anastr:speedviewlib, not served): a small working View
// that draws its coloured sections as an arc from 0 to maxSpeed and a needle at the current speed.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.anastr.speedviewlib.components.Section;

import java.util.ArrayList;
import java.util.List;

public class SpeedView extends View {
    private final List<Section> sections = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private float minSpeed = 0f;
    private float maxSpeed = 100f;
    private float speed = 0f;

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearSections() {
        sections.clear();
        invalidate();
    }

    public void addSections(List<Section> newSections) {
        for (Section section : newSections) {
            if (section != null) sections.add(section);
        }
        invalidate();
    }

    public List<Section> getSections() {
        return new ArrayList<>(sections);
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        speedTo(speed);
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    /** Moves the needle to the speed, kept within [minSpeed, maxSpeed]. */
    public void speedTo(float newSpeed) {
        // The needle jumps to the new speed at once here, unlike SpeedView, whose speedTo animates
        // the move.
        this.speed = Math.max(minSpeed, Math.min(maxSpeed, newSpeed));
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(4f, Math.min(getWidth(), getHeight()) / 10f);
        arc.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // a 270 degree dial starting at 135 degrees (lower left)
        for (Section section : sections) {
            paint.setColor(section.getColor());
            canvas.drawArc(arc, 135f + 270f * section.getStartOffset(),
                    270f * (section.getEndOffset() - section.getStartOffset()), false, paint);
        }
        float fraction = maxSpeed > minSpeed ? (speed - minSpeed) / (maxSpeed - minSpeed) : 0f;
        double angle = Math.toRadians(135f + 270f * fraction);
        float cx = arc.centerX(), cy = arc.centerY(), r = arc.width() / 2f - stroke;
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(stroke / 3f);
        canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), paint);
    }
}
