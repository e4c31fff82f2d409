/*
 * Shows one image full screen with no toolbar and closes when the text button is tapped. The
 * "path" extra is decoded here as a file path when "is_local" is true (default false); otherwise
 * it is passed to CustomImageView as a URL.
 */
package mobi.ixtevan.raylibrary.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.rayui.FFTextView;

public class ImagePreviewActivity extends RayBaseActivity {

    private String path;
    private boolean isLocal;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        path = getIntent().getStringExtra("path");
        isLocal = getIntent().getBooleanExtra("is_local", false);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_image_preview;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        CustomImageView mainImage = findViewById(R.id.imageView_main_image);
        FFTextView exButton = findViewById(R.id.textView_ex);

        exButton.setOnClickListener(v -> finish());

        if (isLocal) {
            File imageFile = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inScaled false the bitmap is decoded at the file's pixel size, without density
            // scaling.
            options.inScaled = false;
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            // Scaling to the same width and height gives a filtered copy of equal size; a file
            // that cannot be decoded makes bitmap null and no image is set.
            if (bitmap != null) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                mainImage.setImageBitmap(bitmap);
            }
        } else {
            mainImage.setImageUrl(path);
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // A null config leaves this screen without a toolbar.
        return null;
    }

    @Override
    public String getGAName() {
        return "Preview Image View";
    }
}
