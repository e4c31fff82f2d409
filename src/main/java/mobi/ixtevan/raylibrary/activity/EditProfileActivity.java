/*
 * Shows a profile form built from dynamic fields, used either to edit an existing profile or to
 * complete registration after sign-in. preGUI reads the mode, phone number, referral code and raw
 * registration response from the intent before any view exists. GUI binds the views, and postGUI
 * loads the stored picture and wires the picture picker, the save button and an optional skip
 * action. getDynamicFields overrides a DynamicActivity hook and builds the form either from the
 * registration response or from a server request, then prefills static fields from the stored
 * user. imagePath is shared state: picker results change it, getDialogItems reads it, and both
 * save requests send it.
 */
package mobi.ixtevan.raylibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.ProfileDynamicHandler;
import mobi.ixtevan.raylibrary.comm.handlers.ProfileHandler;
import mobi.ixtevan.raylibrary.features.authentication.AuthenticationActivity;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.DynamicFields.LocationField;
import mobi.ixtevan.raylibrary.object.DynamicFields.RayFieldValue;
import mobi.ixtevan.raylibrary.object.DynamicFields.SelectorField;
import mobi.ixtevan.raylibrary.object.DynamicFields.SingleValue;
import mobi.ixtevan.raylibrary.object.DynamicFields.TextField;
import mobi.ixtevan.raylibrary.object.Profile;
import mobi.ixtevan.raylibrary.object.User;
import mobi.ixtevan.raylibrary.utils.DialogUtils;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.DynamicFieldView;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.RayLocationFieldView;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.RayTextFieldView;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.raylibrary.xmpp.management.RayChatHandler;
import mobi.ixtevan.rayui.FFButton;

public class EditProfileActivity extends DynamicActivity {
    /**
     * Intent extra keys. preGUI reads all four, and openCompleteRegistrationFlow writes them.
     * ARG_RESPONSE carries the registration response as JSON text, which is parsed again in
     * preGUI, in the skip action and in getDynamicFields.
     */
    public static final String ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER";
    public static final String ARG_REFERRAL_CODE = "ARG_REFERRAL_CODE";
    public static final String ARG_RESPONSE = "ARG_RESPONSE";
    public static final String ARG_IS_COMPLETE_REGISTRATION_MODE = "ARG_IS_COMPLETE_REGISTRATION_MODE";

    /**
     * onActivityResult treats this request code as a location result and updates the form's
     * location view from its extras.
     */
    public static final int REQUEST_CODE = 111;
    private HeaderImageView profilePicImageView;
    private ConstraintLayout addImageRelativeLayout;
    /**
     * Current profile picture path. It is null until a stored picture or picker result sets it,
     * and empty after deletion. Either state hides the delete option in getDialogItems.
     */
    private String imagePath;
    /**
     * Set only when the picture area is clicked, so picker results update the picture only for
     * that launch. It is cleared after each picker result.
     */
    private boolean isProfile;

    private String phoneNumber, referralCode;

    /**
     * Chooses the button label, which request save sends, and whether the form comes from the
     * intent response or from the server.
     */
    private boolean isCompleteRegistrationFlow = false;
    /**
     * This flag when shouldCompleteRegistration is true means users are forced to complete their registrations
     */
    private boolean shouldCompleteRegistration = true;
    /**
     * Made visible only by setupPolicyFields in registration mode. While visible, it must be
     * checked before save proceeds.
     */
    private CheckBox policyCheckBox;

    /**
     * Filled from the location result extras, defaulting to 0 when an extra is absent.
     */
    public double latitude;
    public double longitude;


