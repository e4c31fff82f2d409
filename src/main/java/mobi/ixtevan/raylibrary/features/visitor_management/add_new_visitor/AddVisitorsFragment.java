/*
 * Hosts the visitor form, either to add a new visitor or to edit one passed in the arguments, and
 * builds a presenter from those arguments and the injected repository. On start it looks up its
 * widgets and lets the presenter lay them out from the field settings. When editing, the presenter
 * then fills the widgets from the existing visitor. The ID photo is either picked through the
 * media picker activity or loaded from the server by name, and filePath and isFileRemoved track
 * what the user has done to it. The toolbar's done button validates and submits, and on success
 * the visitor goes to the listener from setCallbackListener before the screen closes.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_new_visitor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchablePickerItem;
import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchableStringPickerItem;
import mobi.ixtevan.raylibrary.common.searchablelistpicker.ui.SearchableListPickerFragment;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.customviews.imagethumbnail.MediaThumbnailView;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.VisitManagementSettings;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitorSettings;
import mobi.ixtevan.raylibrary.features.visitor_management.VisitManagementCallback;
import mobi.ixtevan.raylibrary.features.visitor_management.common.callback.AddVisitorsListener;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitManagementRepository;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

@AndroidEntryPoint
public class AddVisitorsFragment extends Hilt_AddVisitorsFragment implements AddVisitorContract.View,
        SearchableListPickerFragment.CallBack,
        MediaThumbnailView.Callback {
    private ScrollView formContainer;
    private TextView tvMessage;
    private TextInputLayout firstNameInputLayout;
    private TextInputLayout lastNameInputLayout;
    private TextInputLayout idInputLayout;
    private TextInputLayout emailInputLayout;
    private TextInputLayout nationalityInputLayout;
    private AddVisitorsListener addVisitorListener;
    private LoaderView vLoader;
    private static final String KEY_EXISTING_VISITOR = "key_existing_visitor";
    private static final String SETTINGS_BUNDLE = "SETTINGS_BUNDLE";
    private MediaThumbnailView thumbnailView;
    private ImageView addProofImage;
    private ConstraintLayout idPhotoLayout;
    private TextView tvAddProofOfIdentity;
    private AddVisitorContract.Presenter presenter;
    /**
     * Local path of a photo picked on this screen; it is null when none has been picked or after
     * the photo was removed.
     */
    private String filePath;
    @Inject
    VisitManagementRepository visitRepo;
    /**
     * The visitor being edited, or null when adding one.
     */
    private Visitor existing;
    /**
     * Set when the user removes the photo and cleared when a new one is picked; while set,
     * getFileNameOrPath ignores the existing visitor's stored photo.
     */
    private Boolean isFileRemoved = false;
    private VisitManagementSettings settings;
    private VisitManagementCallback callback;


    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        if (getArguments() != null) {
            existing = (Visitor) getArguments().getSerializable(KEY_EXISTING_VISITOR);
            settings = (VisitManagementSettings) getArguments().getSerializable(SETTINGS_BUNDLE);
        }

        // The presenter needs the settings from the arguments, so the arguments are read first.
        presenter = new AddVisitorPresenter(mContext, this, settings, visitRepo);

        // Widgets must be looked up before onViewStarted, since the presenter lays out fields
        // through getViewByKey and skips any that come back null.
        initViews();
        presenter.onViewStarted();

        // setupToolbar reads existing to choose the title, so it runs after the arguments are
        // read.
        setupToolbar();
        setupListeners();

        if (existing != null) {
            // Filling comes after layout, so the required stars and hidden fields are already in
            // place.
            presenter.setVisitor(existing);
        }
    }

    private void setupListeners() {
        addProofImage.setOnClickListener(v -> {
            // The picker opens only when no new photo is held; once one is picked, the thumbnail
            // replaces this button until the photo is removed.
            if (filePath == null) {
                openMediaPicker();
            }
        });
    }

    @Override
    public void postGUI(@Nullable Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.add_new_visitor), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_add_visitor;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    private void initViews() {
        formContainer = findViewById(R.id.formContainer);
        tvMessage = findViewById(R.id.tvMessage);
        firstNameInputLayout = findViewById(R.id.firstNameInputLayout);
        lastNameInputLayout = findViewById(R.id.lastNameInputLayout);
        idInputLayout = findViewById(R.id.idInputLayout);
        emailInputLayout = findViewById(R.id.emailInputLayout);
        nationalityInputLayout = findViewById(R.id.nationalityInputLayout);
        vLoader = findViewById(R.id.vLoader);
        thumbnailView = findViewById(R.id.image_thumbnail);
        addProofImage = findViewById(R.id.add_image);
        idPhotoLayout = findViewById(R.id.id_photo_layout);
        tvAddProofOfIdentity = findViewById(R.id.add_image_text);

        // Nationality is chosen from a searchable country list rather than typed, and the choice
        // comes back through onPickerItemSelected.
        Objects.requireNonNull(nationalityInputLayout.getEditText()).setOnClickListener(v -> {
            addFragment(SearchableListPickerFragment
                    .newInstance(SearchableStringPickerItem.toList(S.utils.getCountryListByLocale()), this));
        });
    }

    private void setupToolbar() {
        if (existing != null) {
            toolbar.setmTitleBig(getString(R.string.edit_visitor));
        }

        // The done button does nothing until setCallbackListener has supplied a listener, because
        // success hands the result to it.
        toolbar.setRightText(getString(R.string.done), false, v -> {
            if (addVisitorListener != null) {
                if (presenter.isDataValid()) {
                    if (existing != null) {
                        // An edit keeps the existing id and stored photo name and sends the new
                        // path and removal flag. An add passes -1, so no id is set, and no stored
                        // name.
                        presenter.onEditVisitor(
                                presenter.getVisitor(this.existing.getId(), this.existing.getIdPhotoFileName()), filePath, isFileRemoved);
                    } else {
                        presenter.onAddVisitor(presenter.getVisitor(-1, null), filePath);
                    }
                } else {
                    Toast.makeText(getContext(), R.string.please_fill_all_the_required_fields, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void showContentError() {
        vLoader.setVisibility(View.GONE);
        // On error the form is hidden entirely and only the message remains.
        formContainer.setVisibility(View.GONE);
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(getString(R.string.error));
    }

    @Override
    public void showLoading() {
        // The loader is hidden again by showContentError, showErrorDialog and onEditSuccess;
        // onAddSuccess leaves the screen instead.
        vLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEditSuccess(Visitor visitor) {
        vLoader.setVisibility(View.GONE);
        // The result is rebuilt from the form; only the photo name is taken from the server
        // response, which names a replaced photo anew and a removed one not at all.
        addVisitorListener.onAddVisitorCompleted(presenter.getVisitor(this.existing.getId(), visitor.getIdPhotoFileName()));
        onBackPressed();
    }

    @Override
    public View getViewByKey(VisitorSettings.FieldString key) {
        // The photo key maps to the "add proof" label, which the presenter uses for its required
        // star, its visibility and the missing-photo error. Keys outside this switch give null.
        switch (key) {
            case FIRSTNAME_FIELD:
                return firstNameInputLayout;
            case LASTNAME_FIELD:
                return lastNameInputLayout;
            case EMAIL_FIELD:
                return emailInputLayout;
            case ID_NUMBER_FIELD:
                return idInputLayout;
            case NATIONALITY_FIELD:
                return nationalityInputLayout;
            case ID_PHOTO_FIELD:
                return tvAddProofOfIdentity;
        }
        return null;
    }

    public void setCallbackListener(AddVisitorsListener addVisitorListener, VisitManagementCallback callback) {
        this.addVisitorListener = addVisitorListener;
        this.callback = callback;
    }

    @Override
    public void onPickerItemSelected(SearchablePickerItem selectedItem) {
        // A null selection clears the field.
        if (nationalityInputLayout != null && nationalityInputLayout.getEditText() != null) {
            if (selectedItem != null) {
                nationalityInputLayout.getEditText().setText(selectedItem.getTitle());
            } else {
                nationalityInputLayout.getEditText().setText("");
            }
        }
    }

    @Override
    public void onAddSuccess(Visitor visitor) {
        addVisitorListener.onAddVisitorCompleted(visitor);
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result of the media picker request is handled. "type" defaults to 0,
        // and "path" may be absent, which leaves mediaPath null.
        if (resultCode == Activity.RESULT_OK && requestCode == RayMediaPickerActivity.RESULT_ATTACHMENTS) {
            int actionType = data.getIntExtra("type", 0);
            String mediaPath = null;
            if (data.hasExtra("path"))
                mediaPath = data.getStringExtra("path");

            RayMediaPickerActivity.MediaAction selectedType = RayMediaPickerActivity.MediaAction.fromInt(actionType);
            // Only camera and gallery results are used; other actions are ignored.
            switch (selectedType) {
                case CAMERA_TAKE:
                case CAMERA_GALLERY:
                    handleCameraAction(mediaPath);
                    break;
            }
        }
    }

    @Override
    public void showErrorDialog(String title, String msg) {
        vLoader.setVisibility(View.GONE);

        AlertDialog alertDialog = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(msg);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok),
                (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

    /**
     * The visitor to edit (null to add one) and the domain's visit settings, which the form's
     * fields follow, go in the arguments.
     */
    public static AddVisitorsFragment newInstance(Visitor existingVisitor, VisitManagementSettings settings) {
        AddVisitorsFragment fragment = new AddVisitorsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_EXISTING_VISITOR, existingVisitor);
        bundle.putSerializable(SETTINGS_BUNDLE, settings);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openMediaPicker() {
        Intent intent = new Intent(mContext, RayMediaPickerActivity.class);
        // Offers only the camera and gallery actions and passes should_upload as false; the chosen
        // path comes back in the result and is sent with the visitor on submit.
        intent.putIntegerArrayListExtra("dialog_items", getDialogItems());
        intent.putExtra("should_upload", false);
        intent.putExtra("dialog_type", RayMediaPickerActivity.DialogType.BOTTOM_SHEET.getValue());
        startActivityForResult(intent, RayMediaPickerActivity.RESULT_ATTACHMENTS);
    }

    public ArrayList<Integer> getDialogItems() {
        ArrayList<Integer> listItems = new ArrayList<>();
        listItems.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.getValue());
        listItems.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue());
        return listItems;
    }

    private void handleCameraAction(String mediaPath) {
        // A result without a path changes nothing.
        if (mediaPath != null) {
            thumbnailView.setImage(Uri.parse(mediaPath), this);
            thumbnailView.setVisibility(View.VISIBLE);
            addProofImage.setVisibility(View.GONE);
            filePath = mediaPath;
            isFileRemoved = false;
            // Clears any missing-photo error left by the last validation.
            tvAddProofOfIdentity.setError(null);
        }
    }

    @Override
    public void onRemoveMedia(MediaThumbnailView view) {
        thumbnailView.setVisibility(View.GONE);
        addProofImage.setVisibility(View.VISIBLE);
        filePath = null;
        // Marks the removal so the edit call reports it and validation stops counting the stored
        // photo.
        isFileRemoved = true;
    }

    @Override
    public void setIdImage(String url) {
        // For a stored name "a.jpg", the URL ends in
        // "VisitorManagement/GetVisitorIdPhoto?domain_id=" followed by the active domain id and
        // "&name=a.jpg". The URL is built first, but for a null or empty name it goes unused and
        // the add button shows instead.
        String photoUrl = RayUrlServer.getMainUrl("1") + "VisitorManagement/GetVisitorIdPhoto?domain_id=" + DomainManager.getActiveDomainId() + "&name=" + url;
        if (url != null && !url.isEmpty()) {
            thumbnailView.setImageURL(photoUrl, this);
            thumbnailView.setVisibility(View.VISIBLE);
            addProofImage.setVisibility(View.GONE);
        } else {
            thumbnailView.setVisibility(View.GONE);
            addProofImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideIdPhotoLayout() {
        idPhotoLayout.setVisibility(View.GONE);
    }

    @Override
    public String getFileNameOrPath() {
        // A stored name takes precedence unless the photo was removed. Because handleCameraAction
        // clears isFileRemoved, a new pick makes this report the stored name again; otherwise
        // filePath, possibly null, is returned. The presenter only checks the result for null.
        if (existing != null && existing.getIdPhotoFileName() != null && !isFileRemoved) {
            return existing.getIdPhotoFileName();
        }
        return filePath;
    }

    @Override
    public String getGAName() {
        return "Add New Visitor";
    }
}
