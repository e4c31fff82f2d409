package mobi.ixtevan.raylibrary.base;

/**
 * Base of presenters that call the API: a failed call is handed to the screen of the view, which
 * shows it by its type (BaseFragment / BaseActivity.handleApiErrorResponseByType).
 */
public abstract class RayApiPresenter {

    /**
     * BaseFragment is checked first. Any other view, null included, drops the error silently.
     */
    protected void processApiErrorByType(Object view, Throwable throwable) {
        if (view instanceof BaseFragment) {
            ((BaseFragment) view).handleApiErrorResponseByType(throwable);
        } else if (view instanceof BaseActivity) {
            ((BaseActivity) view).handleApiErrorResponseByType(throwable);
        }
    }
}
