package mobi.ixtevan.raylibrary.common;

import mobi.ixtevan.raylibrary.base.RayApiPresenter;

/**
 * Base of presenters whose list loads page by page: RecyclerWithLoaderView.setPagination calls
 * onScrollToBottom when the list can no longer scroll down, and the presenter asks for the next
 * page. Paged lists call the API, so a failed page is shown through RayApiPresenter.
 */
public abstract class PaginatorPresenter extends RayApiPresenter {

    /**
     * Called each time the list can no longer scroll down; the presenter must ask for the next
     * page.
     */
    public abstract void onScrollToBottom();
}
