/*
 * Stand-in for com.shuhart.stepview.StepView (the stepview library is not served): the step
 * indicator of the sign-up form. Only what SignupFragment calls: go(step, animate) and done(done).
 * It draws one dot per step reached, outlined for the step in progress and filled for steps
 * finished (every step once done(true) is called); it does not animate.
 */
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class StepView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int currentStep;
  private boolean done;

  public StepView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(Color.DKGRAY);
    paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
  }

  public void go(int step, boolean animate) {
    currentStep = step;
    invalidate();
  }

  public void done(boolean done) {
    this.done = done;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float radius = getHeight() / 2f - paint.getStrokeWidth();
    for (int step = 0; step <= currentStep; step++) {
      paint.setStyle(done || step < currentStep ? Paint.Style.FILL : Paint.Style.STROKE);
      canvas.drawCircle(getHeight() * (step + 0.5f), getHeight() / 2f, radius, paint);
    }
  }
}
