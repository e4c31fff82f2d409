package mobi.ixtevan.raylibrary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Click listener that holds the values of one file message row and passes them, with the clicked
 * view, to onDocumentMessageClicked.
 */
public final class DocumentMessageClickListener implements View.OnClickListener {

    public final ChatFragmentAdapter adapter;

    public final String url;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final ChatFragmentAdapter.FileViewHolder holder;
    public final String fileName;
    public final String[] parts;
    public final String localPath;
    public final String mimeType;
    public final String messageId;

    /**
     * Stores each value as given, so the click later sees the same objects that existed when the
     * row was bound.
     */
    public DocumentMessageClickListener(
            ChatFragmentAdapter adapter, String url, ProgressBar progressBar, ImageView imageView,
            ChatFragmentAdapter.FileViewHolder holder, String fileName, String[] parts, String localPath,
            String mimeType, String messageId) {
        this.adapter = adapter;
        this.url = url;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.holder = holder;
        this.fileName = fileName;
        this.parts = parts;
        this.localPath = localPath;
        this.mimeType = mimeType;
        this.messageId = messageId;
    }

    @Override
    public final void onClick(View view) {
        adapter.onDocumentMessageClicked(this.url, this.progressBar, this.imageView, this.holder, this.fileName, this.parts, this.localPath, this.mimeType, this.messageId, view);
    }
}
