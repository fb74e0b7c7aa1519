/*
 * Runs a multiple-choice kana quiz with four answer buttons, driven by three string arguments.
 * When the test type is "kanatest", data1 and data2 are read as fixed-width tables. Each question
 * then takes a random entry from data1 and the entry at the same index in data2 as its answer,
 * with no end to the quiz. Otherwise data1 and data2 go to LessonManager.queryLessons, and the
 * quiz walks once through the returned pairs before showing a result dialog. onClick scores a tap,
 * records a TestReport, colours the buttons and shows the next question one second later.
 */
package pol.android.app.hiraganakatakana.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.common.CollectionUtils;
import pol.android.app.hiraganakatakana.logic.LessonManager;
import pol.android.app.hiraganakatakana.model.KanaPair;
import pol.android.app.hiraganakatakana.model.TestReport;

public class KanaTestFragment extends PermissionFragment implements View.OnClickListener {
    private static String data1Key = "key_data1";
    private static String data2Key = "key_data2";
    private static String testTypeKey = "key_test_type";

    private TextView questionView, successView, failureView;
    private Button option1Button,
            option2Button,
            option3Button,
            option4Button;

    /**
     * In list mode, the position of the next pair to ask; in grid mode, the table index of the
     * current question.
     */
    private int questionIndex = 0;
    private int correctCount, wrongCount, totalCount;
    private List<KanaPair> questions;
    private String data1, data2, testType, question, answer;
    FragmentManager fragmentManager;
    /**
     * True from a tap until the delayed next question is shown, so further taps in that second are
     * ignored.
     */
    private boolean answering;
    private Dialog resultDialog;
    /**
     * One entry per answered question in tap order, handed whole to TestReportFragment.
     */
    private ArrayList<TestReport> reports;


    public KanaTestFragment() {
        fragmentManager = getFragmentManager();
        answering = false;
    }

    public static KanaTestFragment newInstance(Context context, String data1, String data2, String testType) {
        KanaTestFragment f = new KanaTestFragment();
        Bundle args = new Bundle();
        args.putString(data1Key, data1);
        args.putString(data2Key, data2);
        args.putString(testTypeKey, testType);

        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_kana_test, container, false);
        questionView = rootView.findViewById(R.id.txt_test_item);
        successView = rootView.findViewById(R.id.txt_success);
        failureView = rootView.findViewById(R.id.txt_failure);
        option1Button = rootView.findViewById(R.id.but_option1);
        option2Button = rootView.findViewById(R.id.but_option2);
        option3Button = rootView.findViewById(R.id.but_option3);
        option4Button = rootView.findViewById(R.id.but_option4);
        reports = new ArrayList<>();
        if (getArguments() != null) {
            data1 = getArguments().getString(data1Key);
            data2 = getArguments().getString(data2Key);
            testType = getArguments().getString(testTypeKey);
        }

