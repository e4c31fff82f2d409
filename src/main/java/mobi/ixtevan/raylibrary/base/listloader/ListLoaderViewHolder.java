package mobi.ixtevan.raylibrary.base.listloader;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a ListLoaderItem: the loader shown at the end of a paged list.
 */
public class ListLoaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Holds the loader row as it is; there is nothing to bind.
     */
    public ListLoaderViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
