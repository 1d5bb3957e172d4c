/*
 * Draws a seek bar's current progress followed by a degree-Celsius suffix above its thumb. The
 * constructor prepares the paint and loads the suffix string once, and onDraw reuses both each
 * time it paints the label over the standard bar.
 */
package com.melnomex.stargate.qfscollect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSeekBar;

public class SeekBarCurrentValueOnTopOfThumb extends AppCompatSeekBar {

    private static final String LOG_TAG = "QfsCollect/SeekBarCurrentValueOnTopOfThumb";
    private Paint mPaint;
    private String degreeCelsiusString;

    public SeekBarCurrentValueOnTopOfThumb(Context context, AttributeSet attrs) {
        // The default style that AppCompatSeekBar's own two-argument constructor uses.
        this(context, attrs, R.attr.seekBarStyle);
    }

    public SeekBarCurrentValueOnTopOfThumb(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Paint and suffix are created once here, so onDraw allocates nothing but the label
        // string.
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.color_FF7BA0FF));
        mPaint.setTextSize(sp2px(16));
        mPaint.setAntiAlias(true);
        degreeCelsiusString = getResources().getString(R.string.fccs_degree_celsius);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw the current value above the thumb
        float x = getThumb().getBounds().left;
        // drawText treats y as the text baseline, so the label sits in the top quarter of the
        // view, starting at the thumb's left edge.
        float y = getHeight()/4;
        canvas.drawText(getProgress() + degreeCelsiusString, x, y, mPaint);
    }

    private int sp2px(int sp) {
        // Converts sp to pixels using the display metrics' scaled density; the int cast truncates,
        // so 16 sp at a scale of 2.0 gives 32 px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        return px;
    }
}