    /**
     * Starts this screen in registration mode. A null context returns without doing anything.
     */
    public static void openCompleteRegistrationFlow(Context context, String response, String phoneNumber, String referralCode) {
        if (context == null) return;
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra(ARG_IS_COMPLETE_REGISTRATION_MODE, true);
        intent.putExtra(ARG_PHONE_NUMBER, phoneNumber);
        intent.putExtra(ARG_REFERRAL_CODE, referralCode);
        intent.putExtra(ARG_RESPONSE, response);
        intent.putExtra("is_required", true);
        intent.putExtra("is_editable", true);
        context.startActivity(intent);
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        isProfile = false;
        // Mode and arguments are read here, before GUI and postGUI, because the button label and
        // the skip action depend on them.
        isCompleteRegistrationFlow = getIntent().getBooleanExtra(ARG_IS_COMPLETE_REGISTRATION_MODE, false);
        phoneNumber = getIntent().getStringExtra(ARG_PHONE_NUMBER);
        referralCode = getIntent().getStringExtra(ARG_REFERRAL_CODE);
        // A missing or malformed response, or one without the key, throws and is swallowed.
        // shouldCompleteRegistration then keeps its default of true, and no skip action is
        // offered. For example, {"should_complete_registration":0} gives false.
        try {
            JSONObject registrationData = new JSONObject(getIntent().getStringExtra(ARG_RESPONSE));
            shouldCompleteRegistration = registrationData.getInt("should_complete_registration") == 1;
        } catch (Exception ignore) {
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        profilePicImageView = (HeaderImageView) findViewById(R.id.imageView_profile_pic);
        addImageRelativeLayout = (ConstraintLayout) findViewById(R.id.relativeLayout_add_image);
        policyCheckBox = findViewById(R.id.policy_checkbox);

        // A ratio of 1 keeps the picture view square.
        profilePicImageView.setAspectRatio(1f);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // Loads the stored picture, which also sets imagePath before the picker can be opened.
        addProfileData();

        addImageRelativeLayout.setOnClickListener(v -> {
            isProfile = true;
            Intent intent = new Intent(mContext, RayMediaPickerActivity.class);
            // The list is built at click time, so the delete option reflects whether a picture is
            // set right now.
            intent.putIntegerArrayListExtra("dialog_items", getDialogItems());
            intent.putExtra("profilePic", true);
            intent.putExtra("is_editable", true);
            startActivityForResult(intent, RayMediaPickerActivity.RESULT_IMAGE_PICKER);

        });

        FFButton btn_save = (FFButton) findViewById(R.id.btn_save);
        btn_save.setText(isCompleteRegistrationFlow ? R.string.register : R.string.save);
        btn_save.setOnClickListener(v -> {
            // Required fields are checked first and the policy second. With no form laid out, the
            // field check is skipped.
            if (dynamicFieldLayout != null && !dynamicFieldLayout.isAllFieldsFilled()) {
                Toast.makeText(mContext, R.string.please_fill_all_the_required_fields, Toast.LENGTH_LONG).show();
                return;
            }
            // Only a visible checkbox is enforced, so edit mode never asks for policy acceptance.
            if (policyCheckBox.getVisibility() == View.VISIBLE) {
                if (!policyCheckBox.isChecked()) {
                    showAlert(getString(R.string.policies_notice), getString(R.string.auth__policy_accept_message));
                    return;
                }
            }
            if (isCompleteRegistrationFlow) completeRegistration();
            else updateProfile();
        });

        // Skip is offered only when the server allows it and the user is not already flagged as
        // having skipped. Confirming logs the user in from the response's "user" object and sets
        // the incomplete flag. The flag is still set after the launcher starts because finish()
        // does not stop this code. Any exception shows a retry toast instead.
        if (!shouldCompleteRegistration && !AuthenticationActivity.Companion.isUserRegistrationIncomplete()) {
            toolbar.setRightText(getString(R.string.skip), false, v ->
                    DialogUtils.showConfirmationWithNegativeBtnDialog(this, getString(R.string.skip_registration),
                            getString(R.string.registration__skip_message), getString(R.string.skip),
                            () -> {
                                try {
                                    JSONObject registrationData = new JSONObject(getIntent().getStringExtra(ARG_RESPONSE));
                                    registerUserAndOpenHomeScreen(new User(registrationData.getJSONObject("user")));
                                    AuthenticationActivity.Companion.setUserRegistrationIncomplete(true);
                                } catch (Exception e) {
                                    Toast.makeText(this, getString(R.string.error_again), Toast.LENGTH_LONG).show();
                                }
                            },
                            getString(R.string.cancel), null
                    )
            );
        }
    }


    /**
     * Returns picker action values: camera and gallery always, and delete only when imagePath is
     * non-null and non-empty.
     */
    public ArrayList<Integer> getDialogItems() {
        ArrayList<Integer> dialogList = new ArrayList<>();
        dialogList.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.getValue());
        dialogList.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue());
        if (!TextUtils.isEmpty(imagePath))
            dialogList.add(RayMediaPickerActivity.MediaAction.DELETE.getValue());
        return dialogList;
    }

    /**
     * Sends the picture path, the static field map and the dynamic field array. An empty map and
     * an empty array stand in when no form exists.
     */
    private void updateProfile() {
        Petition.updateProfile(mContext, DomainManager.getActiveDomainId(), imagePath,
                this.dynamicFieldLayout == null ? new HashMap<>() : this.dynamicFieldLayout.getStaticFieldValues(),
                this.dynamicFieldLayout == null ? new JSONArray() : this.dynamicFieldLayout.getJsonDynamicFieldValues()
        ).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object object, boolean cache) {
                ProfileHandler profileHandler = (ProfileHandler) object;
                User user = profileHandler.getUser();
                Profile profile = user.getProfile();

                // On success, the returned user replaces the stored profile, and the mobile number
                // is stored separately.
                S.prefs.setUserProfile(user);
                String firstName = profile.getFname();
                String lastName = profile.getLname();
                // The chat display name is first name, a space, then last name. For example, "A"
                // and "B" give "A B".
                String jid = firstName + " " + lastName;
                S.prefs.setMobileNumber(EditProfileActivity.this.mContext, profile.getMobileNumber());

                RayChatHandler.getInstance().updateProfileMessage(S.prefs.getUserID(), jid, firstName, lastName, profile.getImage(), DomainManager.getActiveDomainId());

                // The local broadcast tells listeners in this process that the picture update
                // finished, and the screen then closes.
                LocalBroadcastManager.getInstance(EditProfileActivity.this.mContext).sendBroadcast(new Intent("mobi.ixtevan.android.mistatus.PROFILE_PIC_UPLOAD_ENDED"));
                EditProfileActivity.this.finish();
            }
        }).run();
    }

    /**
     * Same payload as updateProfile, plus the phone number and referral code taken from the
     * intent.
     */
    private void completeRegistration() {
        Petition.completeRegistration(mContext, DomainManager.getActiveDomainId(), imagePath, phoneNumber, referralCode,
                this.dynamicFieldLayout == null ? new HashMap<>() : this.dynamicFieldLayout.getStaticFieldValues(),
                this.dynamicFieldLayout == null ? new JSONArray() : this.dynamicFieldLayout.getJsonDynamicFieldValues()
        ).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object object, boolean cache) {
                // On success, the OTP session is cleared and registration is marked complete
                // before logging in. This means the skip condition in postGUI no longer applies on
                // later visits.
                AuthenticationActivity.Companion.clearUserPassedOtpSession();
                AuthenticationActivity.Companion.setUserRegistrationIncomplete(false);

                final User user = ((ProfileHandler) object).getUser();

                EditProfileActivity.this.registerUserAndOpenHomeScreen(user);

                // Reads any pending dynamic link from this screen's intent to attach campaign data
                // to the sign_up event. The listeners run after finish(), so they use an
                // application-level or stored context rather than the view.
                FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                        .addOnSuccessListener(pendingDynamicLinkData -> {
                                    Bundle params = new Bundle();
                                    if (pendingDynamicLinkData != null && pendingDynamicLinkData.getLink() != null) {
                                        // HitBuilders parses the link's utm parameters into its
                                        // map under the keys "&cs", "&cm" and "&cn". These are
                                        // campaign source, medium and name. A parameter absent
                                        // from the URL yields null, which Bundle stores as null.
                                        Map<String, String> params1 = new HitBuilders.EventBuilder()
                                                .setCampaignParamsFromUrl(pendingDynamicLinkData.getLink().toString())
                                                .build();
                                        params.putString("utm_source", params1.get("&cs"));
                                        params.putString("utm_medium", params1.get("&cm"));
                                        params.putString("utm_campaign", params1.get("&cn"));
                                    }

                                    params.putString("method", AppConfig.loginType.toString());
                                    // Log the sign up event
                                    FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("sign_up", params);
                                }
                        )
                        .addOnFailureListener(e -> {
                            Bundle params = new Bundle();
                            params.putString("method", AppConfig.loginType.toString());
                            // Log the sign up event
                            FirebaseAnalytics.getInstance(EditProfileActivity.this.mContext).logEvent("sign_up", params);
                        });
            }
        }).run();

    }

    /**
     * Stores the user and login state in order: profile, mobile number (only if a profile exists),
     * last login time, user id, then the logged-in flag in both session and prefs. NEW_TASK with
     * CLEAR_TASK starts the launcher as the root of a fresh task, so back cannot return to this
     * screen. finish() also closes this instance.
     */
    private void registerUserAndOpenHomeScreen(User user) {
        Profile profile = user.getProfile();
        S.prefs.setUserProfile(user);

        if (profile != null) {
            S.prefs.setMobileNumber(EditProfileActivity.this.mContext, profile.getMobileNumber());
        }

        S.prefs.setLastLoginTime(System.currentTimeMillis());

        S.prefs.setUserID(EditProfileActivity.this.mContext, String.valueOf(user.getId()));
        Session.get().setLoggedIn(true);
        S.prefs.setLoggedIn(getApplicationContext(), true);

        final Intent intent = new Intent(EditProfileActivity.this.mContext, LauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void addProfileData() {

        // With no stored user or profile, nothing is shown and imagePath stays null.
        User user = S.prefs.getUserProfile();
        if (user == null || user.getProfile() == null) {
            return;
        }

        Profile profile = user.getProfile();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        setProfileImage(profile.getImage());
    }

    @Override
    public void getDynamicFields() {
        // Registration mode builds the form locally from the response, with no network call. The
        // loader is hidden whether or not parsing succeeds.
        if (isCompleteRegistrationFlow) {
            showLoader();
            try {
                JSONObject registrationData = new JSONObject(getIntent().getStringExtra(ARG_RESPONSE));
                JSONArray staticFields = null;
                JSONArray dynamicFields = null;
                // Each array stays null when its key is absent, and that null is passed to
                // fillDynamicFields as-is.
                if (registrationData.has("profile_static_fields")) {
                    staticFields = new JSONArray(registrationData.getJSONArray("profile_static_fields"));
                }
                if (registrationData.has("profile_dynamic_fields")) {
                    dynamicFields = new JSONArray(registrationData.getJSONArray("profile_dynamic_fields"));
                }
                ProfileDynamicHandler profileDynamicHandler = new ProfileDynamicHandler();
                ProfileDynamicHandler.fillDynamicFields(profileDynamicHandler, staticFields, dynamicFields, null);
                drawDynamicFields(setStaticValues(profileDynamicHandler.getDynamicFields()));

                // Runs after drawDynamicFields so that the field views it scans already exist.
                validatePhoneNumberFieldForLoginWithPhoneFlow();
                setupPolicyFields();

            } catch (Exception e) {
                e.printStackTrace();
            }
            hideLoader();
            return;
        }
        // Edit mode takes the phone number from the stored profile, so the phone field can be
        // prefilled and locked.
        User user = S.prefs.getUserProfile();
        if (user != null && user.getProfile() != null) {
            phoneNumber = user.getProfile().getMobileNumber();
        }
        showLoader();
        MockFooPetition petition = Petition.getProfileDynamicFields(mContext, DomainManager.getActiveDomainId(), S.prefs.getUserProfile().getId())
                .setPetitionListener(new PetitionListener(this) {
            // Each callback hides the loader, so it never stays up after success, error, failure
            // or missing connectivity.
            @Override
            public void onSuccessful(Object o, boolean isCacheResponse) {
                ProfileDynamicHandler petitionResponse = (ProfileDynamicHandler) o;
                drawDynamicFields(setStaticValues(petitionResponse.getDynamicFields()));
                validatePhoneNumberFieldForLoginWithPhoneFlow();
                hideLoader();
            }

            @Override
            public void onError(Object petitionResponse) {
                super.onError(petitionResponse);
                hideLoader();
            }

            @Override
            public void onFailed() {
                super.onFailed();
                hideLoader();
            }

            @Override
            public void onConnectionNotAvailable(Inquiry<String> inquiry) {
                super.onConnectionNotAvailable(inquiry);
                hideLoader();
            }

            @Override
            public void onRequestError(Inquiry<String> errorResponse) {
                super.onRequestError(errorResponse);
                hideLoader();
            }
        });

        petition.setSilent(false);
        petition.run();
    }

    /**
     * Copies stored profile values into each static field before drawing. "gender" becomes a
     * selector value. Every other static field is cast to TextField and receives its text, so a
     * static non-gender field of another type fails the cast. Non-static fields are returned
     * unchanged.
     */
    private List<DynamicField> setStaticValues(List<DynamicField> dynamicFields) {
        for (DynamicField dynamicField : dynamicFields) {
            if (dynamicField.isStatic()) {
                if (dynamicField.getFieldId().equals("gender")) {
                    ((SelectorField) dynamicField).setValueField(new RayFieldValue(0, getSingleValues(getValue(dynamicField.getFieldId()))));
                } else {
                    ((TextField) dynamicField).setStaticValue(getValue(dynamicField.getFieldId()));
                }
            }
        }
        return dynamicFields;
    }

    /**
     * Looks up the stored gender string in GenderHashMap and wraps the result as a one-element
     * list. A string with no entry becomes the text "null" through String.valueOf.
     */
    private static ArrayList<SingleValue> getSingleValues(String genderValue) {
        ArrayList<SingleValue> genderValuesList = new ArrayList<>();
        SingleValue genderValue1 = new SingleValue(895, String.valueOf(ProfileDynamicHandler.GenderHashMap.get(genderValue)));
        genderValuesList.add(genderValue1);
        return genderValuesList;
    }

    /**
     * Returns "" when there is no stored user or profile, or when the id is not one of the six
     * handled keys. The handled keys return the stored values, which may themselves be null.
     */
    public static String getValue(String fieldID) {
        User user = S.prefs.getUserProfile();
        if (user == null) {
            return "";
        }
        Profile profile = user.getProfile();
        if (profile == null) {
            return "";
        }
        switch (fieldID) {
            case "fname":
                return profile.getFname();
            case "lname":
                return profile.getLname();
            case "email":
                return user.getEmail();
            case "phone":
                return profile.getMobileNumber();
            case "about":
                return profile.getAbout();
            case "gender":
                return profile.getGender();
        }
        return "";
    }

    /**
     * Updates the path first so getDialogItems and the save requests see it, then loads the image
     * with the large placeholder.
     */
    public void setProfileImage(String path) {
        imagePath = path;
        ImageHandler.loadImage(path, R.drawable.profile_placeholder_big, profilePicImageView);
    }

    /**
     * An empty path, rather than null, is what save sends after deletion. It also hides the delete
     * option.
     */
    public void deleteProfileImage() {
        profilePicImageView.setImageResource(R.drawable.profile_placeholder_big);
        imagePath = "";
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.profile), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For location results, data must be non-null when the result is OK. The early return
        // leaves isProfile untouched.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.hasExtra("longitude")) {
                    View view = dynamicFieldLayout.getLocationView();
                    longitude = data.getDoubleExtra("longitude", 0);
                    latitude = data.getDoubleExtra("latitude", 0);
                    LocationField location = (LocationField) data.getSerializableExtra("locationField");
                    ((RayLocationFieldView) view).setLocationField(location);
                }
            }
            return;
        } else if (requestCode == RayMediaPickerActivity.RESULT_IMAGE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                if (isProfile) {
                    // Deletion is applied before a new server path. If both extras arrive, the new
                    // picture wins.
                    if (data.hasExtra("delete")) deleteProfileImage();
                    if (data.hasExtra("path_server"))
                        setProfileImage(data.getStringExtra("path_server"));
                }
            }
        }
        // Cleared after any request other than the location code, so a later picker result cannot
        // be mistaken for a picture change.
        isProfile = false;
    }

    /**
     * Applies only in the phone-login flow. The first text field whose id equals "phone"
     * (case-insensitive) is filled with phoneNumber and locked. The loop stops at that match.
     */
    private void validatePhoneNumberFieldForLoginWithPhoneFlow() {
        if (!AppConfig.isLoginWithPhoneNumberFlow())
            return;

        if (dynamicFieldLayout.getDynamicFieldViews() == null || dynamicFieldLayout.getDynamicFieldViews().isEmpty()) {
            return;
        }
        for (DynamicFieldView view : dynamicFieldLayout.getDynamicFieldViews()) {
            if (view instanceof RayTextFieldView) {
                RayTextFieldView textFieldView = (RayTextFieldView) view;
                if (textFieldView.getTextField().getFieldId().equalsIgnoreCase("phone")) {
                    textFieldView.setValueField(phoneNumber);
                    textFieldView.setEditable(false);
                    break;
                }
            }
        }

    }

    private void setupPolicyFields() {
        policyCheckBox.setVisibility(View.VISIBLE);
        SpannableString spannableString = new SpannableString(getString(R.string.policy__accept_policy, getString(R.string.application_name)));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(EditProfileActivity.this, PolicyActivity.class).putExtra("url", AppConfig.policyUrl));
            }
        };
        // The clickable span always covers the final eight characters of the formatted text,
        // whatever the translation says there.
        spannableString.setSpan(clickableSpan, spannableString.length() - 8, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyCheckBox.setText(spannableString);
        // LinkMovementMethod is needed for taps on the span to reach its onClick.
        policyCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public String getGAName() {
        // Fixed screen name reported for this activity, the same in both modes.
        return "Edit My Profile";
    }
}
