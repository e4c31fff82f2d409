/*
 * Shows a user's profile read-only. openUserProfile packs a User and a from-chat flag into the
 * launching Intent, and preGUI reads them back. GUI binds the views, and postGUI then wires the
 * mobile and email actions, decides whether the message button appears, fills the fixed fields and
 * asks the server for extra dynamic fields. The fixed fields reuse edit texts made non-editable,
 * and an empty value hides both its label and its value. Dynamic fields arrive asynchronously: a
 * spinner sits at the end of the profile layout while the request runs and is removed on success
 * or failure.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.appconfiguration.ProfileViewMode;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.ProfileDynamicHandler;
import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.chat.User;
import mobi.ixtevan.raylibrary.section.chats.ChatActivity;
import mobi.ixtevan.raylibrary.utils.CopyUtils;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.DynamicFieldLayout;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.DynamicFieldView;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.DynamicFieldViewFactory;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

public class RayProfileActivity extends RayBaseActivity {


    /**
     * Log tag, used when the user has no uid and the dynamic-field request is skipped.
     */
    private static final String TAG = RayProfileActivity.class.getSimpleName();

    // model
    private User user;

    // view
    private LinearLayout linearLayoutProfile;
    private FFEditText firstNameEditText;
    private FFEditText lastNameEditText;
    private FFEditText mobileEditText;
    private FFEditText emailEditText;
    private FFEditText professionalTitleEditText;
    private FFTextView firstNameTextView;
    private FFTextView lastNameTextView;
    private FFTextView mobileTextView;
    private FFTextView emailTextView;
    private FFTextView genderTextView;
    private FFTextView professionalTextView;
    /**
     * Shown only for a different user while profile viewing is allowed, as decided in postGUI.
     */
    private FloatingActionButton fabMessageContact;
    private ImageView profilePicture;
    private LinearLayout dynamicLayout;
    private RadioGroup genderRadioGroup;
    private RadioButton radioMale;
    private RadioButton radioFemale;
    // control
    private boolean isFromChat;
    /**
     * Stays null until the dynamic-field request succeeds; drawDynamicFields treats null as
     * nothing to draw.
     */
    private List<DynamicField> dynamicFields;

    /**
     * Opens the profile as if not launched from a chat, so the message button starts a new
     * ChatActivity rather than going back.
     */
    public static void openUserProfile(Context ctx, User user) {
        openUserProfile(ctx, user, false);

    }


    /**
     * Starts the screen only when profile viewing is not NOT_ALLOWED and there is a context, a
     * user and a non-empty user id; otherwise the call does nothing. The "user" and "from_chat"
     * keys must match the ones preGUI reads.
     */
    public static void openUserProfile(Context ctx, User user, boolean isFromChat) {
        if (AppConfig.profileViewMode != ProfileViewMode.NOT_ALLOWED)
            if (ctx != null && user != null && !TextUtils.isEmpty(user.getUserId())) {

                Intent intent = new Intent(ctx, RayProfileActivity.class);
                intent.putExtra("user", user);
                intent.putExtra("from_chat", isFromChat);
                ctx.startActivity(intent);

            }
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // If the extra is absent, isFromChat keeps its default of false.
        if (getIntent().hasExtra("from_chat"))
            isFromChat = getIntent().getBooleanExtra("from_chat", true);

        if (getIntent().hasExtra("user")) {
            // The cast expects a Serializable User, as openUserProfile stores it. postGUI and
            // addProfileData read user, so the screen must be started with this extra.
            user = (User) getIntent().getSerializableExtra("user");

        }
    }



    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // view
        linearLayoutProfile = findViewById(R.id.linearLayoutProfile);
        // Every view used by postGUI and addProfileData is bound here, so GUI must run before
        // them.
        firstNameTextView = findViewById(R.id.textView_first_name);
        lastNameTextView = findViewById(R.id.textView_last_name);
        mobileTextView = findViewById(R.id.textView_mobile);
        emailTextView = findViewById(R.id.textView_email);
        genderTextView = findViewById(R.id.textView_gender);

        professionalTextView = findViewById(R.id.textView_professional_title);
        firstNameEditText = findViewById(R.id.editText_first_name);
        lastNameEditText = findViewById(R.id.editText_last_name);
        mobileEditText = findViewById(R.id.editText_mobile);
        emailEditText = findViewById(R.id.editText_email);
        professionalTitleEditText = findViewById(R.id.editText_professional_title);
        fabMessageContact = findViewById(R.id.fabMessageContact);
        profilePicture = findViewById(R.id.profilePicture);
        dynamicLayout = findViewById(R.id.dynamic_layout);
        //Radio group Controllers
        genderRadioGroup = findViewById(R.id.genderRadioGroup);
        radioMale = findViewById(R.id.radioMale);
        radioFemale = findViewById(R.id.radioFemale);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // Tapping the phone number offers two items. Index 0 copies the shown text to the
        // clipboard under the mobile_number label. Index 1 opens the dialer with a tel: URI built
        // from that text, for example "tel:" + "555 0100" gives "tel:555 0100"; ACTION_DIAL only
        // fills in the dialer, so no call is placed without the user.
        mobileEditText.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
            builder.setItems(new CharSequence[]
                    {getString(R.string.copy), getString(R.string.call)},
                    (dialog, which) -> {
                        switch (which) {
                            case 0:
                                CopyUtils.copyToClipBoard(getString(R.string.mobile_number), mobileEditText.getText().toString());
                                break;
                            case 1:
                                Uri number = Uri.parse("tel:" + mobileEditText.getText().toString());
                                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                                startActivity(callIntent);
                                break;
                        }
                    });
            builder.create().show();
        });

        // Same copy-or-act menu for the email. Index 1 sends an ACTION_SENDTO intent with a
        // mailto: URI. The ActivityNotFoundException that is raised when no app handles it is
        // caught and only printed.
        emailEditText.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
            builder.setItems(new CharSequence[]
                            {getString(R.string.copy), getString(R.string.send_email)},
                    (dialog, which) -> {
                        switch (which) {
                            case 0:

                                CopyUtils.copyToClipBoard("Email", emailEditText.getText().toString());
                                break;
                            case 1:
                                try {
                                    startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailEditText.getText().toString())));
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }

                                break;
                        }
                    });
            builder.create().show();
        });

        // The message button appears only when profile viewing is allowed and the shown user's id
        // differs from the signed-in id, compared case-insensitively; in every other case it is
        // hidden.
        if (AppConfig.profileViewMode != ProfileViewMode.NOT_ALLOWED && !user.getUserId().equalsIgnoreCase(S.prefs.getUserID())) {
            fabMessageContact.show();

            fabMessageContact.setOnClickListener(v -> {
                // When the screen was opened from a chat, going back returns to that chat instead
                // of stacking a second ChatActivity. Otherwise a new chat starts with this user's
                // id, nickname, domain and avatar URL.
                if (isFromChat) {
                    RayProfileActivity.this.onBackPressed();
                } else {
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("participant", user.getUserId());
                    intent.putExtra("nickname", user.getNickname());
                    intent.putExtra("domain_id", user.getDomainId());
                    intent.putExtra("avatarurl", user.getAvatarurl());
                    startActivity(intent);
                }
            });
        } else
            fabMessageContact.hide();

        // The fixed fields are filled before the dynamic request starts, so the static profile is
        // visible while the network call runs.
        addProfileData();
        getDynamicFields();
    }




    /**
     * Turns the edit texts into read-only displays and fills them from user; relies on the views
     * bound in GUI.
     */
    private void addProfileData() {
        // Make all edit text fields non-focusable
        firstNameEditText.setFocusable(false);
        lastNameEditText.setFocusable(false);
        mobileEditText.setFocusable(false);
        emailEditText.setFocusable(false);
        professionalTitleEditText.setFocusable(false);

        // Disable first, last names and title; mobile and email stay clickable
        firstNameEditText.setEnabled(false);
        lastNameEditText.setEnabled(false);
        // Mobile and email stay enabled and clickable because their postGUI click listeners open
        // the copy/dial and copy/email menus. Making every field non-focusable keeps the keyboard
        // from opening.
        mobileEditText.setClickable(true);
        mobileEditText.setEnabled(true);
        emailEditText.setClickable(true);
        emailEditText.setEnabled(true);
        professionalTitleEditText.setEnabled(false);

        // Disable Radio Buttons
        radioMale.setEnabled(false);
        radioFemale.setEnabled(false);

        // Change Backgrounds for edit text
        Drawable TransparentBackground = ContextCompat.getDrawable(mContext, R.drawable.transparent);
        firstNameEditText.setBackground(TransparentBackground);
        lastNameEditText.setBackground(TransparentBackground);
        mobileEditText.setBackground(TransparentBackground);
        emailEditText.setBackground(TransparentBackground);
        // The app colour sets the two actionable fields apart from the disabled ones.
        mobileEditText.setTextColor(getResources().getColor(R.color.color_app));
        emailEditText.setTextColor(getResources().getColor(R.color.color_app));

        professionalTitleEditText.setBackground(TransparentBackground);

        // Remove compound drawables from the labels
        firstNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        lastNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        mobileTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        emailTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        genderTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        professionalTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

        String image_Url = user.getAvatarurl();

        // Each call hides both label and value when the value is empty; for example, a user with
        // no phone shows no mobile row at all.
        setupField(user.getFname(), firstNameTextView, firstNameEditText);
        setupField(user.getLname(), lastNameTextView, lastNameEditText);
        setupField(user.getPhone(), mobileTextView, mobileEditText);
        setupField(user.getEmail(), emailTextView, emailEditText);
        setupField(user.getAbout(), professionalTextView, professionalTitleEditText);

        // Gender follows the same hide-when-empty rule. A value other than male or female
        // (case-insensitive) shows the row with neither radio button checked.
        if (genderTextView != null && genderRadioGroup != null) {
            if (TextUtils.isEmpty(user.getGender())) {
                genderTextView.setVisibility(View.GONE);
                genderRadioGroup.setVisibility(View.GONE);
            } else {
                genderTextView.setVisibility(View.VISIBLE);
                genderRadioGroup.setVisibility(View.VISIBLE);

                if (user.getGender().equalsIgnoreCase("male")) {
                    radioMale.setChecked(true);
                } else if (user.getGender().equalsIgnoreCase("female")) {
                    radioFemale.setChecked(true);
                }
            }
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ImageHandler.loadImage(image_Url, R.drawable.profile_placeholder_big, profilePicture);

    }

    /**
     * Requests the profile's extra fields by numeric uid for the active domain. An empty uid is
     * logged and the request is skipped, so no spinner appears and the dynamic area stays empty.
     */
    private void getDynamicFields() {
        // get uid of user from his profile
        String uid = user.getUid();
        if (TextUtils.isEmpty(uid)) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "user UID is null or empty");
            return;
        }

        // add loading indicator
        final ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        progressBar.setVisibility(View.VISIBLE);
        // The spinner is 100 by 100 pixels, centred horizontally and appended at the end of the
        // profile layout; both callbacks below remove it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(100, 100);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        progressBar.setLayoutParams(layoutParams);
        linearLayoutProfile.addView(progressBar);
        // cast uid from string to int for the petition
        int userId = Integer.parseInt(uid);
        MockFooPetition petition = Petition.getProfileDynamicFields(mContext, DomainManager.getActiveDomainId(), userId)
                .setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object object, boolean b) {
                // On success, the handler's list replaces dynamicFields and is drawn before the
                // spinner is removed.
                ProfileDynamicHandler dynamicHandler = (ProfileDynamicHandler) object;
                dynamicFields = dynamicHandler.getDynamicFields();
                drawDynamicFields();
                // remove loading indicator
                linearLayoutProfile.removeView(progressBar);
            }

            @Override
            public void onFailed() {

                // Failure keeps the base listener's handling, then removes the spinner and leaves
                // the dynamic area as it was.
                super.onFailed();
                linearLayoutProfile.removeView(progressBar);
            }
        });
        // The listener and the silent flag are set before run so that they apply to this request.
        petition.setSilent(true);
        petition.run();
    }

    /**
     * Clears the dynamic container. When fields exist, it builds their views through the factory,
     * wraps them in one DynamicFieldLayout and adds that to the container; when dynamicFields is
     * null the container stays empty.
     */
    private void drawDynamicFields() {
        dynamicLayout.removeAllViews();
        if (dynamicFields != null) {
            dynamicLayout.removeAllViews();
            List<DynamicFieldView> fieldViews = DynamicFieldViewFactory.getInstance().getDynamicView(this, dynamicFields
                    , false, false, false, null);
            DynamicFieldLayout dynamicFieldLayout = new DynamicFieldLayout(mContext);
            dynamicFieldLayout.addDynamicViews(fieldViews);
            dynamicLayout.addView(dynamicFieldLayout);
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.profile), RayToolbar.Type.SUB, true);
    }


    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_ray_profile;
    }


    @Override
    public String getGAName() {
        return "My Profile";
    }

    /**
     * Shows label and value with the text when field has content, and hides both when it is null
     * or empty. Nothing changes if either view is missing from the layout.
     */
    private void setupField(String field, FFTextView field_text_view, FFEditText field_edit_text) {
        if (field_text_view != null && field_edit_text != null) {
            if (TextUtils.isEmpty(field)) {
                field_text_view.setVisibility(View.GONE);
                field_edit_text.setVisibility(View.GONE);
            } else {
                field_text_view.setVisibility(View.VISIBLE);
                field_edit_text.setVisibility(View.VISIBLE);
                field_edit_text.setText(field);
                }
        }
    }
}
