/*
 * Full-screen preview of an image or video that the user confirms or cancels. preGUI reads the
 * "type" and "path" extras, GUI binds the views from activity_image, and postGUI uses the fields
 * both set to show the media and wire the buttons. On confirm, the activity returns RESULT_OK with
 * the launching intent, its "path" extra replaced by the URI's path part. Cancel only finishes, so
 * no result is set.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.rayui.FFTextView;

public class GalleryPreview extends RayBaseActivity {
    private CustomImageView mainImage;
    private VideoView mainVideo;
    private FFTextView ok;
    private FFTextView cancel;
    private String mediaType;
    private String path;

    @Override
    public void preGUI(Bundle bundle) {
        super.preGUI(bundle);
        mediaType = getIntent().getStringExtra("type");
        path = getIntent().getStringExtra("path");

    }

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.activity_image;
    }

    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);
        ok = findViewById(R.id.textView_ok);
        cancel = findViewById(R.id.textView_cancel);
        mainImage = findViewById(R.id.imageView_main_image);
        mainVideo = findViewById(R.id.videoView_main_video);
    }

    @Override
    public void postGUI(Bundle bundle) {
        super.postGUI(bundle);
        // Uri.parse throws on null, so the "path" extra must be present.
        Uri uri = Uri.parse(path);
        // A switch on a null string throws, so "type" is required. Any value other than the two
        // cases leaves both views visible with nothing loaded.
        switch (mediaType) {
            case "GALLERY_IMAGE":
                mainImage.setImageURI(uri);
                mainVideo.setVisibility(View.GONE);
                break;
            case "GALLERY_VIDEO":
                MediaController mediaController = new MediaController(this);
                mainVideo.setVideoURI(uri);
                mediaController.setAnchorView(mainVideo);
                // The controller is anchored to the video view before it is attached, so its
                // playback controls appear over the video.
                mainVideo.setMediaController(mediaController);
                mainVideo.start();
                mainImage.setVisibility(View.GONE);
                break;
        }
        ok.setOnClickListener(view -> {
           Intent intent = getIntent();
           intent.putExtra("path",uri.getPath());
           setResult(RESULT_OK,intent);
           finish();
        });
        cancel.setOnClickListener((view -> {
            finish();
        }));
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }
}
