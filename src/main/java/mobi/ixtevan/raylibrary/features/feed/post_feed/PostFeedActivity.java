/*
 * Lets the user write a new feed post, or edit the one passed in ARG_FEED, with text, picked
 * images and videos and a sensitive-content switch. The lifecycle hooks read the intent extras,
 * bind the views, start a PostFeedPresenter and, when editing, fill the form from the feed. Newly
 * picked media are tracked as paths in filePaths, and media removed from the edited post as ids in
 * filesToDelete. The post button sends both to the presenter, which reports back through
 * postFeedSuccess or postFeedFail. On success the feed goes to the static callback and the screen
 * closes.
 */
package mobi.ixtevan.raylibrary.features.feed.post_feed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;

import javax.inject.Inject;

import lombok.SneakyThrows;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.common.model.PostedBy;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.customviews.imagethumbnail.MediaThumbnailView;
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;
import mobi.ixtevan.raylibrary.data.api.model.feed.FeedMedia;
import mobi.ixtevan.raylibrary.data.api.model.feed.MediaType;
import mobi.ixtevan.raylibrary.features.feed.data.FeedRepository;
import mobi.ixtevan.raylibrary.object.Profile;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;
import mobi.ixtevan.raylibrary.utils.media.MediaUtils;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * This activity handles the creation of newly posted feed and editing posted feed
 */
public class PostFeedActivity extends RayBaseActivity implements PostFeedContract.View, MediaThumbnailView.Callback {

    /**
     * Intent extra keys: a Serializable Feed under ARG_FEED turns on edit mode, and ARG_IMAGE_URL
     * gives the avatar shown beside the text.
     */
    public static String ARG_FEED = "feed";
    public static String ARG_IMAGE_URL = "image_url";

    private LinearLayout mediaContainer;
    private PostFeedContract.Presenter presenter;
    @Inject
    FeedRepository feedRepository;
    private Feed feed;

    private RoundedImageView rvUserImage;
    private EditText etContent;
    private AppCompatImageView ivExitContacts;
    private TextView tvPost;
    private SwitchCompat sensitiveContentSwitch;
    private TextView tvSelectedAmount;
    private AppCompatImageView addImage;
    private LoaderView vLoader;
    private TextView vMessage;
    private View vContent;
    private String imageUrl;
    /**
     * Checked against filePaths before the picker opens, and shown in the max_uploads label.
     */
    public static final int MAX_MEDIA_UPLOADS = 10;
    public static final int MAX_MEDIA_UPLOAD_SIZE_MB = 400;
    public static final int MAX_VIDEO_UPLOAD_LENGTH_SECONDS = 60;

    /**
     * Paths picked in this session, sent as new uploads and removed one at a time in
     * onRemoveMedia.
     */
    private final ArrayList<String> filePaths = new ArrayList<>();
    /**
     * Ids of the edited feed's existing media that the user removed; only the edit request carries
     * them.
     */
    private final ArrayList<Integer> filesToDelete = new ArrayList<>();

    /**
     * Static so the launching screen can set it before this activity exists; onDestroy sets it
     * back to null.
     */
    public static Callback callback;


