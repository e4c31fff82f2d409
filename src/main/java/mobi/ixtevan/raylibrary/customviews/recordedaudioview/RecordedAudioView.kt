/*
 * A constraint-layout widget for one recorded clip that implements the passive view side of
 * RecordedAudioContract and forwards clicks and user seeks to its own presenter. Owners call
 * setupView with the audio and an optional delete callback, can read back the file path and
 * duration, and call onDestroy to release playback. The view methods only toggle the seek bar,
 * duration label, action icon and loader.
 */
package mobi.ixtevan.raylibrary.customviews.recordedaudioview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewRecordedAudioBinding
import mobi.ixtevan.raylibrary.features.comments.model.PostAudio
import mobi.ixtevan.raylibrary.utils.S

class RecordedAudioView : ConstraintLayout, RecordedAudioContract.View {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private lateinit var binding: ViewRecordedAudioBinding

    /**
     * Property initializers run after the superclass constructor but before each secondary
     * constructor body, so the presenter already exists when init() attaches listeners to it.
     */
    private val presenter: RecordedAudioContract.Presenter = RecordedAudioPresenterImpl(this)

    private fun init() {
        binding = ViewRecordedAudioBinding.inflate(LayoutInflater.from(context), this, true)
        binding.mainActionIcon.setOnClickListener {
            presenter.onMainActionClicked()
        }
        binding.deleteIcon.setOnClickListener {
            presenter.onDeleteClicked()
        }
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // setSeekBarProgress from the playback timer also fires this listener; checking
                // fromUser keeps those updates from seeking the player to its own position.
                if (fromUser) {
                    presenter.onSeekBarChanged(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun setupView(postAudio: PostAudio, callback: Callback? = null) {
        presenter.setupView(postAudio, callback)
    }

    fun onDestroy() {
        presenter.onDestroy()
    }

    fun getFilePath() = presenter.getLocalFilePath()

    fun getAudioDurationInSeconds() = presenter.getAudioDurationInSeconds()

    override fun setSeekBarMaxDuration(maxDuration: Int) {
        binding.seekbar.max = maxDuration
    }

    /**
     * Pads single digits: 7 gives "0:07" and 42 gives "0:42".
     */
    override fun setDurationText(audioDurationInSeconds: Int) {
        binding.duration.text =
            if (audioDurationInSeconds < 10) "0:0$audioDurationInSeconds" else "0:$audioDurationInSeconds"
    }

    override fun setSeekBarProgress(progress: Int) {
        binding.seekbar.progress = progress
    }

    override fun setMainActionIcon(imageResId: Int) {
        binding.mainActionIcon.setImageResource(imageResId)
        // Padding for download/play icons
        val padding = S.utils.dipToPixels(if (imageResId == R.drawable.ic_download) 4F else 6F)
        binding.mainActionIcon.setPadding(padding, padding, padding, padding)
    }

    /**
     * The spinner takes the icon's place, so the main action cannot be clicked while it shows.
     */
    override fun showLoader() {
        binding.progressBar.visibility = View.VISIBLE
        binding.mainActionIcon.visibility = View.GONE
    }

    override fun hideLoader() {
        binding.progressBar.visibility = View.GONE
        binding.mainActionIcon.visibility = View.VISIBLE
    }

    override fun setSeekBarEnabled(isEnabled: Boolean) {
        binding.seekbar.isEnabled = isEnabled
    }

    fun hideDeleteButton() {
        binding.deleteIcon.visibility = View.GONE
    }

    fun addVerticalPadding() {
        // Keeps the horizontal padding and sets 16 dp on top and 12 dp at the bottom.
        binding.container.setPadding(
            binding.container.paddingStart,
            S.utils.dipToPixels(context, 16F),
            binding.container.paddingEnd,
            S.utils.dipToPixels(context, 12F)
        )
    }

    /**
     * Called by the presenter after the local file has been deleted.
     */
    interface Callback {
        fun onAudioDeleted()
    }
}
