/*
 * Shows a feedback form for the active domain, with subject, message, an optional type spinner and
 * an optional anonymous toggle, plus an entry that opens the received feedback list. postGUI hides
 * the form, wires the click handlers and requests the feedback types. That response decides
 * whether the form, type fields, received-feedback entry and anonymous toggle are visible, and
 * builds the spinner. Submitting runs inputValid, then setFeedbackMessage builds the request from
 * the current views, and on success the form is reset before a success screen opens. The spinner's
 * last entry is a hint hidden by the adapter, and its index equals typesAdapter.getCount(), which
 * both setFeedbackMessage and resetSubmissionData treat as "no type chosen".
 */
package mobi.ixtevan.raylibrary.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.ReceivedSuggestionListActivity;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.FeedbackTypeHandler;
import mobi.ixtevan.raylibrary.comm.handlers.ReceivedFeedbackHandler;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.FeedbackMessageRequest;
import mobi.ixtevan.raylibrary.object.FeedbackType;
import mobi.ixtevan.raylibrary.object.ReceivedFeedback;
import mobi.ixtevan.raylibrary.utils.ResourceUtils;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

public class SuggestionBoxFragment extends RayBaseFragment {
    private ConstraintLayout receivedFeedbackLayout;
    private FFTextView receivedCountTextView;
    private ScrollView scrollViewSuggestionForm;
    private LinearLayout anonymousCheckbox;
    private ImageView checkboxFeedbackImageView;
    private FFEditText subjectEditText;
    private FFEditText messageEditText;
    private FFButton submitButton;
    private Spinner submissionTypeSpinner;
    private FFTextView submissionTypeTextView;
    /**
     * Filled in the same order as types, so a spinner position below the hint index maps directly
     * to an entry here.
     */
    private ArrayList<FeedbackType> feedbackTypes;
    /**
     * Type names followed by one trailing hint string appended in setSpinnerTypes.
     */
    private ArrayList<String> types;
    private ArrayAdapter<String> typesAdapter;
    private ArrayList<ReceivedFeedback> receivedFeedbacks;
    /**
     * Taken from the types response and used as a count: 0 hides the received-feedback entry, any
     * other value is shown as "(n)".
     */
    private int receiveFlag;
    private boolean showAnonymousSubmissions;

    /**
     * Subject and message are both required, and only an exact empty string counts as missing, so
     * whitespace passes; e.g. subject "Hi" with an empty message shows the alert and returns
     * false.
     */
    private boolean inputValid() {
        boolean missingFields = subjectEditText.getText().toString().equals("") ||
            messageEditText.getText().toString().equals("");

        if (missingFields) {
            showAlert(getString(R.string.missing_input),
                getString(R.string.please_fill_all_the_required_fields));
        }

        return !missingFields;
    }

    private void submitFeedback() {
        FeedbackMessageRequest suggestion = setFeedbackMessage();
        Petition.submitFeedbackMessage(mContext, DomainManager.getActiveDomainId(), suggestion)
            .setPetitionListener(new PetitionListener(requireActivity()) {
                @Override
                public void onSuccessful(Object result, boolean cached) {
                    // Resetting before opening the success screen means the form is empty when the
                    // user comes back to it.
                    resetSubmissionData();
                    FragmentContainerActivity.openFragment(requireContext(), SuccessFragment
                        .newInstance(R.string.successfully_submitted));
                }
            }).run();
    }

    private void resetSubmissionData() {
        checkboxFeedbackImageView.setSelected(false);
        subjectEditText.setText("");
        messageEditText.setText("");
        // Index getCount() is the hidden hint: with 3 types the list holds 4 entries, getCount
        // returns 3, and index 3 selects the hint.
        submissionTypeSpinner.setSelection(typesAdapter.getCount());
    }

    private FeedbackMessageRequest setFeedbackMessage() {
        // Stays 0 when no type is chosen.
        int feedbackType = 0;
        int position = submissionTypeSpinner.getSelectedItemPosition();

        // INVALID_POSITION means nothing is selected and position == getCount() means the hint is
        // selected; with 3 types, only positions 0 to 2 are looked up in feedbackTypes.
        if (position != Spinner.INVALID_POSITION && position != typesAdapter.getCount()) {
            feedbackType = feedbackTypes.get(position).getId();
        }

        // The request carries the anonymous choice as 1 or 0, read from the selected state of the
        // checkbox image.
        int anonymous = 0;
        if (checkboxFeedbackImageView.isSelected()) {
            anonymous = 1;
        }

        return new FeedbackMessageRequest(
            subjectEditText.getText().toString(),
            messageEditText.getText().toString(),
            feedbackType,
            anonymous
        );
    }

    protected void showAlert(String title, String message) {
        new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, null)
                .setIcon(ResourceUtils.getLauncherIconResId())
                .show();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(Feature.getDisplayNameByName("feedback"),
            RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_suggestion;
    }

