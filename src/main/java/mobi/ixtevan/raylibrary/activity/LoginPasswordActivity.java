/*
 * Completes the email login by sending the password together with any short code from the code
 * step. On success it stores the returned chat credentials, profile, token and login time, marks
 * the session as logged in, and restarts at the launcher in a fresh task. The email, the short
 * code and the isLogOut flag arrive as intent extras in preGUI and are used by the login button
 * wired in postGUI.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.activity.auth.ForgotPasswordActivity;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.UserHandler;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

import org.jivesoftware.smack.util.StringUtils;

public class LoginPasswordActivity extends RayBaseActivity {

  private String email;
  private String shortCode;

  private FFTextView emailTextView;
  private EditText passwordEditText;
  private FFTextView forgotPasswordTextView;
  private FFButton loginButton;
  private boolean isLogOut = false;

  @Override public void preGUI(Bundle savedInstanceState) {
    super.preGUI(savedInstanceState);

    email = getIntent().getStringExtra("EMAIL");
    // This is empty when the user came straight from the email screen, and holds the dashed code
    // when coming from the code screen.
    shortCode = getIntent().getStringExtra("SHORT_CODE");
    if (getIntent().hasExtra("isLogOut")) {
      isLogOut = getIntent().getBooleanExtra("isLogOut", false);
    }
  }

  @Override public void GUI(Bundle savedInstanceState) {
    super.GUI(savedInstanceState);

    emailTextView = findViewById(R.id.textView_email);
    passwordEditText = findViewById(R.id.editText_password);
    forgotPasswordTextView = findViewById(R.id.textView_forgot_password);
    loginButton = findViewById(R.id.button_login);

    // Every editor action, not only Done, triggers the login button, and its result is returned as
    // the handled flag.
    passwordEditText.setOnEditorActionListener((v, actionId, event) -> loginButton.performClick());
  }

  @Override public void postGUI(final Bundle savedInstanceState) {
    super.postGUI(savedInstanceState);

    LanguageHandler.fixEditTextGravity(passwordEditText);
    emailTextView.setText(email);
    forgotPasswordTextView.setOnClickListener(v -> {
      Intent goToForgotPasswordActivity = new Intent(mContext, ForgotPasswordActivity.class);
      startActivity(goToForgotPasswordActivity);
    });
    loginButton.setOnClickListener(v -> {
      String password = passwordEditText.getText().toString();
      // An empty password is stopped locally with a toast and never reaches the server.
      if (StringUtils.isEmpty(password)) {
        Toast.makeText(mContext, R.string.please_enter_the_password, Toast.LENGTH_LONG).show();
      } else {
        hideKeyboard(LoginPasswordActivity.this);
        Petition.login(mContext, email, password, shortCode).setPetitionListener(new PetitionListener(LoginPasswordActivity.this) {
          @Override public void onSuccessful(Object o, boolean cached) {
            UserHandler userHandler = (UserHandler) o;
            // Stores the server's chat ID as the user ID. The email screen's onResume checks this
            // value, so it closes once login succeeds.
            S.prefs.setUserID(mContext, userHandler.getChatID());
            S.prefs.setPassword(mContext, userHandler.getChatPass());
            S.prefs.setVisitor(userHandler.isVisitor());
            S.prefs.setUserProfile(userHandler.getUser());
            S.prefs.setLastLoginTime(System.currentTimeMillis());
            S.prefs.setExternalToken(userHandler.getExternalToken());

            // Both the in-memory session and the stored preference are marked, so the logged-in
            // state is visible now and after a restart.
            Session.get().setLoggedIn(true);
            S.prefs.setLoggedIn(mContext, true);

            Intent intent = new Intent(LoginPasswordActivity.this.mContext, LauncherActivity.class);
            intent.putExtra("isLogOut", isLogOut);
            // These flags clear the whole task, so Back from the launcher cannot return to the
            // login screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
          }
        }).run();
      }
    });
  }

  @Override protected ToolbarConfig toolbarConfig() {
    return new ToolbarConfig(AppConfig.appName, RayToolbar.Type.SUB, true);
  }

  @Override public int getContentView(Bundle savedInstanceState) {
    return R.layout.activity_password_login;
  }

  @Override public String getGAName() {
    return "Login Password";
  }
}
