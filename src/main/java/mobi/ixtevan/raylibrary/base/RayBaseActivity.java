/*
 * Base screen for the library's activities, filling in the GUI, postGUI and performLogout hooks
 * and adding permissions, dialogs and web pages. GUI binds an optional toolbar, and postGUI
 * reports the screen to Analytics under getGAName. attachBaseContext swaps in a language-adjusted
 * context, and onCreate then re-reads the manifest label so the title follows it. Logout runs a
 * server petition first, then tears down session, notifications, stored data and the back stack in
 * a set order. The permissions handler and progress dialog are the only per-instance state shared
 * across calls; both are created on demand and released later.
 */
package mobi.ixtevan.raylibrary.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import mobi.ixtevan.mockframework.MockFoo;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.activity.LoginEmailActivity;
import mobi.ixtevan.raylibrary.analytics.Analytics;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.data.system_permissions.OnRayPermissionsCallback;
import mobi.ixtevan.raylibrary.data.system_permissions.RayDeniedPermission;
import mobi.ixtevan.raylibrary.data.system_permissions.RayPermissionsHandler;
import mobi.ixtevan.raylibrary.data.system_permissions.RayPermissionsUtility;
import mobi.ixtevan.raylibrary.database.AppDatabase;
import mobi.ixtevan.raylibrary.features.attendance.management.AttendanceManager;
import mobi.ixtevan.raylibrary.features.authentication.AuthenticationActivity;
import mobi.ixtevan.raylibrary.notifications_management.RayNotificationHandler;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.utils.RayLoader;
import mobi.ixtevan.raylibrary.utils.ResourceUtils;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.chat.DB;
import mobi.ixtevan.raylibrary.utils.firebase.FirebaseUtils;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class RayBaseActivity extends Hilt_RayBaseActivity implements OnRayPermissionsCallback {

    /**
     * Intent extra keys that screens use to pass group, participant and domain data; the string
     * values are the keys read back from the intent.
     */
    public static final String EXTRA_GROUP_ID = "groupid";
    public static final String EXTRA_GROUP_NAME = "groupname";
    public static final String EXTRA_PARTICIPANT = "participant";
    public static final String EXTRA_NICKNAME = "nickname";
    public static final String EXTRA_AVATAR = "avatarurl";
    public static final String EXTRA_DRAFT = "draft_message";
    public static final String EXTRA_IS_SPECIAL = "isspecial";
    public static final String EXTRA_IS_GROUP = "isgroup";
    public static final String EXTRA_IS_USERGROUP = "isusergroup";
    public static final String EXTRA_DOMAIN_ID = "domain_id";

    public String mediaPath = "";
    public String pageName = "";
    public String mediaType = null;
    protected RayToolbar toolbar;
    @Inject
    AppDatabase appDatabase;
    @Inject
    FirebaseUtils firebaseUtils;

    /**
     * Built on first use by getPermissionsHandler and set to null in onDestroy, so any later
     * request builds a new handler.
     */
    private RayPermissionsHandler permissionsHandler;

    /**
     * When nothing has focus, a new unattached View stands in so getWindowToken is not called on
     * null.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        // Layouts without R.id.toolbar leave toolbar null, so subclasses must null-check it.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setupHeader(this, toolbarConfig());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; a permission call made later still works because
        // getPermissionsHandler recreates the handler.
        clearPermissionHandler();
    }

    protected abstract ToolbarConfig toolbarConfig();

    /**
     * Hands the touch to the framework's own dispatch, for screens that override
     * dispatchTouchEvent only to keep that plain behaviour.
     */
    public boolean noDispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void postGUI(Bundle state) {
        super.postGUI(state);
        // Sends getGAName, which is null unless a subclass overrides it.
        Analytics.sendScreen(this, getGAName());
    }

    protected void showAlert(String title, String message) {
        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, null)
                .setIcon(ResourceUtils.getLauncherIconResId())
                .show();
    }

    public void explicitLogout() {
        // Local teardown runs only from onSuccessful; if the petition does not succeed, this
        // method clears nothing. The validation flag is ignored.
        Petition.explicitLogout(mContext).setPetitionListener(new PetitionListener(RayBaseActivity.this) {

            @Override
            public void onSuccessful(Object resultObject, boolean validation) {
                performLogout();
            }
        }).run();
    }

    @Override
    protected void performLogout() {
        AttendanceManager.getInstance().onLogout(mContext);
        RayNotificationHandler.removeAllNotifications();
        Session.get().logout(mContext);
        S.prefs.setLoggedIn(mContext, false);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("mobi.ixtevan.foochat.action.LOGGED_OUT"));
        // Empties each domain's group map but keeps the domains themselves in DomainManager.
        for (Domain domain : DomainManager.getDomains().values()) {
            domain.getGroupsMap().clear();
        }
        redirectToLoginScreen();
        firebaseUtils.deactivateToken();
        clearData();
    }

    private void clearData() {
        // Room's clearAllTables is run on the io scheduler because Room refuses it on the main
        // thread; failures are only printed. The chat DB and preferences below are cleared
        // synchronously.
        Completable.fromAction(() -> appDatabase.clearAllTables())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Throwable::printStackTrace);
        DB.getInstance(this).clearTables();
        S.prefs.clearPrefs(this);
    }

    private void redirectToLoginScreen() {
        Intent intent;
        // The phone-number flow opens AuthenticationActivity; otherwise the email login opens with
        // isLogOut set to true.
        if (AppConfig.isLoginWithPhoneNumberFlow()) {
            intent = new Intent(mContext, AuthenticationActivity.class);
        } else {
            intent = new Intent(mContext, LoginEmailActivity.class);
            intent.putExtra("isLogOut", true);
        }
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back cannot return to a
        // logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void setContentView(int layoutResID) {
        // -1 means "no layout": a getContentView that returns -1 makes BaseActivity's onCreate
        // skip setting any content.
        if (layoutResID != -1) {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void showLoader() {
        ((RayLoader) MockFoo.get(R.id.ray_loader)).showOverlay(this);
    }

    @Override
    public void hideLoader() {
        ((RayLoader) MockFoo.get(R.id.ray_loader)).hideOverlay(this);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before super.onBackPressed, while the focused view is still
        // attached.
        hideKeyboard(this);
        super.onBackPressed();
    }

    //region permission handler
    private RayPermissionsHandler getPermissionsHandler() {
        if (permissionsHandler == null) {
            permissionsHandler = new RayPermissionsHandler(this);
        }
        return permissionsHandler;
    }

    /**
     * A null varargs array counts as granted; an empty array is passed on to the utility as is.
     */
    public boolean checkPermissions(String... listPermissions) {
        if (listPermissions == null) {
            return true;
        }
        return RayPermissionsUtility.checkIfPermissionsGranted(this, listPermissions);
    }

    public void requestPermissions(int permissionCode, String... listPermissions) {
        // The result comes back through onRequestPermissionsResult to this same handler, which was
        // built with this activity as its callback.
        getPermissionsHandler().requestPermissions(this, listPermissions, permissionCode);
    }

    @Override
    public void onPermissionsGranted(int permissionCode) {

    }

    @Override
    public void onPermissionsDenied(List<RayDeniedPermission> deniedPermissions, int permissionCode) {

    }

    @Override
    public void onPermissionsCancelled(int permissionCode) {

    }

    @Override
    public void onPermissionsError(int permissionCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first so the inherited result handling still happens before the handler sees
        // the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getPermissionsHandler().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    protected void clearPermissionHandler() {
        permissionsHandler = null;
    }
    //endregion

    public void showGenericErrorToast() {
        // getBaseContext is the language-adjusted context from attachBaseContext, so the toast
        // text is localized.
        Toast.makeText(getBaseContext(), R.string.error, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the manifest label replaces any title set earlier, resolved
        // against the localized resources.
        resetTitles();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapped context is attached before any resource is loaded, so every lookup uses the
        // chosen language.
        super.attachBaseContext(LanguageHandler.updateResources(newBase));
    }

    protected void resetTitles() {
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            // labelRes is 0 when the manifest declares no label resource; the title is then left
            // unchanged.
            if (info.labelRes != 0) {
                setTitle(info.labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    protected void openWebPage(String url) {
        // Defaults the tab toolbar to the app color.
        openWebPage(ContextCompat.getColor(getBaseContext(), R.color.color_app), url);
    }

    protected void openWebPage(int colorInt, String url) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // 0 means "no color": the tab keeps its default toolbar, and fully transparent black
        // cannot be requested.
        if (colorInt != 0) {
            CustomTabColorSchemeParams defaultColors = new CustomTabColorSchemeParams.Builder().setToolbarColor(colorInt).build();
            builder.setDefaultColorSchemeParams(defaultColors);
        }
        final CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }

    /**
     * The one progress dialog this activity shows; showProgressDialog and hideProgressDialog share
     * it.
     */
    Dialog dialogProgress;

    protected void showProgressDialog(int resMessageId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View viewDialogProgress = getLayoutInflater().inflate(R.layout.dialog_progress, null, false);
        TextView tvLoading = viewDialogProgress.findViewById(R.id.tvLoading);
        // A message id of 0 hides the text and shows only the spinner layout.
        if (resMessageId != 0) {
            tvLoading.setText(resMessageId);
        } else {
            tvLoading.setVisibility(View.GONE);
        }
        builder.setView(viewDialogProgress);
        // An earlier dialog is dismissed before the reference is replaced, so at most one stays on
        // screen.
        if (dialogProgress != null) {
            dialogProgress.dismiss();
        }
        dialogProgress = builder.create();
        dialogProgress.setCancelable(false);
        dialogProgress.show();
    }

    protected void hideProgressDialog() {
        if (dialogProgress != null && dialogProgress.isShowing()) {
            dialogProgress.hide();
        }
        // The reference is dropped even when the dialog was not showing. A second
        // showProgressDialog call dismisses the earlier dialog before replacing it.
        dialogProgress = null;
    }

    public String getGAName() {
        // Subclasses override this to name the screen that postGUI sends to Analytics.
        return null;
    }
}
