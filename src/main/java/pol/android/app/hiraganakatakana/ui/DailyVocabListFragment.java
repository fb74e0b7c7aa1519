/*
 * Shows one vocabulary category as a list of folding cells. newInstance packs the category name
 * into the arguments, and onActivityCreated reads it back and records it as an analytics action.
 * It then loads the rows through DailyVocabManager and binds them to a FoldingCellAdapter. Tapping
 * a row folds or unfolds its cell.
 */
package pol.android.app.hiraganakatakana.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ramotion.foldingcell.FoldingCell;

import java.util.ArrayList;
import java.util.List;

import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.adapter.FoldingCellAdapter;
import pol.android.app.hiraganakatakana.logic.DailyVocabData;
import pol.android.app.hiraganakatakana.logic.DailyVocabManager;

public class DailyVocabListFragment extends PermissionFragment {
    private List<DailyVocabData> entries;
    private View rootView;
    private ListView listView;
    private static String filenameKey = "key_filename";
    private static String typeKey = "key_type";
    String filename;
    private int type;

    public DailyVocabListFragment() {

    }

    /**
     * Type is always stored as 0; filename names the category to query.
     */
    public static DailyVocabListFragment newInstance(Context context, String filename) {
        DailyVocabListFragment f = new DailyVocabListFragment();
        Bundle args = new Bundle();
        args.putString(filenameKey, filename);
        args.putInt(typeKey, 0);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned view is attached by the fragment machinery.
        rootView = inflater.inflate(R.layout.fragment_display_daily_vocablist, null, false);
        listView = rootView.findViewById(R.id.list_daily_vocab);
        return rootView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments must be present: a fragment built without newInstance has none, and this read
        // fails.
        filename = bundle.getString(filenameKey);
        type = bundle.getInt(typeKey);

        ((BaseActivity) getActivity()).trackAction(filename);

        entries = loadEntries();
        final FoldingCellAdapter adapter = new FoldingCellAdapter(getActivity(), entries);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((FoldingCell) view).toggle(false);
                // The cell view is toggled first, then the adapter is told about the same
                // position.
                adapter.toggleItem(position);
            }
        });
    }

    /**
     * Fills the entries field and also returns it; a null cursor yields an empty list.
     */
    private List<DailyVocabData> loadEntries() {
        entries = new ArrayList<>();
        DailyVocabManager dvmanager = new DailyVocabManager();
        Cursor cursor = dvmanager.queryDailyVocab(filename);

        if (cursor == null) {
            return entries;
        }
        if (cursor.isAfterLast()) cursor.moveToFirst();
        cursor.getPosition();
        int index = 1;
        // Column 0 is trimmed, and column 1 gets its first letter upper-cased ("apple" becomes
        // "Apple"), so it must be non-empty. Column 2 is kept as is, and index numbers the rows
        // from 1.
        while (cursor.moveToNext()) {
            String word = cursor.getString(1).substring(0, 1).toUpperCase() + cursor.getString(1).substring(1);
            entries.add(new DailyVocabData(cursor.getString(0).trim(), word, cursor.getString(2), index));
            index++;
        }
        // Closed once all rows are read; the null-cursor return above has nothing to close.
        cursor.close();
        return entries;
    }

}