    @Override
    public void preGUI(Bundle state) {
        super.preGUI(state);
        if (getIntent().hasExtra(ARG_IMAGE_URL)) {
            imageUrl = getIntent().getStringExtra(ARG_IMAGE_URL);
        }

        if (getIntent().hasExtra(ARG_FEED)) {
            feed = (Feed) getIntent().getSerializableExtra(ARG_FEED);

            // When editing, the author's image replaces ARG_IMAGE_URL because it is read second; a
            // feed without a poster keeps the passed URL.
            PostedBy postedBy = feed.getPostedBy();
            if (postedBy != null) {
                imageUrl = postedBy.getImage();

            }
        }
    }

    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);
        // initViews runs first because every later step reads the bound view fields.
        initViews();
        initPresenter();
        setupToolbar();
        setViews();
        if (feed != null) {
            setEditData();
        }
        S.showSoftKeyboard(mContext, etContent);
    }

    @Override
    public void postGUI(Bundle state) {

        super.postGUI(state);

        // ADJUST_RESIZE shrinks the window's layout when the keyboard opens, keeping the post
        // button and media row above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig((feed == null ? getString(R.string.create_post) : getString(R.string.edit_post)), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.fragment_post_feed;
    }

    private void initPresenter() {
        // No reference is kept here. The presenter field is filled only through setPresenter, and
        // both onDestroy and the post button call it.
        new PostFeedPresenter(new PostFeedInteractor()).onViewAttached(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onViewStopped();
        // Dropping the static callback stops it from holding the caller once this screen is gone.
        callback = null;
    }

    private void initViews() {
        vLoader = findViewById(R.id.vLoader);
        vMessage = findViewById(R.id.vMessage);
        vContent = findViewById(R.id.vContent);
        rvUserImage = findViewById(R.id.rvUserImage);
        etContent = findViewById(R.id.etContent);
        ivExitContacts = findViewById(R.id.ivExitContacts);
        tvPost = findViewById(R.id.tvPost);
        tvSelectedAmount = findViewById(R.id.tvSelectedAmount);
        sensitiveContentSwitch = findViewById(R.id.sensitive_content_switch);
        addImage = findViewById(R.id.add_image);
        mediaContainer = findViewById(R.id.images_container);
        TextView tvMax = findViewById(R.id.max_uploads);
        tvMax.setText(getString(R.string.v1_feed_max_image_uploads, MAX_MEDIA_UPLOADS));

    }

    private void setupToolbar() {

        if (feed == null) {
            tvPost.setText(R.string.post);
            tvSelectedAmount.setText(R.string.create_post);
        } else {
            tvPost.setText(R.string.save);
            tvSelectedAmount.setText(R.string.edit_post);
        }
        tvPost.setOnClickListener(view -> {
            String content = etContent.getText().toString().trim();
            // Content is trimmed, so text of only spaces counts as empty. The post is refused only
            // when the text, the new paths and the removals are all empty, so an edit that just
            // deletes media still goes through.
            if (TextUtils.isEmpty(content) && filePaths.isEmpty() && filesToDelete.isEmpty()) {
                Toast.makeText(this, R.string.enter_a_description_text, Toast.LENGTH_SHORT).show();
                return;
            }

            hideKeyboard(this);
            // No feed means create. Otherwise the edit sends the feed id and the removed media ids
            // along with the same content, paths and flag.
            if (feed == null) {
                presenter.onPostClicked(content, filePaths, isSensitiveContent());
            } else {
                presenter.onEditClicked(feed.getId(), content, filesToDelete, filePaths, isSensitiveContent());
            }
        });
        ivExitContacts.setOnClickListener(view -> {

            hideKeyboard(this);
            finish();
        });
    }

    private boolean isSensitiveContent() {
        return sensitiveContentSwitch.isChecked();
    }

    private void setViews() {

        ImageHandler.loadImage(imageUrl, R.drawable.small_profile_placeholder, rvUserImage);

        addImage.setOnClickListener(v -> {
            // Only new picks count toward the cap. For example, an edited post with 3 existing
            // media can still take 10 new files, and the 11th tap shows the warning.
            if (filePaths != null && filePaths.size() >= MAX_MEDIA_UPLOADS) {
                Toast.makeText(mContext, getString(R.string.feed_max_upload_waring), Toast.LENGTH_LONG).show();
            } else {
                openMediaPicker();
            }

        });
    }

    private void setEditData() {

        if (feed.getBody() != null) {
            etContent.setText(feed.getBody());
        }

        // Existing media are shown by URL, images through setImage and every other type as a video
        // thumbnail. onRemoveMedia later matches these URLs to queue deletions.
        mediaContainer.removeAllViews();
        ArrayList<FeedMedia> feedMedias = feed.getFeedMedias();
        if (feedMedias != null && !feedMedias.isEmpty()) {
            for (FeedMedia media : feedMedias) {
                MediaThumbnailView mediaThumbnailView = new MediaThumbnailView(this);

                if (media.getMediaType() == MediaType.IMAGE) {
                    mediaThumbnailView.setImage(media.getUrl(), this);
                } else {
                    mediaThumbnailView.setImageForVideo(media.getUrl(), this);
                }


                mediaContainer.addView(mediaThumbnailView);
            }
        }

        sensitiveContentSwitch.setChecked(feed.isBlurred());
    }

    /**
     * launches the media picker activity from which user can take a photo or select an image or video from their media library
     */
    private void openMediaPicker() {
        Intent mediaPickerIntent = new Intent(mContext, RayMediaPickerActivity.class);

        // should_upload is false, and the request code is RESULT_ATTACHMENTS, the code
        // onActivityResult checks before reading the picked path.
        mediaPickerIntent.putIntegerArrayListExtra("dialog_items", getDialogItems());
        mediaPickerIntent.putExtra("should_upload", false);
        mediaPickerIntent.putExtra("dialog_type", RayMediaPickerActivity.DialogType.BOTTOM_SHEET.getValue());
        startActivityForResult(mediaPickerIntent, RayMediaPickerActivity.RESULT_ATTACHMENTS);
    }

    /**
     * constructs list of ints that represent action tags to display in the media picker activity
     *
     */
    public ArrayList<Integer> getDialogItems() {
        ArrayList<Integer> dialogItems = new ArrayList<>();

        // Offers photo capture, image gallery and video gallery; VIDEO_TAKE is handled in
        // onActivityResult but not offered here.
        dialogItems.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.getValue());
        dialogItems.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue());
        dialogItems.add(RayMediaPickerActivity.MediaAction.VIDEO_GALLERY.getValue());

        return dialogItems;
    }

    @Override
    public void postFeedSuccess(Feed feed) {

        if (feed != null) {
            // The flag comes from the stored user profile: any moderator settings mark the post as
            // a moderator post.
            feed.setModeratorPost(S.prefs.getUserProfile().getModeratorSettings() != null);

            // A response without a poster gets one built from the current profile, so the caller
            // can show the author.
            if (feed.getPostedBy() == null) {
                Profile userProfile = S.prefs.getUserProfile().getProfile();
                feed.setPostedBy(new PostedBy(userProfile.getUserId(), userProfile.getFname(), userProfile.getLname(), userProfile.getImage(), userProfile.getFullname(), null));
            }
            if (callback != null) {
                callback.onFeedAddOrEdit(feed);
            }
        }

        // Finishes even when the feed is null or no callback is set.
        finish();
    }

    @Override
    public void showContentLoading() {
        vContent.setVisibility(View.GONE);
        vMessage.setVisibility(View.GONE);
        vLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingComplete() {
        vContent.setVisibility(View.VISIBLE);
        vMessage.setVisibility(View.GONE);
        vLoader.hideLoader();
    }

    @Override
    public void postFeedFail() {
        postFeedFail(false);
    }

    @Override
    public void postFeedFail(boolean isFromEditAction) {
        // The form is hidden behind the error dialog, and dismissing the dialog finishes the
        // activity instead of returning to the form.
        vContent.setVisibility(View.GONE);
        vMessage.setVisibility(View.GONE);
        vLoader.hideLoader();

        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme).create();

        if (isFromEditAction) {
            dialog.setMessage(getString(R.string.error_editing_post));
        } else {
            dialog.setMessage(getString(R.string.error_posting_post));
        }

        dialog.setTitle(getString(R.string.error));
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.dismiss), (dialog1, which) -> {
            dialog1.dismiss();
            finish();
        });
        dialog.show();
    }

    @Override
    public void setPresenter(PostFeedContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == RayMediaPickerActivity.RESULT_ATTACHMENTS) {
            // Missing extras leave type at 0 and path null. Image actions go to handleCameraAction
            // and video actions to handleVideoAction; other MediaAction values fall through the
            // switch unhandled.
            int type = data.getIntExtra("type", 0);
            String path =null;
            if(data.hasExtra("path")){
                 path = data.getStringExtra("path");
            }

            switch (RayMediaPickerActivity.MediaAction.fromInt(type)) {
                case CAMERA_TAKE:
                case CAMERA_GALLERY:
                    handleCameraAction(path);
                    break;
                case VIDEO_TAKE:
                case VIDEO_GALLERY:
                    handleVideoAction(path);
                    break;
            }

        }
    }

    /**
     * Records the path alongside its thumbnail; onRemoveMedia takes it out again by the
     * thumbnail's media path.
     */
    private void handleCameraAction(String path) {
        MediaThumbnailView mediaThumbnailView = new MediaThumbnailView(this);
        mediaThumbnailView.setImage(Uri.parse(path), this);
        mediaContainer.addView(mediaThumbnailView);
        filePaths.add(path);
    }

    /**
     * SneakyThrows lets checked exceptions from the retriever propagate without a throws clause.
     */
    @SneakyThrows
    private void handleVideoAction(String path) {
        Uri uri = Uri.parse(path);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(this, uri);
        // The duration metadata is read in milliseconds and converted to seconds. Going by the
        // checks below, -1 means the duration could not be read.
        Long length = MediaUtils.parseLengthFromMillisStrToSecondsLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        // Rejects unreadable videos and videos over 100 seconds with a dialog and records nothing.
        // For example, 90 seconds passes, while 101 seconds gets the length error.
        if (length == -1 || length > 100) {
            AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme).create();

            if (length == -1) {
                dialog.setMessage(getString(R.string.video__metadata_error));
            } else {
                dialog.setMessage(getString(R.string.video__length_error));
            }

            dialog.setTitle(getString(R.string.error));
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.dismiss), (dialog1, which) -> dialog1.dismiss());
            dialog.show();
        } else {
            MediaThumbnailView mediaThumbnailView = new MediaThumbnailView(this);
            // getFrameAtTime with no argument gives a representative frame for the thumbnail.
            mediaThumbnailView.setImageForVideo(retriever.getFrameAtTime(), uri, this);
            mediaContainer.addView(mediaThumbnailView);
            filePaths.add(path);

        }
        // Released after either branch, once the frame has been taken.
        retriever.release();
    }

    @Override
    public void onRemoveMedia(MediaThumbnailView mediaThumbnailView) {
        // Removes the thumbnail and the first matching entry of filePaths, so a path picked twice
        // still leaves one copy. For an edited post, every existing media whose URL equals the
        // path, ignoring case, is queued in filesToDelete. That is how removing an original
        // attachment reaches the edit request.
        mediaContainer.removeView(mediaThumbnailView);
        String path = mediaThumbnailView.getMediaPath();
        filePaths.remove(path);

        if (feed != null && feed.getFeedMedias() != null && !feed.getFeedMedias().isEmpty()) {
            for (FeedMedia media : feed.getFeedMedias()) {
                if (media.getUrl().equalsIgnoreCase(path)) {
                    filesToDelete.add(media.getId());
                }
            }
        }
    }

    /**
     * Implemented by the screen that wants the created or edited feed.
     */
    public interface Callback {
        void onFeedAddOrEdit(Feed feed);
    }
}
