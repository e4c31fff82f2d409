package mobi.ixtevan.raylibrary.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

/**
 * Full-screen player for a chat video. The "VIDEO_PATH" extra is either a local file path (a
 * downloaded attachment) or a remote URL; playback starts as soon as the video is prepared and the
 * screen closes when it ends or fails.
 */
public class VideoPlayer extends RayBaseActivity {

    public static final String EXTRA_VIDEO_PATH = "VIDEO_PATH";

    private VideoView videoView;
    private ProgressBar loader;
    private String videoPath;
    /**
     * The playback position in milliseconds is saved in onPause and applied on the next prepare.
     * It is held only in memory, not in the saved state.
     */
    private int resumePosition;

    @Override
    public void preGUI(Bundle bundle) {
        super.preGUI(bundle);
        videoPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
    }

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.activity_video_player;
    }

    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);
        videoView = findViewById(R.id.videoView_player);
        loader = findViewById(R.id.progressBar_video);
    }

    @Override
    public void postGUI(Bundle bundle) {
        super.postGUI(bundle);
        // A missing or empty extra closes the screen before any player setup.
        if (TextUtils.isEmpty(videoPath)) {
            finish();
            return;
        }
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(toUri(videoPath));
        videoView.setOnPreparedListener(mp -> {
            loader.setVisibility(View.GONE);
            // A position of 0 means a first start, which plays from the beginning.
            if (resumePosition > 0) videoView.seekTo(resumePosition);
            videoView.start();
        });
        videoView.setOnCompletionListener(mp -> finish());
        videoView.setOnErrorListener((mp, what, extra) -> {
            loader.setVisibility(View.GONE);
            Toast.makeText(this, R.string.video_player_error, Toast.LENGTH_SHORT).show();
            finish();
            // Returning true marks the error as handled, so the completion listener is not also
            // called.
            return true;
        });
    }

    /** A path with a scheme (http, https, content, file) is used as is; anything else is a file. */
    private static Uri toUri(String path) {
        Uri uri = Uri.parse(path);
        // For example, "/data/v.mp4" has no scheme and becomes a file Uri, while an https address
        // is kept as it is.
        return uri.getScheme() == null ? Uri.fromFile(new File(path)) : uri;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause can run when postGUI returned early, or before the views exist, hence the null
        // check.
        if (videoView != null) {
            resumePosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }
}
