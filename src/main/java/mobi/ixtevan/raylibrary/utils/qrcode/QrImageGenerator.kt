/*
 * Renders text as a square QR code bitmap with ZXing, encoding without the quiet-zone margin and
 * copying each cell of the resulting bit matrix into a black or white pixel.
 */
package mobi.ixtevan.raylibrary.utils.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

import java.util.EnumMap

object QrImageGenerator {

    fun generateQRCode(text: String, squareSidePx: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(
            squareSidePx, squareSidePx, Bitmap.Config.ARGB_8888
        )
        val multiFormatWriter = MultiFormatWriter()
        val hints: MutableMap<EncodeHintType, Any> = EnumMap(EncodeHintType::class.java)
        // Remove the default margin
        hints[EncodeHintType.MARGIN] = 0
        try {
            // The matrix is requested at the bitmap's own size, so each (x, y) in the loops below
            // is a valid cell of both.
            val bitMatrix = multiFormatWriter.encode(
                text, BarcodeFormat.QR_CODE,
                squareSidePx, squareSidePx, hints
            )
            for (x in 0 until squareSidePx) {
                for (y in 0 until squareSidePx) {
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
        } catch (e: WriterException) {
            // On failure the bitmap is still returned, with no pixels set.
            Log.d("QrImageGenerator", "generateQRImage: " + e.message)
        }
        return bitmap
    }
}
