package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.databinding.ActivityReceivedSuggestionListRowBinding;
import mobi.ixtevan.raylibrary.object.ReceivedFeedback;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * Rows of ReceivedSuggestionListActivity: for each received feedback its subject, its date, its
 * type and who submitted it (left out for an anonymous one). A null list (the activity got no
 * "received_feedback" extra) shows no rows.
 */
public class ReceivedFeedbackAdapter extends RecyclerView.Adapter<ReceivedFeedbackAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * May be null. getItemCount then reports 0, so onBindViewHolder is never reached with it.
     */
    private final ArrayList<ReceivedFeedback> receivedFeedbacks;

    public ReceivedFeedbackAdapter(Context context, ArrayList<ReceivedFeedback> receivedFeedbacks) {
        this.mContext = context;
        this.receivedFeedbacks = receivedFeedbacks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ActivityReceivedSuggestionListRowBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReceivedFeedback feedback = receivedFeedbacks.get(position);
        ActivityReceivedSuggestionListRowBinding row = holder.binding;
        row.textViewSuggestionTitle.setText(feedback.getSubject());
        // Legacy API dates are epoch seconds (as for deals and due payments); the formatter takes
        // milliseconds.
        row.textViewSuggestionTime.setText(S.utils.getFormattedTimeString(feedback.getDate() * 1000, "dd MMM, yyyy"));
        row.jobRelated.setText(feedback.getTypeName());
        // One visibility serves both the label and the name, so the label never shows without a
        // name. Only null hides them; an empty name still shows the label.
        int sender = feedback.getSenderName() == null ? View.GONE : View.VISIBLE;
        row.submittedBy.setVisibility(sender);
        row.textViewName.setVisibility(sender);
        // Set even when hidden, so a reused row never keeps another feedback's name.
        row.textViewName.setText(feedback.getSenderName());
    }

    @Override
    public int getItemCount() {
        return receivedFeedbacks == null ? 0 : receivedFeedbacks.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ActivityReceivedSuggestionListRowBinding binding;

        public ViewHolder(ActivityReceivedSuggestionListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
