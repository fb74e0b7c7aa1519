package pol.android.app.hiraganakatakana.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.List;

import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.adapter.GridTableAdapter;
import pol.android.app.hiraganakatakana.common.AssetTextReader;

/**
 * The LearnFragment2 class displays the characters for either Hiragana or Katakana and used to select one to display onto the canvas.
 * Lets you scroll to see all the intended characters.
 *
 */
public class LearnFragment2 extends PermissionFragment implements AdapterView.OnItemClickListener {

    /**
     * These keys are used only inside this fragment's own argument bundle.
     */
    private static String KEY_FILENAME = "key_filename";
    private static String KEY_TYPE = "key_type";


    String filename;

    private GridTableAdapter tableAdapter;

    private String selectedCharacter;

    private GridView gridView;

    private int type;

    /**
     * Creates a new instance of the fragment with the intended filename
     *
     * @param filename
     * @return
     */
    public static LearnFragment2 newInstance(String filename) {
        LearnFragment2 myFragment = new LearnFragment2();

        Bundle bundle = new Bundle();
        // KEY_TYPE is always 0.
        bundle.putString(KEY_FILENAME, filename);
        bundle.putInt(KEY_TYPE, 0);
        myFragment.setArguments(bundle);

        return myFragment;
    }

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
        View myFragmentView = inflater.inflate(R.layout.fragment_learn_table, container, false);
        gridView = myFragmentView.findViewById(R.id.grd_leartable);

        return myFragmentView;
    }

    /**
     * Tells the fragment that its activity has completed its own Activity.onCreate().
     * Used to get a list of strings either from the Hiragana or Katakana and display as a grid
     *
     * @param savedInstanceState
     */


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        // The arguments must come from newInstance. Without them args is null and this line
        // throws.
        filename = args.getString(KEY_FILENAME);
        type = args.getInt(KEY_TYPE);

        tableAdapter = new GridTableAdapter(getActivity(), R.layout.grid_table_singleitem);

        // The grid state is captured before the adapter is set and restored after it.
        Parcelable state = gridView.onSaveInstanceState();

        List<String[]> result = AssetTextReader.getInstance().readCsvRows(getActivity(), filename);

        // A missing or empty file finishes the hosting activity instead of showing an empty grid.
        if ((result == null) || (result.size() == 0)) {
            getActivity().finish();
        } else {
            for (String[] tokens : result) {
                // A row with fewer than two columns is replaced by two blank cells, so every row
                // added has at least two entries. Those blank cells are ignored by onItemClick.
                if (tokens.length < 2) {
                    tokens = new String[2];
                    tokens[0] = " ";
                    tokens[1] = " ";

                }
                tableAdapter.addRow(tokens);
            }

            gridView.setAdapter(tableAdapter);

            gridView.onRestoreInstanceState(state);
            gridView.setOnItemClickListener(this);
        }
    }

    /**
     * When a character is selected then this passes the character on to AndroidCanvasExample
     * @param parent
     * @param view
     * @param position
     * @param id
     */


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The cast assumes every adapter item is one of the String[] rows passed to addRow.
        String[] selectedItem = (String[]) gridView.getItemAtPosition(position);
        selectedCharacter = selectedItem[0];
        // Padding cells hold " ", which trims to empty, so tapping them does nothing.
        if ((selectedCharacter == null) || TextUtils.isEmpty(selectedCharacter.trim())) {
            return;
        }
        gridView.setDrawSelectorOnTop(true);

        Intent intent = new Intent(getActivity(), AndroidCanvasExample.class);
        // Only the first column of the row is passed on, under the key "Key_character".
        intent.putExtra("Key_character", selectedCharacter);
        getActivity().startActivity(intent);
    }
}
