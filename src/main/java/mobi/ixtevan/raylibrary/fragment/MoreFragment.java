/*
 * Shows the signed-in user's name and photo, the active domain's name and logo, and a list of that
 * domain's enabled features that are not already bottom tabs. GUI binds the views, fills the
 * profile from saved preferences, sets up the domain switcher and builds the feature list through
 * fetchFeatures, which calls setupFeatures and ends by hiding the progress bar. The list is
 * rebuilt when a fetch_features broadcast arrives or when the active domain finishes syncing. The
 * profile is reloaded when a picture upload ends. Both receivers registered in GUI are released in
 * onDestroy.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CommunitySwitcherActivity;
import mobi.ixtevan.raylibrary.activity.EditProfileActivity;
import mobi.ixtevan.raylibrary.activity.SettingsActivity;
import mobi.ixtevan.raylibrary.adapter.MoreListAdapter;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.base.MainFragment;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.Profile;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper;
import mobi.ixtevan.raylibrary.utils.features.FeaturesHandler;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;
import mobi.ixtevan.rayui.FFTextView;

public class MoreFragment
        extends MainFragment {

    /**
     * Tag passed to every log message written by this fragment.
     */
    private static final String TAG = "MoreFragment";


    /* views */
    private ProgressBar progressBar;
    RoundedImageView imgProfilePic;
    CustomImageView imgDomain;
    FFTextView lblFullName;
    FFTextView lblActiveDomainName;
    FFTextView btnProfile;
    RelativeLayout rlDomainSwitcher;

    /* member fields */
    LinearLayout mFeaturesListView;
    /**
     * Replaced on each setupFeatures call and used only to inflate rows, which are then added to
     * mFeaturesListView directly.
     */
    MoreListAdapter mFeaturesAdapter;

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.fragment_more;
    }

    @Override
    public void GUI(Bundle bundle) {

        super.GUI(bundle);

        // Base-class registration, undone by unregisterBroadcastReceiver in onDestroy; it is
        // separate from the local receiver registered further down.
        registerBroadcastReceiver();
        progressBar = (ProgressBar) findViewById(R.id.progressBar_more);
        imgProfilePic = (RoundedImageView) findViewById(R.id.imageView_profile_pic);
        imgDomain = (CustomImageView) findViewById(R.id.img_active_domain_logo);

        lblFullName = (FFTextView) findViewById(R.id.textView_full_name);
        lblActiveDomainName = (FFTextView) findViewById(R.id.lbl_active_domain_name);
        mFeaturesListView = (LinearLayout) findViewById(R.id.list_features);
        btnProfile = (FFTextView) findViewById(R.id.btn_view_edit_profile);

        rlDomainSwitcher = findViewById(R.id.domain_switcher);
        final ImageView arrowDown = (ImageView) findViewById(R.id.arrow_down);

        // load profile
        if (S.prefs.getUserProfile() != null) {
            Profile profile = S.prefs.getUserProfile().getProfile();

            lblFullName.setText(profile.getFullname());
            // Also writes the profile's mobile number into preferences each time this screen is
            // built.
            S.prefs.setMobileNumber(mContext, profile.getMobileNumber());

            ImageHandler.loadImage(profile.getImage(), R.drawable.small_profile_placeholder,
                    imgProfilePic);
        }

        // navigate to the profile after clicking
        btnProfile.setOnClickListener(openProfile);
        // The button, the name and the photo all open the same editable profile screen.
        lblFullName.setOnClickListener(openProfile);
        imgProfilePic.setOnClickListener(openProfile);

        // With exactly one domain there is nothing to switch to, so the row is disabled and its
        // arrow hidden; INVISIBLE keeps the arrow's space, so the row layout does not shift.
        if (DomainManager.getDomains().size() == 1) {
            rlDomainSwitcher.setOnClickListener(null);
            rlDomainSwitcher.setEnabled(false);
            arrowDown.setVisibility(View.INVISIBLE);
        } else {
            rlDomainSwitcher.setOnClickListener(openSwitcher);
        }

        fetchFeatures();
        // The local receiver is registered after the first build, so later broadcasts either
        // rebuild the list or refresh the profile; it is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("mobi.ixtevan.getray.fetch_features");
        intentFilter.addAction("mobi.ixtevan.android.mistatus.PROFILE_PIC_UPLOAD_ENDED");

        LocalBroadcastManager.getInstance(mContext).registerReceiver(
                receiver, intentFilter);

        // Locks the hosting activity to portrait orientation.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public String getGAName() {
        return "More Features View";
    }

    @Override
    public void onDestroy() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "onDestroy");

        // Both receivers are removed here to match the two registrations in GUI, so broadcasts
        // stop reaching this fragment once it is destroyed.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
        unregisterBroadcastReceiver();

        super.onDestroy();
    }

    /**
     * Builds the feature list and shows the active domain's name and logo.
     */
    private void fetchFeatures() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "fetchFeatures");
        
        final Domain domain = DomainManager.getActiveDomain();
        // The features are rebuilt before the domain name and logo are set, and both read the
        // active domain at call time, so a domain switch shows up on the next call.
        setupFeatures();
        lblActiveDomainName.setText(domain.getName());
        imgDomain.setImageUrl(domain.getImgSmURL());
    }

    /**
     * Collects the active domain's features that pass three filters. A feature is dropped when its
     * key is empty, when BottomTabsHandler already shows it as a tab, or when neither its key nor
     * its family is in the enabled set. For example, a feature keyed "events" with family
     * "calendar" is kept if the enabled set holds only "calendar". One row is inflated per
     * remaining feature, in the iteration order of the map that getFeatures returns.
     */
    private void setupFeatures() {

        final ArrayList<Feature> features = new ArrayList<>();

        for (Map.Entry<String, Feature> entry : DomainManager.getActiveDomain().getFeatures().entrySet()) {
            String name = entry.getKey();
            Feature feature = entry.getValue();
            HashSet<String> enabledFeatures = FeaturesHandler.get().getEnabledFeatures();

            if (TextUtils.isEmpty(name)) {
                continue;
            }

            if (BottomTabsHandler.get().hasFeature(name)) {
                continue;
            }

            if (!enabledFeatures.contains(name) && !enabledFeatures.contains(feature.getFamily())) {
                continue;
            }

            features.add(feature);
        }

        mFeaturesAdapter = new MoreListAdapter(mContext, features);

        int count = mFeaturesAdapter.getCount();
        // Clears the rows from a previous build, so repeated calls from broadcasts or sync do not
        // duplicate entries.
        mFeaturesListView.removeAllViews();
        for (int i = 0; i < count; i++) {
            // Final copy of the loop index for use inside the click lambda.
            final int _i = i;
            // Rows are inflated without a convert view and kept in a plain LinearLayout, so every
            // row exists at once and none are recycled.
            View v = mFeaturesAdapter.getView(i, null, mFeaturesListView);
            v.setClickable(true);
            mFeaturesListView.addView(v);

            v.setOnClickListener(view -> {
                // A row whose index equals the feature count opens SettingsActivity; any other row
                // opens the feature at its own index.
                if( _i==features.size()) {
                    startActivity(new Intent(mContext, SettingsActivity.class));
                } else {
                    FeatureActionHelper.openFeature(getActivity(), features.get(_i));
                }
            });
        }

        // Hides the progress bar that onActiveDomainDataSyncCompleted shows, once the list has
        // been rebuilt.
        stopProgressBar();
    }

    private void stopProgressBar() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "stopProgressBar");

        // The bar is hidden 600 ms later through the view's message queue, not at once.
        progressBar.postDelayed(() -> progressBar.setVisibility(View.GONE), 600);
    }


    @Override
    protected void onActiveDomainDataSyncError() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "broadcast received DOMAIN_DATA_SYNC_ERROR");
        // nothing to do
    }

    @Override
    protected void onActiveDomainDataSyncCompleted() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "broadcast received DOMAIN_DATA_SYNC_COMPLETED");
        // The bar stays visible during the rebuild, and setupFeatures hides it again through
        // stopProgressBar.
        progressBar.setVisibility(View.VISIBLE);
        fetchFeatures();
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Rebuilds the feature list and the domain header when this action is received.
            if ("mobi.ixtevan.getray.fetch_features".equals(intent.getAction())) {

                fetchFeatures();

            } else if ("mobi.ixtevan.android.mistatus.PROFILE_PIC_UPLOAD_ENDED".equals(intent.getAction())) {

                // After a profile picture upload, the photo and name are read again from saved
                // preferences; nothing changes if no profile is saved.
                if (S.prefs.getUserProfile() != null) {

                    ImageHandler.loadImage(
                            S.prefs.getUserProfile().getProfile().getImage(),
                            R.drawable.small_profile_placeholder,
                            imgProfilePic);
                    lblFullName.setText(
                            S.prefs.getUserProfile().getProfile().getFullname());
                }
            }
        }
    };

    private final View.OnClickListener openProfile = view -> {
        Intent profileIntent = new Intent(mContext, EditProfileActivity.class);
        // Opens the profile screen with editing enabled, marked as required and with icons shown,
        // as set by the three boolean extras.
        profileIntent.putExtra("is_editable", true);
        profileIntent.putExtra("is_required", true);
        profileIntent.putExtra("show_icons", true);
        startActivity(profileIntent);
    };

    private final View.OnClickListener openSwitcher = view -> {
        // The domain count is checked again at click time, so the switcher opens only if more than
        // one domain exists then; the slide-up transition is applied right after the activity
        // starts.
        if (DomainManager.getDomains().size() > 1) {
            startActivity(new Intent(getContext(), CommunitySwitcherActivity.class));
            requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        }
    };
}
