/*
 * Edits a form that was already submitted. getDynamicFields loads the submission by feature and
 * form id, keeps its id and draws its fields. saveForm then sends the collected values back under
 * that id and closes the screen. The save button stays hidden until the load succeeds, so saving
 * cannot run before submittedId and the field layout exist. Each failure callback of the load
 * hides the loader.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.view.View;

import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.FormRedirectHandler;
import mobi.ixtevan.raylibrary.features.forms.myforms.MyFormsActivity;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;

public class EditDynamicActivity extends DynamicActivity {

    private FFButton submitButton;
    private String featureID;
    private String featureName;
    private int formID;
    private int submittedId;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        featureID = getIntent().getStringExtra("feature_id");
        featureName = getIntent().getStringExtra("feature_name");
        formID = getIntent().getIntExtra("form_id", 0);
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        submitButton = findViewById(R.id.button_submit);
        // This screen reuses the submit layout, relabelling its button as save and hiding the
        // title input.
        submitButton.setText(getResources().getText(R.string.save));
        findViewById(R.id.title_input_layout).setVisibility(View.GONE);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // The click listener is attached now, but it can only fire after onSuccessful makes the
        // button visible.
        submitButton.setVisibility(View.GONE);

        submitButton.setOnClickListener(view -> {
            // Saving proceeds only when checkIfAllFieldsFilled reports every field filled;
            // otherwise the click does nothing.
            if (checkIfAllFieldsFilled()){
               saveForm();
            }
        });
    }

    @Override
    public void getDynamicFields() {
        // Reads the static received flag from MyFormsActivity and sends it as 1 or 0.
        boolean isReceived = MyFormsActivity.isReceived;
        showLoader();
        MockFooPetition petition = Petition.getSubmittedFormById(mContext, DomainManager.getActiveDomainId(),
                featureID, featureName, formID, isReceived ? 1 : 0)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object response, boolean offline) {
                        FormRedirectHandler formRedirectHandler = (FormRedirectHandler) response;
                        // Kept for saveForm, which sends it as a string to identify the submission
                        // being updated.
                        submittedId = formRedirectHandler.getSubmittedForm().getId();
                        drawDynamicFields(formRedirectHandler.getDynamicFields());
                        hideLoader();
                        // Revealed only after the fields are drawn, so the form exists when save
                        // is pressed.
                        submitButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onConnectionNotAvailable(Inquiry<String> inquiry) {
                        super.onConnectionNotAvailable(inquiry);
                        // Each failure path calls the base handling first and then hides the
                        // loader started before the request.
                        hideLoader();
                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();
                        hideLoader();
                    }

                    @Override
                    public void onRequestError(Inquiry<String> inquiry) {
                        super.onRequestError(inquiry);
                        hideLoader();
                    }

                    @Override
                    public void onError(Object response) {
                        super.onError(response);
                        hideLoader();
                    }
                });
        petition.setSilent(false);
        petition.run();
    }

    private void saveForm() {

        // Reads the current values from the drawn layout and saves them against the loaded
        // submission's id.
        JSONArray valuesJson = collectFieldsValues();

        Petition.SaveSubmittedForm(mContext, DomainManager.getActiveDomainId(), featureID, featureName, String.valueOf(submittedId), valuesJson)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object response, boolean offline) {

                        MockBaseHandler handler = (MockBaseHandler) response;
                        // The keyboard is hidden before the activity finishes once the save
                        // succeeds.
                        S.hideKeyboard(EditDynamicActivity.this);
                        finish();
                    }
                }).run();
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_submit_dynamic_layout;
    }

    @Override
    protected ToolbarConfig toolbarConfig(){
        // The toolbar shows the title passed in the intent, as a sub toolbar.
        return new ToolbarConfig(title, RayToolbar.Type.SUB, true);
    }
}
