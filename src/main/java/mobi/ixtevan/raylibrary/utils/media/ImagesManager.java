/*
 * Shrinks an image file in place, returning the same path; the camera and gallery entry points
 * share one routine. That routine reads only the bounds first, then decodes at a power-of-two
 * sample size so a large file is not loaded whole, then scales the rest exactly before writing.
 */
package mobi.ixtevan.raylibrary.utils.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks images taken or picked by the user before they are uploaded: the image is scaled down so
 * its longer side is at most MAX_SIDE pixels and rewritten in place as a JPEG.
 */
public class ImagesManager {

    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    /** @return the path of the compressed image (the same file) */
    public static String compressImageFromCamera(String path) {
        return compressImage(path);
    }

    /** @return the path of the compressed image (the same file) */
    public static String compressImageFromGallery(String path) {
        return compressImage(path);
    }

    private static String compressImage(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        if (longer <= 0) {
            // Not a decodable image: it is left as it is.
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while one more halving would still leave at least MAX_SIDE. For
        // a 4000 px side, 4000/2 = 2000 ≥ 1280 gives 2, then 4000/4 = 1000 < 1280 stops, so
        // decoding yields about 2000 px.
        while (longer / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int decodedLonger = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (decodedLonger > MAX_SIDE) {
            // For example, a 2000×1500 decode scales by 0.64 to 1280×960; Math.max keeps each side
            // at least 1 pixel for very thin images.
            float scale = (float) MAX_SIDE / decodedLonger;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same bitmap, and recycling it then would destroy
            // the image about to be written.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Frees the bitmap whether or not writing succeeded.
            bitmap.recycle();
        }
        return path;
    }
}
