package mobi.ixtevan.raylibrary.base;

/**
 * View side of an MVP contract; its presenter hands itself over with setPresenter when the view
 * is attached.
 *
 * @param <P> the contract's Presenter
 */
public interface BaseView<P> {

    /**
     * The only member a view must implement; P is its contract's presenter.
     */
    void setPresenter(P presenter);
}
