package mobi.ixtevan.raylibrary.base.listloader;

/**
 * The last entry of a paged list while more pages exist; its row (ListLoaderViewHolder) shows a
 * loader, and binding it asks for the next page.
 */
public class ListLoaderItem {
}
