package mobi.ixtevan.raylibrary.customviews.recordedaudioview

import android.content.Context
import java.io.File

/**
 * Shared state and paths of the voice-note players: the one presenter playing now (so starting
 * another pauses it) and the app-private folder where recorded and downloaded voice notes live.
 */
object RecordedAudioUtils {

    private const val VOICE_RECORDS_DIR = "voice_records"

    /**
     * Accessors are renamed because the default JVM getter would clash with
     * getCurrentPlayingPresenter below.
     */
    @get:JvmName("currentPlayingPresenterField")
    @set:JvmName("setCurrentPlayingPresenterField")
    var currentPlayingPresenter: RecordedAudioPresenterImpl? = null

    /**
     * Static so Java calls it without INSTANCE; null until a presenter is set.
     */
    @JvmStatic
    fun getCurrentPlayingPresenter(): RecordedAudioPresenterImpl? = currentPlayingPresenter

    /**
     * Path of the voice notes folder, ending with a separator so a file name can be appended.
     */
    @JvmStatic
    fun getVoiceRecordsDirectory(context: Context): String =
        context.filesDir.absolutePath + File.separator + VOICE_RECORDS_DIR + File.separator

    /**
     * Creates the voice notes folder when it does not exist yet.
     */
    @JvmStatic
    fun validateVoiceRecordsDir(context: Context) {
        val directory = File(getVoiceRecordsDirectory(context))
        if (!directory.exists()) {
            // mkdirs also creates any missing parent folders.
            directory.mkdirs()
        }
    }
}
