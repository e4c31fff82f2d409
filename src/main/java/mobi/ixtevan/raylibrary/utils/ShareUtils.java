/*
 * Builds ACTION_SEND intents and opens them through the system chooser. Text goes straight into
 * EXTRA_TEXT. An image is first written to a fixed cache file, then shared as a content URI with
 * read access granted to the app the user picks.
 */
package mobi.ixtevan.raylibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Opens the system share sheet for text or an image.
 */
public class ShareUtils {

    public static void openShareTextIntent(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null title leaves the chooser with its default heading.
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * The image is written as a PNG to the app's cache and shared through the app's FileProvider
     * (authority: package name + ".provider").
     */
    public static void openShareImageIntent(Context context, Bitmap bitmap) {
        File folder = new File(context.getCacheDir(), "shared_images");
        // If the folder is missing and cannot be created, the method returns and nothing is
        // shared.
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        // The file name is fixed, so each share overwrites the image written by the previous one.
        File file = new File(folder, "shared_image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // FileProvider throws IllegalArgumentException if the provider's configured paths do not
        // cover cache/shared_images.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
