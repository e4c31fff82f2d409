/*
 * Serves as the login entry screen: it takes an email address, asks the server where that address
 * should go, and routes to the password, access code, registration, blocked or launcher screen.
 * The redirect key from the LoginWithEmail response drives getRedirectKey. The view state and the
 * isLogOut flag are forwarded in the intents it builds. When AppConstants.TESTING_VERSION is set,
 * the toolbar gains a server picker. Every choice in that picker writes the same URL to the saved
 * preference, to RayUrlServer, and to the mock petition's server and sandbox, keeping all four in
 * step. The screen also handles results from the highlights screen and from in-app update prompts.
 */
package mobi.ixtevan.raylibrary.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.Serializable;
import java.util.List;

import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.appconfiguration.LoginType;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.LoginEmailHandler;
import mobi.ixtevan.raylibrary.constant.AppConstants;
import mobi.ixtevan.raylibrary.features.authentication.AuthenticationActivity;
import mobi.ixtevan.raylibrary.features.highlights.HighLightsActivity;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.object.Card;
import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper;
import mobi.ixtevan.raylibrary.utils.promptupdate.PromptUpdate;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFEditText;

public class LoginEmailActivity extends RayBaseActivity {
  /**
   * Intent extra keys for the field lists, also read by the code and registration screens.
   */
  public static final String STATIC_FIELDS = "STATIC_FIELDS";
  public static final String DYNAMIC_FIELDS = "DYNAMIC_FIELDS";

  private FFEditText emailEditText;
  private FFButton nextButton;
  private PromptUpdate promptUpdate;
  /**
   * Redirect keys from the login-email response, matched in getRedirectKey.
   */
  final String LOGIN = "login";
  final String LOGIN_ACCEPT = "login_accept";
  final String PUBLIC_REGISTER = "public_register";
  final String PUBLIC_REGISTER_VERIFY = "public_register_verify";
  final String INVITATION_REGISTER = "invitation_register";
  final String BLOCKED = "blocked";
  final String LOGGED_IN = "logged_in";
  /**
   * Set when launched with the isLogOut extra and passed through to the password and launcher
   * screens.
   */
  private boolean isLogOut = false;

  @Override
  protected void onResume() {
    super.onResume();

    // Once a user ID is stored, for example after the password screen completes login, this screen
    // closes on return.
    if (S.prefs.getUserID() != null) {
      finish();
    }
  }

  @Override
  public void preGUI(Bundle savedInstanceState) {
    super.preGUI(savedInstanceState);
    if (getIntent().hasExtra("isLogOut")) {
      isLogOut = getIntent().getBooleanExtra("isLogOut", false);
    }
    // Stores the current main URL and points the mock petition's server and sandbox at it before
    // any request runs.
    S.prefs.setSavedMainUrl(RayUrlServer.getMainUrlRaw());
    mobi.ixtevan.mockframework.MockFooPetition.setServer(RayUrlServer.getMainUrl());
    mobi.ixtevan.mockframework.MockFooPetition.setServersandbox(RayUrlServer.getMainUrl());

    promptUpdate = new PromptUpdate(LoginEmailActivity.this);
  }

