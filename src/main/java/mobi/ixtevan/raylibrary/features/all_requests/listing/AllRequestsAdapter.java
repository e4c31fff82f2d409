/*
 * Feeds a RecyclerView with a paged list of submissions, followed by one trailing loading row
 * while more pages can load. Callers push each page through updateList, which drops the old
 * loading row, appends one SubmissionDetailItem per submission, re-adds the loading row when more
 * is expected, and then refreshes the whole list. Each item's getType value picks the row layout,
 * and only view type 0 rows are bound, through SubmissionViewHolder. That inner holder reads the
 * adapter's context, listener, isReceived flag, type label and item list directly, so those fields
 * shape every row bound after they are set. Tapping a row passes its Submission to the
 * OnCallbackListener.
 */
package mobi.ixtevan.raylibrary.features.all_requests.listing;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.all_requests.Submission;
import mobi.ixtevan.raylibrary.data.api.model.all_requests.SubmissionProfile;
import mobi.ixtevan.raylibrary.data.api.model.all_requests.SubmissionUser;
import mobi.ixtevan.raylibrary.features.all_requests.listing.items.SubmissionDetailItem;
import mobi.ixtevan.raylibrary.features.all_requests.listing.items.SubmissionLoadingItem;
import mobi.ixtevan.raylibrary.features.all_requests.listing.items.SubmissionsListItem;
import mobi.ixtevan.raylibrary.features.forms.FormReceiveAs;
import mobi.ixtevan.raylibrary.features.forms.SubmittedForm;
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter;
import mobi.ixtevan.rayui.FFTextView;

