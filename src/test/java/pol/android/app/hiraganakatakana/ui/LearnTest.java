/*
 * Checks the Learn section and the drawing canvas. The first test reads the Hiragana and Katakana
 * charts from the two pager tabs, with their first and last cells. It then taps chart cells: a
 * blank cell starts nothing, and a kana starts AndroidCanvasExample with that kana as an extra.
 * The second test builds the canvas activity directly with such an extra and checks that a touch
 * drag adds a stroke.
 */
package pol.android.app.hiraganakatakana.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;

import pol.android.app.hiraganakatakana.AppTest;
import pol.android.app.hiraganakatakana.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LearnTest extends AppTest {

    /**
     * Selects the tab's page and idles so the pager builds it. instantiateItem is then expected to
     * give that shown LearnFragment2, whose view holds the chart.
     */
    private static GridView chart(StartActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        idle();
        LearnFragment2 fragment = (LearnFragment2) pager.getAdapter().instantiateItem(pager, page);
        return fragment.getView().findViewById(R.id.grd_leartable);
    }

    private static String cell(GridView grid, int position) {
        // Each chart item is a String array whose first two entries are the kana and its romaji; あ
        // and a give "あ a".
        String[] row = (String[]) grid.getItemAtPosition(position);
        return row[0] + " " + row[1];
    }

    @Test
    public void showsBothChartsAndOpensTheCanvasForATappedKana() {
        StartActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Hiragana", tabs.getTabAt(0).getText());
        assertEquals("Katakana", tabs.getTabAt(1).getText());

        GridView hiragana = chart(activity, 0);
        // 51 cells, from あ at position 0 to ん at position 50; blank cells count among them.
        assertEquals(51, hiragana.getCount());
        assertEquals("あ a", cell(hiragana, 0));
        assertEquals("ん n", cell(hiragana, 50));

        // a blank cell does nothing; か opens the canvas with it
        hiragana.performItemClick(null, 36, 36);
        // getNextStartedActivity gives null when no activity was started, so position 36 must
        // start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        hiragana.performItemClick(null, 5, 5);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AndroidCanvasExample.class.getName(), intent.getComponent().getClassName());
        // The kana travels to the canvas under the extra key "Key_character".
        assertEquals("か", intent.getStringExtra("Key_character"));

        GridView katakana = chart(activity, 1);
        assertEquals("ア a", cell(katakana, 0));
        assertEquals("ン n", cell(katakana, 50));
    }

    @Test
    public void theCanvasShowsTheCharacterAndADragDrawsAStroke() {
        Intent intent = new Intent().putExtra("Key_character", "か");
        // setup() takes the activity through create, start and resume, so its views exist before
        // the checks.
        AndroidCanvasExample activity = Robolectric.buildActivity(AndroidCanvasExample.class, intent).setup().get();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("か"));

        // The content root's first child is a frame whose second child is expected to be the
        // TraceView drawn over the character.
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        AndroidCanvasExample.TraceView canvas = (AndroidCanvasExample.TraceView) frame.getChildAt(1);
        assertTrue(canvas.strokes.isEmpty());
        long t = SystemClock.uptimeMillis();
        // A down at (10, 10) and a move to (120, 140) with no up event are already enough to add a
        // stroke.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 140, 0));
        assertFalse(canvas.strokes.isEmpty());
    }
}
