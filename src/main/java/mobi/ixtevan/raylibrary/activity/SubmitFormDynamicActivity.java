/*
 * Shows a form whose fields are built at run time for one feature, lets the user fill it in and
 * submit it, and opens a confirmation screen on success. The static openForm fetches the feature's
 * categories, takes the first form of the first category and starts this activity with extras that
 * preGUI reads back. Once the views are bound, getDynamicFields loads the field definitions and
 * draws them, and only then shows the submit button, whose handler checks the fields and calls
 * submitForm. A submit response with code 300 becomes a single-choice dialog, and the chosen
 * option resubmits the same field values under a name given by the server.
 */
package mobi.ixtevan.raylibrary.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.http.TalabParser;
import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.listener.SingleChoiceResponse;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.CategoriesHandler;
import mobi.ixtevan.raylibrary.comm.handlers.FieldsHandler;
import mobi.ixtevan.raylibrary.features.forms.Form;
import mobi.ixtevan.raylibrary.features.forms.FormSuccessfullySubmittedActivity;
import mobi.ixtevan.raylibrary.features.forms.myforms.MyFormsActivity;
import mobi.ixtevan.raylibrary.object.Category;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.RayTextFieldView;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public class SubmitFormDynamicActivity extends DynamicActivity {

    /**
     * Must arrive as the "feature" extra, because preGUI calls getId and getName on it straight
     * away.
     */
    private Feature feature;

    private String featureID;

    private String featureName;

    private String formID;

    /**
     * Passed on unchanged to MyFormsActivity and to the confirmation screen.
     */
    private boolean hasReceiver;

    private ScrollView fieldScrollView;

    private FFButton submitButton;

    private View upperTabLayout;

    private FFTextView upperTabTextView;

    private FFTextView countTextView;

    /**
     * Text for the upper tab; it is also sent as the "title" extra of the confirmation screen.
     */
    private String upperText;

    /**
     * Shown in the upper tab's count label and defaults to 0 when the extra is absent.
     */
    private int count;

    /**
     * Decides in postGUI whether the upper tab is shown and filled or hidden.
     */
    private boolean isOneForm = false;

    /**
     * Saved in onPause and used in onResume so the field list returns to where the user left it.
     */
    private int scrollPosition;

    //One form feature arguments
    private static final String ARG_BUNDLE_INFO = "ARG_BUNDLE_INFO";
    /**
     * Key inside the optional info bundle; when true, the first drawn field gets the value stored
     * under ARG_FIRST_FIELD_VALUE and is locked.
     */
    public static final String ARG_DISABLE_FIRST_FIELD = "ARG_DISABLE_FIRST_FIELD";
    public static final String ARG_FIRST_FIELD_VALUE = "ARG_FIRST_FIELD_VALUE";

    private boolean disableFirstField = false;
    private String firstFieldValue;

    private TextInputEditText titleInputEditText;
    private TextInputLayout titleInputLayout;

    @Override
    public String getGAName() {
        return "Submit New Form - - " + S.prefs.getFeatureName();
    }

    /**
     * Reads the same keys that openForm writes. Without an info bundle, disableFirstField stays
     * false and firstFieldValue stays null.
     */
    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        isOneForm = getIntent().getBooleanExtra("is_one_form", false);
        feature = (Feature) getIntent().getSerializableExtra("feature");
        upperText = getIntent().getStringExtra("upper_text");
        hasReceiver = getIntent().getBooleanExtra("has_receiver", false);
        featureID = feature.getId();
        featureName = feature.getName();
        formID = getIntent().getStringExtra("form_id");
        title = getIntent().getStringExtra("title");
        count = getIntent().getIntExtra("count", 0);
        Bundle infoBundle = getIntent().getBundleExtra(ARG_BUNDLE_INFO);
        if (infoBundle != null) {
            disableFirstField = infoBundle.getBoolean(ARG_DISABLE_FIRST_FIELD);
            firstFieldValue = infoBundle.getString(ARG_FIRST_FIELD_VALUE);
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        // The views are looked up here, so postGUI and the network callbacks depend on this having
        // run.
        super.GUI(savedInstanceState);

        fieldScrollView = findViewById(R.id.fieldScrollView);
        submitButton = findViewById(R.id.button_submit);
        upperTabLayout = findViewById(R.id.layout_upper_tab);
        upperTabTextView = findViewById(R.id.textView_upper_tab);
        countTextView = findViewById(R.id.textView_count);

        titleInputEditText = findViewById(R.id.title_textview);
        titleInputLayout = findViewById(R.id.title_input_layout);

    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // Hidden until getDynamicFields succeeds, so the form can't be submitted before any fields
        // are drawn.
        submitButton.setVisibility(View.GONE);

        if (isOneForm) {
            setUpperTabLayout();
        } else {
            hideUpperTabLayout();
        }

        if (hideTitle()) {
            titleInputLayout.setVisibility(View.GONE);
        }

        submitButton.setOnClickListener(view -> {
            // getText is required to be non-null so that the blank-title check below works on a
            // real string.
            String title = Objects.requireNonNull(titleInputEditText.getText()).toString();

            // Required fields must always be filled; the title only when it is shown
            if (checkIfAllFieldsFilled() && (hideTitle() || !title.trim().isEmpty())) {
                submitForm();
            } else {
                Toast.makeText(this, R.string.please_fill_all_the_required_fields, Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    /**
     * True when the feature has customization 8 with domain-level priority; then the title input
     * is hidden and an empty title is accepted.
     */
    private boolean hideTitle() {
        return feature.hasCustomizationWithDomainLevelPriority(8);
    }

    public void setUpperTabLayout() {
        countTextView.setText(String.valueOf(count));
        upperTabTextView.setText(upperText);
        upperTabLayout.setVisibility(View.VISIBLE);
        // Tapping the tab opens the user's forms list for the same feature and carries the upper
        // text and receiver flag along.
        upperTabLayout.setOnClickListener(view -> {
            MyFormsActivity.open(mContext, feature, upperText, hasReceiver);
        });
    }

    public void hideUpperTabLayout() {
        upperTabLayout.setVisibility(View.GONE);
    }

    @Override
    public void getDynamicFields() {
        showLoader();
        Petition.getFieldsById(mContext,
                DomainManager.getActiveDomainId(),
                S.prefs.getUserProfile().getId() + "", formID,
                featureID, featureName).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object result, boolean responseChanged) {
                FieldsHandler fieldsHandler = (FieldsHandler) result;
                drawDynamicFields(fieldsHandler.getDynamicFields());
                hideLoader();
                submitButton.setVisibility(View.VISIBLE);

                // Only a first view that is a RayTextFieldView gets the preset value and is made
                // read-only; other view types are left as drawn.
                if (disableFirstField) {
                    View firstView = dynamicFieldLayout.getDynamicFieldViews().get(0);
                    if (firstView instanceof RayTextFieldView) {
                        RayTextFieldView firstField = (RayTextFieldView) firstView;
                        firstField.setValueField(firstFieldValue);
                        firstField.setEditable(false);
                    }
                }
            }

            // Each failure callback keeps the base handling by calling super first, then hides the
            // loader; the submit button stays hidden in these paths.
            @Override
            public void onConnectionNotAvailable(Inquiry<String> inquiry) {
                super.onConnectionNotAvailable(inquiry);
                hideLoader();
            }

            @Override
            public void onFailed() {
                super.onFailed();
                hideLoader();
            }

            @Override
            public void onRequestError(Inquiry<String> request) {
                super.onRequestError(request);
                hideLoader();
            }

            @Override
            public void onError(Object errorCommand) {
                super.onError(errorCommand);
                hideLoader();
            }
        }).setSilent(false).run();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(title, RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_submit_dynamic_layout;
    }


    @Override
    protected void onPause() {
        super.onPause();
        scrollPosition = fieldScrollView.getScrollY();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fieldScrollView.smoothScrollTo(0, scrollPosition);
    }


    /**
     * Fetches the feature's forms and opens the first one.
     */
    public static void openForm(final FragmentActivity activity, final Feature feature) {
        openForm(activity, feature, null);
    }

    /**
     * The info bundle, when given, is forwarded under ARG_BUNDLE_INFO so the form opens with its
     * first field filled in and locked.
     */
    public static void openForm(final FragmentActivity activity, final Feature feature, final Bundle infoBundle) {
        final String domainId = DomainManager.getActiveDomainId();
        // The empty last argument is passed through to the request unchanged.
        Petition.getFormsByCategories(activity,
                domainId, feature.getId(),
                feature.getName(), "").setPetitionListener(new PetitionListener(activity) {
            @Override
            public void onSuccessful(Object result, boolean responseChanged) {
                CategoriesHandler handler = (CategoriesHandler) result;
                ArrayList<Category> categories = handler.getCategoriesArrayList();
                if (!categories.isEmpty()) {
                    // Opens the first form of the first category returned; the other categories
                    // and forms are not used here.
                    Form form = categories.get(0).<Form>getItems().get(0);
                    Intent intent = new Intent(activity, SubmitFormDynamicActivity.class);
                    intent.putExtra("form_id", form.getId());
                    intent.putExtra("title", form.getName());
                    intent.putExtra("is_one_form", true);
                    intent.putExtra("feature", feature);
                    intent.putExtra("upper_text", handler.getNextViewTitle());
                    intent.putExtra("has_receiver", handler.isHasReceiver());
                    // Puts is_one_form a second time; Intent extras are keyed, so this value from
                    // the feature settings replaces the true put above.
                    intent.putExtra("is_one_form", feature.getSettings().isOneFormFeature());
                    intent.putExtra("is_editable", true);
                    intent.putExtra("is_required", true);
                    intent.putExtra("count", handler.getCount());

                    // Attached only when given, so preGUI's null check leaves both first-field
                    // settings at their defaults.
                    if (infoBundle != null) {
                        intent.putExtra(ARG_BUNDLE_INFO, infoBundle);
                    }

                    activity.startActivity(intent);
                } else {
                    // With no categories, a warning dialog with a single OK button is shown on the
                    // calling activity instead.
                    AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme).create();
                    alertDialog.setTitle(activity.getString(R.string.warning));
                    alertDialog.setMessage(activity.getString(R.string.service_currently_unavailable));
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, activity.getString(R.string.ok),
                            (dialog, which) -> dialog.dismiss());
                    alertDialog.show();
                }
            }
        }).run();
    }


    /**
     * The normal submit sends the title input's text under the name "title".
     */
    private void submitForm() {
        String title = Objects.requireNonNull(titleInputEditText.getText()).toString();
        submitForm("title", title);
    }

    /**
     * The name and title pair travels with the field values; the first submit uses "title" and the
     * text entered, and a resubmit uses the server's sendAs name and the id of the chosen option.
     */
    private void submitForm(String name, String title) {
        final JSONArray dataArray = collectFieldsValues();

        final String domainId = DomainManager.getActiveDomainId();
        Petition.submitForm(mContext, domainId, featureID, featureName, formID, dataArray, name, title)
                .setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object result, boolean responseChanged) {
                S.hideKeyboard(SubmitFormDynamicActivity.this);

                // Adds one to the stored count of submitted forms.
                S.prefs.setSubmitForms(S.prefs.getSubmitForms() + 1);
                Intent intent = new Intent(SubmitFormDynamicActivity.this.mContext, FormSuccessfullySubmittedActivity.class);
                intent.putExtra("feature", feature);
                intent.putExtra("has_receiver", hasReceiver);
                intent.putExtra("title", upperText);
                SubmitFormDynamicActivity.this.mContext.startActivity(intent);
                // The form screen is finished, so it is removed from the back stack behind the
                // confirmation screen.
                SubmitFormDynamicActivity.this.finish();
            }

            @Override
            public void onRequestDone(Inquiry<String> request, TalabParser<String> response, boolean responseChanged) {
                int code = request.getTalab().getResponseCode();

                // For code 300, super.onRequestDone is not called. The loader is hidden here and
                // the response body is parsed into the options for the dialog.
                if (code == 300) {
                    hideLoader();
                    SingleChoiceResponse choiceResponse = new Gson().fromJson(request.getTalab().getResponse(), SingleChoiceResponse.class);
                    showSingleChoiceDialog(choiceResponse);
                } else {
                    super.onRequestDone(request, response, responseChanged);
                }
            }

        }).run();
    }

    private void showSingleChoiceDialog(SingleChoiceResponse choiceResponse) {
        // Skips the dialog when the activity is already finishing, because it would have no window
        // to attach to.
        if (isFinishing()) {
            return;
        }

        // The labels come from each option's value, in the same order as the options, so a list
        // position maps straight back to an option.
        CharSequence[] options = new CharSequence[choiceResponse.getOptions().size()];
        for (int i = 0; i < choiceResponse.getOptions().size(); i++) {
            options[i] = choiceResponse.getOptions().get(i).getValue();
        }

        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(choiceResponse.getDisplayTitle())
                .setCancelable(false)
                .setSingleChoiceItems(options, 0, null)
                .setPositiveButton(R.string.send, (dialog, which) -> {
                    dialog.dismiss();
                    int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                    submitForm(choiceResponse.getSendAs(),
                            String.valueOf(choiceResponse.getOptions().get(selectedPosition).getId()));
                }).show();
    }

}
