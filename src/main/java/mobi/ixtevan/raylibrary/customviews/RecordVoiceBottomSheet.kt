/*
 * A bottom sheet that records microphone audio to a file in the voice-records directory and passes
 * the file path to its Callback. A tap on the record icon calls startRecording or stopRecording
 * depending on isRecording, and showAndStartRecording starts a take as soon as the sheet appears.
 * The fields mediaRecorder, output and isRecording hold the state of the current take and are
 * shared by both paths. While recording, an Rx interval timer updates the elapsed time on the main
 * thread and ends the take at one minute. stopRecording releases the recorder, clears the timer,
 * resets the views and dismisses the sheet.
 */
package mobi.ixtevan.raylibrary.customviews

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioUtils
import mobi.ixtevan.raylibrary.databinding.BottomSheetRecordVoiceBinding

class RecordVoiceBottomSheet(val activity: Activity, val callback: Callback) : BottomSheetDialog(activity) {

    /**
     * Inflated with no parent; it is attached in init through setContentView.
     */
    private val binding = BottomSheetRecordVoiceBinding.inflate(LayoutInflater.from(activity), null, false)

    /**
     * Set by startRecording, then released and cleared by stopRecording.
     */
    private var mediaRecorder: MediaRecorder? = null

    /**
     * Full path of the current take, handed to the callback only when the recorder stopped without
     * an exception.
     */
    private var output: String? = null

    /**
     * Set to true only after prepare, start and the timer have all run without throwing.
     */
    private var isRecording = false

    private val disposable = CompositeDisposable()

    init {
        // Back press and outside touches can't close the sheet, so it closes through the dismiss
        // in stopRecording.
        setCancelable(false)
        setContentView(binding.root)
        binding.recordIcon.setOnClickListener {
            if (isRecording) {
                stopRecording()
            } else {
                startRecording()
            }
        }
    }

    private fun permissionsGranted(): Boolean {
        // Returns the state before any request. The request below is asynchronous, so the call
        // that triggers it returns false and a later tap has to start the recording.
        val permissionsGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        if (!permissionsGranted) {
            val permissions = arrayOf(Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
            // The result of this request is delivered to the activity, not to this sheet.
            ActivityCompat.requestPermissions(activity, permissions, 0)
        }
        return permissionsGranted
    }

    private fun startRecording() {
        if (permissionsGranted()) {
            RecordedAudioUtils.validateVoiceRecordsDir(context)
            val directory = RecordedAudioUtils.getVoiceRecordsDirectory(context)
            // The name is appended to the directory string with no separator, giving
            // "<dir><uuid>-<millis>.aac".
            output = "$directory${UUID.randomUUID()}-${System.currentTimeMillis()}.aac"
            mediaRecorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(output)
                // If prepare or start throws, isRecording stays false and the UI is unchanged, so
                // the next tap tries startRecording again.
                try {
                    prepare()
                    start()
                    startTimer()
                    isRecording = true
                    binding.recordingTitle.text = context.getString(R.string.recording)
                    binding.recordIcon.setImageResource(R.drawable.ic_stop_recording)
                    binding.recordingDot.visibility = View.VISIBLE
                } catch (e: Exception) {
                    Toast.makeText(activity, context.getString(R.string.error_starting_recorder), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun stopRecording() {
        // The callback gets the path only after the recorder has stopped, so the file is finalized
        // when the callback runs.
        var stopped = false
        mediaRecorder?.apply {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example right after start. In that case stopped stays false and the callback
                // is skipped.
                stop()
                stopped = true
            } catch (e: RuntimeException) {
            }
            // The recorder is released whether or not stop succeeded.
            release()
        }
        mediaRecorder = null
        if (stopped) {
            output?.let {
                callback.onVoiceRecorded(it)
            }
        }
        stopTimer()
        isRecording = false
        binding.recordingTitle.text = context.getString(R.string.record_voice)
        binding.recordedTime.text = context.getString(R.string.initial_record_time)
        binding.recordIcon.setImageResource(R.drawable.ic_start_recording)
        binding.recordingDot.visibility = View.GONE
        dismiss()
    }

    /**
     * interval emits 0 after the first second, so currentSecond counts 1, 2, … and the display
     * reads 0:01 first. At emission 59, currentSecond is 60 and the take is stopped, which gives a
     * one-minute limit.
     */
    private fun startTimer() = disposable.add(
            Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { second ->
                        val currentSecond = second + 1
                        if (currentSecond >= 60) {
                            stopRecording()
                        }
                        // Pads to two digits: 5 becomes "0:05" and 42 becomes "0:42". The format
                        // assumes less than a minute.
                        binding.recordedTime.text = "0:" + if (currentSecond < 10) "0$currentSecond" else currentSecond
                    }
    )

    private fun stopTimer() {
        // clear disposes the timer subscription but keeps the container usable, so a later
        // startTimer can add to it.
        disposable.clear()
    }

    interface Callback {
        fun onVoiceRecorded(filePath: String)
    }

    /**
     * Recording begins once the sheet is visible. This replaces any earlier show listener.
     */
    fun showAndStartRecording() {
        setOnShowListener {
            startRecording()
        }
        show()
    }
}
