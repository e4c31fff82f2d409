/*
 * Renders text as a QR code bitmap, and returns null for empty text or when ZXing cannot encode
 * it. Set modules are painted in the app color and all others in white, both read from
 * App.mContext resources.
 */
package mobi.ixtevan.raylibrary.utils.qrcode;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.R;

public class QrCodeHandler {
    /**
     * Square overload that uses one size for width and height.
     */
    public static Bitmap generateQrCodeImage(String stringToConvert, int uniformQrCodeSizeInPixels) {
        return generateQrCodeImage(stringToConvert, uniformQrCodeSizeInPixels, uniformQrCodeSizeInPixels);
    }

    public static Bitmap generateQrCodeImage(String stringToConvert, int qrCodeWidthInPixels, int qrCodeHeightInPixels) {
        if (TextUtils.isEmpty(stringToConvert)) {
            return null;
        }

        BitMatrix bitMatrix;
        try {
            // Null hints use ZXing defaults. The matrix size may differ from the request, so later
            // code reads the matrix dimensions instead of the arguments.
            bitMatrix = new MultiFormatWriter().encode(
                    stringToConvert,
                    BarcodeFormat.QR_CODE,
                    qrCodeWidthInPixels,
                    qrCodeHeightInPixels,
                    null
            );

        } catch (Exception illegalArgumentException) {
            return null;
        }

        int bitMatrixWidth = bitMatrix.getWidth();
        int bitMatrixHeight = bitMatrix.getHeight();
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

        for (int y = 0; y < bitMatrixHeight; y++) {
            // Row-major layout: pixel (x, y) is at y × width + x. For example, with width 200,
            // pixel (3, 2) is at index 403.
            int offset = y * bitMatrixWidth;

            for (int x = 0; x < bitMatrixWidth; x++) {
                pixels[offset + x] =
                        bitMatrix.get(
                                x, y) ? ContextCompat.getColor(App.mContext, R.color.color_app) : ContextCompat.getColor(App.mContext, R.color.white
                        );
            }
        }

        // ARGB_4444 stores 16 bits per pixel, half of ARGB_8888, with fewer color levels.
        Bitmap bitmap = Bitmap.createBitmap(
                bitMatrixWidth,
                bitMatrixHeight, Bitmap.Config.ARGB_4444
        );

        // The stride equals the width because the array has no padding between rows.
        bitmap.setPixels(
                pixels,
                0,
                bitMatrixWidth,
                0,
                0,
                bitMatrixWidth,
                bitMatrixHeight);

        return bitmap;
    }
}
