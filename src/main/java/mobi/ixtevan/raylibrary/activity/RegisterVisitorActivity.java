/*
 * Collects a visitor's title, full name, company, mobile number and email, and registers the
 * visitor for the active domain under the signed-in profile's id. The generate button runs the
 * checks in order and shows a toast for the first failure only. When every check passes,
 * collectFields builds the request body and registerVisitor sends it. On success the returned code
 * is passed to VisitorCodeActivity, and this screen finishes so that going back skips the form.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.utils.EmailUtils;
import mobi.ixtevan.raylibrary.utils.PhoneUtils;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

import org.json.JSONException;

public class RegisterVisitorActivity extends RayBaseActivity {

    private EditText fullNameField;
    private EditText companyField;
    private EditText mobileField;
    private EditText emailField;
    private FFTextView mrChecker;
    private FFTextView mrsChecker;
    /**
     * 0 means Mr and 1 means Mrs. It starts at 0 to match the Mr label that GUI preselects, and it
     * is sent as the title value.
     */
    private int selectedTitle;

    /**
     * Request body, rebuilt by collectFields on every submit.
     */
    private JSONArray fields;

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        mrChecker = findViewById(R.id.textView_mr);
        mrsChecker = findViewById(R.id.textView_mrs);
        fullNameField = findViewById(R.id.editText_full_name);
        companyField = findViewById(R.id.editText_company);
        mobileField = findViewById(R.id.editText_mobile);
        emailField = findViewById(R.id.editText_email);
        FFButton generateCodeButton = findViewById(R.id.btn_generate_code);

        // Mr is preselected so a title is always chosen. The two labels act as a pair: selecting
        // one deselects the other and sets selectedTitle.
        mrChecker.setSelected(true);

        mrChecker.setOnClickListener(v -> {
            mrChecker.setSelected(true);
            mrsChecker.setSelected(false);
            selectedTitle = 0;
        });

        mrsChecker.setOnClickListener(v -> {
            mrsChecker.setSelected(true);
            mrChecker.setSelected(false);
            selectedTitle = 1;
        });

        generateCodeButton.setOnClickListener(v -> {
            // Empty fields are checked first, then the phone format, then the email format; only
            // the first failure is reported, and nothing is sent.
            if (fieldsNotFilled()) {
                Toast.makeText(mContext, R.string.please_fill_all_information, Toast.LENGTH_LONG).show();
            } else if (PhoneUtils.phoneNumberNotValid(mobileField.getText().toString())) {
                Toast.makeText(mContext, R.string.validation__number, Toast.LENGTH_LONG).show();
            } else if (EmailUtils.emailAddressNotValid(emailField.getText().toString())) {
                Toast.makeText(mContext, R.string.validation__email, Toast.LENGTH_LONG).show();
            } else {
                registerVisitor();
            }
        });
    }

    /**
     * True when any of the four text fields is empty; the title needs no check because one is
     * always selected.
     */
    private boolean fieldsNotFilled() {
        return TextUtils.isEmpty(fullNameField.getText()) || TextUtils.isEmpty(companyField.getText())
                || TextUtils.isEmpty(mobileField.getText()) || TextUtils.isEmpty(emailField.getText());
    }

    private void registerVisitor() {
        collectFields();

        // The profile id is turned into a String with + "" before being passed with the collected
        // fields.
        Petition.addNewVisitor(mContext, DomainManager.getActiveDomainId(), S.prefs.getUserProfile().getId() + "", fields)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object object, boolean cache) {
                        MockBaseHandler handler = (MockBaseHandler) object;

                        // generatedCode stays empty if the response lacks the
                        // digital_secretary_info_value object, because the JSONException is
                        // caught. optString also returns an empty string when code_active is
                        // missing. The code screen opens in either case.
                        String generatedCode = "";
                        try {
                            generatedCode = handler.response.getJSONObject("digital_secretary_info_value").optString("code_active");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Intent visitorCodeIntent = new Intent(RegisterVisitorActivity.this, VisitorCodeActivity.class);
                        visitorCodeIntent.putExtra("generated_code", generatedCode);
                        RegisterVisitorActivity.this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        RegisterVisitorActivity.this.startActivity(visitorCodeIntent);
                        // Finishing removes the form from the back stack, so going back from the
                        // code screen does not return here.
                        RegisterVisitorActivity.this.finish();
                    }
                }).run();
    }

    /**
     * Builds one object per field in the order title, name, email, mobile, company, each shaped
     * {"field_id": id, "value_field": [value]}. With Mrs chosen and the name "Visitor Name", the
     * first two entries are {"field_id":"title_position","value_field":["1"]} and
     * {"field_id":"name","value_field":["Visitor Name"]}.
     */
    private void collectFields() {
        fields = new JSONArray();

        JSONObject titleJson = new JSONObject();
        JSONObject nameJson = new JSONObject();
        JSONObject emailJson = new JSONObject();
        JSONObject mobileJson = new JSONObject();
        JSONObject companyJson = new JSONObject();

        ArrayList<String> title = new ArrayList<>();
        title.add(selectedTitle + "");

        ArrayList<String> name = new ArrayList<>();
        name.add(fullNameField.getText().toString());

        ArrayList<String> email = new ArrayList<>();
        email.add(emailField.getText().toString());

        ArrayList<String> mobile = new ArrayList<>();
        mobile.add(mobileField.getText().toString());

        ArrayList<String> company = new ArrayList<>();
        company.add(companyField.getText().toString());

        try {
            titleJson.put("field_id", "title_position");
            titleJson.put("value_field", new JSONArray(title));
            nameJson.put("field_id", "name");
            nameJson.put("value_field", new JSONArray(name));
            emailJson.put("field_id", "email");
            emailJson.put("value_field", new JSONArray(email));
            mobileJson.put("field_id", "mobile_number");
            mobileJson.put("value_field", new JSONArray(mobile));
            companyJson.put("field_id", "company_name");
            companyJson.put("value_field", new JSONArray(company));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Even when a put above threw, the error was only printed, and every object, possibly
        // partly filled, is still appended in the fixed order.
        fields.put(titleJson);
        fields.put(nameJson);
        fields.put(emailJson);
        fields.put(mobileJson);
        fields.put(companyJson);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.register_visitor), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_register_visitor;
    }

    @Override
    public String getGAName() {
        return "Visitor Registration";
    }
}
