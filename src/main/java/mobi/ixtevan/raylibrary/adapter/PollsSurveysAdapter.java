/*
 * Shows surveys and polls in a RecyclerView, one item_polls row each, with an icon, a title and a
 * coloured status line built from the survey's poll, answered and closed flags and its closing
 * date. Clicking a row makes sure the active domain's survey map holds that survey, then opens
 * SurveyIntroActivity with the survey id as the "id" extra.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.polls_surveys.SurveyIntroActivity;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Survey;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.rayui.FFTextView;

public class PollsSurveysAdapter extends RecyclerView.Adapter<PollsSurveysAdapter.ViewHolder> {

    /**
     * The caller's list is stored as given; rows and clicks read it by position.
     */
    private final ArrayList<Survey> surveysArrayList;
    private final Context mContext;

    public PollsSurveysAdapter(Context mContext, ArrayList<Survey> surveysArrayList) {
        this.mContext = mContext;
        this.surveysArrayList = surveysArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_polls, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Status text and colour below both check answered first, then closed.
        Survey survey = surveysArrayList.get(position);
        FFTextView descriptionTextView = holder.descriptionTextView;
        FFTextView titleTextView = holder.titleTextView;
        RoundedImageView iconImageView = holder.iconImageView;
        RelativeLayout mainLayout = holder.mainLayout;

        iconImageView.setImageUrl(surveysArrayList.get(position).getImageUrl());

        // Built as "kind - status date"; e.g. an open poll gives "Poll - Closing on <date>", while
        // an answered one gives "Poll - Answered " with an empty date. activeTo is in seconds, and
        // 1000L makes the product a long so it is not computed in int.
        descriptionTextView.setText(String.format("%s - %s %s",
                survey.isPoll() ? mContext.getString(R.string.poll) : mContext.getString(R.string.survey),
                survey.isAnswered() ? mContext.getString(R.string.answered) : (survey.isClosed() ? mContext.getString(R.string.closed_on) : mContext.getString(R.string.closing_on)),
                survey.isAnswered() ? "" : S.utils.getDate(survey.getActiveTo() * 1000L)
        ));

        // Green for answered, grey for closed, app colour for still open.
        descriptionTextView.setTextColor(
                survey.isAnswered() ? mContext.getResources().getColor(R.color.color_6BC048) : (survey.isClosed() ? mContext.getResources().getColor(R.color.color_7f7f7f) : mContext.getResources().getColor(R.color.color_app)));
        titleTextView.setText(survey.getTitle());

        // The click uses the position captured at bind time to look the survey up again in the
        // list.
        mainLayout.setOnClickListener(view -> {
            // The map is keyed by the id as a string; the survey is added only when no entry
            // exists, so an existing entry is not replaced.
            if (DomainManager.getActiveDomain().getSurveysMap().get(surveysArrayList.get(position).getId() + "") == null) {
                Domain.addOrUpdateSurvey(surveysArrayList.get(position));
            }

            Intent intent =new Intent(mContext, SurveyIntroActivity.class);
            intent.putExtra("id", surveysArrayList.get(position).getId());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Default behaviour: every row shares one view type, so any holder can be reused for any
        // position.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return surveysArrayList.size();
    }

    /**
     * Static, so it holds no adapter reference; it only caches the four views looked up in its
     * constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public FFTextView descriptionTextView;
        public FFTextView titleTextView;
        private RoundedImageView iconImageView;
        private RelativeLayout mainLayout;

        public ViewHolder(View v) {
            super(v);
            descriptionTextView = v.findViewById(R.id.textView_description);
            titleTextView = v.findViewById(R.id.textView_title);
            iconImageView = v.findViewById(R.id.imageView_survey);
            mainLayout = v.findViewById(R.id.layout_main);
        }
    }
}