public class AllRequestsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OnCallbackListener listener;
    private final Context context;
    /**
     * Ordered rows of the list. As long as changes go through updateList and clearList, it holds
     * at most one SubmissionLoadingItem, and only as the last entry.
     */
    private final List<SubmissionsListItem> allRequestsListItems;
    /**
     * Read by SubmissionViewHolder at bind time to decide whether the type line and the receive-as
     * label show. The setter does not refresh the list, so a change reaches only rows bound
     * afterwards.
     */
    private boolean isReceived = false;
    /**
     * Label put before the category in the type line of received rows; it stays empty until
     * setType is called.
     */
    private String type = "";

    public AllRequestsAdapter(Context context, OnCallbackListener onItemClickListener ) {
        this.context = context;
        this.listener = onItemClickListener;
        // The list starts empty, so nothing shows until updateList appends a page.
        allRequestsListItems = new ArrayList<>();
    }

    public void setIsReceived(boolean isReceived) {
        this.isReceived = isReceived;
    }

    public void setType(String type) {
        this.type = type;
    }



    @Override
    public int getItemViewType(int position) {
        SubmissionsListItem listItem = allRequestsListItems.get(position);
        // A null entry reports type 0, so it gets a submission row, which onBindViewHolder then
        // hides.
        return listItem != null ? listItem.getType() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // View type 1 is the loading item, anything else is a submission.
        switch (viewType) {
            case 1:
                View itemViewLoading = LayoutInflater.from(context).inflate(R.layout.item_loader, parent, false);
                viewHolder = new LoadingViewHolder(itemViewLoading);
                break;
            default:
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_reported_form, parent, false);
                viewHolder = new SubmissionViewHolder(itemView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();

        // Only type 0 rows are filled in; the loading holder has nothing to bind.
        if (viewType == 0) {
            SubmissionViewHolder rfHolder = ((SubmissionViewHolder) holder);
            // A null entry passes this cast without error, which is why the null check follows.
            SubmissionDetailItem item = (SubmissionDetailItem) allRequestsListItems.get(position);
            if (item == null) {
                rfHolder.mainLayout.setVisibility(View.GONE);
            } else {
                rfHolder.renderViewElements(item.getSubmission());
            }
        }
    }

    @Override
    public int getItemCount() {
        return allRequestsListItems.size();
    }

    /**
     * Append the new submissions to the list and refresh the recyclerview.
     *
     * @param list         the new submissions.
     * @param isLoadingNew whether more submissions can be loaded.
     */
    public void updateList(ArrayList<Submission> list, boolean isLoadingNew) {
        // An empty page with more still expected changes nothing, so the loading row stays. An
        // empty page with nothing more expected removes the loading row, ending the list.
        if (list == null || list.isEmpty()) {
            if (!isLoadingNew) {
                removeLoadingItem();
                notifyDataSetChanged();
            }
            return;
        }

        // Dropping the loading row before appending keeps it last. For example, 10 items plus a
        // loader, then a page of 10 with isLoadingNew false, leaves 20 items and no loader.
        removeLoadingItem();

        for (int idx = 0; idx < list.size(); idx++) {
            SubmissionsListItem item = new SubmissionDetailItem(list.get(idx));
            allRequestsListItems.add(item);
        }
        if (isLoadingNew) {
            SubmissionsListItem itemLoading = new SubmissionLoadingItem();
            allRequestsListItems.add(itemLoading);
        }
        // Refreshes every row, not just the appended range, so header dates and the removed loader
        // are redrawn too.
        notifyDataSetChanged();
    }

    /**
     * Remove the last item which should be the loading item.
     */
    private void removeLoadingItem() {
        int lastIndex = allRequestsListItems.size() - 1;
        // Check if last item is the loading item and remove it.
        if (!allRequestsListItems.isEmpty() && allRequestsListItems.get(lastIndex) instanceof SubmissionLoadingItem) {
            allRequestsListItems.remove(lastIndex);
        }
    }


    /**
     * Empty the current list of requests.
     */
    public void clearList() {
        // No notify call is made here; the view updates on the next updateList call that reaches
        // notifyDataSetChanged.
        allRequestsListItems.clear();
    }


    /**
     * Holds no views of its own, since loading rows are never bound.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the Submission bound to the row that was tapped.
     */
    public interface OnCallbackListener {
        void onSubmissionSelected(Submission submission);
    }

    /**
     * Non-static, so it can read the adapter's context, listener, isReceived, type and item list.
     */
    class SubmissionViewHolder extends RecyclerView.ViewHolder {
        private final FFTextView statusLabel;
        private final FFTextView titleTextView;
        private final FFTextView categoryNameTextView;
        private final FFTextView typeTextView;
        private final FFTextView dateTextView;
        private final FFTextView repoterTextView;
        private final FFTextView receiveAsTextView;
        private final ConstraintLayout mainLayout;
        private final TextView dateSeperatorTextView;
        private final RatingBar ratingBarFilled;
        private final FFTextView ratingDescTextView;
        private final RatingBar ratingBar;

        /**
         * Constructor
         *
         * @param itemView the root view instance.
         */
        SubmissionViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each view is looked up once per holder, and later binds reuse these references when
            // the row is recycled.
            mainLayout = itemView.findViewById(R.id.layout_parent);
            receiveAsTextView = itemView.findViewById(R.id.textView_form_case);
            titleTextView = itemView.findViewById(R.id.textView_form_title);
            typeTextView = itemView.findViewById(R.id.textView_form_type);
            dateTextView = itemView.findViewById(R.id.textView_reported_date);
            statusLabel = itemView.findViewById(R.id.textView_form_status);
            repoterTextView = itemView.findViewById(R.id.reporter_textview);
            dateSeperatorTextView = itemView.findViewById(R.id.date_seperator_textview);
            categoryNameTextView = itemView.findViewById(R.id.category_name_textview);
            ratingBarFilled = itemView.findViewById(R.id.star_rating_bar_filled);
            ratingDescTextView = itemView.findViewById(R.id.rate_desc_text);
            ratingBar = itemView.findViewById(R.id.star_rating_bar);
        }

        /**
         * Bind the tracked request data item to the relative views.
         *
         * @param submission the tracked request domain object instance.
         */
        private void renderViewElements(Submission submission) {
            setTitle(submission.getTaskTitle());
            // Writes the archive date and a background colour first. setCardBackground and setDate
            // below overwrite parts of this, so their order after this call matters.
            setStateDetails(submission);
            SubmissionUser user = submission.getUser();
            SubmissionUser submitBehalfUser = submission.getBehalfUser();
            // The reporter view is written by both setReporter calls and by setReportedName, but
            // setByUserText runs last and either overwrites its text or hides it. The user
            // profiles therefore decide what finally shows there.
            setReporter(repoterTextView,submission.getReceiverAs(),submission.getType(),submission.getReporter(),submission.getBehalfUserName());
            setReportedName(repoterTextView, submission);
            setStatus(statusLabel, submission);
            setCategoryName(categoryNameTextView, submission.getCategory());
            setCardBackground(mainLayout, submission);
            setRating(submission.getState(), ratingBar, ratingBarFilled, ratingDescTextView, submission.getRating());
            setReporter(repoterTextView,submission.getReceiverAs(),submission.getType(),submission.getUserName(),submission.getBehalfUserName());
            setType(typeTextView, submission.getCategory());
            setByUserText(user, submitBehalfUser);
            checkReceiveAsType(receiveAsTextView, submission.getReceiverAs());
            setOnClickEvent(submission);
            // Uses the holder's layout position to compare this row's day with the row above it.
            checkHeaderDate(dateSeperatorTextView, getLayoutPosition(), allRequestsListItems);
            // Replaces the archive date written by setStateDetails with the submission time, in
            // the day, month and time format.
            setDate(dateTextView, submission.getTime());
        }



        /**
         * Shows the day separator on the first row, or when this row's day differs from the row
         * above. Rows timed on the same day therefore share one header, shown on the first of
         * them. Both positions must hold SubmissionDetailItem; the loader only ever sits last, so
         * the row above a submission is a submission.
         */
        private void checkHeaderDate(TextView reportedDateTextView, int layoutPosition, List<SubmissionsListItem> result) {
            String currentDate = StringDateConverter.getDateFromSeconds(((SubmissionDetailItem) (result.get(layoutPosition))).getSubmission().getTime(), StringDateConverter.DISPLAY_DATE_FORMAT);
            if (layoutPosition == 0) {
                reportedDateTextView.setText(currentDate);
                reportedDateTextView.setVisibility(View.VISIBLE);
            }
            else {
                String previousDate = StringDateConverter.getDateFromSeconds(((SubmissionDetailItem) (result.get(layoutPosition - 1))).getSubmission().getTime(), StringDateConverter.DISPLAY_DATE_FORMAT);
                if (!previousDate.equals(currentDate)) {
                    reportedDateTextView.setText(currentDate);
                    reportedDateTextView.setVisibility(View.VISIBLE);
                }
                else
                    reportedDateTextView.setVisibility(View.GONE);
            }
        }

        /**
         * If the conversion throws NumberFormatException, the trace is printed and the view keeps
         * its earlier text, the archive date from setStateDetails.
         */
        private void setDate(FFTextView reportedDateTextView, long seconds) {
            try {
                String currentDate = StringDateConverter.getDateFromSeconds(seconds, StringDateConverter.DISPLAY_DAY_MONTH_TIME_FORMAT);
               reportedDateTextView.setText(currentDate);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        private void setOnClickEvent(Submission item) {
            // The lambda keeps the submission bound at this time and checks the listener only when
            // a click happens; rebinding the holder replaces this click handler.
            mainLayout.setOnClickListener(view -> {
                if (listener != null)
                    listener.onSubmissionSelected(item);
            });
        }

        private void setType(FFTextView textView,String type) {
            if(isReceived) {
                textView.setVisibility(View.VISIBLE);
                // The adapter's type field is qualified because the parameter shadows it. A label
                // "Category" with category "Leave" renders as "Category: " followed by Leave in
                // bold and a trailing space.
                textView.setText(Html.fromHtml(AllRequestsAdapter.this.type + ": <b>" + type + "</b>" + " "));
            } else{
                textView.setVisibility(View.GONE);
            }
        }

        private void checkReceiveAsType(FFTextView textView, int receiveAs) {
            if(isReceived) {
                // Regular receivers get the same manager label as managers. A value not listed
                // here leaves whatever text the recycled view already had.
                switch (FormReceiveAs.getByValue(receiveAs)) {
                    case RECEIVE_AS_ASSIGNEE:
                        textView.setText(context.getString(R.string.assignee));
                        break;
                    case RECEIVE_AS_MANAGER:
                        textView.setText(context.getString(R.string.manager));
                        break;
                    case RECEIVE_AS_VIEWER:
                        textView.setText(context.getString(R.string.viewer));
                        break;
                    case RECEIVE_AS_REGULAR:
                        textView.setText(context.getString(R.string.manager));
                        break;
                }
                textView.setVisibility(View.VISIBLE);
            }else{
                // Clearing the text keeps a recycled row from carrying over a label when it is
                // hidden.
                textView.setText("");
                textView.setVisibility(View.GONE);
            }
        }

        /**
         * Type 0 shows the bare user name. Otherwise, regular receivers get the "by" format. Other
         * receivers get the on-behalf format when both names are present, or the "by" format when
         * only the user name is present.
         */
        private void setReporter(FFTextView reporterToShow, int receiveAs, int type, String userName, String behalfOfUser) {
            if (type == 0)
                reporterToShow.setText(userName);
            else {
                FormReceiveAs receiveAsType = FormReceiveAs.getByValue(receiveAs);
                if (receiveAsType == FormReceiveAs.RECEIVE_AS_REGULAR)
                    reporterToShow.setText(context.getResources().getString(R.string.by_v1, userName));
                else {
                    // With an empty user name, the text and visibility are left as they were.
                    if (!TextUtils.isEmpty(userName)) {
                        if (!TextUtils.isEmpty(behalfOfUser))
                            reporterToShow.setText(context.getResources().getString(R.string.forms__v1_on_behalf_v2, userName, behalfOfUser));
                        else
                            reporterToShow.setText(context.getResources().getString(R.string.by_v1, userName));
                        reporterToShow.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        private void setReportedName(FFTextView textView, Submission submission) {
            textView.setText(submission.getReporter());
        }

        /**
         * Define text background and color
         */
        private void setStatus(FFTextView statusLabel, Submission submission) {
            statusLabel.setText(submission.getStatus());

            // States other than those listed keep the background and text colour the recycled view
            // already had.
            switch (submission.getState()) {
                case IS_NEW:
                case IS_CONFIRMED:
                    statusLabel.setBackground(context.getResources().getDrawable(R.drawable.form_new_text_background));
                    statusLabel.setTextColor(context.getResources().getColor(R.color.color_1F933C));
                    break;
                case IS_ARCHIVED:
                    statusLabel.setBackground(context.getResources().getDrawable(R.drawable.form_archived_text_background));
                    statusLabel.setTextColor(context.getResources().getColor(R.color.color_34444D));
                    break;
                case IS_CANCELED:
                    statusLabel.setBackground(context.getResources().getDrawable(R.drawable.form_canceled_text_background));
                    statusLabel.setTextColor(context.getResources().getColor(R.color.color_F84F50));
                    break;
            }
        }

        private void setCategoryName(FFTextView categoryNameTextView, String categoryName) {
            categoryNameTextView.setText(categoryName);
        }

        private void setByUserText(SubmissionUser createdByUser, SubmissionUser behalfOfUser) {
            // Without a creating user or a profile, the reporter view is hidden. Otherwise it
            // shows "by" with the full name, adding the on-behalf name only when the behalf user's
            // profile has a non-empty full name.
            if (createdByUser != null) {
                SubmissionProfile createdByUserProfile = createdByUser.getProfile();

                if (createdByUserProfile != null) {
                    repoterTextView.setVisibility(View.VISIBLE);

                    String createdByUserName = createdByUserProfile.getFullname();


                    if (behalfOfUser == null)
                        repoterTextView.setText(context.getString(R.string.by_v1, createdByUserName));
                    else {
                        SubmissionProfile behalfOfUserProfile = behalfOfUser.getProfile();

                        if (behalfOfUserProfile != null && !TextUtils.isEmpty(behalfOfUserProfile.getFullname()))
                            repoterTextView.setText(context.getString(R.string.by_v1_on_belhalf_of_v2, createdByUserName, behalfOfUserProfile.getFullname()));
                        else
                            repoterTextView.setText(context.getString(R.string.by_v1, createdByUserName));
                    }
                } else
                    repoterTextView.setVisibility(View.GONE);
            } else
                repoterTextView.setVisibility(View.GONE);
        }

        private void setStateDetails(Submission form) {
            // Both branches write the archive date. Archived rows get a grey colour and others
            // white, which also replaces a drawable that setCardBackground left on a recycled
            // archived row.
            if (form.getState().equals(SubmittedForm.FormState.IS_ARCHIVED)) {
                dateTextView.setText(StringDateConverter.getDateFromSeconds(form.getArchiveDate(), StringDateConverter.DISPLAY_DATE_FORMAT));
                mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f6f6f6));
            } else {
                mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                dateTextView.setText(StringDateConverter.getDateFromSeconds(form.getArchiveDate(), StringDateConverter.DISPLAY_DATE_FORMAT));
            }
        }

        private void setCardBackground(ConstraintLayout parentLayout, Submission form) {
            // Runs after setStateDetails, so for archived rows this drawable replaces the grey
            // colour set there, while other states keep its white.
            if (form.getState() == SubmittedForm.FormState.IS_ARCHIVED) {
                parentLayout.setBackground(context.getResources().getDrawable(R.drawable.form_archived_background));
            }
        }

        private void setTitle(String reportedFormTypeName) {
            // A missing title falls back to the generic submissions string; an empty string is
            // shown as it is.
            if (reportedFormTypeName == null) {
                titleTextView.setText(context.getString(R.string.submissions));
            } else {
                titleTextView.setText(reportedFormTypeName);
            }

        }

        private void setRating(SubmittedForm.FormState state, RatingBar ratingBar, RatingBar ratingBarFilled, FFTextView ratingDescTextView, int rating) {
            // Only archived rows with a positive rating show the filled bar, set to that value,
            // for example 4. Every other state hides it, and the two calls after the switch hide
            // the empty bar and the description for every state.
            switch (state) {
                case IS_ARCHIVED:
                    if (rating > 0) {
                        ratingBarFilled.setRating(rating);
                        ratingBarFilled.setVisibility(View.VISIBLE);
                        ratingDescTextView.setVisibility(View.GONE);
                        ratingBar.setVisibility(View.GONE);
                    } else {
                        ratingDescTextView.setVisibility(View.VISIBLE);
                        ratingBar.setVisibility(View.VISIBLE);
                        ratingBarFilled.setVisibility(View.GONE);
                    }
                    break;
                default:
                    ratingBarFilled.setVisibility(View.GONE);
                    break;
            }
            ratingBar.setVisibility(View.GONE);
            ratingDescTextView.setVisibility(View.GONE);
        }

    }

}
