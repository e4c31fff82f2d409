/*
 * Collects an identity document (an image, type, number, name, issuing country, and issue and
 * expiry dates) and submits it through a presenter. Each picker stores its choice in a field
 * (imagePath, documentType, clIssue, clExpiry, strCountryCode) and writes display text into an
 * EditText. Text-change streams on those EditTexts re-run validateInputs, which enables submit
 * only when every value is present and the dates are consistent. On submit the image is
 * Base64-encoded into a TripBookingUserDocument for the presenter, which reports progress, failure
 * or success; success finishes with RESULT_OK. postGUI must bind views before the presenter and
 * the input streams use them.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.user_document;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.disposables.CompositeDisposable;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingUserDocument;
import mobi.ixtevan.raylibrary.features.tripbookings.utils.TripBookingUtils;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.media.ImagesManager;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class TripBookingSubmitDocumentActivity extends RayBaseActivity implements TripBookingSubmitDocumentContract.View, View.OnClickListener {
    private TripBookingSubmitDocumentContract.Presenter presenter;
    /**
     * Path of the compressed image; it is null until a picked file decodes to a bitmap, and while
     * null it blocks submission.
     */
    private String imagePath;
    private ImageView ivImage;
    private TextView tvImageHint;
    private EditText etDocumentType;
    private EditText etIssueDate;
    private EditText etExpiryDate;
    private EditText etNumber;
    private EditText etName;
    private EditText etIssuingCountry;
    private Button btnSubmit;

    /**
     * NONE means no type has been chosen yet and keeps the submit button disabled.
     */
    private TripBookingUserDocument.Type documentType = TripBookingUserDocument.Type.NONE;
    /**
     * Null until a date is picked; while null, the date picker opens on today and validateDates
     * fails.
     */
    private Calendar clIssue = null;
    private Calendar clExpiry = null;
    /**
     * Code matching the country name shown in etIssuingCountry; null until a country is picked,
     * which blocks submission.
     */
    private String strCountryCode;

    /**
     * Holds the text-change subscriptions so onDestroy can dispose them together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.upload_official_id), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_trip_booking_submit_document;
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        initViews();
        initPresenter();
        configureInputs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.dispose();

        // The presenter is told to stop only after the subscriptions are disposed, so no further
        // validation runs.
        presenter.onViewStopped();
    }

    private void initViews(){
        ivImage = findViewById(R.id.ivImage);
        tvImageHint = findViewById(R.id.tvImageHint);

        etDocumentType = findViewById(R.id.etDocumentType);
        etIssueDate = findViewById(R.id.etIssueDate);
        etExpiryDate = findViewById(R.id.etExpiryDate);
        etNumber = findViewById(R.id.etNumber);
        etName = findViewById(R.id.etName);
        etIssuingCountry = findViewById(R.id.etIssuingCountry);
        btnSubmit = findViewById(R.id.btnSubmit);

        ivImage.setOnClickListener(this);
        findViewById(R.id.vSelectImage).setOnClickListener(this);
        // These EditTexts act as buttons that open pickers; the picker results, not the typed
        // text, are what validation and submission use for type, dates and country.
        findViewById(R.id.etDocumentType).setOnClickListener(this);
        findViewById(R.id.etIssueDate).setOnClickListener(this);
        findViewById(R.id.etExpiryDate).setOnClickListener(this);
        findViewById(R.id.etIssuingCountry).setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // Submit starts disabled and is enabled only by validateInputs.
        btnSubmit.setEnabled(false);
    }

    private void configureInputs() {
        // RxBinding's textChanges emits the current text on subscribe, so skip(1) drops that first
        // value and validation runs only on real edits. The map is used just for its side effect,
        // and subscribe takes no consumer. Pickers also trigger these streams, because they call
        // setText.
        compositeDisposable.add(
                RxTextView.textChanges(etName)
                        .skip(1)
                        .map( strS -> {
                            validateInputs();
                            return strS.toString();
                        })
                        .subscribe()
        );
        compositeDisposable.add(
                RxTextView.textChanges(etNumber)
                        .skip(1)
                        .map( strS -> {
                            validateInputs();
                            return strS.toString();
                        })
                        .subscribe()
        );
        compositeDisposable.add(
                RxTextView.textChanges(etDocumentType)
                        .skip(1)
                        .map( strS -> {
                            validateInputs();
                            return strS.toString();
                        })
                        .subscribe()
        );
        compositeDisposable.add(
                RxTextView.textChanges(etIssuingCountry)
                        .skip(1)
                        .map( strS -> {
                            validateInputs();
                            return strS.toString();
                        })
                        .subscribe()
        );
        compositeDisposable.add(
                RxTextView.textChanges(etIssueDate)
                        .skip(1)
                        .map( strS -> {
                            validateInputs();
                            return strS.toString();
                        })
                        .subscribe()
        );
        compositeDisposable.add(
                RxTextView.textChanges(etExpiryDate)
                        .skip(1)
                        .map( strS -> {
                            validateInputs();
                            return strS.toString();
                        })
                        .subscribe()
        );
    }

    private void validateInputs(){
        String strName = etName.getText().toString().trim();
        String strNumber = etNumber.getText().toString().trim();

        // For type, dates and country the check reads the stored fields rather than the EditText
        // text, so text alone cannot satisfy it.
        boolean isValid = imagePath != null
                            && !strName.isEmpty()
                            && !strNumber.isEmpty()
                            && documentType != TripBookingUserDocument.Type.NONE
                            && validateDates()
                            && strCountryCode != null;
        btnSubmit.setEnabled(isValid);
    }

    private void initPresenter(){
        TripBookingSubmitDocumentPresenter mPresenter = new TripBookingSubmitDocumentPresenter(new TripBookingSubmitDocumentInteractor());
        mPresenter.onViewAttached(this);
        mPresenter.onViewStarted();
    }

    private void onSubmitSelected() {
        // getFileToByte returns null if the image cannot be re-read, and that null is passed to
        // the builder unchanged.
        String strImage = getFileToByte(imagePath);
        String strNumber = etNumber.getText().toString();
        String strName = etName.getText().toString();
        // The same formatter fills the date fields on screen, so the submitted dates match what
        // the user sees.
        String strIssueDate = TripBookingUtils.generateDocumentDate(clIssue);
        String strExpiryDate = TripBookingUtils.generateDocumentDate(clExpiry);

        TripBookingUserDocument document = new TripBookingUserDocument.Builder()
                .setStrImageBase64(strImage)
                .setDocumentType(documentType)
                .setDocumentNumber(strNumber)
                .setFullname(strName)
                .setCountryCode(strCountryCode)
                .setStrIssueDate(strIssueDate)
                .setStrExpiryDate(strExpiryDate)
                .build();

        presenter.onSubmitSelected(document);
    }

    @Override
    public void setPresenter(TripBookingSubmitDocumentContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showSubmissionInProgress() {
        showProgressDialog(R.string.uploading_your_document);
    }

    @Override
    public void showSubmissionFailed(String message) {
        hideProgressDialog();
        Toast.makeText(getBaseContext(), getString(R.string.trips__document_submission_failure), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishWithResultFlagOn() {
        hideProgressDialog();
        Toast.makeText(getBaseContext(), R.string.trip__booking_document_submission_success, Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void openDocumentTypeSelector(){
        AlertDialog.Builder strAlertDocumentTypes = new AlertDialog.Builder(TripBookingSubmitDocumentActivity.this);
        strAlertDocumentTypes
                .setItems(
                        TripBookingUtils.getDocumentTypeDisplayNames(getBaseContext()),
                        (dialog, which) -> {
                            // The list index is used directly as an index into the enum's values,
                            // so the display-name array must follow the enum's declaration order.
                            // documentType is assigned before setText so the validation triggered
                            // by the text change sees the new type.
                            documentType = TripBookingUserDocument.Type.values()[which];
                            onDocumentTypeSet();
                        }
                );
        strAlertDocumentTypes.create().show();
    }

    private void onDocumentTypeSet(){
        String strDisplayDocumentType = TripBookingUtils.getDocumentTypeDisplayName(getBaseContext(), documentType);
        etDocumentType.setText(strDisplayDocumentType);
    }

    private void openIssueDateSelector(){
        int selectedYear;
        int selectedMonth;
        int selectedDay;

        // The picker opens on the stored date if there is one, otherwise on today.
        if (clIssue == null) {
            Calendar calendar = Calendar.getInstance();
            selectedYear = calendar.get(Calendar.YEAR);
            selectedMonth = calendar.get(Calendar.MONTH);
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            selectedYear = clIssue.get(Calendar.YEAR);
            selectedMonth = clIssue.get(Calendar.MONTH);
            selectedDay = clIssue.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog.OnDateSetListener onDateSet = (view, year, month, dayOfMonth) -> {
            // A lazily created Calendar keeps the current time of day, and only year, month and
            // day are replaced. That time matters for validateDates comparisons.
            if (clIssue == null)
                clIssue = Calendar.getInstance();

            clIssue.set(Calendar.YEAR, year);
            // Month is the zero-based value the DatePicker supplies, matching Calendar.MONTH.
            clIssue.set(Calendar.MONTH, month);
            clIssue.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Writing the text fires etIssueDate's change stream, which re-validates.
            onIssueDateSet();
        };

        DatePickerDialog datePicker = new DatePickerDialog(TripBookingSubmitDocumentActivity.this,
                R.style.DatePickerTheme,
                onDateSet,
                selectedYear,
                selectedMonth,
                selectedDay
        );
        datePicker.show();
    }

    private void onIssueDateSet(){
        String strIssueDate = TripBookingUtils.generateDocumentDate(clIssue);
        etIssueDate.setText(strIssueDate);
    }

    private void openExpiryDateSelector(){
        int selectedYear;
        int selectedMonth;
        int selectedDay;

        if (clExpiry == null) {
            Calendar calendar = Calendar.getInstance();
            selectedYear = calendar.get(Calendar.YEAR);
            selectedMonth = calendar.get(Calendar.MONTH);
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            selectedYear = clExpiry.get(Calendar.YEAR);
            selectedMonth = clExpiry.get(Calendar.MONTH);
            selectedDay = clExpiry.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog.OnDateSetListener onDateSet = (view, year, month, dayOfMonth) -> {
            // Same pattern as the issue date. An expiry picked as today keeps the time it was
            // created, which is already past when validateDates builds a newer "now", so today is
            // rejected.
            if (clExpiry == null)
                clExpiry = Calendar.getInstance();

            clExpiry.set(Calendar.YEAR, year);
            clExpiry.set(Calendar.MONTH, month);
            clExpiry.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            onExpiryDateSet();
        };

        DatePickerDialog datePicker = new DatePickerDialog(TripBookingSubmitDocumentActivity.this,
                R.style.DatePickerTheme,
                onDateSet,
                selectedYear,
                selectedMonth,
                selectedDay
        );
        datePicker.show();
    }

    private void onExpiryDateSet(){
        String strExpiryDate = TripBookingUtils.generateDocumentDate(clExpiry);
        etExpiryDate.setText(strExpiryDate);
    }

    private void openIssuingCountrySelector(){
        String[] countryNames = TripBookingUtils.generateCountryNamesList(getBaseContext());
        // Names and codes are parallel arrays, and the same tapped index selects from both.
        String[] countryCodes = TripBookingUtils.generateCountryCodesList(getBaseContext());

        AlertDialog.Builder strAlertDocumentTypes = new AlertDialog.Builder(TripBookingSubmitDocumentActivity.this);
        strAlertDocumentTypes
                .setItems(
                        countryNames,
                        (dialog, which) -> {
                            String strCountry = countryNames[which];
                            strCountryCode = countryCodes[which];
                            onIssuingCountrySet(strCountry);
                        }
                );
        strAlertDocumentTypes.create().show();
    }

    private void onIssuingCountrySet(String strCountry){
        etIssuingCountry.setText(strCountry);
    }

    @Override
    public void onClick(View v) {
        // The image view and the select area both open the picker; every other branch maps one
        // field or the submit button to its action.
        if (v.getId() == R.id.ivImage || v.getId() == R.id.vSelectImage){
            openImagePicker();
        } else if (v.getId() == R.id.etDocumentType) {
            openDocumentTypeSelector();
        } else if (v.getId() == R.id.etIssueDate) {
            openIssueDateSelector();
        } else if (v.getId() == R.id.etExpiryDate) {
            openExpiryDateSelector();
        } else if (v.getId() == R.id.etIssuingCountry) {
            openIssuingCountrySelector();
        } else if (v.getId() == R.id.btnSubmit) {
            onSubmitSelected();
        }
    }

    private void openImagePicker(){
        Intent selectPhoto = new Intent(mContext, RayMediaPickerActivity.class);

        ArrayList<Integer> arrayL = new ArrayList<>();
        // Only the camera and gallery actions are offered.
        arrayL.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.getValue());
        arrayL.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue());

        selectPhoto.putIntegerArrayListExtra("dialog_items", arrayL);
        // The picker is asked not to upload; the local file path is read back from the "path"
        // extra in the launcher callback.
        selectPhoto.putExtra("should_upload", false);

        activityResultLauncherImagePicker.launch(selectPhoto);
    }

    /**
     * Registered as a field initializer, like any Activity Result launcher, so it exists before
     * the activity starts.
     */
    ActivityResultLauncher<Intent> activityResultLauncherImagePicker = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // A result without a "path" extra is ignored, leaving any earlier image in
                    // place.
                    if (result.getData() != null && result.getData().hasExtra("path")) {
                        String strPath = result.getData().getStringExtra("path");
                        onImageSelected(strPath);
                    }
                }
            });

    private void onImageSelected(String strPath) {
        // A null path clears the stored image and shows the hint again.
        if (strPath == null){
            Toast.makeText(getBaseContext(), R.string.error_try_again_later, Toast.LENGTH_SHORT).show();
            imagePath = null;
            tvImageHint.setVisibility(View.VISIBLE);
            return;
        }

        // The stored path is the compressed copy. Decoding it checks that it is a readable image,
        // and a failed decode clears the path so submission stays blocked.
        imagePath = ImagesManager.compressImageFromCamera(strPath);
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

        if (bitmap != null){
            ivImage.setImageBitmap(bitmap);
            tvImageHint.setVisibility(View.GONE);
        } else {
            imagePath = null;
            tvImageHint.setVisibility(View.VISIBLE);
        }

        // Re-validated here because picking an image changes no EditText, so no text stream would
        // fire.
        validateInputs();
    }

    /**
     * Valid only when both dates exist, expiry is strictly after now, and issue is strictly before
     * expiry. For example, with issue on 1 March and expiry on 1 January of the same year, issue
     * is not before expiry and the check fails.
     */
    private boolean validateDates() {
        Calendar calendar = Calendar.getInstance();

        if (clIssue == null || clExpiry == null) {
            return false;
        } else if (clExpiry.compareTo(calendar) <= 0) {
            return false;
        } else return clIssue.compareTo(clExpiry) < 0;
    }


    // Encodes the image file as a Base64 JPEG string, or returns null if it can't be read
    private String getFileToByte(String filePath){
        Bitmap bmp = null;
        ByteArrayOutputStream bos = null;
        byte[] bt = null;
        String encodeString = null;
        try {
            bmp = BitmapFactory.decodeFile(filePath);
            bos = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG quality setting. If decodeFile returned null, this
            // call throws, the catch swallows it, and encodeString stays null.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bt = bos.toByteArray();
            // NO_WRAP produces one unbroken line with no newlines inserted into the Base64 text.
            encodeString = Base64.encodeToString(bt, Base64.NO_WRAP);
        } catch (Exception e) {
        }
        return encodeString;
    }
}
