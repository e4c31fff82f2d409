/*
 * Shows a community entity's profile: header image, title, description, website, phone, and two
 * buttons for contact and discussion. openNewInstance is the entry point; it passes the Entity as
 * a serializable extra, preGUI reads it back, GUI finds the views, and postGUI fills and wires
 * them. Which buttons show, and whether groupInfo exists, depends on whether the entity has a
 * discussion thread or an email. Taps open the email dialog, the discussion join task, the image
 * viewer, the browser, the dialer, the member list or CommunityMapActivity.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.DardashaActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.Entity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.chat.JoinDiscussionTask;
import mobi.ixtevan.raylibrary.utils.html.HtmlUtils;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.raylibrary.view.SendEmailDialog;
import mobi.ixtevan.rayui.FFTextView;

public class CommunityProfileActivity extends DardashaActivity {
    /**
     * Key under which the entity travels between openNewInstance and preGUI.
     */
    private static final String ARG_ENTITY = "ARG_ENTITY";

    private Entity entity;
    private FFTextView titleFieldTextView;
    private FFTextView descriptionFieldTextView;
    private FFTextView webFieldTextView;
    private FFTextView phoneFieldTextView;
    private CustomImageView headerImageView;
    private FFTextView locationTextView;
    private ConstraintLayout viewMembersLayout;
    /**
     * Arguments for the email dialog. postGUI creates them only when the contact button is made
     * visible, so the dialog is reachable only once they are set.
     */
    private Bundle groupInfo;

    private FloatingActionButton fabContact;
    private FloatingActionButton fabJoinChannel;
    /**
     * Copied from the discussion thread in postGUI and passed to JoinDiscussionTask when the join
     * button is tapped.
     */
    private String nodeName;

    public static void openNewInstance(Context context, Entity entity) {
        // With a null context or entity, nothing is started.
        if (context == null || entity == null) return;
        Intent intent = new Intent(context, CommunityProfileActivity.class);
        intent.putExtra(ARG_ENTITY, entity);
        context.startActivity(intent);
    }

    public void preGUI(Bundle bundle) {
        super.preGUI(bundle);
        this.entity = (Entity) getIntent().getSerializableExtra(ARG_ENTITY);
    }

    public void GUI(final Bundle bundle) {
        super.GUI(bundle);

        titleFieldTextView = (FFTextView) findViewById(R.id.textView_title);
        descriptionFieldTextView = (FFTextView) findViewById(R.id.textView_description);
        webFieldTextView = (FFTextView) findViewById(R.id.textView_web);
        phoneFieldTextView = (FFTextView) findViewById(R.id.textView_phone);
        headerImageView = findViewById(R.id.imageView_header);
        locationTextView = findViewById(R.id.textView_location);
        viewMembersLayout = findViewById(R.id.layout_view_members);
        fabContact = findViewById(R.id.fabContact);
        fabJoinChannel = findViewById(R.id.fabJoinChannel);
    }

    public void postGUI(Bundle bundle) {
        super.postGUI(bundle);

        // A discussion thread takes priority: both buttons show. Both the thread and email
        // branches fill groupInfo for the email dialog.
        if (entity.getDiscussionThread() != null) {
            nodeName = entity.getDiscussionThread().getNodeName();
            fabJoinChannel.setVisibility(View.VISIBLE);
            fabContact.setVisibility(View.VISIBLE);
            groupInfo = new Bundle();
            groupInfo.putString("image", entity.getImageUrl());
            groupInfo.putString("title", entity.getTitle());
            groupInfo.putString("id", String.valueOf(entity.getId()));
            groupInfo.putBoolean("is_community", true);
        } else if (!TextUtils.isEmpty(entity.getEmail())) {
            fabJoinChannel.setVisibility(View.GONE);
            fabContact.setVisibility(View.VISIBLE);
            groupInfo = new Bundle();
            groupInfo.putString("image", entity.getImageUrl());
            groupInfo.putString("title", entity.getTitle());
            groupInfo.putString("id", String.valueOf(entity.getId()));
            groupInfo.putBoolean("is_community", true);
        } else {
            fabJoinChannel.setVisibility(View.GONE);
            fabContact.setVisibility(View.GONE);
        }

        fabContact.setOnClickListener(v -> showEmailDialog());
        // The thread is read again at tap time. The button is visible only in the branch where the
        // thread is non-null.
        fabJoinChannel.setOnClickListener(v -> JoinDiscussionTask.join(this, nodeName, entity.getDiscussionThread().isChannel()));

        // The placeholder resource is shown until, or instead of, the remote image.
        headerImageView.setImageUrl(entity.getImageUrl(), R.drawable.item_news_banners_placeholder);
        headerImageView.setOnClickListener(view -> ImageZoomInOutActivity.openImage(mContext, entity.getTitle(), entity.getImageUrl()));

        if (entity.getEntityLocation() != null) {
            titleFieldTextView.setText(entity.getEntityLocation().getLocationName());
        }
        titleFieldTextView.setText(entity.getLocation());
        // A null result from HtmlUtils hides the description view; otherwise the styled text is
        // shown.
        Spanned spanned = HtmlUtils.htmlToString(entity.getDescription());
        if (spanned == null) {
            descriptionFieldTextView.setVisibility(View.GONE);
        } else {
            descriptionFieldTextView.setVisibility(View.VISIBLE);
            descriptionFieldTextView.setText(spanned);
        }

        // Both views start hidden. checkMembersAndAddListener and checkLocationAndAddListener run
        // after this and reveal them only when there is data, so the order must stay.
        locationTextView.setVisibility(View.GONE);
        viewMembersLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(entity.getUrl())) {
            webFieldTextView.setText(entity.getUrl());
        } else webFieldTextView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(entity.getPhoneNumber())) {
            phoneFieldTextView.setText(entity.getPhoneNumber());
        } else phoneFieldTextView.setVisibility(View.GONE);

        webFieldTextView.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getUrl()));
            // The browser opens only if some app handles the URL; otherwise the tap does nothing.
            if (browserIntent.resolveActivity(getPackageManager()) != null)
                startActivity(browserIntent);
        });

        phoneFieldTextView.setOnClickListener(view -> {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is involved.
            Uri uri = Uri.parse("tel:" + entity.getPhoneNumber());
            Intent it = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(it);
        });

        checkMembersAndAddListener();
        checkLocationAndAddListener();

    }

    private void checkMembersAndAddListener() {
        // A null or empty member list keeps the layout hidden, with no click listener.
        if (entity.getMembers() != null && !entity.getMembers().isEmpty()) {
            viewMembersLayout.setVisibility(View.VISIBLE);
            viewMembersLayout.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ViewMembersActivity.class);
                intent.putExtra("company_name", entity.getTitle());
                intent.putExtra("members", entity.getMembers());
                startActivity(intent);
            });
        }
    }

    private void showEmailDialog() {
        FragmentManager fm = getSupportFragmentManager();
        SendEmailDialog emailDialog = new SendEmailDialog();
        emailDialog.setArguments(groupInfo);
        // The dialog is shown under the tag "fragment_contact_form".
        emailDialog.show(fm, "fragment_contact_form");
    }

    private void checkLocationAndAddListener() {
        if (entity.getEntityLocation() != null) {
            locationTextView.setVisibility(View.VISIBLE);
            locationTextView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, CommunityMapActivity.class);
                intent.putExtra("company_name", entity.getTitle());
                intent.putExtra("company_icon", entity.getIconUrl());
                // These three extras match the keys that CommunityMapActivity.preGUI reads.
                intent.putExtra("location_object", entity.getEntityLocation());
                startActivity(intent);
            });
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(entity.getTitle(), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.activity_community_profile;
    }

    @Override
    public String getGAName() {
        return "Company / Entity Detail";
    }
}
