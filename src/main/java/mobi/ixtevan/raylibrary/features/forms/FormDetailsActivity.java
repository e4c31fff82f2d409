/*
 * Shows one submitted form and lets the user comment on it, attach files or pictures, tag it, rate
 * it, edit it and reopen it. preGUI reads the form and feature ids from the launching intent, and
 * GUI binds the views. getDynamicFields then fetches the form, and its success handler fills every
 * section in a fixed order: the receiver role is read first because the later steps depend on it.
 * Uploaded images and files collect in attachmentsJSONArray and attachmentsCount until the next
 * comment or tag post sends them. A successful post empties that array and resets the counter.
 */
package mobi.ixtevan.raylibrary.features.forms;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.Download.DownloadTask;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.DynamicActivity;
import mobi.ixtevan.raylibrary.activity.EditDynamicActivity;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.analytics.Analytics;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.CommentsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.FormRedirectHandler;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.customviews.StatusBadgeView;
import mobi.ixtevan.raylibrary.data.system_permissions.RayDeniedPermission;
import mobi.ixtevan.raylibrary.features.forms.myforms.MyFormsActivity;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoiceListener;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesAdapter;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment;
import mobi.ixtevan.raylibrary.features.profile.model.UserProfile;
import mobi.ixtevan.raylibrary.object.CommentAttachment;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.FileUtils;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the popup listener so the attach menu built in addAttachListener sends its item
 * clicks to onMenuItemClick on this activity.
 */
public class FormDetailsActivity extends DynamicActivity implements PopupMenu.OnMenuItemClickListener {

    /**
     * Intent extra keys read in preGUI. addEditButton writes the same key strings as literals when
     * it launches the editor.
     */
    public static String ARG_FORM_ID = "form_id";
    public static String ARG_FORM_TITLE = "title";
    public static String ARG_FEATURE_ID = "feature_id";
    public static String ARG_FEATURE_NAME = "feature_name";

    public File output;
    /**
     * Request code passed to requestPermissions in sendFile and matched in onPermissionsGranted to
     * continue to the file picker.
     */
    protected static final int RC_FILE_PERMISSION = 88;
    /**
     * Comment type codes sent to the server in commentPetition and compared with
     * FormsComment.getType in displayComments, where 1 marks an internal comment.
     */
    private static final int GLOBAL_COMMENT = 0;
    private static final int INTERNAL_COMMENT = 1;
    /**
     * Request code for the system file picker, matched in onActivityResult to copy and upload the
     * chosen file.
     */
    private static final int FILE_REQUEST_CODE = 97;
    /**
     * receiveAs is the raw role value from the server, always read through
     * FormReceiveAs.getByValue. attachmentsCount counts uploads waiting for the next comment and
     * drives the counter label.
     */
    private int formId, receiveAs, attachmentsCount;
    /**
     * receiveAsText is the localized role label set by getReceiveAsText. setInfo and
     * checkCommentLayout compare it with the viewer string to hide contact details and the comment
     * composer.
     */
    private String title, featureID, featureName, receiveAsText;
    private Feature feature;
    private PopupMenu attachPopupMenu;
    private UserProfile userProfile;
    private SubmittedForm form;
    /**
     * Pending attachment entries with url, type and name, filled by the two upload callbacks and
     * sent with the next comment. It is replaced by a new empty array after a successful post.
     */
    private JSONArray attachmentsJSONArray;
    private ScrollView mainScrollView;
    private LinearLayout commentsLayout, addCommentLayout;
    private RecyclerView outstandingInvoicesRecycler, paidInvoicesRecycler;
    private HorizontalScrollView tagsLayout;
    private RelativeLayout messageLayout;
    private FFEditText messageEditText;
    private FFTextView cancelTab, cancelReason, commentsTextView, postTextView, statusTextView, formTitle, idTextView, nameTextView, phoneNumberTextView, locationTextView, attachmentsCountTextView, ratingBarTitle, submitStarRatingText;
    private CustomImageView cancelSeparator;
    private ImageButton attachImageButton;
    private View commentsDivider, infoDivider;
    private Button addCommentsButton;
    private RatingBar ratingBar;
    /**
     * Either allComments (see-all mode) or the global and internal pair is filled by addComments,
     * never both. commentPetition appends new comments to whichever set is active.
     */
    private final ArrayList<FormsComment> globalComments = new ArrayList<>(), internalComments = new ArrayList<>(), allComments = new ArrayList<>();

