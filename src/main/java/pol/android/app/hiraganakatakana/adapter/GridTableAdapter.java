/*
 * Feeds a grid of kana rows, each a String array shown as kana and romaji. Rows are kept in a
 * private list beside ArrayAdapter's own storage; add and addRow write both, while getCount,
 * getItem and getView read only the private list.
 */
package pol.android.app.hiraganakatakana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pol.android.app.hiraganakatakana.R;

public class GridTableAdapter extends ArrayAdapter<String[]> {
    /**
     * Only rows added through add or addRow land here, and every count and lookup this adapter
     * makes goes through this list.
     */
    private List<String[]> rows = new ArrayList();

    @Override
    public void add(String[] object) {
        addRow(object);
    }

    @Override
    public String[] getItem(int position) {
        return getRow(position);
    }

    static class ViewHolder {
        TextView kanaView;
        TextView romajiView;
    }
    public GridTableAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    public void addRow(String[] row) {
        rows.add(row);
        // super.add reaches ArrayAdapter's own add, not the override above, so there is no loop
        // back into addRow.
        super.add(row);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    public String[] getRow(int position) {
        return rows.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)
                    getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.grid_table_singleitem, parent, false);
            holder = new ViewHolder();
            holder.kanaView = convertView.findViewById(R.id.txt_kana);
            holder.romajiView = convertView.findViewById(R.id.txt_Romaji);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each row needs at least two elements; a shorter array throws
        // ArrayIndexOutOfBoundsException on the next lines.
        String[] row = getRow(position);
        holder.kanaView.setText(row[0]);
        holder.romajiView.setText(row[1]);
        // The kana view's own tag holds the kana text, separate from the holder stored as the row
        // view's tag.
        holder.kanaView.setTag(row[0]);
        return convertView;
    }

}
