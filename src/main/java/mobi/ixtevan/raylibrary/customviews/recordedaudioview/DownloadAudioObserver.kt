package mobi.ixtevan.raylibrary.customviews.recordedaudioview

import io.reactivex.observers.DisposableSingleObserver
import java.io.File
import java.io.FileOutputStream
import okhttp3.ResponseBody

/**
 * Saves a downloaded voice note as directory + fileName, then hands the local path to the
 * presenter and prepares its player. Any failure shows the general error and hides the loader.
 */
class DownloadAudioObserver(
    private val fileName: String,
    private val presenter: RecordedAudioPresenterImpl,
    private val directory: String,
) : DisposableSingleObserver<ResponseBody>() {

    override fun onSuccess(body: ResponseBody) {
        try {
            // Plain string concatenation, so directory must already end with a separator, as the
            // path from getVoiceRecordsDirectory does.
            val file = File(directory + fileName)
            body.byteStream().use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            presenter.audio?.localFilePath = file.absolutePath
            presenter.isAudioFileDownloaded = true
            // Runs last, once the local path and the downloaded flag are in place.
            presenter.setupPlayer()
        } catch (e: Exception) {
            // A failed write ends the same way as a failed download: the loader is hidden and the
            // general error shown.
            onError(e)
        }
    }

    override fun onError(e: Throwable) {
        presenter.view.hideLoader()
        presenter.showGeneralError()
    }
}
