/*
 * Shows a finished quiz's answers as a list. newInstance stores the caller's ArrayList as a
 * Serializable argument, and onCreateView reads it back and hands it to TestReportAdapter with the
 * row layout. The fragment must be made through newInstance, because the arguments are read
 * without a null check.
 */
package pol.android.app.hiraganakatakana.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.adapter.TestReportAdapter;
import pol.android.app.hiraganakatakana.model.TestReport;

/**
 * Lists every answer of a finished quiz, the wrong ones in red. It is added over the quiz, so its
 * layout has a background of its own.
 */
public class TestReportFragment extends PermissionFragment {
    private static String reportsKey = "key_reports";

    public static TestReportFragment newInstance(ArrayList<TestReport> reports) {
        TestReportFragment f = new TestReportFragment();
        Bundle args = new Bundle();
        args.putSerializable(reportsKey, reports);
        f.setArguments(args);
        return f;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must itself be a ListView, or this cast fails.
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_test_report, container, false);
        // The unchecked cast holds because only newInstance stores under this private key, and it
        // stores an ArrayList of TestReport.
        ArrayList<TestReport> reports = (ArrayList<TestReport>) getArguments().getSerializable(reportsKey);
        listView.setAdapter(new TestReportAdapter(getActivity(), R.layout.layout_test_report, reports));
        return listView;
    }
}
