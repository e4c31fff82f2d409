/*
 * Carries one file message row's values from binding to click. Every click passes them all, plus
 * the clicked view, to the adapter's onDocumentMessageClicked. The listener does no work of its
 * own and keeps no other state.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Click listener that holds the values of one file message row and passes them, with the clicked
 * view, to onDocumentMessageClicked.
 */
public final class DocumentMessageClickListener implements View.OnClickListener {

    /**
     * The adapter that handles every click of this row.
     */
    public final ChatFragmentAdapter adapter;

    public final String columnId;
    /**
     * The views are held directly, so a click acts on these views even if the holder is bound
     * again later.
     */
    public final ProgressBar fileProgressBar;
    public final ImageView fileIcon;
    public final ChatFragmentAdapter.FileViewHolder fileViewHolder;
    public final String messageText;
    /**
     * Only the array reference is kept, so element changes made after construction reach the
     * handler.
     */
    public final String[] messageServerIdArray;
    public final String fileUri;
    public final String currentIdentity;
    public final String url;

    /**
     * Stores each value as given, so the click later sees the same objects that existed when the
     * row was bound.
     */
    public DocumentMessageClickListener(
            ChatFragmentAdapter adapter, String columnId, ProgressBar fileProgressBar, ImageView fileIcon,
            ChatFragmentAdapter.FileViewHolder fileViewHolder, String messageText, String[] messageServerIdArray, String fileUri,
            String currentIdentity, String url) {
        this.adapter = adapter;
        this.columnId = columnId;
        this.fileProgressBar = fileProgressBar;
        this.fileIcon = fileIcon;
        this.fileViewHolder = fileViewHolder;
        this.messageText = messageText;
        this.messageServerIdArray = messageServerIdArray;
        this.fileUri = fileUri;
        this.currentIdentity = currentIdentity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        // The fields go in constructor order after the adapter, with the clicked view added last.
        adapter.onDocumentMessageClicked(this.columnId, this.fileProgressBar, this.fileIcon, this.fileViewHolder, this.messageText, this.messageServerIdArray, this.fileUri, this.currentIdentity, this.url, view);
    }
}
