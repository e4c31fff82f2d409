/*
 * Splits the recorded-audio widget into two sides. The passive view only moves the seek bar,
 * duration label, action icon and loader. The presenter owns playback and reacts to the view's
 * clicks and seeks, and each side reaches the other only through these interfaces.
 */
package mobi.ixtevan.raylibrary.customviews.recordedaudioview

import android.content.Context
import mobi.ixtevan.raylibrary.features.comments.model.PostAudio

interface RecordedAudioContract {

    interface View {

        fun getContext(): Context

        fun setSeekBarMaxDuration(maxDuration: Int)

        fun setDurationText(audioDurationInSeconds: Int)

        fun setSeekBarProgress(progress: Int)

        fun setMainActionIcon(imageResId: Int)

        fun showLoader()

        fun hideLoader()

        fun setSeekBarEnabled(isEnabled: Boolean)
    }

    interface Presenter {

        fun getLocalFilePath(): String?

        fun getAudioDurationInSeconds(): Int?

        fun setupView(audio: PostAudio, callback: RecordedAudioView.Callback?)

        fun onMainActionClicked()

        fun onDeleteClicked()

        fun onSeekBarChanged(progress: Int)

        fun pausePlayer()

        fun onDestroy()
    }
}
