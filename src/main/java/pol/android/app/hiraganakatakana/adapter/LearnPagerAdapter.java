/*
 * Serves a fixed two-page pager of LearnFragment2 pages, each created from a data path: hiragana
 * at position 0, katakana at position 1. Titles are supplied separately through addTitle and are
 * read back by position.
 */
package pol.android.app.hiraganakatakana.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.ui.LearnFragment2;

public class LearnPagerAdapter extends FragmentPagerAdapter {
    final int pageCount = 2;
    private final List<String> titles = new ArrayList<>();
    private int[] icons = {R.drawable.ic_hiragana,R.drawable.ic_katakana};
    public LearnPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch(position){
            case 0:
                // The path string is handed unchanged to newInstance; each position always maps to
                // the same path.
                fragment = LearnFragment2.newInstance("data/learn_Hiragana");
                break;
            case 1:
                fragment = LearnFragment2.newInstance("data/learn_Katakana");
                break;
            default:
                // Positions above 1 yield null, which getCount of 2 keeps out of range.
                fragment = null;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    public void addTitle(String title){
        titles.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must be added in page order before display, or a missing index throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }

}
