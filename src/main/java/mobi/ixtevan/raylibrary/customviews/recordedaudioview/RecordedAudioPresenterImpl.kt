/*
 * Drives one recorded-audio widget: it finds the audio file locally or downloads it, plays it with
 * a MediaPlayer and mirrors playback into the view. setupView resets state and either prepares the
 * player or shows the download icon. onMainActionClicked then downloads, starts or pauses
 * depending on isAudioFileDownloaded and isAudioPlaying. While playing, a 15 ms Rx interval pushes
 * the position to the view, and a shared slot in RecordedAudioUtils keeps one presenter playing at
 * a time.
 */
package mobi.ixtevan.raylibrary.customviews.recordedaudioview

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.comments.model.PostAudio

class RecordedAudioPresenterImpl(val view: RecordedAudioContract.View) :
    RecordedAudioContract.Presenter {

    internal var audio: PostAudio? = null

    private var player: MediaPlayer? = null

    private val disposable = CompositeDisposable()

    internal var isAudioFileDownloaded: Boolean = false

    private var isAudioPlaying = false

    private var callback: RecordedAudioView.Callback? = null

    /**
     * Resolved through Hilt from the application context when the presenter is built, which
     * happens while the view itself is constructed.
     */
    private val entryPoint: RecentsRepositoryEntryPoint =
        EntryPointAccessors.fromApplication(App.mContext, RecentsRepositoryEntryPoint::class.java)

    override fun setupView(audio: PostAudio, callback: RecordedAudioView.Callback?) {
        this.audio = audio
        this.callback = callback
        // Releasing first lets the same view be set up again with other audio without keeping the
        // old player.
        player?.release()
        player = null
        isAudioPlaying = false
        isAudioFileDownloaded = false
        view.hideLoader()
        audio.duration?.let { view.setDurationText(it) }
        RecordedAudioUtils.validateVoiceRecordsDir(view.getContext())
        // Only an existing file counts as downloaded; otherwise the main action becomes a download
        // button and seeking is blocked.
        if (checkAndValidateAudioFileDownloaded()) {
            isAudioFileDownloaded = true
            setupPlayer()
        } else {
            view.setMainActionIcon(R.drawable.ic_download)
            view.setSeekBarEnabled(false)
        }
    }

    /**
     * Prefers the stored local path. Failing that, it joins the voice-records directory and the
     * file name with no separator, so "/d/voice/" and "a.m4a" give "/d/voice/a.m4a", and writes
     * that path back into audio if the file exists.
     */
    private fun checkAndValidateAudioFileDownloaded(): Boolean {
        if (audio?.localFilePath != null && File(audio?.localFilePath).exists()) {
            return true
        } else if (audio?.fileName != null) {
            val localFilePath = "${RecordedAudioUtils.getVoiceRecordsDirectory(view.getContext())}${audio?.fileName}"
            val file = File("${RecordedAudioUtils.getVoiceRecordsDirectory(view.getContext())}${audio?.fileName}")
            if (file.exists()) {
                audio?.localFilePath = localFilePath
                return true
            } else {
                return false
            }
        }
        return false
    }

    internal fun setupPlayer() {
        view.setSeekBarEnabled(true)
        view.setSeekBarProgress(0)
        view.setMainActionIcon(R.drawable.ic_play_filled)
        // Creation and the synchronous prepare() are posted to the main looper, so the player
        // field and the seek-bar maximum are set only after the play icon and progress above.
        Handler(Looper.getMainLooper()).post {
            val mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.setDataSource(audio?.localFilePath)
                mediaPlayer.prepare()
                view.hideLoader()
            } catch (e: Exception) {
                showGeneralError()
                view.hideLoader()
            }
            this.player = mediaPlayer
            // The seek bar works in player milliseconds while the label gets whole seconds, so 9
            // 800 ms shows "0:09".
            view.setSeekBarMaxDuration(mediaPlayer.duration)
            view.setDurationText(player?.let { it.duration / 1000 } ?: 0)
            // At the end of playback, the state, progress and icon return to the start and the
            // position timer stops.
            player?.setOnCompletionListener {
                isAudioPlaying = false
                view.setSeekBarProgress(0)
                view.setMainActionIcon(R.drawable.ic_play_filled)
                stopTimer()
            }
        }
    }

    private fun startPlayer() {
        try {
            player?.start()
            isAudioPlaying = true
            view.setMainActionIcon(R.drawable.ic_pause)
            startTimer()
            // Pauses whichever other presenter was playing and takes its place in the shared slot,
            // so starting one widget stops the previous one.
            RecordedAudioUtils.currentPlayingPresenter?.let {
                if (it != this) {
                    RecordedAudioUtils.currentPlayingPresenter?.pausePlayer()
                }
            }
            RecordedAudioUtils.currentPlayingPresenter = this
        } catch (e: Exception) {
            isAudioPlaying = false
            Toast.makeText(
                view.getContext(),
                view.getContext().getString(R.string.error_playing_audio),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun pausePlayer() {
        player?.pause()
        stopTimer()
        isAudioPlaying = false
        view.setMainActionIcon(R.drawable.ic_play_filled)
    }

    /**
     * Polls the player every 15 ms on the main thread. stopTimer's clear() cancels it together
     * with every other subscription in the same composite, including a download still running.
     */
    private fun startTimer(): Boolean {
        return disposable.add(
            Observable.interval(15, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    player?.let {
                        view.setSeekBarProgress(it.currentPosition)
                        view.setDurationText(it.currentPosition / 1000)
                    }
                }
        )
    }

    private fun stopTimer() {
        disposable.clear()
    }

    private fun downloadAudio() {
        // A missing file name becomes empty and ends in the error toast instead of a request.
        val fileName = audio?.fileName ?: ""
        if (fileName.isNotEmpty()) {
            view.showLoader()
            // The download observer gets the file name, this presenter and the directory to save
            // into.
            entryPoint.recentsRepository().getFeedAudioFile(fileName, audio?.itemId, audio?.threadCommentId).apply {
                disposable.add(this.subscribeWith(DownloadAudioObserver(fileName, this@RecordedAudioPresenterImpl, RecordedAudioUtils.getVoiceRecordsDirectory(view.getContext()))))
            }
        } else {
            showGeneralError()
        }
    }

    internal fun showGeneralError() {
        Toast.makeText(
            view.getContext(),
            view.getContext().getString(R.string.error_again),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onMainActionClicked() {
        if (isAudioFileDownloaded) {
            if (isAudioPlaying) {
                pausePlayer()
            } else {
                startPlayer()
            }
        } else {
            downloadAudio()
        }
    }

    /**
     * Deletes the local file, tells the callback and frees the player; if no file exists at the
     * path, only an error toast is shown.
     */
    override fun onDeleteClicked() {
        val file = File(audio?.localFilePath ?: "")
        if (file.exists()) {
            file.delete()
            callback?.onAudioDeleted()
            onDestroy()
        } else {
            Toast.makeText(
                view.getContext(),
                view.getContext().getString(R.string.error_again),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * progress is in milliseconds because the seek-bar maximum is the player duration.
     */
    override fun onSeekBarChanged(progress: Int) {
        player?.seekTo(progress)
    }

    override fun getAudioDurationInSeconds(): Int? {
        // Null until a player has been created; integer division drops the remainder, so 9 800 ms
        // gives 9.
        return player?.let { it.duration / 1000 }
    }

    override fun onDestroy() {
        player?.release()
        player = null
        disposable.clear()
        audio = null
        // Clears the shared slot only if this presenter holds it, so another widget's registration
        // survives.
        if (RecordedAudioUtils.currentPlayingPresenter == this) {
            RecordedAudioUtils.currentPlayingPresenter = null
        }
    }

    override fun getLocalFilePath(): String? {
        return audio?.localFilePath
    }

    fun getEntryPoint(): RecentsRepositoryEntryPoint = entryPoint
}
