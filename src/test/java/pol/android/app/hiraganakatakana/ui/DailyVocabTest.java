/*
 * Robolectric check of the daily vocabulary section. It opens the topic grid from the start screen
 * and checks its 26 topics and the first and last labels. It then picks a topic and checks the
 * folding-card word list: what a folded card shows and what its unfolded side holds. Last, it
 * clicks the same card twice to unfold it and fold it again.
 */
package pol.android.app.hiraganakatakana.ui;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ramotion.foldingcell.FoldingCell;

import org.junit.Test;

import java.util.List;

import pol.android.app.hiraganakatakana.AppTest;
import pol.android.app.hiraganakatakana.R;

import static org.junit.Assert.*;

public class DailyVocabTest extends AppTest {

    @Test
    public void topicsListTheirWordsAsFoldingCards() {
        StartActivity activity = start();
        click(activity, R.id.btn_daily_vocab);
        GridView topics = activity.findViewById(R.id.grd_dailyvocab);
        assertEquals(26, topics.getAdapter().getCount());
        assertEquals(List.of("Animal"), texts(topics.getAdapter().getView(0, null, topics)));
        assertEquals(List.of("Vehicle"), texts(topics.getAdapter().getView(25, null, topics)));

        // Position 3 is the fourth topic. It is expected to hold four words, with apple first.
        topics.performItemClick(null, 3, 3);
        idle();
        ListView words = activity.findViewById(R.id.list_daily_vocab);
        assertEquals(4, words.getAdapter().getCount());
        // A ListView creates its child rows only during layout. Without this measure and layout at
        // 480 by 2000 px, getChildAt(0) would give null.
        words.measure(0, 0);
        words.layout(0, 0, 480, 2000);
        FoldingCell first = (FoldingCell) words.getChildAt(0);
        // folded: the number and the word; unfolded: the word, its kanji and romaji
        assertEquals(List.of("1", "apple"), texts(first.getChildAt(1)));
        assertEquals("林檎", ((TextView) first.findViewById(R.id.txt_Kanji)).getText().toString());
        assertEquals("Ringo", ((TextView) first.findViewById(R.id.txt_Romaji)).getText().toString());

        // Each click on the card toggles it, so the same click twice must unfold it and then fold
        // it back.
        words.performItemClick(first, 0, 0);
        idle();
        assertTrue(first.isUnfolded());
        words.performItemClick(first, 0, 0);
        idle();
        assertFalse(first.isUnfolded());
    }
}
