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

    public final ChatFragmentAdapter adapter;

    public final String messageId;
    public final Cursor cursor;
    public final String audioPath;
    public final ChatFragmentAdapter.RecordViewHolder holder;
    public final String[] parts;
    public final ProgressBar progressBar;
    public final AppCompatImageView playButton;
    public final String url;
    public final String title;

    public AudioMessageClickListener(
            ChatFragmentAdapter adapter, String messageId, Cursor cursor, String audioPath,
            ChatFragmentAdapter.RecordViewHolder holder, String[] parts, ProgressBar progressBar,
            AppCompatImageView playButton, String url, String title) {
        this.adapter = adapter;
        this.messageId = messageId;
        // The cursor is held as a reference, so its position and open state at click time are
        // whatever they are then, not what they were at bind time.
        this.cursor = cursor;
        this.audioPath = audioPath;
        this.holder = holder;
        this.parts = parts;
        this.progressBar = progressBar;
        this.playButton = playButton;
        this.url = url;
        this.title = title;
    }

    @Override
    public final void onClick(View view) {
        adapter.onAudioMessageClicked(this.messageId, this.cursor, this.audioPath, this.holder, this.parts, this.progressBar, this.playButton, this.url, this.title, view);
    }
}
