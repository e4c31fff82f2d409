/*
 * Collects the remaining sign-up details for a new account and submits the registration. preGUI
 * reads the intent extras that seed the form: email, optional names, a third-party token and
 * image, a short code, a public flag and a serialized list of dynamic fields. getDynamicFields
 * appends two password fields unless the sign-up is third-party, pre-fills the static fields and
 * draws them. Tapping next runs one validation chain (passwords, then the terms checkbox, then
 * required fields) and calls register only if every step passes. A successful response is written
 * to S.prefs and Session before the app restarts at LauncherActivity in a fresh task.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.Toast;

import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.ProfileDynamicHandler;
import mobi.ixtevan.raylibrary.comm.handlers.UserHandler;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.DynamicFields.TextField;
import mobi.ixtevan.raylibrary.object.StaticField;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public class LoginRegisterActivity extends DynamicActivity {

  private FFButton nextButton;
  private CheckBox termsAndConditionsCheckBox;
  private FFTextView termsAndConditionsTextView;
  private String email;
  private String fName;
  private String lName;
  private String idToken;
  private String imageURL;
  /**
   * Stays false unless the IS_THIRD_PARTY extra is present and true. When true, no password fields
   * are added or checked.
   */
  private boolean isThirdParty = false;

  /**
   * These are the ids of the two password inputs. addPasswordFields creates fields with these ids,
   * and checkFieldsIfFilled reads them back from dynamicFieldLayout by the same ids.
   */
  public static String KEY_PASSWORD = "password";
  public static String KEY_CONFIRM_PASSWORD = "confirmPassword";
  private String shortCode;
  private boolean isPublic;
  private List<DynamicField> dynamicFields;

  @Override
  public void preGUI(Bundle savedInstanceState) {
    super.preGUI(savedInstanceState);
    email = getIntent().getStringExtra("EMAIL");
    isPublic = getIntent().getBooleanExtra("IS_PUBLIC", false);
    shortCode = getIntent().getStringExtra("SHORT_CODE");
    if (getIntent().hasExtra("fname"))
      fName = getIntent().getStringExtra("fname");
    if (getIntent().hasExtra("lname"))
      lName = getIntent().getStringExtra("lname");
    if (getIntent().hasExtra("idToken"))
      idToken = getIntent().getStringExtra("idToken");
    if (getIntent().hasExtra("imageURL"))
      imageURL = getIntent().getStringExtra("imageURL");
    if (getIntent().hasExtra("IS_THIRD_PARTY"))
      isThirdParty = getIntent().getBooleanExtra("IS_THIRD_PARTY", false);
    // The list must be non-null and must accept add(), because addPasswordFields appends to it and
    // setStaticValues iterates it.
    dynamicFields = (List<DynamicField>) getIntent().getSerializableExtra("DYNAMIC_FIELDS");

  }

  @Override
  public void GUI(Bundle savedInstanceState) {
    super.GUI(savedInstanceState);
    termsAndConditionsTextView = findViewById(R.id.textView_terms_and_conditions);
    termsAndConditionsCheckBox = findViewById(R.id.checkBox_terms_and_conditions);
    nextButton = findViewById(R.id.button_next);
  }

  @Override
  public void postGUI(Bundle savedInstanceState) {
    super.postGUI(savedInstanceState);

    String termsString = "<font color=" + getResources().getColor(R.color.gray) + "> " + getString(R.string.i_have_read_and_agree_to_the) + " </font>" + " <font color=" + getResources().getColor(R.color.color_app) + ">" + "<b> " + getString(R.string.terms_and_conditions) + " </b></font>";
    termsAndConditionsTextView.setText(Html.fromHtml(termsString));
    // Only tapping the label opens PolicyActivity with the configured policy URL; tapping the
    // checkbox just toggles it.
    termsAndConditionsTextView.setOnClickListener(view -> {
      Intent intent = new Intent(this, PolicyActivity.class);
      intent.putExtra("url", AppConfig.policyUrl);
      startActivity(intent);
    });


    nextButton.setOnClickListener(v -> {
      checkFieldsIfFilled();
    });
  }


  /**
   * Mutates and returns the same list: every static field except gender gets its value from
   * getValue. Those fields are cast to TextField, so a static non-gender field of any other type
   * throws ClassCastException.
   */
  private List<DynamicField> setStaticValues(List<DynamicField> dynamicFields) {
    for (DynamicField dynamicField : dynamicFields) {
      if (dynamicField.isStatic())
        if (!dynamicField.getFieldId().equals("gender")) {
          ((TextField) dynamicField).setStaticValue(getValue(dynamicField));
        }
    }
    return dynamicFields;
  }


  @Override
  public int getContentView(Bundle savedInstanceState) {
    return R.layout.activity_login_register;
  }

  /**
   * Picks a field's pre-filled value by its id. For fname, an intent name of "  Ana " yields
   * "Ana", while a null or empty name falls back to the preset value. email returns the intent
   * email even when it is null, and any other id returns its preset.
   */
  public String getValue(DynamicField dynamicField) {
    switch (dynamicField.getFieldId()) {
      case "fname":
        return TextUtils.isEmpty(fName) ? dynamicField.getPresetValue() : fName.trim();
      case "lname":
        return TextUtils.isEmpty(lName) ? dynamicField.getPresetValue() : lName.trim();
      case "email":
        return email;
      default:
        return dynamicField.getPresetValue();
    }
  }

  private void addPasswordFields() {
    if (!isThirdParty) {
      String key;
      // The assignment inside the call sets key before it is read, so the first two StaticField
      // arguments are both the password id.
      dynamicFields.add(ProfileDynamicHandler.transformStaticFieldToDynamicField(new StaticField(key = KEY_PASSWORD, key, true, false, false, true, getString(R.string.password), true)));
      dynamicFields.add(ProfileDynamicHandler.transformStaticFieldToDynamicField(new StaticField(key = KEY_CONFIRM_PASSWORD, key, true, false, false, true, getString(R.string.confirm_password), true)));
    }
  }


  @Override
  public void getDynamicFields() {
    // The password fields are appended before the list is drawn, so they appear after the fields
    // that came from the intent.
    addPasswordFields();
    drawDynamicFields(setStaticValues(dynamicFields));

  }

  /**
   * Third-party sign-ups go straight to checkInnerFieldsFilled. Otherwise an empty password shows
   * a toast, a failed size check returns with no toast from this method, and a mismatch with the
   * confirmation shows another toast. Only the first failure is reported.
   */
  private void checkFieldsIfFilled() {
    if (!isThirdParty) {
      String password = dynamicFieldLayout.getValue(KEY_PASSWORD);
      String confirmPassword = dynamicFieldLayout.getValue(KEY_CONFIRM_PASSWORD);
      if (TextUtils.isEmpty(password)) {
        Toast.makeText(mContext, R.string.enter_password, Toast.LENGTH_LONG).show();
        return;
      }else if (!S.checkIfPasswordSizeValid(mContext,password)){
        return;
      } else if (!password.equals(confirmPassword)) {
        Toast.makeText(mContext, R.string.passwords_dont_match, Toast.LENGTH_LONG).show();
        return;
      }
    }
    checkInnerFieldsFilled();
  }

  private void checkInnerFieldsFilled() {
    // The terms checkbox is checked before the required fields, so a user who misses both sees
    // only the terms message. A null dynamicFieldLayout skips the required-field check.
    if (!termsAndConditionsCheckBox.isChecked()) {
      Toast.makeText(mContext, R.string.please_accept_terms_and_conditions, Toast.LENGTH_LONG).show();
    } else if (dynamicFieldLayout != null && !dynamicFieldLayout.isAllFieldsFilled()) {
      Toast.makeText(mContext, R.string.please_fill_all_the_required_fields, Toast.LENGTH_LONG).show();
    } else {
      register();
    }
  }

  private void register() {
    Petition.register(mContext,
            dynamicFieldLayout.getStaticFieldValues(),
            dynamicFieldLayout.getJsonDynamicFieldValues(), idToken, imageURL, shortCode, isPublic).setPetitionListener(new PetitionListener(this) {
              @Override
              public void onSuccessful(Object response, boolean cached) {
                UserHandler result = (UserHandler) response;
                S.prefs.setUserID(LoginRegisterActivity.this.mContext, result.getChatID());
                S.prefs.setPassword(LoginRegisterActivity.this.mContext, result.getChatPass());
                S.prefs.setLoggedIn(LoginRegisterActivity.this.mContext, true);
                S.prefs.setVisitor(result.isVisitor());
                S.prefs.setLastLoginTime(System.currentTimeMillis());
                S.prefs.setUserProfile(result.getUser());
                S.prefs.setExternalToken(result.getExternalToken());
                Session.get().setLoggedIn(true);

                // This runs after setVisitor(result.isVisitor()), so a public sign-up is always
                // stored as a visitor whatever the server returned.
                if (isPublic)
                  S.prefs.setVisitor(true);

                Intent intent = new Intent(LoginRegisterActivity.this.mContext, LauncherActivity.class);
                // CLEAR_TASK with NEW_TASK empties the back stack, so pressing back in the
                // launcher cannot return to this form.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
              }
            }).run();
  }


  @Override
  protected ToolbarConfig toolbarConfig() {
    return new ToolbarConfig(AppConfig.appName, RayToolbar.Type.SUB, true);
  }



@Override
  public String getGAName() {
    return "Register Account";
  }
}
