/*
 * Carries one audio message row's values from binding to click. Each value is fixed at
 * construction in a final field, and every click hands them, followed by the clicked view, to the
 * adapter's onAudioMessageClicked, which does the work.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.database.Cursor;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Click listener that holds the values of one audio message row, including its Cursor, and passes
 * them with the clicked view to onAudioMessageClicked.
 */
public final class AudioMessageClickListener implements View.OnClickListener {

    /**
     * The adapter whose handler runs on every click. Holding it keeps the adapter reachable for as
     * long as the view keeps this listener.
     */
    public final ChatFragmentAdapter adapter;

    public final String columnId;
    public final Cursor cur;
    public final String contact;
    public final ChatFragmentAdapter.RecordViewHolder recordViewHolder;
    /**
     * Only the array reference is stored, so changes to its elements after construction are seen
     * on click.
     */
    public final String[] messageServerIdArray;
    public final ProgressBar progressBar;
    public final AppCompatImageView play;
    public final String messageText;
    public final String messageDuration;

    public AudioMessageClickListener(
            ChatFragmentAdapter adapter, String columnId, Cursor cur, String contact,
            ChatFragmentAdapter.RecordViewHolder recordViewHolder, String[] messageServerIdArray, ProgressBar progressBar,
            AppCompatImageView play, String messageText, String messageDuration) {
        this.adapter = adapter;
        this.columnId = columnId;
        // The cursor is held as a reference, so its position and open state at click time are
        // whatever they are then, not what they were at bind time.
        this.cur = cur;
        this.contact = contact;
        this.recordViewHolder = recordViewHolder;
        this.messageServerIdArray = messageServerIdArray;
        this.progressBar = progressBar;
        this.play = play;
        this.messageText = messageText;
        this.messageDuration = messageDuration;
    }

    @Override
    public final void onClick(View view) {
        // The fields go in constructor order, after the adapter, with the clicked view added last.
        adapter.onAudioMessageClicked(this.columnId, this.cur, this.contact, this.recordViewHolder, this.messageServerIdArray, this.progressBar, this.play, this.messageText, this.messageDuration, view);
    }
}
