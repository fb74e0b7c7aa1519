/*
 * Displays the kanji entries of one lesson file one at a time. newInstance stores the file name in
 * the arguments. onCreateView binds the text views, the navigation buttons, their surrounding
 * layouts and the ad. onActivityCreated then loads the file into WordNavigator, shows the first
 * line and only after that wires the click and swipe listeners. Every later move goes through the
 * navigator's cursor and comes back to showLines. showLines splits the comma-separated line into
 * the five on-screen fields.
 */
package pol.android.app.hiraganakatakana.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.common.WordNavigator;

/**
 * The Kanji Fragment used to display the components to a Kanji character.
 *
 */
public class KanjiDetailFragment extends PermissionFragment implements View.OnClickListener {

    /**
     * Keys shared by newInstance, which writes the arguments, and onActivityCreated, which reads
     * them back.
     */
    private static String KEY_FILENAME = "key_filename";
    private static String KEY_TYPE = "key_type";

    String filename;

    private Button nextButton;
    private LinearLayout nextLayout;
    private Button previousButton;
    private LinearLayout previousLayout;

    private int position;
    private int type;

    /**
     * Holds the last line the navigator returned. It can be null at a list end, and showLines
     * ignores a null line.
     */
    String currentLine;
    private TextView kanjiRadicalText;
    private TextView meaningText;
    private TextView onyomiText;
    private TextView kunyomiText;
    private TextView exampleText;

    private View rootView;

    private AdView adView;
    private GestureDetector gestureDetector;


    /**
     * To create a new Kanji Detail fragment
     * @param context
     * @param filename
     * @return
     */
    public static KanjiDetailFragment newInstance(Context context, String filename) {
        KanjiDetailFragment myFragment = new KanjiDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putString(KEY_FILENAME, filename);
        // The type is always 0 here. onActivityCreated copies it into the type field.
        bundle.putInt(KEY_TYPE, 0);

        myFragment.setArguments(bundle);


        return myFragment;
    }

    /**
     * Is called to have the fragment instantiate its user interface view
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_single_kanji_display, container, false);

        kanjiRadicalText  = rootView.findViewById(R.id.txt_kanjiradical);
        meaningText = rootView.findViewById(R.id.txt_meaning);
        onyomiText = rootView.findViewById(R.id.txt_onyomi);
        kunyomiText = rootView.findViewById(R.id.txt_kunyomi);
        exampleText = rootView.findViewById(R.id.txt_example);

        previousButton = rootView.findViewById(R.id.but_previous);
        nextButton = rootView.findViewById(R.id.but_next);
        nextLayout = rootView.findViewById(R.id.layout_next);
        previousLayout = rootView.findViewById(R.id.layout_previous);

        // The cast requires the hosting activity to be a BaseActivity, because the ad is loaded
        // through it.
        adView = rootView.findViewById(R.id.adView_vocab);
        ((BaseActivity) getActivity()).loadAd(adView);

        return rootView;
    }

    /**
     *  This is used to load the kanji lines for a specific level and show the first one
     * @param savedInstanceState
     */

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();

        // Arguments exist only when the fragment was built through newInstance; otherwise args is
        // null and this line throws.
        filename = args.getString(KEY_FILENAME);
        type = args.getInt(KEY_TYPE);

        ((BaseActivity) getActivity()).trackAction(filename);

        // The load must come before nextWord, because the cursor state read by showLines, onClick
        // and onFling all lives in this shared navigator instance.
        WordNavigator.getInstance().loadWords(getActivity(), filename);
        position = WordNavigator.getInstance().getPosition();

        // The first nextWord call yields the first line. If it is null, the hosting activity is
        // finished and no listeners are set.
        currentLine = WordNavigator.getInstance().nextWord();

        if (currentLine == null) {
        getActivity().finish();

        } else {
        showLines(currentLine);

        previousLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);



        //using for swipe
        SwipeGestureListener swipeGestureListener = new SwipeGestureListener();
        gestureDetector = new GestureDetector(getActivity(), swipeGestureListener);

       // Returning true claims the whole touch sequence from ACTION_DOWN onward, so the detector
       // sees every event it needs to recognise a fling.
       rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
           public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
               return true;
            }
        });
    }
    }

    /**
     * Used to display the text onto the screen
     * @param currentString
     */

    public void showLines(String currentString) {

        Log.i("Chrck", "lines = " + currentString);

        // A null or empty line, or one with fewer than four fields, leaves the previous text and
        // button states on screen. For example, "a,b,c,d" fills four fields and clears the
        // example.
        if (!TextUtils.isEmpty(currentString)) {
            // Only the fifth token is shown as the example. String.split drops trailing empty
            // strings, so "a,b,c,d," also yields four tokens, and any extra commas push text past
            // tokens[4].
            String[] tokens = currentString.split(",");
            if (tokens != null && tokens.length >= 4) {

                kanjiRadicalText.setText(tokens[0]);
                meaningText.setText(tokens[1]);
                onyomiText.setText(tokens[2]);
                kunyomiText.setText(tokens[3]);
                // the example column may be missing
                exampleText.setText(tokens.length > 4 ? tokens[4] : "");

               // Visibility is recomputed after every shown line. Only the Button views change;
               // previousLayout and nextLayout keep their visibility and listeners.
               setButtonVisible(WordNavigator.getInstance().hasPrevious(), previousButton);
               setButtonVisible(WordNavigator.getInstance().hasNext(), nextButton);
            }
        }
    }

    private void setButtonVisible(boolean isVisisble, View button) {
        if (isVisisble) {
            button.setVisibility(View.VISIBLE);
        } else {
            // GONE, unlike INVISIBLE, also frees the button's layout space.
            button.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each direction has a layout and a button that make the same navigator call, so a tap on
        // either moves exactly one entry.
        switch (v.getId()) {
            case R.id.layout_previous: {
                currentLine = WordNavigator.getInstance().previousWord();
                showLines(currentLine);
                break;
            }
            case R.id.but_previous: {
                currentLine = WordNavigator.getInstance().previousWord();
                showLines(currentLine);
                break;
            }
            case R.id.layout_next: {
                currentLine = WordNavigator.getInstance().nextWord();
                showLines(currentLine);
                break;
            }
            case R.id.but_next: {
                currentLine = WordNavigator.getInstance().nextWord();
                showLines(currentLine);
                break;
            }
        }
    }


    /**
     * This is called at the end of the lifetime of the fragment
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A non-static inner class, so the fling handler can update currentLine and call showLines on
     * this fragment.
     */
    class SwipeGestureListener implements GestureDetector.OnGestureListener {

        /**
         * The touch listener ignores this return value and always returns true, so flings are
         * still detected.
         */
        @Override
        public boolean onDown(MotionEvent e) {

            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        /**
         * Swiping to the right shows the previous line and swiping to the left
         * shows the next line of the current lesson
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // The platform can pass null events when the initial down was not seen. Returning true
            // consumes the gesture without moving.
            if (e1 == null || e2 == null)
                return true;



            //for previous
            if (e1.getX() < e2.getX()) {

                currentLine = WordNavigator.getInstance().previousWord();
                showLines(currentLine);


            }

            //for next
            if (e1.getX() > e2.getX()) {

                currentLine = WordNavigator.getInstance().nextWord();
                showLines(currentLine);

            }


            return true;
        }
    }
}
