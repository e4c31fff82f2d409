package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.polls_surveys.SurveyQuestionsActivity;
import mobi.ixtevan.raylibrary.object.SurveyOption;

/**
 * Grid form of a poll question's options (question type 2): one cell per option, showing either
 * the option to pick or, once results are shown, its percentage. Selection works as in
 * SurveyAnswersAdapter: the adapter owns it for single-choice questions, the options' own flags
 * for multiple-choice ones.
 */
public class PollsAnswersAdapter extends BaseAdapter {
    /**
     * Index of the single chosen option when only one choice is allowed; -1 means none is chosen.
     */
    public int selectedItem = -1;
    public int selectedCount = 0;
    private final Context mContext;
    private final ArrayList<SurveyOption> answers;
    /**
     * Not final: setShowResults switches it, and getView and isEnabled read it on every call.
     */
    private boolean shouldShowResults;

    public PollsAnswersAdapter(Context mContext, ArrayList<SurveyOption> answers, boolean shouldShowResults) {
        this.mContext = mContext;
        this.answers = answers;
        this.shouldShowResults = shouldShowResults;
    }

    @Override
    public int getCount() {
        return answers.size();
    }

    @Override
    public SurveyOption getItem(int position) {
        return answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused cells keep their old state, so every branch below sets both the percentage
        // visibility and the activated state again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_poll_answer_grid, parent, false);
        }
        View cell = convertView.findViewById(R.id.poll_answer_cell);
        TextView title = convertView.findViewById(R.id.poll_answer_title);
        TextView percentage = convertView.findViewById(R.id.poll_answer_percentage);

        SurveyOption option = answers.get(position);
        title.setText(option.getTitle());
        if (shouldShowResults) {
            percentage.setVisibility(View.VISIBLE);
            percentage.setText(option.getPercentage() + "%");
            // In results mode the option's own flag marks the pick, whatever selectedItem holds.
            cell.setActivated(option.isSelected());
        } else {
            percentage.setVisibility(View.GONE);
            // maxChoices is static on SurveyQuestionsActivity, so the mode follows the value it
            // holds at bind time. Below 2, only one option can be chosen.
            if (SurveyQuestionsActivity.maxChoices < 2) {
                cell.setActivated(position == selectedItem);
                // Each bind writes the flag from selectedItem and clears it on every other option,
                // so the options' flags match the highlighted cell.
                option.setSelected(position == selectedItem);
            } else {
                // For multiple choice the flags are not changed here; the cell only mirrors them.
                cell.setActivated(option.isSelected());
            }
        }
        return convertView;
    }

    /**
     * Switching modes redraws every cell so choices and percentages swap at once.
     */
    public void setShowResults(boolean showResults) {
        shouldShowResults = showResults;
        notifyDataSetChanged();
    }

    /**
     * Cells cannot be picked while results are shown.
     */
    @Override
    public boolean isEnabled(int position) {
        return !shouldShowResults;
    }
}
