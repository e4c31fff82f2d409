package mobi.ixtevan.raylibrary.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import mobi.ixtevan.mockframework.MockFeatureActivityOverlay;
import mobi.ixtevan.mockframework.MockFoo;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorDialogData;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorResponse;
import mobi.ixtevan.raylibrary.features.authentication.AuthenticationActivity;
import mobi.ixtevan.raylibrary.utils.DialogUtils;
import mobi.ixtevan.raylibrary.utils.api.ApiUtils;

/**
 * Base for screens that host fragments in R.id.container. Subclasses supply the layout, GUI setup
 * and logout behaviour, and the lifecycle hooks are forwarded to MockFoo.Activity.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Context mContext;

    //region Constructors
    public BaseActivity() {
        super();
        mContext = this;
    }
    //endregion

    //region Lifecycle interfaces
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // preGUI runs before setContentView, so any work it does (the security provider update)
        // happens before any view exists. GUI runs after setContentView, so its findViewById calls
        // can resolve.
        preGUI(savedInstanceState);
        setContentView(getContentView(savedInstanceState));
        // MockFoo.Activity is told about creation after the content view is set and before GUI, so
        // it sees the inflated layout before subclasses configure it.
        MockFoo.Activity.onCreate(this, savedInstanceState);
        GUI(savedInstanceState);
        postGUI(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        MockFoo.Activity.onStart(this);
    }

    @Override
    protected void onStop() {
        // MockFoo is notified before super in every teardown callback, while the activity is still
        // in its pre-stop, pre-pause or pre-destroy state.
        MockFoo.Activity.onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        MockFoo.Activity.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        MockFoo.Activity.onPause(this);
        // The receiver is registered only between onResume and onPause, so a "logout" broadcast
        // sent while this screen is paused or stopped is not delivered here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLogoutReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MockFoo.Activity.onResume(this);
        // Must stay paired with the unregister in onPause. Each resume registers a receiver that
        // onPause removes again.
        LocalBroadcastManager.getInstance(this).registerReceiver(mLogoutReceiver, new IntentFilter("logout"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MockFoo.Activity.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Local "logout" broadcasts trigger the subclass logout for whichever BaseActivity is
     * currently resumed.
     */
    protected BroadcastReceiver mLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            performLogout();
        }
    };
    //endregion

    //region Abstract interfaces
    /**
     * @param savedInstanceState the saved state of the activity
     * @return the layout resource id to set as content view
     */
    public abstract int getContentView(Bundle savedInstanceState);
    //endregion

    //region Common interfaces
    /**
     * Called before the content view is set; updates the Android security
     * provider when required
     *
     * @param state the saved state of the activity
     */
    public void preGUI(Bundle state) {
        if(MockFooPetition.isShouldUpdateSecurityProvider())
            MockFooPetition.updateAndroidSecurityProvider(this);
    }

    /**
     * Called after GUI; does nothing by default
     */
    public void postGUI(Bundle state) {

    }

    /**
     * Setup the activity's GUI
     */
    public abstract void GUI(Bundle savedInstanceState);

    public void showLoader(){
        ((MockFeatureActivityOverlay)MockFoo.get(R.id.feature_overlay_loader)).showOverlay(this);
    }

    public void hideLoader(){
        ((MockFeatureActivityOverlay)MockFoo.get(R.id.feature_overlay_loader)).hideOverlay(this);
    }

    /**
     * Adds a fragment with custom animation, added to the back stack
     *
     * @param f the Fragment to add
     */
    public void addFragment(Fragment f) {
        addFragment(f, true);
    }

    /**
     * Adds a fragment with custom animation
     *
     * @param f              the Fragment to add
     * @param addToBackStack true if the transaction is added to the back stack
     */
    public void addFragment(Fragment f, boolean addToBackStack) {
        addFragment(f, addToBackStack, true);
    }

    /**
     * Adds a fragment
     *
     * @param f                         The fragment to be added
     * @param addToBackStack            true if the transaction is added to the back stack
     * @param showAnimationElementSlide true to use the slide animations
     */
    public void addFragment(Fragment f, boolean addToBackStack, boolean showAnimationElementSlide) {
        addFragment(f, addToBackStack, showAnimationElementSlide, FragmentTransaction.TRANSIT_NONE);
    }

    /**
     * Adds a fragment
     *
     * @param f                         The fragment to be added
     * @param addToBackStack            true if the transaction is added to the back stack
     * @param showAnimationElementSlide true to use the slide animations
     * @param transit                   currently unused
     */
    public void addFragment(Fragment f, boolean addToBackStack, boolean showAnimationElementSlide, int transit) {
        // The tag and the back-stack entry name are both the fragment's class name. This is what
        // lets backToFragment pop by class, and two instances of one class share the same name.
        FragmentTransaction trx = getFragmentTransaction(showAnimationElementSlide, transit).add(R.id.container, f, f.getClass().getName());
        // Reordering is allowed only on add. replaceFragment does not set it.
        trx.setReorderingAllowed(true);
        if (addToBackStack) {
            trx.addToBackStack(f.getClass().getName());
        }
        // A plain commit throws if called after the activity has saved its state. replaceFragment
        // uses commitAllowingStateLoss instead.
        trx.commit();
    }

    /**
     * Replace a fragment
     *
     * @param f                         the fragment to replace
     * @param addToBackStack            true if the transaction is added to the back stack
     * @param showAnimationElementSlide true to use the slide animations
     */
    public void replaceFragment(Fragment f, boolean addToBackStack, boolean showAnimationElementSlide) {
        replaceFragment(f, addToBackStack, showAnimationElementSlide, FragmentTransaction.TRANSIT_NONE);
    }

    /**
     * Replace a fragment, allowing state loss on commit
     *
     * @param f                         the fragment to add
     * @param addToBackStack            true if the transaction is added to the back stack
     * @param showAnimationElementSlide true to use the slide animations
     * @param transit                   currently unused
     */
    public void replaceFragment(Fragment f, boolean addToBackStack, boolean showAnimationElementSlide, int transit) {
        FragmentTransaction trx = getFragmentTransaction(showAnimationElementSlide, transit).replace(R.id.container, f, f.getClass().getName());
        if (addToBackStack) {
            trx.addToBackStack(f.getClass().getName());
        }
        // State loss is allowed here, so a replace after onSaveInstanceState goes through but may
        // be lost if the activity is recreated.
        trx.commitAllowingStateLoss();
    }

    /**
     * Replaces a fragment with custom animation
     *
     * @param f              the Fragment to replace
     * @param addToBackStack true if the transaction is added to the back stack
     */
    public void replaceFragment(Fragment f, boolean addToBackStack) {
        replaceFragment(f, addToBackStack, true);
    }

    /**
     * Replaces a fragment with custom animation, added to the back stack
     *
     * @param f the Fragment to replace
     */
    public void replaceFragment(Fragment f) {
        replaceFragment(f, true);
    }

    public void backToFragment(Class<? extends Fragment> targetFragment){
        // The flag value 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. The entry named after the
        // class is popped too, along with everything above it. If no such entry exists, nothing is
        // popped.
        getSupportFragmentManager().popBackStackImmediate(targetFragment.getName(), 1);
    }

    private FragmentTransaction getFragmentTransaction(boolean showAnimationTransitionSlide, int transit) {
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        if (showAnimationTransitionSlide) {
            // The four animations are enter, exit, popEnter and popExit, in that order. The
            // transit argument is never applied.
            trx.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.back_slide_in_left, R.anim.back_slide_out_right);
        }
        return trx;
    }

    /**
     * Only ApiErrorResponse is handled. Any other Throwable, or a type with no case, is silently
     * ignored.
     */
    public void handleApiErrorResponseByType(Throwable throwable) {
        if (throwable instanceof ApiErrorResponse) {
           ApiErrorResponse errorResponse = (ApiErrorResponse) throwable;
           switch (errorResponse.getType()){
               case BAD_RESPONSE:
                   // BAD_RESPONSE and NO_NETWORK show fixed local strings. UPDATE_NEEDED and
                   // BAD_REQUEST use the dialog data carried by the response.
                   ApiUtils.showErrorDialog(this, new ApiErrorDialogData(getString(R.string.bad_request_message)));
                   break;
                case INVALID_SESSION:
                   ApiUtils.handleInvalidSession(this);
                   break;
                case UPDATE_NEEDED:
                    ApiUtils.showUpdateDialog(this, errorResponse.getDialogData());
                    break;
                case BAD_REQUEST:
                    ApiUtils.showErrorDialog(this, errorResponse.getDialogData());
                    break;
                case INCOMPLETE_REGISTRATION:
                    AuthenticationActivity.showIncompleteRegistrationDialog(this, false);
                    break;
                case NO_NETWORK:
                    ApiUtils.showErrorDialog(this, new ApiErrorDialogData(getString(R.string.please_check_your_connection_and_try_again)));
                    break;
            }
        }
    }

    /**
     * @param message message to show
     */
    public void showMessage(int message) {
        DialogUtils.showMessage(this, message);
    }
    //endregion

    protected abstract void performLogout();
}
