/*
 * Shows an image in a pinch-zoom view under a titled toolbar. Callers use the static openImage
 * helpers, which put the title and URL into the intent. preGUI reads them back, toolbarConfig uses
 * the title, and postGUI loads the URL with a placeholder, caps zoom at 4x and darkens the
 * toolbar.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.raylibrary.view.TouchImageView;

public class ImageZoomInOutActivity extends RayBaseActivity {
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_IMAGE_URL = "ARG_IMAGE_URL";

    String imageUrl;
    private String title;

    /**
     * Turns the string resource id into text; a null context returns early, since getString needs
     * one.
     */
    public static void openImage(Context context, int title, String imageUrl) {
        if (context == null) return;
        openImage(context, context.getString(title), imageUrl);
    }

    /** Opens a local image file, such as a photo just taken, by its path. */
    public static void openImageWithUri(Context context, int title, String path) {
        // The file path becomes a file URI string, so local images go through the same URL-loading
        // path as remote ones.
        openImage(context, title, Uri.fromFile(new File(path)).toString());
    }

    public static void openImage(Context context, String title, String imageUrl) {
        // A null context or a null or empty URL returns without starting the screen.
        if (context == null || TextUtils.isEmpty(imageUrl)) return;
        Intent imageIntent = new Intent(context, ImageZoomInOutActivity.class);
        imageIntent.putExtra(ARG_TITLE, title);
        imageIntent.putExtra(ARG_IMAGE_URL, imageUrl);
        context.startActivity(imageIntent);
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        title = getIntent().getStringExtra(ARG_TITLE);
        imageUrl = getIntent().getStringExtra(ARG_IMAGE_URL);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        TouchImageView imageView = findViewById(R.id.touch_image_view);
        ImageHandler.loadImage(imageUrl, R.drawable.place_holder, imageView);
        // Zoom is capped at 4 times the fitted size.
        imageView.setMaxZoom(4f);

        toolbar.setBackgroundColor(getResources().getColor(R.color.black_de));
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(title, RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_zoom;
    }


}