  @Override
  public void GUI(Bundle savedInstanceState) {
    super.GUI(savedInstanceState);

    emailEditText = findViewById(R.id.editText_email);
    nextButton = findViewById(R.id.button_next);

    // The keyboard's Done action submits through the next button, so both paths run the same code.
    emailEditText.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        return nextButton.performClick();
      }
      return false;
    });

    View orText = findViewById(R.id.or_text);
    View loginWithPhone = findViewById(R.id.login_with_phone);
    loginWithPhone.setOnClickListener(v -> {
      Intent goToAuthenticationActivity = new Intent(LoginEmailActivity.this, AuthenticationActivity.class);
      startActivity(goToAuthenticationActivity);
      finish();
    });

    // The phone login link and its "or" separator appear only when the configured login type
    // allows email or phone.
    if (AppConfig.loginType == LoginType.EMAIL_OR_PHONE) {
      orText.setVisibility(View.VISIBLE);
      loginWithPhone.setVisibility(View.VISIBLE);
    } else {
      orText.setVisibility(View.GONE);
      loginWithPhone.setVisibility(View.GONE);
    }
  }

  @Override
  public void postGUI(Bundle savedInstanceState) {
    super.postGUI(savedInstanceState);

    nextButton.setOnClickListener(v -> {
      String email = emailEditText.getText().toString();
      hideKeyboard(LoginEmailActivity.this);
      // Sends the text as entered, with no local format check. Validation is left to the server.
      Petition.LoginWithEmail(mContext, email).setPetitionListener(new PetitionListener(LoginEmailActivity.this) {
        @Override
        public void onSuccessful(Object o, boolean cached) {
          LoginEmailHandler loginEmailHandler = (LoginEmailHandler) o;
          // The policy URL is stored before routing, so later screens can read it from the
          // preferences.
          S.prefs.setPolicyUrl(loginEmailHandler.getPolicyUrl());
          getRedirectKey(loginEmailHandler.getRedirectTo(), loginEmailHandler.getDynamicFields());
        }

        @Override
        public void onFailed() {
          super.onFailed();
        }

        @Override
        public void onError(Object error) {
          super.onError(error);
        }

        @Override
        public void onRequestError(Inquiry<String> inquiry) {
          super.onRequestError(inquiry);
        }
      }).run();
    });

    // Testing builds start on the test server, overriding the URL saved in preGUI, and expose a
    // toolbar action for switching servers.
    if (AppConstants.TESTING_VERSION) {
      S.prefs.setSavedMainUrl("https://api-test.backend.example");
      RayUrlServer.setMainUrl("https://api-test.backend.example");

      mobi.ixtevan.mockframework.MockFooPetition.setServer(RayUrlServer.getMainUrl());
      mobi.ixtevan.mockframework.MockFooPetition.setServersandbox(RayUrlServer.getMainUrl());

      final LoginEmailActivity weakSelf = this;
      toolbar.setRightText("Server Selection", false, new View.OnClickListener() {
        @Override public void onClick(View view) {
          View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_select_server, null);
          final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(weakSelf);
          mBottomSheetDialog.setContentView(sheetView);
          mBottomSheetDialog.show();


          sheetView.findViewById(R.id.production).setOnClickListener(v -> {
            S.prefs.setSavedMainUrl("https://api.backend.example");
            RayUrlServer.setMainUrl("https://api.backend.example");

            mobi.ixtevan.mockframework.MockFooPetition.setServer(RayUrlServer.getMainUrl());
            mobi.ixtevan.mockframework.MockFooPetition.setServersandbox(RayUrlServer.getMainUrl());
            mBottomSheetDialog.dismiss();
          });

          sheetView.findViewById(R.id.test_server).setOnClickListener(v -> {
            S.prefs.setSavedMainUrl("https://api-test.backend.example");
            RayUrlServer.setMainUrl("https://api-test.backend.example");

            mobi.ixtevan.mockframework.MockFooPetition.setServer(RayUrlServer.getMainUrl());
            mobi.ixtevan.mockframework.MockFooPetition.setServersandbox(RayUrlServer.getMainUrl());
            mBottomSheetDialog.dismiss();
          });

          sheetView.findViewById(R.id.dev_server).setOnClickListener(v -> {
            S.prefs.setSavedMainUrl("https://api-dev.backend.example");
            RayUrlServer.setMainUrl("https://api-dev.backend.example");

            mobi.ixtevan.mockframework.MockFooPetition.setServer(RayUrlServer.getMainUrl());
            mobi.ixtevan.mockframework.MockFooPetition.setServersandbox(RayUrlServer.getMainUrl());
            mBottomSheetDialog.dismiss();
          });

          sheetView.findViewById(R.id.enter_url).setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            final EditText editText = new EditText(weakSelf);
            editText.setHint("https://api.backend.example");
            // The custom URL is saved exactly as typed, with no format check. Cancel leaves the
            // current server unchanged.
            new AlertDialog.Builder(weakSelf).setTitle("Enter your custom link").setMessage(
                "For local servers, try your IP: http://192.168.1.123:8000").setView(
                editText).setPositiveButton("Save",
                (dialog, which) -> {
                  String mainUrl = editText.getText().toString();
                  S.prefs.setSavedMainUrl(mainUrl);
                  RayUrlServer.setMainUrl(mainUrl);

                  mobi.ixtevan.mockframework.MockFooPetition.setServer(mainUrl);
                  mobi.ixtevan.mockframework.MockFooPetition.setServersandbox(mainUrl);
                }).setNegativeButton("Cancel", (dialog, which) -> {
            }).show();
          });
        }
      });
    }
  }

  @Override
  protected ToolbarConfig toolbarConfig() {
    String welcome = getString(R.string.welcome);
    return new ToolbarConfig(welcome, RayToolbar.Type.SUB, false);
  }

  @Override
  public int getContentView(Bundle savedInstanceState) {
    return R.layout.activity_email_login;
  }

  /**
   * Maps the server's redirect key to the next screen and passes on the email from the input
   * field. A key that matches no case starts nothing, so the user stays here. Only LOGGED_IN
   * finishes this activity and clears the task. The other cases keep this screen on the back
   * stack, so Back returns to email entry.
   */
  public void getRedirectKey(String redirectCenter, List<DynamicField> dynamicFields) {
    Intent intentTo;
    switch (redirectCenter) {
      case LOGIN:
        // Direct login needs no access code, so SHORT_CODE is empty here.
        intentTo = new Intent(mContext, LoginPasswordActivity.class);
        intentTo.putExtra("EMAIL", emailEditText.getText().toString());
        intentTo.putExtra("SHORT_CODE", "");
        intentTo.putExtra("isLogOut", isLogOut);
        startActivity(intentTo);
        break;
      case LOGIN_ACCEPT:
        intentTo = new Intent(mContext, LoginCodeActivity.class);
        intentTo.putExtra("EMAIL", emailEditText.getText().toString());
        intentTo.putExtra("NEXT_LAYOUT", "PASSWORD");
        startActivity(intentTo);
        break;
      case PUBLIC_REGISTER:
        intentTo = new Intent(mContext, LoginRegisterActivity.class);
        intentTo.putExtra("EMAIL", emailEditText.getText().toString());
        intentTo.putExtra("IS_PUBLIC", true);
        intentTo.putExtra("is_editable", true);
        intentTo.putExtra("show_icons", true);
        intentTo.putExtra("is_required", true);
        // Public registration skips the code step and opens the registration screen with the
        // dynamic fields.
        intentTo.putExtra(DYNAMIC_FIELDS, (Serializable) dynamicFields);
        startActivity(intentTo);
        break;
      case PUBLIC_REGISTER_VERIFY:
      // Both keys require an access code first. The code screen then forwards DYNAMIC_FIELDS to
      // registration.
      case INVITATION_REGISTER:
        intentTo = new Intent(mContext, LoginCodeActivity.class);
        intentTo.putExtra("EMAIL", emailEditText.getText().toString());
        intentTo.putExtra("NEXT_LAYOUT", "REGISTER");
        intentTo.putExtra(DYNAMIC_FIELDS, (Serializable) dynamicFields);
        startActivity(intentTo);
        break;
      case LOGGED_IN:
        intentTo = new Intent(mContext, LauncherActivity.class);
        intentTo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentTo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentTo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intentTo);
        finish();
        break;
      case BLOCKED:
        // Only EMAIL is passed, so the blocked screen shows its email message.
        intentTo = new Intent(mContext, LoginBlockedActivity.class);
        intentTo.putExtra("EMAIL", emailEditText.getText().toString());
        startActivity(intentTo);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == HighLightsActivity.HighlightRequestCode) {
      if (resultCode == RESULT_OK && data != null) {
        Card card = (Card) data.getSerializableExtra("CARD");

        // A featureId of 0 is treated as "no feature". The feature is looked up in the active
        // domain and opened only if it is found.
        if (card != null && card.getFeatureId() != 0) {
          Feature feature = DomainManager.getActiveDomain().getFeatureByID(String.valueOf(card.getFeatureId()));

          if (feature != null) {
            FeatureActionHelper.openFeature(LoginEmailActivity.this, feature);
          }
        }
      }
    }

    // Any result other than canceled or OK counts as a failed update and triggers a new progress
    // check.
    if (requestCode == promptUpdate.getFLEXIBLE_APP_UPDATE_REQ_CODE()) {
      if (resultCode == RESULT_CANCELED) {
        Toast.makeText(mContext, R.string.update_canceled, Toast.LENGTH_LONG).show();
      } else if (resultCode == RESULT_OK) {
        Toast.makeText(mContext, R.string.update_in_progress, Toast.LENGTH_LONG).show();
      } else {
        Toast.makeText(mContext, R.string.update_failed, Toast.LENGTH_LONG).show();
        promptUpdate.checkUpdateProgress(LoginEmailActivity.this);
      }
    }
  }

  @Override
  public String getGAName() {
    return "Login Email";
  }
}
