package pol.android.app.hiraganakatakana.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.adapter.LearnPagerAdapter;

/**
 * The LearnFragment class used allow the viewpager to be attached and display the Hiragana and Katakana charts.
 *
 */
public class LearnFragment extends PermissionFragment {
    private View rootView;

    private ViewPager viewPager;
    private TabLayout tabLayout;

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
        // The pager and tab views are kept in fields so that onActivityCreated can wire them once
        // the activity exists.
        rootView = inflater.inflate(R.layout.fragment_learn_options, container, false);
        viewPager = rootView.findViewById(R.id.viewpager);
        tabLayout = rootView.findViewById(R.id.tabs);
        return rootView;
    }

    /**
     * Tells the fragment that its activity has completed its own Activity.onCreate().
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must be set before setupWithViewPager, because the tabs are built from the
        // adapter's pages and titles.
        setupPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Used to add the Hiragana and Katakana pages to the ViewPager.
     *
     * @param pager
     */
    protected void setupPager(ViewPager pager) {
        LearnPagerAdapter adapter = new LearnPagerAdapter(getChildFragmentManager());
        // The order of the titles sets the tab order: Hiragana is tab 0 and Katakana is tab 1.
        adapter.addTitle("Hiragana");
        adapter.addTitle("Katakana");
        pager.setAdapter(adapter);
    }
}
