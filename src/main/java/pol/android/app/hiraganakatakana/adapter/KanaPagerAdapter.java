/*
 * Serves a fixed two-page pager: page 0 is a TestOptionsFragment for "Kana", page 1 one for
 * "Vocab". Page titles come from addTitle calls, in page order.
 */
package pol.android.app.hiraganakatakana.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import pol.android.app.hiraganakatakana.ui.TestOptionsFragment;

public class KanaPagerAdapter extends FragmentPagerAdapter {
    final int pageCount = 2;
    private final List<String> titles = new ArrayList<>();

    public KanaPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch(position){
            case 0:
                fragment = TestOptionsFragment.newInstance("Kana");
                break;
            case 1:
                fragment = TestOptionsFragment.newInstance("Vocab");
                break;
            // Positions above 1 yield null, but getCount keeps the pager to 0 and 1.
            default:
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
        // addTitle must have run once per page before the pager asks, or this throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
