/*
 * Checks the kanji lessons through the UI. Opening a level shows its first kanji with only the
 * next button. The next and previous buttons and horizontal swipes step through the kanji, and the
 * button at each end of the level is hidden. The second test drives WordNavigator directly on the
 * kanji files. It starts before the first line, gives null past either end while keeping its
 * current word, and starts over when another file is loaded.
 */
package pol.android.app.hiraganakatakana.ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import pol.android.app.hiraganakatakana.AppTest;
import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.common.WordNavigator;

import static org.junit.Assert.*;

public class KanjiTest extends AppTest {

    /**
     * Reads the kanji currently shown on the lesson page.
     */
    private static String kanji(StartActivity activity) {
        return ((TextView) activity.findViewById(R.id.txt_kanjiradical)).getText().toString();
    }

    /**
     * True only when the view is VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private static boolean shown(StartActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A quick horizontal drag across the kanji, from one x to another. */
    private static void fling(View view, float fromX, float toX) {
        // The three events share the down time t and a fixed y of 200. They cover the span between
        // the two x values in 20 ms, which the page is expected to take as a swipe.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200, 0));
        idle();
    }

    @Test
    public void levelsOpenAtTheirFirstKanjiAndStepThroughIt() {
        StartActivity activity = start();
        click(activity, R.id.btn_kanji);
        click(activity, R.id.btn_kanjilesson1);
        // A level opens at its first kanji, so there is nothing before it and only next shows.
        assertEquals("一", kanji(activity));
        assertFalse(shown(activity, R.id.but_previous));
        assertTrue(shown(activity, R.id.but_next));

        click(activity, R.id.but_next);
        assertEquals("二", kanji(activity));
        assertTrue(shown(activity, R.id.but_previous));
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentholder).getView();
        // A right-to-left swipe (x 300 to 20) moves forward, from 二 to 三. 三 is the last kanji of
        // level one, so next is hidden.
        fling(page, 300, 20);
        assertEquals("三", kanji(activity));
        assertFalse(shown(activity, R.id.but_next));
        // A left-to-right swipe (x 20 to 300) moves back, from 三 to 二.
        fling(page, 20, 300);
        assertEquals("二", kanji(activity));
        click(activity, R.id.but_next);

        // Going back to the level list and opening level two must start at its own first kanji, 日,
        // not at the position left in level one.
        click(activity, R.id.btn_kanji);
        click(activity, R.id.btn_kanjilesson2);
        assertEquals("日", kanji(activity));
        // Switching levels must not close the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wordNavigatorStaysWithinTheFile() {
        StartActivity activity = start();
        WordNavigator navigator = WordNavigator.getInstance();
        // getInstance() gives the navigator used here, and loadWords sets it before the first line
        // of the asset file.
        navigator.loadWords(activity, "data/Kanji/kanji_01");
        // Right after loading there is no current word and no previous one, so the first
        // nextWord() gives line one, 一.
        assertNull(navigator.getCurrentWord());
        assertNull(navigator.previousWord());
        assertTrue(navigator.nextWord().startsWith("一,"));
        assertFalse(navigator.hasPrevious());
        navigator.nextWord();
        // After 一 and 二, the third call gives 三, the last line of kanji_01.
        assertTrue(navigator.nextWord().startsWith("三,"));
        assertFalse(navigator.hasNext());
        // Past the end nextWord() gives null and leaves the current word on 三. That is why
        // previousWord() then gives 二.
        assertNull(navigator.nextWord());
        assertTrue(navigator.getCurrentWord().startsWith("三,"));
        assertTrue(navigator.previousWord().startsWith("二,"));
        // A new file starts over, so the next word is that file's first line.
        navigator.loadWords(activity, "data/Kanji/kanji_02");
        assertTrue(navigator.nextWord().startsWith("日,"));
    }
}
