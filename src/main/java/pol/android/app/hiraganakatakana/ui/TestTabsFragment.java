/*
 * Reuses LearnFragment's tab screen and replaces only its pager setup, giving two titled pages.
 */
package pol.android.app.hiraganakatakana.ui;

import android.support.v4.view.ViewPager;

import pol.android.app.hiraganakatakana.adapter.KanaPagerAdapter;

/**
 * The Test section: the tabs of the Learn section, with a Kana and a Vocab page of quizzes.
 */
public class TestTabsFragment extends LearnFragment {

    @Override
    protected void setupPager(ViewPager pager) {
        KanaPagerAdapter adapter = new KanaPagerAdapter(getChildFragmentManager());
        // Titles in page order: Kana is tab 0 and Vocab is tab 1.
        adapter.addTitle("Kana");
        adapter.addTitle("Vocab");
        pager.setAdapter(adapter);
    }
}
