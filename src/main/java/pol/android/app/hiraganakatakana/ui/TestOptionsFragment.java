/*
 * Offers two quizzes for a tab type and starts the chosen one. newInstance stores the type in the
 * arguments, and onCreateView picks a choice table from it and labels the two buttons. onClick
 * reads the same table, which is set by then because the buttons come from that view. Kana choices
 * load a chart file into two fixed-width strings; Vocab choices pass column names straight on.
 */
package pol.android.app.hiraganakatakana.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.common.AssetTextReader;

/**
 * The quizzes of one test tab. "Kana" offers a hiragana and a katakana quiz over the charts;
 * "Vocab" offers quizzes over two columns of japanese_lessons.
 */
public class TestOptionsFragment extends PermissionFragment implements View.OnClickListener {
    private static String typeKey = "key_type";

    /**
     * Each choice: its label, then the chart file (Kana) or the question and answer columns (Vocab).
     */
    private static final String[][] KANA_CHOICES = {{"Hiragana", "data/learn_Hiragana"}, {"Katakana", "data/learn_Katakana"}};
    /**
     * Vocab rows have three entries and kana rows two; onClick tells the two kinds apart by that
     * length alone.
     */
    private static final String[][] VOCAB_CHOICES = {{"English to Hiragana", "english", "hiragana"},
            {"Hiragana to English", "hiragana", "english"}};

    private String[][] choices;

    public static TestOptionsFragment newInstance(String type) {
        TestOptionsFragment f = new TestOptionsFragment();
        Bundle args = new Bundle();
        args.putString(typeKey, type);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_test_options, container, false);
        // Any type other than exactly "Kana", a missing one included, gives the Vocab choices.
        choices = "Kana".equals(getArguments().getString(typeKey)) ? KANA_CHOICES : VOCAB_CHOICES;
        Button option1 = rootView.findViewById(R.id.btn_test_option1);
        Button option2 = rootView.findViewById(R.id.btn_test_option2);
        option1.setText(choices[0][0]);
        option2.setText(choices[1][0]);
        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Any view other than the first button counts as the second choice.
        String[] choice = choices[view.getId() == R.id.btn_test_option1 ? 0 : 1];
        baseActivity.trackAction(choice[0]);
        KanaTestFragment test;
        if (choice.length == 2) {
            // The kana quiz cuts both strings into 46 slices of one width, so romaji are padded to 3.
            StringBuilder kana = new StringBuilder();
            StringBuilder romaji = new StringBuilder();
            for (String[] row : AssetTextReader.getInstance().readCsvRows(getActivity(), choice[1])) {
                // Rows with fewer than two cells are skipped instead of failing on row[1].
                if (row.length < 2) continue;
                kana.append(row[0]);
                // For example "ka" becomes "ka " and "n" becomes "n  ", so every slice is three
                // characters wide.
                romaji.append(String.format("%-3s", row[1]));
            }
            test = KanaTestFragment.newInstance(getActivity(), kana.toString(), romaji.toString(), "kanatest");
        } else {
            // Here the quiz gets the names of the question and answer columns, not the data
            // itself.
            test = KanaTestFragment.newInstance(getActivity(), choice[1], choice[2], "vocabtest");
        }
        baseActivity.replaceFragment(test);
    }
}
