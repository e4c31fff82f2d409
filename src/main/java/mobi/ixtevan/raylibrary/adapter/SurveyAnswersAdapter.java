/*
 * Binds survey options into list rows, either as choices the user picks or as a read-only results
 * view. getView picks one of three modes. In results mode the selector is hidden and each option's
 * percentage is shown. In single-choice mode the row whose position equals selectedItem is
 * highlighted. In multi-choice mode the highlight follows each option's own selected flag.
 * setShowResults switches modes and redraws the rows, and isEnabled turns rows off while results
 * are shown.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.polls_surveys.SurveyQuestionsActivity;
import mobi.ixtevan.raylibrary.object.SurveyOption;
import mobi.ixtevan.rayui.FFTextView;

public class SurveyAnswersAdapter extends BaseAdapter {
    /**
     * Position of the chosen row in single-choice mode; -1 matches no position, so no row is
     * highlighted until it is set.
     */
    public int selectedItem = -1;
    public int selectedCount = 0;
    private final Context mContext;
    private final ArrayList<SurveyOption> answers;
    private boolean shouldShowResults = false;

    /**
     * The list is held by reference, so changes to the options' selected flags are seen by whoever
     * supplied it.
     */
    public SurveyAnswersAdapter(Context mContext, ArrayList<SurveyOption> answers, boolean shouldShowResults) {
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
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        // The inflater is only used when no recycled row is offered, but it is fetched on every
        // call.
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_survey_answer, parent, false);
            viewHolder.mainLayout = convertView.findViewById(R.id.main_layout);
            viewHolder.answerSelector = convertView.findViewById(R.id.imageView_answer_selector);
            viewHolder.answerText = convertView.findViewById(R.id.textView_answer);
            viewHolder.percentage = convertView.findViewById(R.id.textView_percentage);

            // The holder is stored as the row's tag so a recycled row can skip the findViewById
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            // recycle the already inflated view
            viewHolder = (SurveyAnswersAdapter.ViewHolder) convertView.getTag();
        }

        viewHolder.answerText.setText(answers.get(position).getTitle());

        if (shouldShowResults) {
            viewHolder.answerSelector.setVisibility(View.GONE);
            viewHolder.percentage.setVisibility(View.VISIBLE);
            // Appends a percent sign to the option's percentage, so a value of 40 shows as "40%".
            viewHolder.percentage.setText(answers.get(position).getPercentage() + "%");
        } else {
            // Single-choice mode is chosen when the activity's maxChoices is below 2, for example
            // 0 or 1.
            if (SurveyQuestionsActivity.maxChoices < 2) {

                viewHolder.mainLayout.setActivated(position == selectedItem);
                // Writes the selection back into the model, so each bound option's selected flag
                // matches whether its position equals selectedItem.
                answers.get(position).setSelected(position == selectedItem);
                if (position == selectedItem) {
                    viewHolder.answerText.setTextColor(mContext.getResources().getColor(R.color.color_app));
                } else {
                    viewHolder.answerText.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
                }
            } else {
                // In multi-choice mode nothing is written here; the highlight only mirrors the
                // flag already stored on the option.
                viewHolder.mainLayout.setActivated(answers.get(position).isSelected());
            }
        }
        return convertView;
    }

    public void setShowResults(boolean showResults) {
        shouldShowResults = showResults;
        // Redraws every row so the selectors and percentages swap at once.
        notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows are not clickable while results are shown, so no answer can be picked or changed
        // then.
        if (shouldShowResults){
            return false;
        } else {
            return true;
        }
    }

    public static class ViewHolder {
        private ImageView answerSelector;
        private FFTextView answerText;
        private FFTextView percentage;
        private RelativeLayout mainLayout;
    }

}
