package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.ReceivedFeedback;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * Rows of ReceivedSuggestionListActivity: for each received feedback its sender, its type, its
 * date and the message. A null list (the activity got no "received_feedback" extra) shows no rows.
 */
public class ReceivedFeedbackAdapter extends RecyclerView.Adapter<ReceivedFeedbackAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<ReceivedFeedback> receivedFeedbacks;

    public ReceivedFeedbackAdapter(Context context, ArrayList<ReceivedFeedback> receivedFeedbacks) {
        this.mContext = context;
        this.receivedFeedbacks = receivedFeedbacks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_received_feedback, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReceivedFeedback feedback = receivedFeedbacks.get(position);
        holder.senderTextView.setText(feedback.getSenderName());
        holder.typeTextView.setText(feedback.getTypeName());
        // Legacy API dates are epoch seconds (as for deals and due payments); the formatter takes
        // milliseconds.
        holder.dateTextView.setText(S.utils.getFormattedTimeString(feedback.getDate() * 1000, "dd MMM, yyyy"));
        holder.messageTextView.setText(feedback.getMessage());
    }

    @Override
    public int getItemCount() {
        return receivedFeedbacks == null ? 0 : receivedFeedbacks.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView senderTextView;
        private final TextView typeTextView;
        private final TextView dateTextView;
        private final TextView messageTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            senderTextView = itemView.findViewById(R.id.textView_sender);
            typeTextView = itemView.findViewById(R.id.textView_type);
            dateTextView = itemView.findViewById(R.id.textView_date);
            messageTextView = itemView.findViewById(R.id.textView_message);
        }
    }
}
