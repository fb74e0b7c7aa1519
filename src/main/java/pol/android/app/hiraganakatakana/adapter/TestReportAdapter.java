package pol.android.app.hiraganakatakana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.model.TestReport;

public class TestReportAdapter extends ArrayAdapter<TestReport> {
    List<TestReport> reports;

    public TestReportAdapter(Context context, int textViewResourceId,List<TestReport> items) {
        super(context, textViewResourceId,items);
        reports = items;

    }

    @Override
    public View getView(int position,  View convertView, ViewGroup parent) {
        View v = convertView;
        // Inflated with no parent, so layout params from the root of the XML are not applied.
        if (v == null) {
            LayoutInflater vi;
            vi = LayoutInflater.from(getContext());
            v = vi.inflate(R.layout.layout_test_report, null);
        }
        TextView question = v.findViewById(R.id.txt_question);
        TextView correctAnswer = v.findViewById(R.id.txt_correctAnswer);
        TextView yourAnswer = v.findViewById(R.id.txt_yourAnswer);
        // The colour is looked up again on every call.
        int red = getContext().getResources().getColor(R.color.color_red);
        question.setText(reports.get(position).getQuestion());
        correctAnswer.setText(reports.get(position).getCorrectAnswer());
        // Marks the given answer red when it differs from the correct one, else gives it the
        // colour of the correct answer beside it, as a recycled row may be red. equals is
        // case-sensitive, and getCorrectAnswer must not return null.
        if(!reports.get(position).getCorrectAnswer().equals(reports.get(position).getYourAnswer())) {
            yourAnswer.setTextColor(red);
        } else {
            yourAnswer.setTextColor(correctAnswer.getTextColors());
        }
        yourAnswer.setText(reports.get(position).getYourAnswer());
        return v;
    }
}
