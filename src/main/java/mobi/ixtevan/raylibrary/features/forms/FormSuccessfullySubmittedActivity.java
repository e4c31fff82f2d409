/*
 * Confirmation screen after a form submission, built in RayBaseActivity's three steps: preGUI
 * reads the intent extras, GUI finds the views, and postGUI sets the message and wires the
 * buttons. The extras are kept in fields so the my-requests button can pass the same feature,
 * title and receiver flag on to MyFormsActivity. Both buttons finish this activity.
 */
package mobi.ixtevan.raylibrary.features.forms;

import android.os.Bundle;
import android.text.TextUtils;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.features.forms.myforms.MyFormsActivity;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Shown after a form is submitted: a confirmation, a way to the user's submitted forms of the
 * same feature (titled with "title" and showing the received tab when "has_receiver"), and done.
 */
public class FormSuccessfullySubmittedActivity extends RayBaseActivity {

    private Feature feature;
    private String title;
    private boolean hasReceiver;
    private FFTextView messageTextView;
    private FFButton myRequestsButton, doneButton;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // A missing extra leaves feature null; toolbarConfig allows for that, while
        // MyFormsActivity.open receives the null as it is.
        feature = (Feature) getIntent().getSerializableExtra("feature");
        title = getIntent().getStringExtra("title");
        // Defaults to false when the extra is absent.
        hasReceiver = getIntent().getBooleanExtra("has_receiver", false);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        messageTextView = findViewById(R.id.textView_message);
        myRequestsButton = findViewById(R.id.button_my_requests);
        doneButton = findViewById(R.id.button_done);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        messageTextView.setText(R.string.form_submitted_successfully);
        myRequestsButton.setOnClickListener(v -> {
            MyFormsActivity.open(mContext, feature, title, hasReceiver);
            // Finishing after the launch swaps this screen for the forms list rather than leaving
            // it underneath.
            finish();
        });
        doneButton.setOnClickListener(v -> finish());
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Falls back to an empty title when there is no feature or its display name is null or
        // empty.
        String toolbarTitle = feature != null && !TextUtils.isEmpty(feature.getDisplayName()) ? feature.getDisplayName() : "";
        return new ToolbarConfig(toolbarTitle, RayToolbar.Type.SUB, false);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_form_successfully_submitted;
    }

    @Override
    public String getGAName() {
        return "Forms - Successfully Submitted";
    }
}
