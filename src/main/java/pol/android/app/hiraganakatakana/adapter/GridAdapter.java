package pol.android.app.hiraganakatakana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import java.util.List;

import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.model.ImageData;

public class GridAdapter extends ArrayAdapter<ImageData> {
    private List<ImageData> items;
    private final String tag="Grid";
    public GridAdapter(Context context, int textViewResourceId,List<ImageData> items) {
        super(context, textViewResourceId, items);
        this.items = items;

    }

    @Override
    public View getView(int position,  View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi;
            vi = LayoutInflater.from(getContext());
            // Inflated with no parent, so layout params from the root of the XML are not applied.
            v = vi.inflate(R.layout.grid_singleitem, null);
        }
        ImageView imageview = v.findViewById(R.id.grd_img);
        TextView textview = v.findViewById(R.id.grd_txt);
        // On OutOfMemoryError this requests a GC, reports the image id and retries once. If the
        // retry fails, the image is cleared, but the text is still set.
        try {
                imageview.setImageResource(items.get(position).imageId);
            } catch (OutOfMemoryError e) {
            // free memory, report the image and try once more
            System.gc();
            Crashlytics.logException(new IllegalArgumentException("OutOfMemory "+items.get(position).imageId));
            try{ imageview.setImageResource(items.get(position).imageId);
            }catch (OutOfMemoryError e1){
                imageview.setImageDrawable(null);
            }
            }
            // The text is set even when both image loads failed.
            textview.setText(items.get(position).name);

        return v;
    }
}
