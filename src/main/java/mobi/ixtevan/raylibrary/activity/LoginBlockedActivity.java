/*
 * Shows a notice that an email address or phone number is not registered, for users whose login
 * the server reports as blocked. preGUI reads the EMAIL and PHONE intent extras, GUI finds the
 * info text view, and postGUI fills that view from the fields set in the two earlier steps. EMAIL
 * wins when both are present; when neither holds text, the layout's default text stays.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.text.Html;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class LoginBlockedActivity extends RayBaseActivity {

  private String email;
  private String phone;

  private FFTextView infoTextView;

  @Override
  public void preGUI(Bundle savedInstanceState) {
    super.preGUI(savedInstanceState);

    email = getIntent().getStringExtra("EMAIL");
    phone = getIntent().getStringExtra("PHONE");
  }

  @Override
  public void GUI(Bundle savedInstanceState) {
    super.GUI(savedInstanceState);

    infoTextView = findViewById(R.id.textView_info);
  }

  @Override
  public void postGUI(Bundle savedInstanceState) {
    super.postGUI(savedInstanceState);

    // The email check comes first, so a caller that passes both extras gets the email message. The
    // string resource is formatted with the value and then parsed as HTML, so markup in the
    // resource is rendered.
    if (email != null && !email.isEmpty()) {
      String emailNotRegistered = getString(R.string.email__v1_not_registered, email);
      infoTextView.setText(Html.fromHtml(emailNotRegistered));
    } else if (phone != null && !phone.isEmpty()) {
      String phoneNotRegistered = getString(R.string.phone__v1_not_registered, phone);
      infoTextView.setText(Html.fromHtml(phoneNotRegistered));
    }
  }

  @Override
  protected ToolbarConfig toolbarConfig() {
    return new ToolbarConfig(AppConfig.appName, RayToolbar.Type.SUB, true);
  }

  @Override
  public int getContentView(Bundle savedInstanceState) {
    return R.layout.acitivty_login_blocked;
  }

  @Override
  public String getGAName() {
    return "Login No Access";
  }
}
