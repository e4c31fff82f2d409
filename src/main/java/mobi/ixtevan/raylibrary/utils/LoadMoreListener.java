package mobi.ixtevan.raylibrary.utils;

/**
 * Asked for the next page when a list reaches its end.
 */
public interface LoadMoreListener {
    /**
     * May be called again while the end stays in view, so implementations need to ignore repeats
     * during a load.
     */
    void loadMore();
}
