/*
 * A tracing screen built in code, with no layout file: a large grey character fills a white frame,
 * and a transparent TraceView on top collects the finger's path. The character comes from the
 * starting intent's extra, and the view keeps all strokes in one Path that onTouchEvent extends
 * and onDraw paints.
 */
package pol.android.app.hiraganakatakana.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows the character passed under "Key_character" in light grey, and lets the user trace it:
 * every drag leaves a stroke on the canvas laid over it.
 */
public class AndroidCanvasExample extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView characterView = new TextView(this);
        characterView.setText(getIntent().getStringExtra("Key_character"));
        // A bare number here means scaled pixels, so the glyph grows with the user's font scale.
        characterView.setTextSize(200);
        characterView.setTextColor(Color.LTGRAY);
        characterView.setGravity(Gravity.CENTER);

        FrameLayout frame = new FrameLayout(this);
        frame.setBackgroundColor(Color.WHITE);
        frame.addView(characterView);
        // Added last, so it draws over the character and receives touches first.
        frame.addView(new TraceView(this));
        setContentView(frame);
    }

    /**
     * Draws the finger's strokes: a touch starts a stroke and each move extends it.
     */
    static class TraceView extends View {
        /**
         * One Path holds every stroke and is never reset, so strokes stay until the activity is
         * recreated.
         */
        final Path strokes = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TraceView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(24);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // moveTo starts a new sub-path without drawing, so separate strokes are not
                    // joined; nothing is redrawn until the first move.
                    strokes.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    strokes.lineTo(event.getX(), event.getY());
                    invalidate();
                    break;
            }
            // Returning true, ACTION_DOWN included, is what brings the following move events to
            // this view; up and cancel are consumed and ignored.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(strokes, paint);
        }
    }
}
