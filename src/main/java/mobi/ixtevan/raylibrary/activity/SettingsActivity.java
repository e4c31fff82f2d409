/*
 * Shows the user's profile and settings screen through view binding and links each row to another
 * screen. On every resume it refreshes the name, image, landlord row, follower counts and
 * registration label from the stored profile. Rows for orders, subscriptions and posts appear only
 * when the active domain has the named feature, and the card row appears only when the domain has
 * a card gateway. It also keeps the notifications switch in step with preferences and shows the
 * current language under its label. Logout asks for confirmation first, and every fifth tap on the
 * version text sends logs.
 */
package mobi.ixtevan.raylibrary.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.food_delivery.OrderStatusActivity;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.databinding.ActivitySettingsBinding;
import mobi.ixtevan.raylibrary.features.all_requests.AllRequestsFragment;
import mobi.ixtevan.raylibrary.features.authentication.AuthenticationActivity;
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressFragment;
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord.LandlordFragment;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment;
import mobi.ixtevan.raylibrary.features.subscription.user_subscriptions.UserSubscriptionsActivity;
import mobi.ixtevan.raylibrary.object.Profile;
import mobi.ixtevan.raylibrary.object.User;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;
import mobi.ixtevan.raylibrary.utils.logs.SendLogsUtility;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class SettingsActivity extends RayBaseActivity {
    /**
     * Request code used when opening the policy screen for a result.
     */
    public static final int REQUEST_POLICY = 404;
    private ActivitySettingsBinding binding;

    /**
     * Counts taps on the version text between log uploads; it resets to 0 after each upload.
     */
    private int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.toolbar.setupHeader(this, toolbarConfig());
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        S.prefs.setBuildVersionName(mContext, binding.versionTextView);

        setSettingsListener();
        setNotificationListener();

        // The credit card row shows only when the active domain has a card gateway.
        if (DomainManager.getActiveDomain().hasCardGateway()) {
            binding.creditCardText.setVisibility(View.VISIBLE);
        } else {
            binding.creditCardText.setVisibility(View.GONE);
        }
    }


    @Override
    public int getContentView(Bundle savedInstanceState) {
        // Returns -1 because the content view is set from the binding in onCreate instead of by
        // layout id.
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so profile or registration changes made in screens opened from
        // here show up on return.
        setUserInfo();
    }

    private void setUserInfo() {
        User user = S.prefs.getUserProfile();
        // With no stored user, the name, image, landlord, followership and billing rows are left
        // as they are; the personal-info row below is still set.
        if (user != null) {
            Profile userProfile = user.getProfile();
            binding.userName.setText(userProfile.getFullname());
            binding.userImage.setImageUrl(userProfile.getImage(), R.drawable.small_profile_placeholder);

            if (user.isLandlord()) {
                binding.landlordText.setVisibility(View.VISIBLE);
                binding.landlordText.setOnClickListener(v -> {
                    FragmentContainerActivity.openFragment(this, new LandlordFragment());
                });
            } else {
                binding.landlordText.setVisibility(View.GONE);
            }

            // The followership row hides only when both counts are zero; for example, 0 followers
            // and 3 followees shows "0" and "3".
            if (user.followersCount == 0 && user.followeesCount == 0) {
                binding.followershipLayout.setVisibility(View.GONE);
            } else {
                binding.followershipLayout.setVisibility(View.VISIBLE);
                binding.followersText.setText(String.valueOf(user.followersCount));
                binding.followingText.setText(String.valueOf(user.followeesCount));
            }

            binding.followersLayout.setOnClickListener(v -> FragmentContainerActivity.openFragment(mContext, new FollowershipFragment()));
            binding.followeesLayout.setOnClickListener(v -> FragmentContainerActivity.openFragment(mContext, FollowershipFragment.openFolloweeMode()));

            binding.billingAddressText.setOnClickListener(v -> FragmentContainerActivity.openFragment(mContext, new BillingAddressFragment()));
        }

        // The label reflects the registration state at resume time, and the click handler checks
        // the state again when tapped.
        if (AuthenticationActivity.isUserRegistrationIncomplete()) {
            binding.personalInfoText.setText(getString(R.string.registration_incomplete));
        } else {
            binding.personalInfoText.setText(getString(R.string.personal_info));
        }

        binding.personalInfoText.setOnClickListener(v -> {
            if (AuthenticationActivity.isUserRegistrationIncomplete()) {
                // Resumes registration with the stored registration response and phone number,
                // plus an empty string for the last argument.
                EditProfileActivity.openCompleteRegistrationFlow(mContext,
                        SharedPreferencesHelper.getString("KEY_USER_REGISTRATION_RESPONSE_STRING"),
                        SharedPreferencesHelper.getString("KEY_USER_REGISTRATION_PHONE_NUMBER"),
                        ""
                );
            } else {
                Intent i = new Intent(mContext, EditProfileActivity.class);
                i.putExtra("is_required", true);
                i.putExtra("is_editable", true);
                startActivity(i);
            }
        });
    }

    @Override
    public String getGAName() {
        return "App Settings";
    }

    private void setNotificationListener() {
        binding.switchCompatNotificationToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.switchCompatNotificationToggle.setChecked(isChecked);
            S.prefs.setNotificationsEnabled(isChecked);
        });

        // The listener is attached before this, so loading the stored value triggers it whenever
        // the switch's state changes, writing the same value back to preferences.
        binding.switchCompatNotificationToggle.setChecked(S.prefs.isNotificationsEnabled());
    }

    private void setSettingsListener() {
        binding.textViewWallet.setOnClickListener(v -> {
            Intent i = new Intent(this, WalletSecuritySettingsActivity.class);
            // This activity and the payment-security row below open the same screen with the two
            // flags reversed, which selects which section it shows.
            i.putExtra("SHOW_PAYMENT_SECURITY", false);
            i.putExtra("SHOW_WALLET_PRIVACY", true);
            startActivity(i);
        });

        binding.creditCardText.setOnClickListener(v -> {
            Intent i = new Intent(this, CreditCardActivity.class);
            i.putExtra("isPayment", false);
            startActivity(i);
        });

        binding.textViewTermsAndConditions.setOnClickListener(v -> {
            Intent i = new Intent(this, PolicyActivity.class);
            i.putExtra("url", AppConfig.policyUrl);
            startActivityForResult(i, REQUEST_POLICY);
        });

        binding.mySubmissionsText.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putBoolean("ARG_IS_CUSTOM_MODE", true);
            args.putString("arg_title", this.getString(R.string.my_submissions));

            AllRequestsFragment allRequestsFragment = new AllRequestsFragment();
            allRequestsFragment.setArguments(args);
            FragmentContainerActivity.openFragment(mContext, allRequestsFragment);
        });

        // Each feature-gated row gets a click listener only when the active domain has the feature
        // by that name; otherwise the row is hidden.
        if (DomainManager.getActiveDomain().getFeatureByName("food_delivery_2") != null) {
            binding.myOrdersText.setOnClickListener(v -> startActivity(new Intent(mContext, OrderStatusActivity.class)));
        } else {
            binding.myOrdersText.setVisibility(View.GONE);
        }

        if (DomainManager.getActiveDomain().getFeatureByName("subscriptions") != null) {
            binding.mySubsText.setOnClickListener(v -> startActivity(new Intent(mContext, UserSubscriptionsActivity.class)));
        } else {
            binding.mySubsText.setVisibility(View.GONE);
        }

        if (DomainManager.getActiveDomain().getFeatureByName("feed") != null) {
            binding.myPosts.setOnClickListener(v -> {
                FragmentContainerActivity.openFragment(mContext, RecentsFragment.openMyPostsMode(true));
            });
        } else {
            binding.myPosts.setVisibility(View.GONE);
        }

        // Renders the "language" label in normal style with the current language code in bold on
        // the next line.
        String selectedLang = LanguageHandler.getCurrentLanguage();
        setSpanString(getString(R.string.language), selectedLang, binding.selectLanguageText);

        binding.selectLanguageText.setOnClickListener(v -> {
            startActivity(new Intent(this, SelectLanguageActivity.class));
        });

        binding.textViewAccountData.setOnClickListener(view -> startActivity(new Intent(this, AccountDataActivity.class)));

        binding.textViewPaymentSecurity.setOnClickListener(v -> {
            Intent i = new Intent(this, WalletSecuritySettingsActivity.class);
            i.putExtra("SHOW_PAYMENT_SECURITY", true);
            i.putExtra("SHOW_WALLET_PRIVACY", false);
            startActivity(i);
        });

        binding.textViewChangePassword.setOnClickListener(v -> startActivity(new Intent(this, ChangePasswordActivity.class)));
        // Logout runs only from the dialog's positive button; cancel just closes the dialog.
        binding.textViewLogout.setOnClickListener(v -> new AlertDialog.Builder(mContext, R.style.AlertDialogTheme)
                .setTitle(R.string.logout)
                .setMessage(this.getString(R.string.logout_message))
                .setPositiveButton(getString(R.string.logout), (dialog, which) -> explicitLogout())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                })
                .show());

        binding.versionTextView.setOnClickListener(v -> {
            clickCount++;
            // Taps raise the count from 1 to 5, and on the fifth (5 > 4) logs are sent and
            // counting restarts.
            if (clickCount > 4) {
                SendLogsUtility.sendLogsToServer(this);
                clickCount = 0;
            }
        });

        binding.versionTextView.setOnLongClickListener(v -> {
            // Returning true consumes the long press, so it does not also count as a tap toward
            // sending logs.
            S.prefs.showVersionCodeToast(mContext);
            return true;
        });

        binding.logoText.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/"))));
    }

    /**
     * Joins first and second with a newline and styles the first normal and the second bold; an
     * empty string just gets a zero-length span.
     */
    private void setSpanString(String first, String second, TextView textView) {

        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString str1 = new SpannableString(first);
        str1.setSpan(new StyleSpan(Typeface.NORMAL), 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(str1);

        SpannableString str2 = new SpannableString(second);
        str2.setSpan(new StyleSpan(Typeface.BOLD), 0, second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("\n");
        builder.append(str2);

        textView.setText(builder, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(R.string.profile, RayToolbar.Type.SUB, true);
    }
}
