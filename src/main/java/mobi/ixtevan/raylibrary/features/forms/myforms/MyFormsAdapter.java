/*
 * Binds a list of submitted forms to card rows in a RecyclerView, each inflated from one item
 * layout and cached in a ViewHolder. onBindViewHolder takes the form at the given position and
 * hands each part of the row to a private helper: status colours, archived background, day
 * separator, reporter line, category label, date, receive-as label, click handler and rating
 * stars. The day separator compares each form's display date with the one before it, so the list
 * order decides where the headers appear. The isReceived flag, set through setReceived, decides
 * whether the receive-as label shows. A tap opens the details screen for that form.
 */
package mobi.ixtevan.raylibrary.features.forms.myforms;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.forms.FormDetailsActivity;
import mobi.ixtevan.raylibrary.features.forms.FormReceiveAs;
import mobi.ixtevan.raylibrary.features.forms.SubmittedForm;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter;
import mobi.ixtevan.rayui.FFTextView;

public class MyFormsAdapter extends RecyclerView.Adapter<MyFormsAdapter.ViewHolder> {

    /**
     * Kept as the caller passed it, so positions and getItemCount index straight into the caller's
     * list.
     */
    private final ArrayList<SubmittedForm> forms;
    private final Context mContext;
    private String type;
    /**
     * Defaults to false, which clears and hides the receive-as label; it is read at bind time, so
     * rows bound before setReceived keep their old label until they are bound again.
     */
    private boolean isReceived;
    /**
     * May be null; the click handler then sends only the form extras.
     */
    private final Feature feature;

    public MyFormsAdapter(final Context context, final ArrayList<SubmittedForm> forms, Feature feature) {
        this.mContext = context;
        this.forms = forms;
        this.feature = feature;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params from the XML take effect.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reported_form, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final SubmittedForm form = forms.get(position);
        holder.titleTextView.setText(form.getTitle());
        holder.statusLabel.setText(form.getStatus());
        // The type line stays hidden on every bind here.
        holder.typeTextView.setVisibility(View.GONE);

        setStatus(holder, form);
        setCardBackground(holder, form);

        // Needs the whole list, not just this form, because the header depends on the previous
        // row's date.
        checkHeaderDate(holder.dateSeperatorTextView, position);
        setReporter(holder.repoterTextView, form.getReceiverAs(), form.getType(), form.getReporter(), form.getBehalfUserName());
        setCategoryName(holder.categoryNameTextView, form.getCategoryName(), form.getId());
        setDate(holder.dateTextView, form.getTime());
        checkReceiveAsType(holder.receiveAsTextView, form.getReceiverAs());
        addLayoutListener(holder.mainLayout, form);
        setRating(form.getCaseForm(), holder.ratingBar, holder.ratingBarFilled, holder.ratingDescTextView, form.getRating());
    }

    /**
     * Picks the label's background and text colour from the form state; new and confirmed share
     * the green style. States not listed leave the styling from the view's previous bind.
     */
    private void setStatus(final ViewHolder holder, SubmittedForm form) {
        holder.statusLabel.setText(form.getStatus());

        switch (form.getCaseForm()) {
            case IS_ARCHIVED:
                holder.statusLabel.setBackground(mContext.getResources().getDrawable(R.drawable.form_archived_text_background));
                holder.statusLabel.setTextColor(mContext.getResources().getColor(R.color.color_34444D));
                break;
            case IS_CANCELED:
                holder.statusLabel.setBackground(mContext.getResources().getDrawable(R.drawable.form_canceled_text_background));
                holder.statusLabel.setTextColor(mContext.getResources().getColor(R.color.color_F84F50));
                break;
            case IS_NEW:
            case IS_CONFIRMED:
                holder.statusLabel.setBackground(mContext.getResources().getDrawable(R.drawable.form_new_text_background));
                holder.statusLabel.setTextColor(mContext.getResources().getColor(R.color.color_1F933C));
                break;
        }
    }

    /**
     * The background is cleared to null for non-archived forms so a recycled row that last showed
     * an archived form drops its archived look.
     */
    private void setCardBackground(final ViewHolder holder, SubmittedForm form) {
        if (form.getCaseForm() == SubmittedForm.FormState.IS_ARCHIVED) {
            holder.mainLayout.setBackground(getResources().getDrawable(R.drawable.form_archived_background));
        } else {
            holder.mainLayout.setBackground(null);
        }
    }

    /**
     * For example, category "Repairs" with id 42 gives "Repairs #42".
     */
    private void setCategoryName(FFTextView categoryNameTextView, String categoryName, int id) {
        categoryNameTextView.setText(String.format("%s #%s", categoryName, id));
    }

