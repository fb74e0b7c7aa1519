/*
 * Checks the quizzes of the Test section. The kana quiz marks the chosen button with a smile or a
 * sad face, counts right and wrong answers, and always offers the answer among four distinct
 * options. The vocabulary quiz runs 20 questions and then shows a result dialog with totals. From
 * that dialog, Report lists every answer with wrong ones in red, Retest returns to the Test tabs,
 * and Quit returns to Learn. The last test closes the app right after the last answer and expects
 * no dialog afterwards. Each answer moves on only after a one-second pause, which the tests run by
 * idling the main looper.
 */
package pol.android.app.hiraganakatakana.ui;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import pol.android.app.hiraganakatakana.AppTest;
import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.common.AssetTextReader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class QuizTest extends AppTest {
    /**
     * The four answer buttons, in screen order. answer() and assertFourOptionsWith() scan them in
     * this order.
     */
    private static final int[] OPTIONS = {R.id.but_option1, R.id.but_option2, R.id.but_option3, R.id.but_option4};

    /** Opens the Test section, the tab, and the tab's first or second quiz. */
    private static StartActivity openQuiz(StartActivity activity, int tab, int choice) {
        click(activity, R.id.btn_test);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(tab);
        idle();
        TestTabsFragment tabs = (TestTabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentholder);
        // The tab's options fragment is taken by index, so this expects the child fragments to be
        // listed in tab order.
        TestOptionsFragment options = (TestOptionsFragment) tabs.getChildFragmentManager().getFragments().get(tab);
        options.getView().findViewById(choice).performClick();
        idle();
        return activity;
    }

    private static String text(StartActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the right (or a wrong) option and returns it. */
    private static Button answer(StartActivity activity, String rightAnswer, boolean right) {
        for (int id : OPTIONS) {
            Button button = activity.findViewById(id);
            // The comparison with right picks the first button whose text matches (right true) or
            // does not match (right false) the answer.
            if (button.getText().toString().equals(rightAnswer) == right) {
                button.performClick();
                return button;
            }
        }
        throw new AssertionError("no such option for " + rightAnswer);
    }

    private static int background(Button button) {
        // Gives the drawable resource the button's background was made from, which tells smile_new
        // from sad_new.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void kanaQuizCountsRightAndWrongAnswers() {
        StartActivity activity = openQuiz(start(), 0, R.id.btn_test_option1);
        Map<String, String> romaji = new HashMap<>();
        for (String[] row : AssetTextReader.getInstance().readCsvRows(activity, "data/learn_Hiragana"))
            if (row.length == 2) romaji.put(row[0], String.format("%-3s", row[1]));

        String right = romaji.get(text(activity, R.id.txt_test_item));
        assertFourOptionsWith(activity, right);
        Button chosen = answer(activity, right, true);
        assertEquals(R.drawable.smile_new, background(chosen));
        // Idling one second runs the delayed step to the next question, which then shows the
        // updated success count.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1", text(activity, R.id.txt_success));

        right = romaji.get(text(activity, R.id.txt_test_item));
        chosen = answer(activity, right, false);
        assertEquals(R.drawable.sad_new, background(chosen));
        // After a wrong answer, the right button must also show the smile, and it must be the only
        // one.
        int marked = 0;
        for (int id : OPTIONS) if (background(activity.findViewById(id)) == R.drawable.smile_new) marked++;
        assertEquals(1, marked);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1", text(activity, R.id.txt_failure));

        // the answer and three others from the chart, each on one button only
        for (int question = 0; question < 100; question++) {
            right = romaji.get(text(activity, R.id.txt_test_item));
            assertFourOptionsWith(activity, right);
            answer(activity, right, true);
            // Each round waits out the pause so the next question is on screen before it is read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    private static void assertFourOptionsWith(StartActivity activity, String right) {
        Set<String> options = new HashSet<>();
        for (int id : OPTIONS) options.add(text(activity, id));
        assertEquals(4, options.size());
        assertTrue(options.contains(right));
    }

    /** Answers the 20 questions of the open vocabulary quiz, the first 15 rightly; gives the result dialog. */
    private static Dialog finishVocabQuiz(StartActivity activity) {
        answerVocabQuiz(activity);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return ShadowDialog.getLatestDialog();
    }

    /** Answers the 20 questions, each after the pause that follows the one before. */
    private static void answerVocabQuiz(StartActivity activity) {
        Map<String, String> hiragana = new HashMap<>();
        for (String file : new String[]{"data/Lessons/lesson_01", "data/Lessons/lesson_02"})
            for (String[] row : AssetTextReader.getInstance().readCsvRows(activity, file)) hiragana.put(row[2], row[0]);
        for (int question = 0; question < 20; question++) {
            // The first question is already showing. Each later one appears only after the
            // one-second pause that follows an answer.
            if (question > 0) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // No dialog may be showing before the 20th answer, so the result comes only at the
            // end.
            assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // question < 15 answers questions 0 to 14 rightly and the last 5 wrongly, giving the
            // 15 and 5 checked later.
            answer(activity, hiragana.get(text(activity, R.id.txt_test_item)), question < 15);
        }
    }

    @Test
    public void vocabQuizEndsWithTotalsAReportAndWaysOut() {
        StartActivity activity = openQuiz(start(), 1, R.id.btn_test_option1);
        Dialog result = finishVocabQuiz(activity);
        assertTrue(result.isShowing());
        assertEquals("20", ((TextView) result.findViewById(R.id.txt_quizzes)).getText().toString());
        assertEquals("15", ((TextView) result.findViewById(R.id.txt_success)).getText().toString());
        assertEquals("5", ((TextView) result.findViewById(R.id.txt_failure)).getText().toString());

        result.findViewById(R.id.btn_testReport).performClick();
        idle();
        assertFalse(result.isShowing());
        TestReportFragment report = (TestReportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentholder);
        ListView list = (ListView) report.getView();
        assertEquals(20, list.getAdapter().getCount());
        // Wrong answers are drawn in this colour, so counting red rows counts mistakes.
        int red = activity.getResources().getColor(R.color.color_red);
        int reds = 0;
        View row = null;
        for (int i = 19; i >= 0; i--) { // scrolling up, each row reuses the one below
            row = list.getAdapter().getView(i, row, list);
            if (((TextView) row.findViewById(R.id.txt_yourAnswer)).getCurrentTextColor() == red) reds++;
        }
        // Red rows must match the 5 wrong answers.
        assertEquals(5, reds);

        // Retest goes back to the Test tabs, where a second quiz ends with Quit on Learn
        result.findViewById(R.id.btn_retest).performClick();
        idle();
        TestTabsFragment tabs = (TestTabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentholder);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        // The second vocabulary quiz is opened the same way as in openQuiz, from the tab's first
        // option.
        tabs.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.btn_test_option1).performClick();
        idle();
        finishVocabQuiz(activity).findViewById(R.id.btn_quit).performClick();
        idle();
        assertEquals(LearnFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.fragmentholder).getClass());
        // Learn shows again with its full 51-cell chart.
        assertEquals(51, ((GridView) activity.findViewById(R.id.grd_leartable)).getCount());
    }

    @Test
    public void closingTheAppRightAfterTheLastAnswerShowsNoResult() {
        // The controller is kept so the test can drive pause, stop and destroy itself after the
        // activity finishes.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity activity = openQuiz(controller.get(), 1, R.id.btn_test_option1);
        answerVocabQuiz(activity);
        // Two back presses close the app inside the one-second pause that follows the last answer.
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Idling after destroy runs the delayed step that would show the result, and it must not
        // show a dialog for a destroyed activity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
