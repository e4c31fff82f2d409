package mobi.ixtevan.raylibrary.base;

/**
 * Presenter side of an MVP contract. The view hands itself over in onViewAttached, then reports its
 * start and stop so the presenter can load data and release its subscriptions.
 *
 * @param <T> the contract's View
 */
public interface BasePresenter<T> {

    /**
     * Called with the view itself. Presenters with nothing to load may leave the two defaults
     * below empty.
     */
    void onViewAttached(T view);

    /** The view has started; by default nothing happens. */
    default void onViewStarted() {
    }

    /** The view has stopped; by default nothing happens. */
    default void onViewStopped() {
    }
}