    /**
     * Only looks up views; the listeners and the first request come in postGUI, after these fields
     * are set.
     */
    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        scrollViewSuggestionForm = findViewById(R.id.scrollView_suggestion_form);
        anonymousCheckbox = findViewById(R.id.linearlayout_suggestion_feedback);
        checkboxFeedbackImageView = findViewById(R.id.checkbox_suggestion_feedback);
        subjectEditText = findViewById(R.id.edittext_suggestion_subject);
        messageEditText = findViewById(R.id.edittext_suggestion_message);
        receivedFeedbackLayout = findViewById(R.id.layout_received_feedback);
        receivedCountTextView = findViewById(R.id.textView_feedback_count);
        submitButton = findViewById(R.id.button_suggestion_submit);
        submissionTypeSpinner = findViewById(R.id.spinner_suggestion);
        submissionTypeTextView = findViewById(R.id.textview_suggestion_type);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // A fresh list on each postGUI, so names from an earlier view are not appended again.
        types = new ArrayList<>();

        // Hidden until the feedback types response arrives and makes it visible.
        scrollViewSuggestionForm.setVisibility(View.GONE);
        receivedFeedbackLayout.setOnClickListener(v -> getReceivedFeedback());
        submitButton.setOnClickListener(v -> {
            if (inputValid()) {
                submitFeedback();
            }
        });
        // The ImageView acts as a checkbox by toggling its selected state, which
        // setFeedbackMessage and resetSubmissionData read and clear.
        checkboxFeedbackImageView.setOnClickListener(v ->
            checkboxFeedbackImageView.setSelected(!checkboxFeedbackImageView.isSelected()));

        getFeedbackTypesAndSetSpinnerTypes();
    }


    private void getFeedbackTypesAndSetSpinnerTypes() {
        Petition.getFeedbackTypes(mContext, DomainManager.getActiveDomainId()).setPetitionListener(new PetitionListener(requireActivity()) {
            @Override
            public void onSuccessful(Object result, boolean cached) {
                // A null context means the fragment is no longer attached when the response
                // arrives, so no views are touched.
                if (getContext() != null) {
                    FeedbackTypeHandler feedbackTypeResponse = (FeedbackTypeHandler) result;
                    receiveFlag = feedbackTypeResponse.getReceiveFlag();
                    showAnonymousSubmissions = feedbackTypeResponse.isShowAnonymousSubmissions();
                    feedbackTypes = feedbackTypeResponse.getFeedbackTypes();
                    // The form is shown even when no types come back; the type fields are only
                    // made visible when at least one exists.
                    scrollViewSuggestionForm.setVisibility(View.VISIBLE);
                    if (feedbackTypes.size() > 0) {
                        // At least one type is available
                        showTypeFields();
                        for (int i = 0; i < feedbackTypes.size(); i++) {
                            types.add(feedbackTypes.get(i).getTypeName());
                        }
                    }
                    showReceivedFlagLayout();
                    // Runs even with no types, leaving only the hint in the list and an adapter
                    // count of 0.
                    setSpinnerTypes();
                }
            }
        }).run();
    }

    private void showTypeFields() {
        submissionTypeSpinner.setVisibility(View.VISIBLE);
        submissionTypeTextView.setVisibility(View.VISIBLE);
    }

    private void showReceivedFlagLayout() {
        if (receiveFlag == 0) {
            receivedFeedbackLayout.setVisibility(View.GONE);
        } else {
            receivedCountTextView.setText("(" + receiveFlag + ")");
            receivedFeedbackLayout.setVisibility(View.VISIBLE);
        }

        if (showAnonymousSubmissions) {
            anonymousCheckbox.setVisibility(View.VISIBLE);
        } else {
            anonymousCheckbox.setVisibility(View.GONE);
        }
    }

    private void setSpinnerTypes() {
        // The hint must be added after every type name so that its index equals the adapter's
        // reduced count.
        types.add(getResources().getString(R.string.choose_submission_type_optional));
        typesAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, types) {
            @Override
            public int getCount() {
                return super.getCount() - 1; // Don't display last item of the array list to be used as hint
            }
        };
        typesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        submissionTypeSpinner.setAdapter(typesAdapter);
        // Starts on the hidden hint so no type is preselected.
        submissionTypeSpinner.setSelection(typesAdapter.getCount());
    }

    /**
     * Fetches received feedback on each tap and passes it to ReceivedSuggestionListActivity;
     * putExtra with an ArrayList resolves to the Serializable overload.
     */
    private void getReceivedFeedback() {
        Petition.getReceivedFeedback(mContext, DomainManager.getActiveDomainId())
            .setPetitionListener(new PetitionListener(requireActivity()) {
                @Override
                public void onSuccessful(Object result, boolean cached) {
                    ReceivedFeedbackHandler receiveFeedbackResponse = (ReceivedFeedbackHandler) result;
                    receivedFeedbacks = receiveFeedbackResponse.getReceivedFeedbacks();
                    Intent intent = new Intent(mContext, ReceivedSuggestionListActivity.class);
                    intent.putExtra("received_feedback", receivedFeedbacks);
                    startActivity(intent);
                }
            }).run();
    }

    @Override
    public String getGAName() {
        return "Suggestion Box";
    }
}
