package mobi.ixtevan.raylibrary.common;

/**
 * Base of presenters whose list loads page by page: RecyclerWithLoaderView.setPagination calls
 * onScrollToBottom when the list can no longer scroll down, and the presenter asks for the next
 * page.
 */
public abstract class PaginatorPresenter {

    public abstract void onScrollToBottom();
}
