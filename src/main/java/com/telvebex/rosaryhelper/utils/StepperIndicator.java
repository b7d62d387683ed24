/*
 * Draws a row of step circles and keeps the highlighted step in sync with a ViewPager.
 * setViewPager stores the step count, takes the pager's current page, and adds a page listener
 * that updates currentStep and redraws. onDraw splits the width into equal cells and draws each
 * step as filled, enlarged, or outlined by comparing its index with currentStep. Nothing is drawn
 * until setViewPager supplies a positive count.
 */
package com.telvebex.rosaryhelper.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of step circles that follows a ViewPager: steps up to the current page are filled, the
 * rest are outlined, and the step of the current page is drawn larger.
 */
public class StepperIndicator extends View {
    private int stepCount;
    private int currentStep;
    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepperIndicator(Context context) {
        this(context, null);
    }

    public StepperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        donePaint.setColor(0xFF3F51B5);
        donePaint.setStyle(Paint.Style.FILL);
        todoPaint.setColor(0xFF9E9E9E);
        todoPaint.setStyle(Paint.Style.STROKE);
        // The outline is 2 dp wide, converted to pixels with the display density.
        todoPaint.setStrokeWidth(2 * density);
    }

    /** Shows stepCount steps and moves the current step with the pager's pages. */
    public void setViewPager(ViewPager pager, int stepCount) {
        this.stepCount = stepCount;
        // The clamp is to stepCount, not stepCount - 1, so a pager with more pages than steps
        // marks every circle done and none enlarged: with 3 steps on page 5, currentStep is 3 and
        // indices 0 to 2 are all below it.
        this.currentStep = Math.min(pager.getCurrentItem(), stepCount);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The field is qualified because the method parameter of the same name would
                // otherwise be captured; a later setViewPager call therefore changes this clamp
                // too.
                currentStep = Math.min(position, StepperIndicator.this.stepCount);
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Guards the division below; a zero count would make the cell width infinite.
        if (stepCount <= 0) {
            return;
        }
        // Example: width 300, height 60, 3 steps gives cells of 100, centres at 50, 150 and 250,
        // radius min(100, 60) / 4 = 15, and a current-step radius of 21.
        float cell = (float) getWidth() / stepCount;
        float cy = getHeight() / 2f;
        float radius = Math.min(cell, getHeight()) / 4f;
        for (int i = 0; i < stepCount; i++) {
            float cx = cell * i + cell / 2f;
            if (i < currentStep) {
                canvas.drawCircle(cx, cy, radius, donePaint);
            } else if (i == currentStep) {
                canvas.drawCircle(cx, cy, radius * 1.4f, donePaint);
            } else {
                canvas.drawCircle(cx, cy, radius, todoPaint);
            }
        }
    }
}
