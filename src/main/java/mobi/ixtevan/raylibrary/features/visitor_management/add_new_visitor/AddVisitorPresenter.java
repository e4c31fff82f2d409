/*
 * Drives the visitor form from the domain's field-state map. Each field is shown, hidden or marked
 * required, checked on submit, read into a Visitor or filled from one. Every pass walks the same
 * map and asks the view for the widget of each key, so fields absent from the map are never
 * touched. Submits go to the repository, and the result or error comes back through the view's
 * callbacks. A key whose widget lookup returns null is skipped during layout, so the view must
 * have built its widgets before onViewStarted runs.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_new_visitor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.Objects;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.imagethumbnail.MediaThumbnailView;
import mobi.ixtevan.raylibrary.features.visitor_management.model.FieldState;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.VisitManagementSettings;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitorSettings;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitManagementRepository;
import mobi.ixtevan.raylibrary.utils.EmailUtils;
import mobi.ixtevan.raylibrary.utils.StringUtils;

import org.json.JSONObject;

import retrofit2.HttpException;

public class AddVisitorPresenter implements AddVisitorContract.Presenter {
    private final AddVisitorContract.View view;
    private final VisitManagementSettings settings;
    private final VisitManagementRepository visitRepo;
    /**
     * Holds the subscriptions of the add and edit requests.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final Context context;


    public AddVisitorPresenter(Context context,
                               AddVisitorContract.View view,
                               VisitManagementSettings settings,
                               VisitManagementRepository visitRepo) {
        this.context = context;
        this.view = view;
        this.settings = settings;
        this.visitRepo = visitRepo;
    }

    @Override
    public void onViewStarted() {
        // Without settings there is nothing to lay out, so the screen shows its error state
        // instead of the form.
        if (settings == null || settings.getVisitorSettings() == null) {
            view.showContentError();
            return;
        }
        for (Map.Entry<VisitorSettings.FieldString, FieldState> entry : settings.getVisitorSettings().getFieldStateMap().entrySet()) {
            setFieldByState(entry, view.getViewByKey(entry.getKey()));
        }
    }

    @Override
    public boolean isDataValid() {
        // Failures are accumulated rather than returned early, so every required field gets its
        // error marked in one pass.
        boolean result = true;
        for (Map.Entry<VisitorSettings.FieldString, FieldState> entry : settings.getVisitorSettings().getFieldStateMap().entrySet()) {
            // Only required fields are checked; visible optional fields may be left empty.
            if (entry.getValue() == FieldState.REQUIRED) {
                View view = this.view.getViewByKey(entry.getKey());
                switch (entry.getKey()) {
                    case FIRSTNAME_FIELD:
                    case LASTNAME_FIELD:
                    case ID_NUMBER_FIELD:
                    case EMAIL_FIELD:
                    case NATIONALITY_FIELD:
                    case ID_PHOTO_FIELD:
                        // Text fields sit in TextInputLayouts, while the photo key maps to a plain
                        // TextView and falls through to the next branch.
                        if (view instanceof TextInputLayout) {
                            TextInputEditText inputEditText = (TextInputEditText) ((TextInputLayout) view).getEditText();
                            if (inputEditText != null && inputEditText.getText() != null) {
                                if (TextUtils.isEmpty(inputEditText.getText().toString())) {
                                    inputEditText.setError(context.getString(R.string.field_is_not_filled));
                                    result = false;
                                } else if (entry.getKey() == VisitorSettings.FieldString.EMAIL_FIELD && EmailUtils.emailAddressNotValid(inputEditText.getText().toString())) {
                                    inputEditText.setError(context.getString(R.string.validation__email));
                                    result = false;
                                } else {
                                    // Clearing the error keeps a field fixed since the last submit
                                    // from showing its old message.
                                    inputEditText.setError(null);
                                }
                            }
                        } else if (view instanceof TextView) {

                            if (entry.getKey() == VisitorSettings.FieldString.ID_PHOTO_FIELD) {
                                // The photo counts as given when the view reports either a stored
                                // photo name or a newly picked local path.
                                if (this.view.getFileNameOrPath() != null) {
                                    ((TextView) view).setError(null);
                                } else {
                                   TextView textView = ((TextView) view);
                                   textView.append("  ");
                                   textView.setError(context.getString(R.string.upload_document));
                                   textView.requestFocus();
                                    result = false;
                                }

                            }
                        }
                        break;
                    default:
                }
            }
        }
        return result;
    }

    @Override
    public Visitor getVisitor(int id, String fileName) {
        Visitor visitor = new Visitor();
        // -1 marks a new visitor, whose id stays unset; an edit passes the existing id.
        if (id != -1) {
            visitor.setId(id);
        }
        // Only keys in the map are copied, so fields missing from the settings stay at the Visitor
        // defaults; hidden fields are still read from their widgets.
        for (Map.Entry<VisitorSettings.FieldString, FieldState> entry : settings.getVisitorSettings().getFieldStateMap().entrySet()) {
            View view = this.view.getViewByKey(entry.getKey());
            switch (entry.getKey()) {

                case FIRSTNAME_FIELD:
                    visitor.setFirstName(getFieldValue(view));
                    break;
                case LASTNAME_FIELD:
                    visitor.setLastName(getFieldValue(view));
                    break;
                case ID_NUMBER_FIELD:
                    visitor.setIdNumber(getFieldValue(view));
                    break;
                case EMAIL_FIELD:
                    visitor.setEmail(getFieldValue(view));
                    break;
                case NATIONALITY_FIELD:
                    visitor.setNationality(getFieldValue(view));
                    break;
                case ID_PHOTO_FIELD:
                    // The photo is not read from a widget: the caller supplies the stored name, or
                    // null for a new visitor, and the local file path travels separately.
                    visitor.setIdPhotoFileName(fileName);
                    break;
                default:
            }
        }
        return visitor;
    }

    /**
     * Maps a field's state onto its widget: null or HIDDEN hide it, VISIBLE shows it, and REQUIRED
     * shows it with a required star.
     */
    private void setFieldByState(Map.Entry<VisitorSettings.FieldString, FieldState> field, View o) {
        if (o == null) return;

        FieldState fieldState = field.getValue();
        if (fieldState == null) {
            o.setVisibility(View.GONE);
            return;
        }
        switch (fieldState) {
            case HIDDEN:
                o.setVisibility(View.GONE);
                if (field.getKey() == VisitorSettings.FieldString.ID_PHOTO_FIELD) {
                    // Hiding only the label would leave the photo area on screen, so the view also
                    // hides the whole photo layout.
                    view.hideIdPhotoLayout();
                }
                break;
            case VISIBLE:
                o.setVisibility(View.VISIBLE);
                break;
            case REQUIRED:
                o.setVisibility(View.VISIBLE);
                // TextInputLayout is a LinearLayout, not a TextView, so at most one of these two
                // star calls applies to a given widget.
                if (o instanceof TextInputLayout) {
                    StringUtils.appendRequiredStar((TextInputLayout) o);
                }
                if (o instanceof TextView) {
                    StringUtils.appendRequiredStar((TextView) o);
                }
                break;
        }
    }

    /**
     * Returns the edit text of a TextInputLayout, the media path of a thumbnail view, or an empty
     * string for any other widget, including null.
     */
    private String getFieldValue(View view) {

        if (view instanceof TextInputLayout) {
            EditText editText = ((TextInputLayout) view).getEditText();
            if (editText != null) {
                return editText.getText().toString();
            }
        } else if (view instanceof MediaThumbnailView) {
            return ((MediaThumbnailView) view).getMediaPath();
        }
        return "";
    }

    @Override
    public void setVisitor(Visitor visitor) {
        for (Map.Entry<VisitorSettings.FieldString, FieldState> entry : settings.getVisitorSettings().getFieldStateMap().entrySet()) {
            // Hidden fields are not filled, so their widgets keep whatever they held.
            if (entry.getValue() != FieldState.HIDDEN) {
                View view = this.view.getViewByKey(entry.getKey());
                switch (entry.getKey()) {
                    case FIRSTNAME_FIELD:
                        setFieldValue(view, visitor.getFirstName());
                        break;
                    case LASTNAME_FIELD:
                        setFieldValue(view, visitor.getLastName());
                        break;
                    case ID_NUMBER_FIELD:
                        setFieldValue(view, visitor.getIdNumber());
                        break;
                    case EMAIL_FIELD:
                        setFieldValue(view, visitor.getEmail());
                        break;
                    case NATIONALITY_FIELD:
                        setFieldValue(view, visitor.getNationality());
                        break;
                    case ID_PHOTO_FIELD:
                        // The photo goes through the view, which turns the stored name into a
                        // download URL, or shows the add button when the name is empty.
                        this.view.setIdImage(visitor.getIdPhotoFileName());
                        break;
                }
            }
        }
    }

    private void setFieldValue(View view, String fieldValue) {
        // Only TextInputLayout widgets are filled; other widget types are left unchanged.
        if (view instanceof TextInputLayout) {
            EditText editText = ((TextInputLayout) view).getEditText();
            if (editText != null) {
                editText.setText(fieldValue);
            }
        }
    }

    @Override
    public void onEditVisitor(Visitor visitor, String filePath, Boolean isFileRemoved) {
        // A null visitor does nothing, and no loading indicator appears.
        if (visitor != null) {
            view.showLoading();
            // The photo path and the removal flag go to the repository along with the visitor.
            compositeDisposable.add(visitRepo.editVisitor(visitor, filePath, isFileRemoved)
                    .subscribe(
                            visitor1 -> view.onEditSuccess(visitor1),
                            error -> {
                                // Only HTTP errors are parsed. A body like
                                // {"error":{"title":"T","message":"M"}} opens a dialog titled T
                                // with message M. A body with no "error" object, an unreadable
                                // body or a missing response shows the generic error state.
                                if (error instanceof HttpException) {
                                    JSONObject jObjError;
                                    try {
                                        jObjError = new JSONObject(Objects.requireNonNull(Objects.requireNonNull(((HttpException) error).response()).errorBody()).string());
                                        JSONObject errorObject = jObjError.optJSONObject("error");
                                        if (errorObject != null) {
                                            // optString gives an empty string for a missing title
                                            // or message, so the dialog still opens.
                                            view.showErrorDialog(errorObject.optString("title"), errorObject.optString("message"));
                                        } else {
                                            view.showContentError();
                                        }
                                    } catch (Exception e) {
                                        view.showContentError();
                                    }
                                } else {
                                    view.showContentError();
                                }
                            }));
        }
    }

    @Override
    public void onAddVisitor(Visitor visitor, String filePath) {
        if (visitor != null) {
            view.showLoading();
            // Unlike editing, any add failure shows the generic error state without reading the
            // response body.
            compositeDisposable.add(visitRepo.addVisitor(visitor, filePath
            )
                    .subscribe(
                            visitor1 -> view.onAddSuccess(visitor1),
                            error -> view.showContentError()));
        }
    }
}
