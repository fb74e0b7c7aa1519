/*
 * Lists eight kanji lessons as tappable layouts. onClick maps the tapped view's ID to a two-digit
 * lesson number. openKanjiLesson records the choice through BaseActivity, then puts a
 * KanjiDetailFragment for the matching lesson file into the activity's fragmentholder container.
 * The detail fragment loads and pages through that file.
 */
package pol.android.app.hiraganakatakana.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import pol.android.app.hiraganakatakana.R;

/**
 * The KanjiFragment class displays the level option buttons for the kanji sub menu.
 *
 */
public class KanjiFragment extends PermissionFragment implements View.OnClickListener {

    private FragmentManager fragmentManager;

    /**
     * Holds the most recently started transaction; openKanjiLesson begins a new one on every
     * selection.
     */
    private FragmentTransaction transaction;

    private LinearLayout lessonButton1;
    private LinearLayout lessonButton2;
    private LinearLayout lessonButton3;
    private LinearLayout lessonButton4;
    private LinearLayout lessonButton5;
    private LinearLayout lessonButton6;
    private LinearLayout lessonButton7;
    private LinearLayout lessonButton8;

    /**
     * Is called to have the fragment instantiate its user interface view
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_kanji_options, container, false);

        lessonButton1 = rootView.findViewById(R.id.btn_kanjilesson1);
        lessonButton2 = rootView.findViewById(R.id.btn_kanjilesson2);
        lessonButton3 = rootView.findViewById(R.id.btn_kanjilesson3);
        lessonButton4 = rootView.findViewById(R.id.btn_kanjilesson4);
        lessonButton5 = rootView.findViewById(R.id.btn_kanjilesson5);
        lessonButton6 = rootView.findViewById(R.id.btn_kanjilesson6);
        lessonButton7 = rootView.findViewById(R.id.btn_kanjilesson7);
        lessonButton8 = rootView.findViewById(R.id.btn_kanjilesson8);

        // All eight layouts report to this fragment's onClick, which tells them apart by view ID.
        lessonButton1.setOnClickListener(this);
        lessonButton2.setOnClickListener(this);
        lessonButton3.setOnClickListener(this);
        lessonButton4.setOnClickListener(this);
        lessonButton5.setOnClickListener(this);
        lessonButton6.setOnClickListener(this);
        lessonButton7.setOnClickListener(this);
        lessonButton8.setOnClickListener(this);

        fragmentManager = getActivity().getSupportFragmentManager();

        return rootView;
    }

    /**
     * An option was selected on the page.
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Each ID yields a zero-padded lesson string. For example, btn_kanjilesson3 gives "03",
        // which openKanjiLesson turns into the path "data/Kanji/kanji_03". IDs not listed fall
        // through with no action.
        switch (view.getId()) {
            case R.id.btn_kanjilesson1: {
                openKanjiLesson("01");
                break;
            }
            case R.id.btn_kanjilesson2: {
                openKanjiLesson("02");
                break;
            }
            case R.id.btn_kanjilesson3: {
                openKanjiLesson("03");
                break;
            }
            case R.id.btn_kanjilesson4: {
                openKanjiLesson("04");
                break;
            }
            case R.id.btn_kanjilesson5: {
                openKanjiLesson("05");
                break;
            }
            case R.id.btn_kanjilesson6: {
                openKanjiLesson("06");
                break;
            }
            case R.id.btn_kanjilesson7: {
                openKanjiLesson("07");
                break;
            }
            case R.id.btn_kanjilesson8: {
                openKanjiLesson("08");
                break;
            }
        }
    }

    /**
     * Used to send the appropriate lesson number to the next frament.
     * @param lesson
     */
    protected void openKanjiLesson(String lesson) {
        ((BaseActivity) getActivity()).trackAction("Kanji " + lesson);

        // The full path becomes the detail fragment's file name argument, which its
        // onActivityCreated passes to WordNavigator.loadWords.
        KanjiDetailFragment datafrag = KanjiDetailFragment.newInstance(getActivity(), "data/Kanji/kanji_" + lesson);
        transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // replace removes this menu fragment from fragmentholder. No addToBackStack call is made,
        // so the back button does not restore the menu through the fragment back stack.
        transaction.replace(R.id.fragmentholder, datafrag);
        // commit only schedules the change on the main thread. Committing after the activity has
        // saved its state throws IllegalStateException.
        transaction.commit();
    }

}
