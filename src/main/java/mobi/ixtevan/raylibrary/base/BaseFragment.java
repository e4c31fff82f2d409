package mobi.ixtevan.raylibrary.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.analytics.Analytics;
import mobi.ixtevan.raylibrary.utils.DialogUtils;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Fragment base that sets up the toolbar and screen analytics, and delegates navigation and error
 * handling to a BaseActivity host.
 */
@AndroidEntryPoint
public abstract class BaseFragment extends Hilt_BaseFragment {
    protected RayToolbar toolbar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The toolbar is optional. It is set up only when the layout has R.id.toolbar and it is a
        // RayToolbar. Otherwise the field stays null.
        View foundToolbar = view.findViewById(R.id.toolbar);
        if (foundToolbar instanceof RayToolbar) {
            toolbar = (RayToolbar) foundToolbar;
            toolbar.setupHeader(requireActivity(), toolbarConfig());
        }
        // A screen is reported on every view creation, so returning from the back stack sends the
        // screen again.
        Analytics.sendScreen(requireActivity(), getGAName());
    }

    protected abstract ToolbarConfig toolbarConfig();
    public abstract String getGAName();

    protected void onBackPressed() {
        // A detached fragment ignores the back press. requireActivity would throw in that case.
        if (getActivity() != null) {
            S.hideKeyboardNew(getContext(), getView());
            requireActivity().onBackPressed();
        }
    }

    protected void setBigTitle(String title) {
        // Empty or null titles are skipped, as are fragments without a RayToolbar.
        if (!TextUtils.isEmpty(title) && toolbar != null) {
            toolbar.setmTitleBig(title);
        }
    }


    /**
     * Called to scroll the fragment's content to the top; does nothing by default
     */
    public void onScrollToTop() {
    }

    /**
     * Called when this screen is selected from the bottom tabs; does nothing by default
     */
    public void onScreenSelectedFromBottomTabs() {
    }

    /**
     * @param f the Fragment to add, added to the back stack
     */
    public void addFragment(Fragment f) {
        addFragment(f, true);
    }

    /**
     * @param f              the Fragment to add
     * @param addToBackStack Whether we need to add or not the fragment to the backstack
     */
    public void addFragment(Fragment f, boolean addToBackStack) {
        addFragment(f, addToBackStack, true);
    }

    /**
     * @param f                         the Fragment to add
     * @param addToBackStack            Whether we need to add or not the fragment to the backstack
     * @param showAnimationElementSlide true to use the slide animations
     */
    public void addFragment(Fragment f, boolean addToBackStack, boolean showAnimationElementSlide) {
        addFragment(f, addToBackStack, showAnimationElementSlide, FragmentTransaction.TRANSIT_NONE);
    }

    public void addFragment(Fragment f, boolean addToBackStack, boolean showAnimationElementSlide, FragmentActivity activity) {

        // activity.toString() throws NullPointerException when activity is null.
        Log.i("title", "fragment activity: " + activity.toString());
        // Uses the given activity instead of getActivity(), so a caller can navigate through an
        // explicit host.
        addFragment(f, addToBackStack, showAnimationElementSlide, FragmentTransaction.TRANSIT_NONE, activity);
    }


    /**
     * @param f                         the Fragment to add
     * @param addToBackStack            Whether we need to add or not the fragment to the backstack
     * @param showAnimationElementSlide true to use the slide animations
     * @param transit                   passed on to the host activity
     */
    public void addFragment(Fragment f, boolean addToBackStack, boolean showAnimationElementSlide, int transit) {
        // Navigation works only inside a BaseActivity. A detached fragment (null activity) also
        // fails this check and throws.
        if (!(getActivity() instanceof BaseActivity)) {
            throw new RuntimeException("Host activity must be instance of BaseActivity");
        }
        ((BaseActivity) getActivity()).addFragment(f, addToBackStack, showAnimationElementSlide, transit);
    }

    public void addFragment(Fragment f, boolean addToBackStack, boolean showAnimationElementSlide, int transit, FragmentActivity activity) {
        Log.i("title", "fragment activity: " + activity.toString());
        if (!(activity instanceof BaseActivity)) {
            throw new RuntimeException("Host activity must be instance of BaseActivity");
        }
        ((BaseActivity) activity).addFragment(f, addToBackStack, showAnimationElementSlide, transit);
    }


    /**
     * @param f the Fragment to replace, added to the back stack
     */
    public void replaceFragment(Fragment f) {
        replaceFragment(f, true);
    }

    /**
     * @param f              the Fragment to replace
     * @param addToBackStack Whether we need to add or not the fragment to the backstack
     */
    public void replaceFragment(Fragment f, boolean addToBackStack) {
        replaceFragment(f, addToBackStack, true);
    }

    /**
     * @param f                         the Fragment to replace
     * @param addToBackStack            Whether we need to add or not the fragment to the backstack
     * @param showAnimationElementSlide true to use the slide animations
     */
    public void replaceFragment(Fragment f, boolean addToBackStack, boolean showAnimationElementSlide) {
        replaceFragment(f, addToBackStack, showAnimationElementSlide, FragmentTransaction.TRANSIT_NONE);
    }

    /**
     * @param f                         the Fragment to replace
     * @param addToBackStack            Whether we need to add or not the fragment to the backstack
     * @param showAnimationElementSlide true to use the slide animations
     * @param transit                   passed on to the host activity
     */
    public void replaceFragment(Fragment f, boolean addToBackStack, boolean showAnimationElementSlide, int transit) {
        if (!(getActivity() instanceof BaseActivity)) {
            throw new RuntimeException("Host activity must be instance of BaseActivity");
        }
        ((BaseActivity) getActivity()).replaceFragment(f, addToBackStack, showAnimationElementSlide, transit);
    }

    /**
     * Use this method when an error occurred with any request to manage the error properly.
     *
     * @param throwable error from the request.
     */
    public void handleApiErrorResponseByType(Throwable throwable) {
        // Unlike the navigation methods, a non-BaseActivity or missing host is ignored here
        // instead of throwing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).handleApiErrorResponseByType(throwable);
        }
    }

    /**
     * @return TRUE if the fragment consumes the back press, FALSE by default
     */
    public boolean consumeBackPress() {
        // A host that checks this can override to keep the back press inside the fragment.
        return false;
    }

    /**
     * @param message message to show
     */
    public void showMessage(int message) {
        DialogUtils.showMessage(getContext(), message);
    }


}