    /**
     * Shows the day header only on the first row of each run of equal display dates. For example,
     * with forms dated Mon, Mon, Tue, row 0 shows Mon, row 1 hides its header and row 2 shows Tue.
     * Forms on the same day that are not next to each other each get a header.
     */
    private void checkHeaderDate(TextView dateSeperatorTextView, int position) {
        // getTime holds seconds, so both dates are formatted from seconds in the same display
        // format before they are compared as strings.
        String date = StringDateConverter.getDateFromSeconds(forms.get(position).getTime(), StringDateConverter.DISPLAY_DATE_FORMAT);

        if (position == 0) {
            dateSeperatorTextView.setText(date);
            dateSeperatorTextView.setVisibility(View.VISIBLE);
        } else {
            String previousDate = StringDateConverter.getDateFromSeconds(forms.get(position - 1).getTime(), StringDateConverter.DISPLAY_DATE_FORMAT);
            if (!previousDate.equals(date)) {
                dateSeperatorTextView.setText(date);
                dateSeperatorTextView.setVisibility(View.VISIBLE);
            } else {
                dateSeperatorTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Forms that are not archived hide all rating views. For archived forms, a positive rating
     * shows the filled read-only bar; zero or less shows the empty bar and its prompt.
     */
    private void setRating(SubmittedForm.FormState status, RatingBar ratingBar, RatingBar ratingBarFilled, FFTextView ratingDescTextView, int rating) {
        switch (status) {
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
                ratingDescTextView.setVisibility(View.GONE);
                ratingBar.setVisibility(View.GONE);
                ratingBarFilled.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Type 0 shows the bare user name with no prefix. Otherwise, regular receivers get the "by"
     * string. Other receivers get the "on behalf" string when a behalf name exists, or the "by"
     * string when it does not. The type 0 branch and the regular branch do not change visibility.
     */
    private void setReporter(FFTextView byTextView, int receiverAs, int type, String userName, String behalfOfUser) {
        if (type == 0) {
            byTextView.setText(userName);
        } else {
            if (FormReceiveAs.getByValue(receiverAs) != FormReceiveAs.RECEIVE_AS_REGULAR){
                // For non-regular receivers, the text is set only when a user name exists.
                // Otherwise the line is hidden.
                if (!TextUtils.isEmpty(userName)) {
                    if (!TextUtils.isEmpty(behalfOfUser)) {
                        byTextView.setText(getResources().getString(R.string.forms__v1_on_behalf_v2,userName,behalfOfUser));
                    } else {
                        byTextView.setText(getResources().getString(R.string.by_v1,userName));
                    }
                    byTextView.setVisibility(View.VISIBLE);
                } else {
                    byTextView.setVisibility(View.GONE);
                }
            } else {
                byTextView.setText(getResources().getString(R.string.by_v1,userName));
            }
        }
    }

    private void setType(FFTextView typeTextView, String categoryName) {
        if (isReceived) {
            typeTextView.setVisibility(View.VISIBLE);
            typeTextView.setText(Html.fromHtml(type + ": <b>" + categoryName + "</b> "));
        } else {
            typeTextView.setVisibility(View.GONE);
        }
    }

    /**
     * If formatting throws NumberFormatException, the trace is printed and the view keeps whatever
     * text it had before.
     */
    private void setDate(FFTextView dateTextView, long time) {
        try {
            dateTextView.setText(StringDateConverter.getDateFromSeconds(time, StringDateConverter.DISPLAY_DAY_MONTH_TIME_FORMAT));
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The lambda captures the form bound at this moment; rebinding the holder replaces the
     * listener, so a tap always opens the form the row currently shows.
     */
    private void addLayoutListener(ConstraintLayout mainLayout, final SubmittedForm form) {
        mainLayout.setOnClickListener(view -> {
            Intent formDetailsIntent = new Intent(mContext, FormDetailsActivity.class);
            // The form id is always sent; the feature name and id follow only when a feature was
            // given to the constructor.
            formDetailsIntent.putExtra(FormDetailsActivity.ARG_FORM_ID, form.getId());
            if (feature != null) {
                formDetailsIntent.putExtra(FormDetailsActivity.ARG_FEATURE_NAME, feature.getName());
                formDetailsIntent.putExtra(FormDetailsActivity.ARG_FEATURE_ID, feature.getId());
            }
            formDetailsIntent.putExtra(FormDetailsActivity.ARG_FORM_TITLE, form.getTitle());

            mContext.startActivity(formDetailsIntent);
        });
    }

    /**
     * When rows are marked as received, maps the receive-as value to a role label, with regular
     * receivers shown as manager. Any other value keeps the old text but still makes the view
     * visible. When rows are not received, the text is blanked and hidden.
     */
    private void checkReceiveAsType(FFTextView receiveAsTextView, int receiveAs) {
        if (isReceived) {
            switch (FormReceiveAs.getByValue(receiveAs)) {
                case RECEIVE_AS_ASSIGNEE:
                    receiveAsTextView.setText(mContext.getString(R.string.assignee));
                    break;
                case RECEIVE_AS_MANAGER:
                    receiveAsTextView.setText(mContext.getString(R.string.manager));
                    break;
                case RECEIVE_AS_VIEWER:
                    receiveAsTextView.setText(mContext.getString(R.string.viewer));
                    break;
                case RECEIVE_AS_REGULAR:
                    receiveAsTextView.setText(mContext.getString(R.string.manager));
                    break;
                default:
                    break;
            } receiveAsTextView.setVisibility(View.VISIBLE);
        } else {
            receiveAsTextView.setText("");
            receiveAsTextView.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // Reads the live list size, so rows appear or disappear only to match the list the adapter
        // holds.
        return forms.size();
    }

    /**
     * Affects only rows bound after this call.
     */
    public void setReceived(boolean isReceiver) {
        this.isReceived = isReceiver;
    }

    /**
     * Only the private setType overload reads this value, placing it before the bold category
     * name.
     */
    public void setType(String categoryLabelName) {
        type = categoryLabelName;
    }

    /**
     * Looks up every row view once when the holder is created, so binding only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout mainLayout;
        private final FFTextView receiveAsTextView;
        private final FFTextView titleTextView;
        private final FFTextView typeTextView;
        private final FFTextView dateTextView;
        private final FFTextView statusLabel;
        private final FFTextView repoterTextView;
        private final TextView dateSeperatorTextView;
        private final FFTextView categoryNameTextView;
        private final RatingBar ratingBarFilled;
        private final FFTextView ratingDescTextView;
        private final RatingBar ratingBar;

        public ViewHolder(final View itemView) {
            super(itemView);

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

    }

    /**
     * Shortcut to the resources of the context given to the constructor.
     */
    private Resources getResources() {
        return mContext.getResources();
    }

    /**
     * Returns the default, so every row uses the same view type and the single item layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
