/*
 * Shows the vocabulary categories as an image grid and opens a DailyVocabListFragment for the
 * tapped one. The grid's labels and pictures come from the arr_daily_vocab_title and
 * arr_daily_vocab_image resources, read pairwise by position in onActivityCreated. A tap instead
 * looks up the category name in the titles array filled by the constructor. That name becomes both
 * the analytics action and the filename for the list screen, which replaces this fragment in
 * R.id.fragmentholder.
 */
package pol.android.app.hiraganakatakana.ui;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.adapter.GridAdapter;
import pol.android.app.hiraganakatakana.model.ImageData;

public class DailyVocabOptionsFragment extends PermissionFragment implements AdapterView.OnItemClickListener {
    private GridView gridView;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    String[] titles;
    int[] images;
    private final String itemTag = "ITEM";

    public DailyVocabOptionsFragment() {
        // 26 category names, indexed by onItemClick with the tapped grid position, so entry i
        // names grid cell i.
        this.titles = new String[]{
                "Animal", "Bird", "Flower", "Fruit", "Vegetable", "Fish", "Food", "Drink",
                "Kitchen Ingredient", "Color", "Shape", "Number", "Calendar", "Family",
                "Greeting", "Face", "Body", "Sport", "Action", "Taste", "Home", "Furniture",
                "Town", "Scenary", "Occupation", "Vehicle"
        };

        // 26 drawables in the same order as titles, e.g. "Kitchen Ingredient" sits beside
        // R.drawable.spice.
        this.images = new int[]{
                R.drawable.animals, R.drawable.bird, R.drawable.flowers, R.drawable.fruits, R.drawable.vegitables,
                R.drawable.fish, R.drawable.foods, R.drawable.drinks, R.drawable.spice, R.drawable.colors,
                R.drawable.shapes, R.drawable.numbers, R.drawable.calender, R.drawable.family, R.drawable.greetings,
                R.drawable.face, R.drawable.body, R.drawable.sport, R.drawable.actions, R.drawable.taste,
                R.drawable.home, R.drawable.furniture, R.drawable.town, R.drawable.scenary, R.drawable.occupation, R.drawable.vehicle
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_vocab_options, container, false);
        gridView = view.findViewById(R.id.grd_dailyvocab);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This local array shadows the titles field and supplies only the grid labels.
        String[] titles = getResources().getStringArray(R.array.arr_daily_vocab_title);
        TypedArray images = getResources().obtainTypedArray(R.array.arr_daily_vocab_image);
        List<ImageData> data = new ArrayList<>(titles.length);
        for (int i = 0; i < titles.length; i++) {
            // An entry that is not a resource reference resolves to 0.
            int img_id = images.getResourceId(i, 0);
            data.add(new ImageData(titles[i], img_id));
        }
        // Releases the TypedArray once every id is copied into ImageData; it must not be read
        // after this.
        images.recycle();
        GridAdapter adapter = new GridAdapter(getActivity(), R.layout.grid_singleitem, data);

        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(this);
        fragmentManager = getActivity().getSupportFragmentManager();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String title = titles[position];

        ((BaseActivity) getActivity()).trackAction(title);

        DailyVocabListFragment dailyVocabListFragment = DailyVocabListFragment.newInstance(getActivity(), title);
        // Skips the transaction once the activity is finishing, so no commit runs on a closing
        // screen.
        if (!getActivity().isFinishing()) {
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentholder, dailyVocabListFragment);
            transaction.commit();
        }
    }

}
