/*
 * Asks for the short access code sent to an email address, validates it with the server, and then
 * forwards the user to either the password screen or the registration screen. The NEXT_LAYOUT
 * intent extra chooses between them. The email and field lists read in preGUI are shown or passed
 * on, and the views found in GUI are wired in postGUI. A valid code is passed on as SHORT_CODE so
 * the next screen can send it with its own request.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import java.io.Serializable;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.LoginValidateCodeHandler;
import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.StaticField;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

public class LoginCodeActivity extends RayBaseActivity {

  private String email;
  private String nextLayout;

  /**
   * Field definitions that are received here only to be forwarded to the registration screen.
   */
  private List<StaticField> staticFields;
  private List<DynamicField> dynamicFields;

  private FFTextView emailTextView;
  private FFEditText codeEditText;
  private FFTextView resendCodeTextView;
  private FFButton nextButton;

  @Override
  public void preGUI(Bundle savedInstanceState) {
    super.preGUI(savedInstanceState);

    email = getIntent().getStringExtra("EMAIL");
    nextLayout = getIntent().getStringExtra("NEXT_LAYOUT");
    staticFields = (List) getIntent().getSerializableExtra("STATIC_FIELDS");
    dynamicFields = (List) getIntent().getSerializableExtra("DYNAMIC_FIELDS");
  }

  @Override
  public void GUI(Bundle savedInstanceState) {
    super.GUI(savedInstanceState);

    emailTextView = findViewById(R.id.textView_email);
    codeEditText = findViewById(R.id.editText_code);
    resendCodeTextView = findViewById(R.id.textView_resend_code);
    nextButton = findViewById(R.id.button_next);
  }

  @Override
  public void postGUI(Bundle savedInstanceState) {
    super.postGUI(savedInstanceState);

    emailTextView.setText(email);
    resendCodeTextView.setOnClickListener(v -> resendCode());
    nextButton.setOnClickListener(v -> checkCode());

    // Installs the watcher that inserts the dash as the user types the code.
    setCodeInputDashListener();
  }

  private void setCodeInputDashListener() {
    codeEditText.addTextChangedListener(new TextWatcher() {

      // Text length before each edit, so afterTextChanged can tell typing from deleting.
      int prevL = 0;

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        prevL = codeEditText.getText().toString().length();
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

      @Override public void afterTextChanged(Editable editable) {
        // Add the dash after the third character while typing forward
        int textLength = editable.length();
        // Example: typing "123" grows the length from 2 to 3, so a dash is added, giving "123-".
        // Deleting back from "123-" to "123" goes from 4 to 3, so no dash is re-added. The append
        // fires the watcher again, but the length is then 4, so it does not loop.
        if (prevL < textLength && textLength == 3) {
          editable.append("-");
        }
      }
    });
  }

  /**
   * The success callback is empty; any error handling comes from PetitionListener.
   */
  private void resendCode() {
    Petition.ResendCode(mContext, email).setPetitionListener(new PetitionListener(this) {
      @Override public void onSuccessful(Object o, boolean cached) { }
    }).run();
  }

  private void checkCode() {
    String shortCode = codeEditText.getText().toString();
    if (codeEditText.getText().toString().equals("")) {
      Toast.makeText(mContext, R.string.please_enter_the_code, Toast.LENGTH_LONG).show();
    } else {
      // Covers a pasted code that lacks the dash. For example, "123456" becomes "123-456". Codes
      // of any other length, or codes that already contain a dash, are sent as typed.
      if (shortCode.length() == 6 && !shortCode.contains("-")) {
        StringBuilder shortCodeBuilder = new StringBuilder(shortCode);
        shortCodeBuilder.insert(3, "-");
        shortCode = shortCodeBuilder.toString();
      }

      checkValidateCode(shortCode);
    }
  }

  private void checkValidateCode(String shortCode) {
    Petition.checkValidateCode(mContext, email, shortCode).setPetitionListener(new PetitionListener(this) {
      // The handler reports whether the code matched. Only a match moves on, and it carries the
      // dashed code forward.
      @Override public void onSuccessful(Object o, boolean mustRepeatLater) {
        LoginValidateCodeHandler loginValidateCodeHandler = (LoginValidateCodeHandler) o;
        if (loginValidateCodeHandler.isValid()) {
          checkNextLayout(shortCode);
        } else {
          Toast.makeText(mContext, R.string.incorrect_short_code, Toast.LENGTH_LONG).show();
        }
      }
    }).run();
  }

  private void checkNextLayout(String shortCode) {
    // Only "PASSWORD" and "REGISTER" are handled. Any other value leaves the user on this screen.
    switch (nextLayout) {
      case "PASSWORD":
        Intent goToLoginPasswordActivity = new Intent(mContext, LoginPasswordActivity.class);
        goToLoginPasswordActivity.putExtra("EMAIL", email);
        goToLoginPasswordActivity.putExtra("SHORT_CODE", shortCode);

        startActivity(goToLoginPasswordActivity);
        finish();
        break;
      case "REGISTER":
        Intent goToRegisterActivity = new Intent(mContext, LoginRegisterActivity.class);
        goToRegisterActivity.putExtra("EMAIL", email);
        goToRegisterActivity.putExtra("IS_PUBLIC", false);
        goToRegisterActivity.putExtra("SHORT_CODE", shortCode);
        // Forwards the lists received in preGUI unchanged, including a missing STATIC_FIELDS
        // extra, which forwards as null.
        goToRegisterActivity.putExtra("STATIC_FIELDS", (Serializable) staticFields);
        goToRegisterActivity.putExtra("DYNAMIC_FIELDS", (Serializable) dynamicFields);
        goToRegisterActivity.putExtra("is_editable", true);
        goToRegisterActivity.putExtra("show_icons", true);
        goToRegisterActivity.putExtra("is_required", true);
        startActivity(goToRegisterActivity);
        finish();
        break;
    }
  }

  @Override
  protected ToolbarConfig toolbarConfig() {
    return new ToolbarConfig(AppConfig.appName, RayToolbar.Type.SUB, false);
  }

  @Override
  public int getContentView(Bundle bundle) {
    return R.layout.activity_code_login;
  }

  @Override
  public String getGAName() {
    return "Login Access Code";
  }
}