        // Any missing argument closes the host activity instead of starting the quiz.
        if (TextUtils.isEmpty(data1) || TextUtils.isEmpty(data2) || TextUtils.isEmpty(testType)) {
            getActivity().finish();
        } else {
            // The test type picks the question source here and again after every answer.
            if ("kanatest".equals(testType))
                showGridQuestion();
            else
                showQuestion();

            // Listeners and the ad request are set only when all three arguments are present;
            // loadAd skips the ad for premium users.
            option1Button.setOnClickListener(this);
            option2Button.setOnClickListener(this);
            option3Button.setOnClickListener(this);
            option4Button.setOnClickListener(this);

            ((BaseActivity) getActivity()).loadAd(rootView.findViewById(R.id.adView_test));
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Only the four option buttons are registered with this listener, so the cast holds.
        TextView optionButton = (TextView) v;
        if (!answering) {
            answering = true;

            // Records the question, its correct answer and the chosen text before scoring.
            reports.add(new TestReport(question, answer, optionButton.getText().toString()));
            // Right and wrong are decided by comparing the displayed button text with the answer.
            if (optionButton.getText().toString().equals(answer)) {
                ((BaseActivity) getActivity()).trackAction("test correct answer");
                correctCount++;
                v.setBackgroundResource(R.drawable.smile_new);

            } else {
                wrongCount++;
                ((BaseActivity) getActivity()).trackAction("test incorrect answer");
                v.setBackgroundResource(R.drawable.sad_new);

                // On a wrong pick, the first button, checked in order, whose text equals the
                // answer is marked as correct.
                if (option1Button.getText().toString().equals(answer)) {
                    option1Button.setBackgroundResource(R.drawable.smile_new);

                } else if (option2Button.getText().toString().equals(answer)) {
                    option2Button.setBackgroundResource(R.drawable.smile_new);

                } else if (option3Button.getText().toString().equals(answer)) {
                    option3Button.setBackgroundResource(R.drawable.smile_new);

                } else if (option4Button.getText().toString().equals(answer)) {
                    option4Button.setBackgroundResource(R.drawable.smile_new);
                }
            }

            // The one-second pause keeps the smile and sad backgrounds visible before the next
            // question resets them.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The screen was left during the pause: there is nothing to show.
                    if (!isAdded()) return;
                    if ("kanatest".equals(testType)) {

                        showGridQuestion();

                    } else {
                        // showQuestion moves questionIndex past the pair it shows, so after the
                        // last pair it equals totalCount. For example, with 5 pairs, the tap on
                        // the fifth question sees 5 == 5 and opens the result dialog.
                        if (questionIndex == totalCount) {
                            Log.v("FRAG", "TestReport list = " + reports.toString() + "\n list sixe = " + reports.size());
                            showResultDialog();
                        } else {

                            showQuestion();
                        }
                    }
                    // Cleared only after the next question or the result dialog is up; if the
                    // fragment was detached the flag stays set.
                    answering = false;
                }
            }, 1000);
        }
    }

    /**
     * Re-queries the lessons on each call and asks the pair at questionIndex. The correct answer
     * is joined by answers from three other pairs chosen after a shuffle, so the lesson needs at
     * least four pairs or the get calls below throw.
     */
    private void showQuestion() {
        successView.setText(String.valueOf(correctCount));
        failureView.setText(String.valueOf(wrongCount));
        setOptionBackground(R.drawable.selector_test_button);

        questions = new LessonManager().queryLessons(data1, data2);
        // An empty lesson hands control to the activity's back handling instead of showing a
        // question.
        if (CollectionUtils.isEmpty(questions)) {
            baseActivity.onBackPressed();

        } else {
            List<String> optionList = new ArrayList<>();

            totalCount = questions.size();
            questionView.setText(questions.get(questionIndex).getQuestion());
            question = questions.get(questionIndex).getQuestion();
            optionList.add(questions.get(questionIndex).getAnswer());
            answer = questions.get(questionIndex).getAnswer();
            List<KanaPair> list = new ArrayList<>();
            list.addAll(questions);
            // Removing the asked pair keeps its own entry out of the distractors.
            list.remove(questionIndex);
            Collections.shuffle(list);
            questionIndex++;
            optionList.add(list.get(0).getAnswer());
            optionList.add(list.get(1).getAnswer());
            optionList.add(list.get(2).getAnswer());

            // The second shuffle hides which button holds the answer, since it was added first.
            Collections.shuffle(optionList);
            option1Button.setText(optionList.get(0));
            option2Button.setText(optionList.get(1));
            option3Button.setText(optionList.get(2));
            option4Button.setText(optionList.get(3));
        }
    }

    /**
     * Picks a random table index, shows that data1 entry and takes the same index in data2 as the
     * answer. With data1 of length 92, size1 is 2, and index 5 shows data1.substring(10, 12).
     */
    private void showGridQuestion() {
        successView.setText(String.valueOf(correctCount));
        failureView.setText(String.valueOf(wrongCount));
        setOptionBackground(R.drawable.selector_test_button);

        // data1 and data2 each hold 46 entries of equal length
        int size1 = data1.length() / 46;

        int ran = new Random(System.currentTimeMillis()).nextInt();
        ran = ran < 0 ? ran * -1 : ran;
        int index = ran % 46;

        String question = data1.substring((index * size1), size1 + (index * size1));
        questionView.setText(question);
        questionIndex = index;


        List<String> optionList = new ArrayList<>();
        int size2 = data2.length() / 46;
        int offset = index * size2;
        answer = data2.substring(offset, offset + size2);
        optionList.add(answer);

        for (int i = 0; i < 3; i++) {
            int r = new Random().nextInt();
            if (r < 0) r = r * -1;
            // For non-negative r, each distractor steps 1 to 11 entries past the previous offset
            // and wraps at 46, landing 1–11, 2–22 and 3–33 entries after the answer. This keeps
            // their indices apart from the answer's and from each other's. For example, with size2
            // 2 and index 44 (offset 88), r % 11 = 3 gives (44 + 1 + 3) % 46 = 2, so offset 4.
            offset = (offset / size2 + 1 + r % 11) % 46 * size2;
            optionList.add(data2.substring(offset, offset + size2));
        }
        Collections.shuffle(optionList);
        option1Button.setText(optionList.get(0));
        option2Button.setText(optionList.get(1));
        option3Button.setText(optionList.get(2));
        option4Button.setText(optionList.get(3));
        // Each tag is the table index of the button's text: the first occurrence of that text in
        // data2, divided by the entry width.
        option1Button.setTag(data2.indexOf(optionList.get(0)) / size2);
        option2Button.setTag(data2.indexOf(optionList.get(1)) / size2);
        option3Button.setTag(data2.indexOf(optionList.get(2)) / size2);
        option4Button.setTag(data2.indexOf(optionList.get(3)) / size2);
    }

    private void setOptionBackground(int backgroundId) {
        option1Button.setBackgroundResource(backgroundId);
        option2Button.setBackgroundResource(backgroundId);
        option3Button.setBackgroundResource(backgroundId);
        option4Button.setBackgroundResource(backgroundId);
    }

    /**
     * Fills a fresh result layout with total, correct and wrong counts and wires its three
     * buttons.
     */
    private void showResultDialog() {
        StringBuilder message = new StringBuilder();
        View resultDialogView = getActivity().getLayoutInflater().inflate(R.layout.fragment_test_result_dialog, null, false);
        TextView txt_quizzes = resultDialogView.findViewById(R.id.txt_quizzes);
        TextView txt_success = resultDialogView.findViewById(R.id.txt_success);
        TextView txt_failure = resultDialogView.findViewById(R.id.txt_failure);

        DotTextView txt_dot1 = resultDialogView.findViewById(R.id.txt_dot1);
        DotTextView txt_dot2 = resultDialogView.findViewById(R.id.txt_dot2);
        DotTextView txt_dot3 = resultDialogView.findViewById(R.id.txt_dot3);

        Button button_retest = resultDialogView.findViewById(R.id.btn_retest);
        Button button_quit = resultDialogView.findViewById(R.id.btn_quit);
        Button button_report = resultDialogView.findViewById(R.id.btn_testReport);

        txt_quizzes.setText(String.valueOf(totalCount));
        txt_success.setText(String.valueOf(correctCount));
        txt_failure.setText(String.valueOf(wrongCount));

        button_retest.setOnClickListener(retestListener);
        button_report.setOnClickListener(reportListener);
        button_quit.setOnClickListener(quitListener);

        // Any dialog still showing is dismissed before the reference is replaced, so only one
        // result dialog is open at a time.
        if (resultDialog != null && resultDialog.isShowing())
            resultDialog.dismiss();
        resultDialog = new Dialog(getActivity());

        // Cancelable, so a back press just closes the dialog without navigating anywhere.
        resultDialog.setCancelable(true);
        resultDialog.setContentView(resultDialogView);
        resultDialog.show();


    }

    /**
     * Restarts by swapping this quiz for a TestTabsFragment, then closes the dialog.
     */
    View.OnClickListener retestListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            TestTabsFragment testFragment = new TestTabsFragment();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentholder, testFragment);
            transaction.commit();
            resultDialog.dismiss();
        }

    };
    /**
     * Adds the report screen on top rather than replacing, so this fragment stays in the container
     * beneath it.
     */
    View.OnClickListener reportListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            TestReportFragment reportFragment = TestReportFragment.newInstance(reports);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.fragmentholder, reportFragment);
            transaction.commit();
            resultDialog.dismiss();
        }
    };
    /**
     * Leaves the quiz for a LearnFragment in the same container.
     */
    View.OnClickListener quitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LearnFragment learnFragment = new LearnFragment();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentholder, learnFragment);
            transaction.commit();
            resultDialog.dismiss();
        }
    };
}
