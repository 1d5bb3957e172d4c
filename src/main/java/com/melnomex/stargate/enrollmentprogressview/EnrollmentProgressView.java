package com.melnomex.stargate.enrollmentprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows how many of the taps of an enrollment are done: as a ring that fills clockwise from the
 * top, or as a bar along the bottom for the fingertip stage, or both.
 *
 * Once the sensor's size is known (setSensorLocation), the view measures itself to the sensor with
 * a margin of SENSOR_MARGIN pixels on every side, so that the ring surrounds the sensor when the
 * view is placed that far left of and above it.
 */
public class EnrollmentProgressView extends View {

    private static final int DEFAULT_NO_OF_TAP_FOR_ENROLLMENT = 16;
    private static final int SENSOR_MARGIN = 220;
    private static final int DEFAULT_SIZE_DP = 160;
    private static final int STROKE_WIDTH_DP = 12;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    private int noOfTapForEnrollment = DEFAULT_NO_OF_TAP_FOR_ENROLLMENT;
    private int attemptsCompleted;
    private boolean circularEnrollmentProgressBarShown = true;
    private boolean displayFingerTipEnrollProgressBarShown;
    private int sensorWidth;
    private int sensorHeight;

    public EnrollmentProgressView(Context context) {
        this(context, null);
    }

    public EnrollmentProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#FFBDBDBD"));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(STROKE_WIDTH_DP * density);
        progressPaint.setColor(Color.parseColor("#FF445776"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(STROKE_WIDTH_DP * density);
    }

    public void setNoOfTapForEnrollment(int noOfTapForEnrollment) {
        this.noOfTapForEnrollment = noOfTapForEnrollment;
        invalidate();
    }

    public void setAttemptsCompleted(int attemptsCompleted) {
        this.attemptsCompleted = attemptsCompleted;
        invalidate();
    }

    public void reset() {
        attemptsCompleted = 0;
        invalidate();
    }

    public void showCircularEnrollmentProgressBar(boolean show) {
        circularEnrollmentProgressBarShown = show;
        invalidate();
    }

    public void showDisplayFingerTipEnrollProgressBar(boolean show) {
        displayFingerTipEnrollProgressBarShown = show;
        invalidate();
    }

    /**
     * The sensor's width and height in pixels.
     */
    public void setSensorLocation(int width, int height) {
        sensorWidth = width;
        sensorHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) (DEFAULT_SIZE_DP * density);
        boolean sensorKnown = sensorWidth > 0 && sensorHeight > 0;
        setMeasuredDimension(
                resolveSize(sensorKnown ? sensorWidth + 2 * SENSOR_MARGIN : defaultSize, widthMeasureSpec),
                resolveSize(sensorKnown ? sensorHeight + 2 * SENSOR_MARGIN : defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float progress = noOfTapForEnrollment > 0
                ? Math.min(1f, attemptsCompleted / (float) noOfTapForEnrollment) : 0f;
        float stroke = trackPaint.getStrokeWidth();
        if (circularEnrollmentProgressBarShown) {
            float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
            rect.set(getWidth() / 2f - radius, getHeight() / 2f - radius,
                    getWidth() / 2f + radius, getHeight() / 2f + radius);
            canvas.drawOval(rect, trackPaint);
            canvas.drawArc(rect, -90, 360 * progress, false, progressPaint);
        }
        if (displayFingerTipEnrollProgressBarShown) {
            float y = getHeight() - stroke / 2;
            canvas.drawLine(stroke, y, getWidth() - stroke, y, trackPaint);
            canvas.drawLine(stroke, y, stroke + (getWidth() - 2 * stroke) * progress, y, progressPaint);
        }
    }
}
