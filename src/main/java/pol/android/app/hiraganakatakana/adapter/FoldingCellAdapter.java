package pol.android.app.hiraganakatakana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ramotion.foldingcell.FoldingCell;

import java.util.HashSet;
import java.util.List;

import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.logic.DailyVocabData;

public class FoldingCellAdapter extends ArrayAdapter<DailyVocabData> {
    /**
     * Holds the positions of unfolded cells. Entries are plain indices, so they keep their old
     * positions when items are inserted or removed.
     */
    private HashSet<Integer> openPositions = new HashSet<>();

    public FoldingCellAdapter(Context context, List<DailyVocabData> objects) {
        super(context, 0, objects);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // get item for selected view
        DailyVocabData item = getItem(position);
        // if cell is exists - reuse it, if not - create the new one from resource
        FoldingCell cell = (FoldingCell) convertView;
        ViewHolder viewHolder;
        // A freshly inflated cell skips the fold and unfold step and keeps the layout's initial
        // state, even if its position is in openPositions.
        if (cell == null) {
            viewHolder = new ViewHolder();
            LayoutInflater vi = LayoutInflater.from(getContext());
            cell = (FoldingCell) vi.inflate(R.layout.cell, parent, false);
            // binding view parts to view holder
            viewHolder.countView = cell.findViewById(R.id.txt_Count);
            viewHolder.englishTitleView = cell.findViewById(R.id.txt_EnglishTitle);
            viewHolder.englishView = cell.findViewById(R.id.txt_English);
            viewHolder.kanjiView = cell.findViewById(R.id.txt_Kanji);
            viewHolder.romajiView = cell.findViewById(R.id.txt_Romaji);
            cell.setTag(viewHolder);
        } else {
            // for existing cell restore its open or closed state
            if (openPositions.contains(position)) {
                cell.unfold(true);
            } else {
                cell.fold(true);
            }
            viewHolder = (ViewHolder) cell.getTag();
        }

        // The number becomes a String so setText does not take the int as a resource id.
        viewHolder.countView.setText(String.valueOf(item.getNumber()));
        viewHolder.englishTitleView.setText(item.getEnglish());
        viewHolder.englishView.setText(item.getEnglish());
        viewHolder.kanjiView.setText(item.getKanji());
        viewHolder.romajiView.setText(item.getRomaji());
        return cell;
    }

    /** toggle state of selected item **/
    public void toggleItem(int position) {
        // Only the set changes; the visible cell shows the new state the next time getView binds
        // it.
        if (openPositions.contains(position))
            closeItem(position);
        else
            openItem(position);

    }

    /** close selected item
     * @param position - item index
     **/
    public void closeItem(int position) {
        // The int is boxed to Integer, so this removes the value, not an index. A position that is
        // not open is ignored.
        openPositions.remove(position);
    }

    /**open selected item
     * @param position - item index**/
    public void openItem(int position) {
        openPositions.add(position);

    }

    /** simple view holder for binding parts of view
     ** to fields**/
    private static class ViewHolder {
        TextView countView;
        TextView englishTitleView;
        TextView englishView;
        TextView kanjiView;
        TextView romajiView;

    }
}