    /**
     * Creates the array here so an upload that finishes before any comment is posted has somewhere
     * to add its entry.
     */
    public FormDetailsActivity() {
        attachmentsJSONArray = new JSONArray();
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        // A missing form id falls back to 0, and that value is sent as-is in the fetch and rating
        // requests.
        formId = getIntent().getIntExtra(ARG_FORM_ID, 0);
        title = getIntent().getStringExtra(ARG_FORM_TITLE);
        featureID = getIntent().getStringExtra(ARG_FEATURE_ID);
        featureName = getIntent().getStringExtra(ARG_FEATURE_NAME);
        // The feature is looked up in the active domain by id. It supplies the fallback name below
        // and the reopen setting checked in setToolbar.
        feature = DomainManager.getActiveDomain().getFeatureByID(featureID);
        // An intent without a feature name takes the feature's own name, so later requests always
        // carry a name.
        if (TextUtils.isEmpty(featureName)) {
            featureName = feature.getName();
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // Only binds views here. All data-driven content waits for getDynamicFields to return the
        // form.
        setupViews();
    }

    private void setupViews() {
        mainScrollView = findViewById(R.id.scrollView_main);
        commentsLayout = findViewById(R.id.layout_comments);
        addCommentLayout = findViewById(R.id.layout_add_comment);
        tagsLayout = findViewById(R.id.tagsLayout);
        messageLayout = findViewById(R.id.layout_footer);
        messageEditText = findViewById(R.id.editText_message);
        commentsTextView = findViewById(R.id.textView_comments);
        postTextView = findViewById(R.id.textView_post);
        statusTextView = findViewById(R.id.textView_status);
        formTitle = findViewById(R.id.textView_form_title);
        idTextView = findViewById(R.id.textView_id);
        nameTextView = findViewById(R.id.textView_name);
        phoneNumberTextView = findViewById(R.id.textView_phone_number);
        locationTextView = findViewById(R.id.textView_location);
        attachmentsCountTextView = findViewById(R.id.textView_attachments_count);
        attachImageButton = findViewById(R.id.imageButton_attach);
        commentsDivider = findViewById(R.id.divider_comments);
        addCommentsButton = findViewById(R.id.btn_add_comment);
        infoDivider = findViewById(R.id.divider_info);
        cancelTab = findViewById(R.id.text_view_cancel_tab);
        cancelSeparator = findViewById(R.id.image_view_cancel);
        cancelReason = findViewById(R.id.text_view_cancel_reason);
        StatusBadgeView doneBadge = findViewById(R.id.doneTag);
        StatusBadgeView pending = findViewById(R.id.pendingTag);
        StatusBadgeView inProgress = findViewById(R.id.inProgressTag);
        StatusBadgeView declined = findViewById(R.id.declinedTag);
        outstandingInvoicesRecycler = findViewById(R.id.outstanding_invoices_recycler);
        paidInvoicesRecycler = findViewById(R.id.paid_invoices_recycler);
        ratingBar = findViewById(R.id.star_rating_bar);
        // The rating views start hidden, and only setupStatus shows them, for an archived form.
        ratingBar.setVisibility(View.GONE);
        submitStarRatingText = findViewById(R.id.submit_rating_text);
        submitStarRatingText.setVisibility(View.GONE);
        ratingBarTitle = findViewById(R.id.rating_title_text);
        ratingBarTitle.setVisibility(View.GONE);

        // Each status badge posts its label as an internal tag comment through postTag.
        doneBadge.setOnClickListener(view -> postTag("Done"));

        pending.setOnClickListener(view -> postTag("Pending"));

        inProgress.setOnClickListener(view -> postTag("In Progress"));

        declined.setOnClickListener(view -> postTag("Declined"));

        // Shows the intent title right away. setInfo replaces it with the server title once the
        // form loads, if that title is not null.
        formTitle.setText(title);

    }

    /**
     * Tags are only for assignees; for any other role the click does nothing. The role is only
     * known after the form fetch succeeds.
     */
    private void postTag(String tag){
        if (FormReceiveAs.getByValue(receiveAs) != FormReceiveAs.RECEIVE_AS_ASSIGNEE){
            return;
        }

        // Posts the tag text as an internal comment with the tag flag set, ignoring the message
        // box. Any pending attachments go with it, because commentPetition always sends
        // attachmentsJSONArray.
        commentPetition(INTERNAL_COMMENT, tag, true);
        // Hides the tag row as soon as the request is sent, without waiting for the response.
        tagsLayout.setVisibility(View.GONE);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // Runs after GUI, so attachImageButton is already bound when the popup is anchored to it.
        addAttachListener();
    }

    @Override
    public void getDynamicFields() {
        showLoader();
        // Requests the submitted form for the active domain, passing 1 or 0 from isReceived to say
        // whether it was opened from the received list.
        Petition.getSubmittedFormById(getBaseContext(), DomainManager.getActiveDomainId(), featureID, featureName, formId, isReceived()).setPetitionListener(new PetitionListener(this) {

            @Override
            public void onSuccessful(Object result, boolean cached) {
                FormRedirectHandler formRedirectHandler = (FormRedirectHandler) result;
                form = formRedirectHandler.getSubmittedForm();
                // receiveAs must be set before the calls below: getReceiveAsText, addPostListener,
                // setInfo and addComments all read the role. setInfo and checkCommentLayout also
                // need receiveAsText, so getReceiveAsText has to run before them.
                receiveAs = formRedirectHandler.getSubmittedForm().getReceiverAs();

                checkFormCase();
                getReceiveAsText();
                addPostListener();

                setInfo();
                addComments();
                setupStatus();
                drawDynamicFields(formRedirectHandler.getDynamicFields());
                hideLoader();
                // The toolbar buttons are added only now because edit and reopen depend on the
                // loaded form's flags and state.
                setToolbar();
                setupOutstandingInvoicesRecycler();
                setupPaidInvoicesRecycler();

            }

            // Each failure callback runs the base handling and then hides the loader, so the
            // spinner never stays up after a failed fetch.
            @Override
            public void onConnectionNotAvailable(Inquiry<String> response) {
                super.onConnectionNotAvailable(response);
                hideLoader();
            }

            @Override
            public void onFailed() {
                super.onFailed();
                hideLoader();
            }

            @Override
            public void onRequestError(Inquiry<String> response) {
                super.onRequestError(response);
                hideLoader();
            }

            @Override
            public void onError(Object object) {
                super.onError(object);
                hideLoader();
            }

        }).run();
    }

    /**
     * Hides the outstanding invoices list when it is empty. Otherwise it wires an adapter whose
     * item click opens that invoice's details fragment.
     */
    private void setupOutstandingInvoicesRecycler(){
        if (form.getOutstandingInvoices().isEmpty()){
            outstandingInvoicesRecycler.setVisibility(View.GONE);
        } else {

            // The first lambda handles an invoice tap. The second callback is a no-op that returns
            // null.
            InvoicesAdapter invoicesAdapter = new InvoicesAdapter(new InvoiceListener(invoiceNew -> {
                FragmentContainerActivity.openFragment(FormDetailsActivity.this, InvoiceDetailsFragment.newInstance(invoiceNew.getId()));
                return null;
            }, () -> null));

            outstandingInvoicesRecycler.setLayoutManager(new LinearLayoutManager(this));
            outstandingInvoicesRecycler.setHasFixedSize(true);
            // Nested scrolling is off so the list scrolls with the outer ScrollView instead of on
            // its own.
            outstandingInvoicesRecycler.setNestedScrollingEnabled(false);
            outstandingInvoicesRecycler.setClipToPadding(false);
            outstandingInvoicesRecycler.setAdapter(invoicesAdapter);

            invoicesAdapter.addHeaderAndSubmitList(form.getOutstandingInvoices());
            outstandingInvoicesRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same setup as the outstanding list, fed from the paid invoices.
     */
    private void setupPaidInvoicesRecycler(){
        if (form.getPaidInvoices().isEmpty()){
            paidInvoicesRecycler.setVisibility(View.GONE);
        } else {

            InvoicesAdapter invoicesAdapter = new InvoicesAdapter(new InvoiceListener(invoiceNew -> {
                FragmentContainerActivity.openFragment(FormDetailsActivity.this, InvoiceDetailsFragment.newInstance(invoiceNew.getId()));
                return null;
            }, () -> null));

            paidInvoicesRecycler.setLayoutManager(new LinearLayoutManager(this));
            paidInvoicesRecycler.setHasFixedSize(true);
            paidInvoicesRecycler.setNestedScrollingEnabled(false);
            paidInvoicesRecycler.setClipToPadding(false);
            paidInvoicesRecycler.setAdapter(invoicesAdapter);

            invoicesAdapter.addHeaderAndSubmitList(form.getPaidInvoices());
            paidInvoicesRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the edit button when the form allows editing. The reopen button appears only when
     * three conditions all hold: the form is closed, the feature allows reopening, and the app
     * config permits it.
     */
    private void setToolbar() {
        if (form.isCanEdit()){
            addEditButton();
        }

        if (form.getCaseForm().isClosed() && feature.getSettings().isReopen() && AppConfig.allowReopeningSubmissions){
            addReopenButton();
        }
    }

    /**
     * Opens the editor with the form's id and title and the editable, icon and required flags. It
     * then finishes this screen, so the editor replaces it in the back stack.
     */
    private void addEditButton() {
        toolbar.setRightButton(R.drawable.edit, (view1) -> {
            Intent editIntent =
                    new Intent(getBaseContext(), EditDynamicActivity.class);
            editIntent.putExtra("feature_name", featureName);
            editIntent.putExtra("feature_id", featureID);
            editIntent.putExtra("upper_text", form.getTitle());
            editIntent.putExtra("form_id", form.getId());
            editIntent.putExtra("title", form.getTitle());
            editIntent.putExtra("is_editable", true);
            editIntent.putExtra("show_icons", true);
            editIntent.putExtra("is_required", true);

            mContext.startActivity(editIntent);
            finish();
        });
    }

    private void addReopenButton() {
        toolbar.setRightText(getString(R.string.reopen),false, (view1) -> reopenPetition());
    }

    /**
     * Asks the server to reopen this form. On success the screen closes, and the other callbacks
     * only run the base handling.
     */
    private void reopenPetition() {
        MockFooPetition petition = Petition.reopenSubmitted(DomainManager.getActiveDomainId(), featureID, featureName, form.getId()).setPetitionListener(new PetitionListener(this) {

            @Override
            public void onSuccessful(Object result, boolean cached) {
                FormDetailsActivity.this.finish();
            }

            @Override
            public void onConnectionNotAvailable(Inquiry<String> response) {
                super.onConnectionNotAvailable(response);
            }

            @Override
            public void onRequestError(Inquiry<String> response) {
                super.onRequestError(response);
            }

        });
        petition.setSilent(false);
        petition.run();
    }

    /**
     * Shows the cancel tab, separator and reason only for a canceled form with a non-empty reason.
     * Every other case hides all three.
     */
    private void checkFormCase() {

        if (form.getCaseForm() == SubmittedForm.FormState.IS_CANCELED){
            String cancellationReason = form.getCancellationReason();
            Log.e("MESSAGE CANCEL", form.getCancellationReason());
            if (form.getCancellationReason().isEmpty()){
                cancelTab.setVisibility(View.GONE);
                cancelReason.setVisibility(View.GONE);
                cancelSeparator.setVisibility(View.GONE);
            } else {
                cancelTab.setVisibility(View.VISIBLE);
                cancelReason.setText(cancellationReason);
                cancelReason.setVisibility(View.VISIBLE);
                cancelSeparator.setVisibility(View.VISIBLE);
            }

        } else {
            cancelTab.setVisibility(View.GONE);
            cancelSeparator.setVisibility(View.GONE);
            cancelReason.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the static flag set by MyFormsActivity into the 1 or 0 the fetch request expects.
     */
    private int isReceived() {
        return MyFormsActivity.isReceived ? 1 : 0;
    }

    /**
     * Maps the role to its label. Viewer, assignee and manager get their strings, and any other
     * value, including a regular submitter, gets an empty label.
     */
    private void getReceiveAsText() {
        switch (FormReceiveAs.getByValue(receiveAs)) {
            case RECEIVE_AS_VIEWER:
                receiveAsText = getString(R.string.viewer);
                break;
            case RECEIVE_AS_ASSIGNEE:
                receiveAsText = getString(R.string.assignee);
                break;
            case RECEIVE_AS_MANAGER:
                receiveAsText = getString(R.string.manager);
                break;
            default:
                receiveAsText = "";
        }
    }

    /**
     * Builds the attach popup from the menu resource and shows it on each tap of the attach
     * button.
     */
    private void addAttachListener() {
        attachPopupMenu = new PopupMenu(mContext, attachImageButton);
        attachPopupMenu.getMenuInflater().inflate(R.menu.attach_comment_menu, attachPopupMenu.getMenu());

        attachImageButton.setOnClickListener(v -> attachPopupMenu.show());

        attachPopupMenu.setOnMenuItemClickListener(this);
    }

    /**
     * Rejects a blank or whitespace-only message with a toast. In see-all mode the user picks the
     * comment type. Otherwise regular users and viewers post a global comment, managers and
     * assignees post an internal one, and any other role posts nothing.
     */
    private void addPostListener() {
        postTextView.setOnClickListener((v) -> {
            if (!messageEditText.getText().toString().trim().equals("")) {
                if (isSeeAllConfigEnabled()){
                    showCommentTypePickerDialog();
                } else if (FormReceiveAs.getByValue(receiveAs) == FormReceiveAs.RECEIVE_AS_REGULAR || FormReceiveAs.getByValue(receiveAs) == FormReceiveAs.RECEIVE_AS_VIEWER) {
                    postComment(GLOBAL_COMMENT);
                } else if (FormReceiveAs.getByValue(receiveAs) == FormReceiveAs.RECEIVE_AS_MANAGER || FormReceiveAs.getByValue(receiveAs) == FormReceiveAs.RECEIVE_AS_ASSIGNEE) {
                    postComment(INTERNAL_COMMENT);
                }
            } else {
                Toast.makeText(mContext, getString(R.string.add_a_comment_first), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The positive button posts an internal comment, the negative one posts an external (global)
     * comment, and neutral just closes the dialog.
     */
    private void showCommentTypePickerDialog() {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);

        dialogBuilder.setTitle(getString(R.string.post_comment_as));
        dialogBuilder.setMessage(getString(R.string.forms__post_type_desc));

        dialogBuilder.setNeutralButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

        dialogBuilder.setPositiveButton(getString(R.string.internal), (dialogInterface, i) -> postComment(INTERNAL_COMMENT));

        dialogBuilder.setNegativeButton(getString(R.string.external), (dialogInterface, i) -> postComment(GLOBAL_COMMENT));

        dialogBuilder.show();
    }

    /**
     * Viewers lose the add-comment row entirely. For everyone else, tapping it switches to
     * composer mode: it hides the form fields, title, status and contact rows, shows the message
     * footer and opens the keyboard.
     */
    private void checkCommentLayout() {
        if (receiveAsText.equals(getString(R.string.viewer))) {
            addCommentLayout.setVisibility(View.GONE);
        } else {
            addCommentLayout.setOnClickListener((v) -> {
                Analytics.sendScreen(this, "Form Comments - " + title);
                hideDynamicLayout();
                formTitle.setVisibility(View.GONE);
                statusTextView.setVisibility(View.GONE);
                commentsDivider.setVisibility(View.GONE);
                commentsTextView.setVisibility(View.GONE);
                messageLayout.setVisibility(View.VISIBLE);
                nameTextView.setVisibility(View.GONE);
                locationTextView.setVisibility(View.GONE);
                phoneNumberTextView.setVisibility(View.GONE);
                infoDivider.setVisibility(View.GONE);
                S.showSoftKeyboard(this, messageEditText);

                // Only assignees get a toolbar button, and it toggles the tag badge row between
                // shown and hidden.
                if (FormReceiveAs.getByValue(receiveAs) == FormReceiveAs.RECEIVE_AS_ASSIGNEE){
                    toolbar.setRightButton(R.drawable.form_tag, view -> {
                        tagsLayout.setVisibility(tagsLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    });
                }

            });
        }

        // Every comment view added to the list hides the keyboard and scrolls to the bottom. This
        // fires for each addView in displayComments, including the full rebuild after a post.
        commentsLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                S.hideKeyboard(FormDetailsActivity.this);
                mainScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    /**
     * Clears all three lists first, so calling this again never duplicates comments. It then fills
     * either the unified list or the global and internal pair, depending on isSeeAllConfigEnabled.
     */
    private void addComments() {
        globalComments.clear();
        internalComments.clear();
        allComments.clear();

        if (isSeeAllConfigEnabled()){
            allComments.addAll(form.getAllComments());
        } else {
            globalComments.addAll(form.getGlobalComments());
            internalComments.addAll(form.getInternalComments());
        }

        // Canceled and archived forms take no new comments. checkCommentLayout is also skipped, so
        // neither the composer nor the scroll listener is wired for them.
        if (form.getCaseForm() == SubmittedForm.FormState.IS_CANCELED || form.getCaseForm() == SubmittedForm.FormState.IS_ARCHIVED) {
            addCommentLayout.setVisibility(View.GONE);
        } else {
            // The button reads "add comments" in see-all mode or for a regular user, and "add
            // internal comment" for a manager or assignee outside see-all mode.
            if (isSeeAllConfigEnabled() || FormReceiveAs.getByValue(receiveAs) == FormReceiveAs.RECEIVE_AS_REGULAR) {
                addCommentsButton.setText(getResources().getString(R.string.add_comments));
            } else if (FormReceiveAs.getByValue(receiveAs) == FormReceiveAs.RECEIVE_AS_MANAGER || FormReceiveAs.getByValue(receiveAs) == FormReceiveAs.RECEIVE_AS_ASSIGNEE) {
                addCommentsButton.setText(getResources().getString(R.string.add_internal_comment));
            }

            checkCommentLayout();
        }

        if (globalComments.size() > 0) {
            displayComments(globalComments);
        }

        if (internalComments.size() > 0) {
            displayComments(internalComments);
        }

        if (allComments.size() > 0){
            displayComments(allComments);
        }

        // With no comments in any list, the comments heading is hidden.
        if (globalComments.size() <= 0 && internalComments.size() <= 0 && allComments.size() <= 0) {
            commentsTextView.setVisibility(View.GONE);
        }
    }

    // Keeps only the digits of the given id
    private String getID(String idOrig) {
        StringBuilder id = new StringBuilder();

        for (int i = 0; i < idOrig.length(); i++) {
            char c = idOrig.charAt(i);
            if (Character.isDigit(c))
                id.append(c);
        }

        return id.toString();
    }

    /**
     * Fills the id, reporter, phone and address rows, and shows "on behalf of" when a behalf user
     * name is present.
     */
    private void setInfo() {
        String name = form.getReporter();
        idTextView.setText(String.valueOf(form.getId()));

        if (!TextUtils.isEmpty(name)) {
            nameTextView.setVisibility(View.VISIBLE);

            if (form.getBehalfUserName() != null && !form.getBehalfUserName().isEmpty()){
                nameTextView.setText(getString(R.string.forms__v1_on_behalf_v2, name, form.getBehalfUserName()));
            } else {
                nameTextView.setText(getString(R.string.by_v1, name));
            }
        }

        String phoneE = form.getPhone();
        if (phoneE != null && !phoneE.equals("")) {
            phoneNumberTextView.setText(phoneE);
            phoneNumberTextView.setVisibility(View.VISIBLE);
        } else {
            phoneNumberTextView.setVisibility(View.GONE);
        }

        String address = form.getAddress();
        if (address != null && !address.equals("")) {
            locationTextView.setText(address);
            locationTextView.setVisibility(View.VISIBLE);
        } else {
            locationTextView.setVisibility(View.GONE);
        }

        // Viewers never see phone or location, even when the form has them. This check runs after
        // the rows above, so it overrides them.
        if (receiveAsText.equals(getString(R.string.viewer))) {
            phoneNumberTextView.setVisibility(View.GONE);
            locationTextView.setVisibility(View.GONE);
        }

        // The info divider is hidden only when the name, phone and location rows are all gone.
        if (nameTextView.getVisibility() == View.GONE && locationTextView.getVisibility() == View.GONE && phoneNumberTextView.getVisibility() == View.GONE)
            infoDivider.setVisibility(View.GONE);

        String formTitleText = form.getTitle();
        if (formTitleText != null) {
            formTitle.setText(formTitleText);
        }

    }

    /**
     * Colors the status text by state. New and confirmed are green, canceled is red, and archived
     * is gray and also shows the rating. Other states keep the layout's default color.
     */
    private void setupStatus() {
        statusTextView.setText(form.getStatus());

        switch (form.getCaseForm()) {
            case IS_NEW:
            case IS_CONFIRMED:
                statusTextView.setTextColor(mContext.getResources().getColor(R.color.color_6BC048));
                break;
            case IS_ARCHIVED:
                statusTextView.setTextColor(mContext.getResources().getColor(R.color.gray));
                setupRating();
                break;
            case IS_CANCELED:
                statusTextView.setTextColor(mContext.getResources().getColor(R.color.color_F84F50));
                break;
            default:
        }
    }

    /**
     * A non-zero rating means the form is already rated, so the bar shows it read-only. A zero
     * rating leaves the bar editable in the app color, and the submit text appears only while the
     * chosen rating is above 0.
     */
    private void setupRating() {
        ratingBarTitle.setVisibility(View.VISIBLE);
        ratingBar.setVisibility(View.VISIBLE);

        if (form.getRating() != 0) {
            ratingBar.setRating(form.getRating());
            ratingBar.setIsIndicator(true);
        } else {
            ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_app)));

            ratingBar.setOnRatingBarChangeListener((ratingBar, v, b) -> {
                if (v > 0) {
                    submitStarRatingText.setVisibility(View.VISIBLE);
                } else {
                    submitStarRatingText.setVisibility(View.GONE);
                }
            });
            // The rating is cast to int before it is sent, so a half-star value such as 3.5 is
            // submitted as 3.
            submitStarRatingText.setOnClickListener(view -> submitRating((int) ratingBar.getRating()));
        }
    }

    /**
     * Sends the star count for the formId taken from the intent. On success it recolors the bar,
     * hides the submit text and locks the bar so it can't be rated again.
     */
    public void submitRating(int star) {
        Petition.setStarRating(mContext, DomainManager.getActiveDomainId(), featureName, String.valueOf(formId), featureID, star).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object result, boolean cached) {
                ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.star_rating_color)));
                submitStarRatingText.setVisibility(View.GONE);
                ratingBar.setIsIndicator(true);
            }

            @Override
            public void onRequestError(Inquiry<String> response) {
                super.onRequestError(response);
            }
        }).run();
    }

    /**
     * Picture opens the media picker and file starts the storage permission check. It returns
     * false for both.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == R.id.action_send_picture) {
            openImagePicker();
        } else if (itemId == R.id.action_send_file) {
            sendFile();
        }
        return false;
    }

    /**
     * Opens the file picker straight away when storage read permission is held. Otherwise it
     * requests the permission, and onPermissionsGranted continues to addFile.
     */
    private void sendFile() {
        String[] sysPermissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE};

        if (checkPermissions(sysPermissions)) {
            addFile();
        } else {
            requestPermissions(RC_FILE_PERMISSION, sysPermissions);
        }
    }

    private void addFile() {
        startActivityForResult(FileUtils.createGetContentIntent(), FILE_REQUEST_CODE);
    }

    /**
     * Offers the camera and gallery options with should_upload set to false, so the picker only
     * returns a path. onActivityResult then passes it to onChosen for upload here.
     */
    private void openImagePicker() {

        Intent intentImages = new Intent(mContext, RayMediaPickerActivity.class);

        ArrayList<Integer> integerList = new ArrayList<>();
        integerList.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.getValue());
        integerList.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue());

        intentImages.putIntegerArrayListExtra("dialog_items", integerList);
        intentImages.putExtra("should_upload", false);
        startActivityForResult(intentImages, RayMediaPickerActivity.RESULT_IMAGE_PICKER);
    }

    /**
     * Removes all views and rebuilds the whole list from the given comments, so each call shows
     * exactly that list.
     */
    private void displayComments(ArrayList<FormsComment> commentsArrayList) {
        commentsLayout.removeAllViews();
        commentsTextView.setText(R.string.comments);
        for (int i = 0; i < commentsArrayList.size(); i++) {
            View commentView = LayoutInflater.from(mContext).inflate(R.layout.item_comment, null);
            FFTextView usernameTextView = commentView.findViewById(R.id.textView_username);
            FFTextView timeTextView = commentView.findViewById(R.id.textView_time);
            FFTextView commentTextView = commentView.findViewById(R.id.textView_comment_body);
            final FFTextView commentType = commentView.findViewById(R.id.type_text);
            LinearLayout attachmentsLayout = commentView.findViewById(R.id.layout_comment_attachments);

            final FormsComment comment = commentsArrayList.get(i);

            usernameTextView.setText(comment.getUserName());

            try {
                // The comment date is taken as seconds and converted to milliseconds, so "120"
                // becomes 120000. A non-numeric date leaves the time text unset.
                timeTextView.setText(S.utils.getFormattedTimeString(Long.parseLong(comment.getDate()) * 1000, "dd MMM, yyyy h:mm a"));
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }

            commentTextView.setText(comment.getComment());

            // The internal label appears only in see-all mode, where internal and external
            // comments share one list.
            if (isSeeAllConfigEnabled() && comment.getType() == INTERNAL_COMMENT){
                commentType.setVisibility(View.VISIBLE);
            }

            for (int j = 0; j < comment.getAttachmentsArrayList().size(); j++) {
                final CommentAttachment attachment = comment.getAttachmentsArrayList().get(j);
                View attachmentView = LayoutInflater.from(mContext).inflate(R.layout.item_attachment, null);
                final FFTextView textView = attachmentView.findViewById(R.id.textView_attachment_name);
                // Attachments are numbered from 1 within each comment, so the third attachment is
                // labeled with 3.
                final String ATTACHMENT = getString(R.string.attachment_v1, j + 1);
                textView.setText(ATTACHMENT);

                attachmentView.setOnClickListener(v -> {
                    // Looks up the saved download paths by attachment id. A hit opens the local
                    // file at once, and a miss shows a loading label while DownloadTask fetches
                    // the attachment URL.
                    final HashMap<String, String> attachments = S.prefs.getCommentsAttachmentsPaths();
                    if (attachments.containsKey(attachment.getID()))
                        DownloadTask.openFile(mContext, attachments.get(attachment.getID()));
                    else {
                        textView.setText(R.string.loading);
                        new DownloadTask(mContext, attachment, ATTACHMENT, textView).execute(attachment.getUrl());
                    }
                });

                attachmentsLayout.addView(attachmentView);

            }

            commentsLayout.addView(commentView);

            mainScrollView.fullScroll(ScrollView.FOCUS_DOWN);

        }
    }

    /**
     * Sends the comment with every pending attachment. On success it appends the server's copy of
     * the comment to the active list, writes that list back to the form and redraws it. It then
     * clears the message, the pending attachments and the counter, and does none of this on
     * failure.
     */
    private void commentPetition(final int commentType, String comment, boolean internalTag) {
        MockFooPetition addCommentPetition = Petition.addComment(mContext, DomainManager.getActiveDomainId(), featureID, featureName, String.valueOf(formId), comment, attachmentsJSONArray, commentType, internalTag);
        addCommentPetition.setPetitionListener(new PetitionListener(FormDetailsActivity.this) {

            @Override
            public void onSuccessful(Object result, boolean cached) {
                CommentsHandler commentsHandler = ((CommentsHandler) result);
                if (isSeeAllConfigEnabled()){
                    allComments.add(commentsHandler.getFormComments());
                    form.setAllComments(allComments);
                    displayComments(allComments);
                } else {
                    if (commentType == GLOBAL_COMMENT) {
                        globalComments.add(commentsHandler.getFormComments());
                        form.setGlobalComments(globalComments);
                        displayComments(globalComments);
                    } else {
                        internalComments.add(commentsHandler.getFormComments());
                        form.setInternalComments(internalComments);
                        displayComments(internalComments);
                    }
                }
                messageEditText.getText().clear();
                attachmentsJSONArray = new JSONArray();
                attachmentsCount = 0;
                attachmentsCountTextView.setVisibility(View.GONE);
            }
        });
        // Caching is turned off for this request before it runs.
        addCommentPetition.setShouldCache(false, false);
        addCommentPetition.run();
    }

    /**
     * Sends the raw message text. The blank check in addPostListener trims only for the test, so
     * leading and trailing spaces are posted.
     */
    private void postComment(final int commentType) {
        commentPetition(commentType, messageEditText.getText().toString(), false);

    }

    /**
     * Handles results for FILE_REQUEST_CODE here: a grant opens the file picker, and a denial
     * shows the storage toast. Every other request code goes to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == FILE_REQUEST_CODE) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                addFile();
            } else {
                String message = getString(R.string.permission__to_send_media_allow_v1_storage, AppConfig.appName);
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onChosen(String path) {
        uploadImageFile(path);
    }

    /**
     * Uploads the picked image. The success handler turns the server's path and filename into an
     * attachment entry, adds it to the pending array, bumps the counter and shows the count.
     */
    public void uploadImageFile(String path) {
        MockFooPetition mockFooPetition = Petition.mediaImageUpload(mContext, path).setPetitionListener(new PetitionListener(FormDetailsActivity.this) {
            @Override
            public void onSuccessful(Object result, boolean cached) {
                MockBaseHandler responseHandler = ((MockBaseHandler) result);
                String path = responseHandler.response.optString("path");
                // The type is the extension of the returned filename, dot included, e.g.
                // "photo.jpg" gives ".jpg". A filename with no dot gives an empty type.
                String fileName = responseHandler.response.optString("filename");
                int dotIndex = fileName.lastIndexOf('.');
                String type = dotIndex >= 0 ? fileName.substring(dotIndex) : "";

                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("url", path);
                    jsonObject.put("type", type);
                    // Image entries use the localized attachment string as their name, while
                    // uploadFile uses a fixed English name.
                    jsonObject.put("name", getString(R.string.attachment));
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                attachmentsJSONArray.put(jsonObject);

                attachmentsCount++;

                attachmentsCountTextView.setText(getString(R.string.forms__v1_attachments, attachmentsCount));
                attachmentsCountTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRequestError(Inquiry<String> response) {
                super.onRequestError(response);
            }
        });
        mockFooPetition.run();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Stays null unless the picker result carries a path extra.
        String result = null;
        /**
         * Open file
         */
        if (requestCode == FILE_REQUEST_CODE && resultCode == RESULT_OK) {
            // The chosen content is copied into app storage before upload: the display name
            // becomes the target file name, and the content is read through a read-only
            // descriptor.
            String fileName = getFileName(data.getData());
            Uri uri = data.getData();
            ParcelFileDescriptor parcelFileDescriptor;
            try {
                parcelFileDescriptor = mContext.getContentResolver().openFileDescriptor(uri, "r");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // If the URI can't be opened, it returns without copying or uploading.
                return;
            }

            FileInputStream inputStream = null;
            // The copy goes into a folder named after the app at the root of external storage,
            // created if it doesn't exist.
            File externalDirectoryPath = new File(Environment.getExternalStorageDirectory() + "/" + AppConfig.appName);

            if (!externalDirectoryPath.exists()){
                externalDirectoryPath.mkdirs();
            }

            // getName strips any directory part of the display name, so "docs/a/report.pdf"
            // becomes "report.pdf".
            File file = new File(externalDirectoryPath, new File(fileName).getName());

            try {
                // Writes only when the canonical parent is exactly the app folder. A name like
                // ".." resolves above the folder, so it returns without copying or uploading.
                File parent = file.getCanonicalFile().getParentFile();
                if (parent == null || !parent.equals(externalDirectoryPath.getCanonicalFile())) {
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            // Marks the copy readable by everyone, not only the owner.
            file.setReadable(true, false);

            try {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                inputStream = new FileInputStream(fileDescriptor);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                byte[] buf = new byte[1024];

                int len;
                while ((len = inputStream.read(buf)) != -1) {
                    fileOutputStream.write(buf, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        //don't do anything
                    }
                }
            }
            String path = file.getAbsolutePath();

            // Uploads the copy by its absolute path through uploadFile.
            uploadFile(path);
        }

        /**
         * Send picture
         */
        if (requestCode == RayMediaPickerActivity.RESULT_IMAGE_PICKER && resultCode == RESULT_OK) {
            // The image picker returns its result in the path extra, which is then passed to
            // onChosen for upload.
            if (data.hasExtra("path")) {
                result = data.getStringExtra("path");
            }

            onChosen(result);
        }
    }

    /**
     * Uploads the copied file for the active domain. On success it adds an attachment entry with
     * the server path and the extension of the returned filename, then updates the counter.
     */
    public void uploadFile(final String filePath) {
        MockFooPetition mockFooPetition = Petition.mediaFileUpload(mContext, filePath, DomainManager.getActiveDomainId()).setPetitionListener(new PetitionListener(FormDetailsActivity.this) {
            @Override
            public void onSuccessful(Object result, boolean cached) {
                MockBaseHandler responseHandler = ((MockBaseHandler) result);

                String path = responseHandler.response.optString("path");
                // Same extension rule as for images: the dot is kept, and a name without a dot
                // gives an empty type.
                String fileName = responseHandler.response.optString("filename");
                int dotIndex = fileName.lastIndexOf('.');
                String type = dotIndex >= 0 ? fileName.substring(dotIndex) : "";

                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("url", path);
                    jsonObject.put("type", type);
                    jsonObject.put("name", "Attachment");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                attachmentsJSONArray.put(jsonObject);
                attachmentsCount++;

                attachmentsCountTextView.setText(getString(R.string.forms__v1_attachments, attachmentsCount));
                attachmentsCountTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRequestError(Inquiry<String> response) {
                super.onRequestError(response);
            }
        });
        mockFooPetition.run();
    }

    /**
     * A content URI is asked for its display name. Failing that, the last segment of the URI path
     * is used, so "/storage/docs/report.pdf" gives "report.pdf".
     */
    private String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            try (Cursor cursor = mContext.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }


    @Override
    protected ToolbarConfig toolbarConfig() {
        // A sub-type toolbar titled with the submission details string.
        return new ToolbarConfig(getString(R.string.submission_details), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_form_details;
    }

    /**
     * Continues the file flow once the storage permission asked for in sendFile is granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        if (requestCode == RC_FILE_PERMISSION) {
            addFile();
        }
    }

    /**
     * Shows the storage toast only when read external storage is among the denied permissions.
     * Denials of other permissions show nothing.
     */
    @Override
    public void onPermissionsDenied(List<RayDeniedPermission> deniedPermissions, int requestCode) {
        boolean hasDeniedReadExternalStorage = false;
        for (RayDeniedPermission deniedPermission : deniedPermissions) {
            if (deniedPermission.getName().equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                hasDeniedReadExternalStorage = true;
                break;
            }
        }

        sendPermissionDeniedToastMessage(hasDeniedReadExternalStorage);
    }

    private void sendPermissionDeniedToastMessage(boolean hasDeniedReadExternalStorage) {
        if (hasDeniedReadExternalStorage) {
            String message = getString(R.string.permission__to_send_media_allow_v1_storage, AppConfig.appName);
            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPermissionsCancelled(int requestCode) {
        // Empty
    }

    @Override
    public void onPermissionsError(int requestCode) {
        // Empty
    }

    /**
     * True only when the app allows external comments for all and the user is a manager or
     * assignee. It turns on the single comment list, the type picker dialog and the internal label
     * on comments.
     */
    private boolean isSeeAllConfigEnabled() {
        return AppConfig.allowFormsExternalCommentsForAll &&
                (FormReceiveAs.getByValue(receiveAs) == FormReceiveAs.RECEIVE_AS_MANAGER
                || FormReceiveAs.getByValue(receiveAs) == FormReceiveAs.RECEIVE_AS_ASSIGNEE);
    }
}
