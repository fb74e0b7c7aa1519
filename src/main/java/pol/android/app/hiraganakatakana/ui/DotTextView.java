/*
 * Draws the text as usual, then a dashed line over it from one padding edge to the other.
 */
package pol.android.app.hiraganakatakana.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A dotted leader: a row of dots across its width, at the middle of its height, joining a label
 * on one side to its value on the other.
 */
public class DotTextView extends TextView {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour is copied only once, so a later setTextColor does not recolour the dots.
        dotPaint.setColor(getCurrentTextColor());
        dotPaint.setStrokeWidth(4);
        // Four pixels on and eight off with a 4 px stroke give 4 px dots every 12 px.
        dotPaint.setPathEffect(new DashPathEffect(new float[]{4, 8}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float middle = getHeight() / 2f;
        canvas.drawLine(getPaddingLeft(), middle, getWidth() - getPaddingRight(), middle, dotPaint);
    }
}
