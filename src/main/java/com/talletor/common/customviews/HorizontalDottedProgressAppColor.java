/*
 * Three-dot loading indicator drawn in app_color, with one dot enlarged at a time. Attaching
 * starts an endless 200 ms animation whose frames only invalidate the view. Each repeat advances
 * currentDot, and onDraw reads it to pick which dot gets the larger radius. The view always
 * measures 120 by 16 pixels.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.centrewardz.R;

public class HorizontalDottedProgressAppColor extends View
{
    public int dotRadius, activeDotRadius, dotCount, currentDot;
    public Canvas canvas;

    public HorizontalDottedProgressAppColor(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.dotRadius = 5;
        this.activeDotRadius = 8;
        this.dotCount = 3;
    }

    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        startBounceAnimation();
    }

    public final void startBounceAnimation() {
        Animation animation = new BounceAnimation();
        // Each repeat moves the active dot, so every dot stays enlarged for 200 ms and a full pass
        // over three dots takes 600 ms.
        animation.setDuration(200);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
                // Update current active dot for animation
                currentDot++;
                // Wraps the index so it cycles 0, 1, 2, 0 with three dots.
                if (currentDot == dotCount) {
                    currentDot = 0;
                }
            }
        });
        startAnimation(animation);
    }

    public class BounceAnimation extends Animation {
        @Override
        public final void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Applies no transform itself; the invalidate forces onDraw on every animation frame.
            invalidate();
        }
    }

    public final void onDraw(Canvas canv) {
        super.onDraw(canv);
        this.canvas = canv;
        Paint dotPaint = new Paint();
        dotPaint.setColor(getResources().getColor(R.color.app_color));
        // Maintain the spacing between dots
        int dotSpacing = 30;
        // Calculate the starting position for drawing the dots
        int startX = 10; // Adjust this value to increase the space at the start
        // Centres fall at x = 10, 40 and 70 pixels and y = 8, the active radius, so the 8-pixel
        // active dot just fits between the top edge and the 16-pixel height.
        for (int i = 0; i < dotCount; i++) {
            float radius = dotRadius;
            if (i == currentDot) {
                radius = activeDotRadius;
                canvas.drawCircle(startX + i * dotSpacing, activeDotRadius, radius, dotPaint);
            } else {
                canvas.drawCircle(startX + i * dotSpacing, activeDotRadius, radius, dotPaint);

            }
        }
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the incoming specs: width is fixed and height is twice the active radius, 2 × 8
        // = 16 pixels.
        int width = 120;
        int height = activeDotRadius * 2;
        setMeasuredDimension(width, height);
    }
}
