package mobi.ixtevan.raylibrary.base;

/**
 * A {@link BaseFragment} opened as a full screen of its own (in a FragmentContainerActivity or the
 * main activity's container), with its own toolbar from toolbarConfig().
 */
public abstract class BaseMainFragment extends BaseFragment {
}
