/*
 * Shows PDFs in a given PDFView from an in-memory byte array or an HTTPS URL. Both methods run on
 * the main dispatcher, call onStart first, then report to onLoad or onError. The URL path
 * downloads on the IO dispatcher and renders only if a stream was obtained.
 */
package mobi.ixtevan.raylibrary.utils.pdfutils

import com.github.barteksc.pdfviewer.PDFView
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PDFManager(private val pdfView: PDFView) {

    /**
     * onLoad receives no page count, because the library's nbPages value is dropped.
     */
    fun loadPDF(pdfBytes: ByteArray, onStart: () -> Unit, onLoad: () -> Unit, onError: (Throwable) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            onStart()
            pdfView.fromBytes(pdfBytes)
                .defaultPage(0) // Set default page to the first page
                .enableSwipe(true) // Enable swipe navigation
                .swipeHorizontal(false) // Enable vertical swipe navigation
                .enableDoubletap(true) // Enable double tap to zoom
                .onLoad { nbPages: Int -> onLoad() } // Define actions on load
                .onError { t: Throwable -> onError(t) } // Define actions on error
                .load()
        }
    }


    fun fetchPDF(urlString: String, onStart: () -> Unit, onLoad: () -> Unit, onError: (Throwable) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            onStart()
            // Yields the stream or null. Any exception is caught here, including the failed cast
            // to HttpsURLConnection for a non-https URL.
            val inputStream: InputStream? = withContext(Dispatchers.IO) {
                try {
                    val url = URL(urlString)
                    val connection = url.openConnection() as HttpsURLConnection
                    // Only HTTP 200 yields a stream; any other status is reported to onError.
                    if (connection.responseCode == HttpsURLConnection.HTTP_OK)
                        BufferedInputStream(connection.inputStream)
                    else
                        throw IOException("HTTP " + connection.responseCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // onError runs back on the main thread, and the returned null makes the later
                    // load step skip.
                    withContext(Dispatchers.Main) { onError(e) }
                    null
                }
            }
            inputStream?.let {
                // Rendering errors from the stream are reported through the same onError callback.
                pdfView.fromStream(it)
                    .onLoad { onLoad() }
                    .onError { t -> onError(t) }
                    .load()
            }
        }
    }

}
