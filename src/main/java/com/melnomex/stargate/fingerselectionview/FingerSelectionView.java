package com.melnomex.stargate.fingerselectionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the ten fingers of both hands and lets the user pick some of them with a tap. Fingers are
 * numbered 1 to 10: right hand 1-5 and left hand 6-10, each from thumb to little finger. The view
 * is split into ten equal columns, the left hand's little finger to thumb, then the right hand's
 * thumb to little finger, and a tap anywhere in a column toggles that finger.
 *
 * A tap tells the listener; a new selection beyond the max count is refused. The calls made by
 * code (selectFinger, unselectAllFingers) change only what is shown and tell no one. The owner
 * keeps the count of selected fingers in step through setCurrentNumOfFingers.
 */
public class FingerSelectionView extends View {

    private static final int NUM_OF_FINGERS = 10;
    /**
     * Finger code shown in each column, from left to right.
     */
    private static final int[] FINGER_CODE_OF_COLUMN = {10, 9, 8, 7, 6, 1, 2, 3, 4, 5};
    /**
     * Height of each finger as a share of the view's height, thumb to little finger.
     */
    private static final float[] FINGER_HEIGHT = {0.55f, 0.85f, 1.0f, 0.9f, 0.7f};

    private final boolean[] selected = new boolean[NUM_OF_FINGERS + 1];
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF fingerRect = new RectF();

    private int maxFingerSelectionCount = NUM_OF_FINGERS;
    private int currentNumOfFingers;
    private FingerSelectionListener fingerSelectionListener;

    public FingerSelectionView(Context context) {
        this(context, null);
    }

    public FingerSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(Color.parseColor("#FF445776"));
        unselectedPaint.setColor(Color.parseColor("#FFBDBDBD"));
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMaxFingerSelectionCount(int maxFingerSelectionCount) {
        this.maxFingerSelectionCount = maxFingerSelectionCount;
    }

    public void setCurrentNumOfFingers(int currentNumOfFingers) {
        this.currentNumOfFingers = currentNumOfFingers;
    }

    public void setFingerSelectionListener(FingerSelectionListener fingerSelectionListener) {
        this.fingerSelectionListener = fingerSelectionListener;
    }

    public void selectFinger(int fingerCode) {
        selected[fingerCode] = true;
        invalidate();
    }

    public void unselectAllFingers() {
        for (int fingerCode = 1; fingerCode <= NUM_OF_FINGERS; fingerCode++) {
            selected[fingerCode] = false;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float columnWidth = getWidth() / (float) NUM_OF_FINGERS;
        for (int column = 0; column < NUM_OF_FINGERS; column++) {
            int fingerCode = FINGER_CODE_OF_COLUMN[column];
            float height = getHeight() * FINGER_HEIGHT[(fingerCode - 1) % 5];
            fingerRect.set(column * columnWidth + columnWidth * 0.15f, getHeight() - height,
                    (column + 1) * columnWidth - columnWidth * 0.15f, getHeight());
            canvas.drawRoundRect(fingerRect, columnWidth / 2, columnWidth / 2,
                    selected[fingerCode] ? selectedPaint : unselectedPaint);
            canvas.drawText(Integer.toString(fingerCode), fingerRect.centerX(),
                    getHeight() - labelPaint.getTextSize(), labelPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() / getWidth() * NUM_OF_FINGERS);
            if (column >= 0 && column < NUM_OF_FINGERS) {
                toggleFinger(FINGER_CODE_OF_COLUMN[column]);
            }
            performClick();
        }
        return true;
    }

    private void toggleFinger(int fingerCode) {
        if (selected[fingerCode]) {
            selected[fingerCode] = false;
            currentNumOfFingers--;
            invalidate();
            if (fingerSelectionListener != null) {
                fingerSelectionListener.onFingerUnselected(fingerCode);
            }
        } else if (currentNumOfFingers < maxFingerSelectionCount) {
            selected[fingerCode] = true;
            currentNumOfFingers++;
            invalidate();
            if (fingerSelectionListener != null) {
                fingerSelectionListener.onFingerSelected(fingerCode);
            }
        }
    }
}
