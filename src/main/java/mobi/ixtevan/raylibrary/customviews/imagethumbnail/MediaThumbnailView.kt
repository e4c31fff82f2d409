/*
 * A thumbnail of an image or video with a remove button. Its setters load the picture from a path,
 * Uri, bitmap or URL, and most of them record the source in mediaPath. Every setter wires the
 * remove button to Callback.onRemoveMedia with the view itself, so the owner can take the view out
 * and read its mediaPath. Calling a setter again replaces that listener. The video setters also
 * show the video tag, and disableImageRemoval hides the remove button.
 */
package mobi.ixtevan.raylibrary.customviews.imagethumbnail

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewMediaThumbnailBinding
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

class MediaThumbnailView : ConstraintLayout {

    private lateinit var binding: ViewMediaThumbnailBinding

    /**
     * lateinit, so reading it before a setter has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaPath: String
        private set

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        binding = ViewMediaThumbnailBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setImage(mediaPath: String, callback: Callback) {
        this.mediaPath = mediaPath
        binding.image.setImageUrlOrFallback(mediaPath, R.drawable.place_holder)
        binding.removeMedia.setOnClickListener {
            callback.onRemoveMedia(this)
        }
    }

    fun setImage(mediaUri: Uri, callback: Callback) {
        // A Uri without a path gives an empty string.
        mediaPath = mediaUri.path.orEmpty()
        binding.image.setImageURI(mediaUri)
        binding.removeMedia.setOnClickListener {
            callback.onRemoveMedia(this)
        }
    }

    fun setImage(bitmap: Bitmap, callback: Callback) {
        binding.image.setImageBitmap(bitmap)
        binding.removeMedia.setOnClickListener {
            callback.onRemoveMedia(this)
        }
    }

    fun setImageForVideo(bitmap: Bitmap?, mediaUri: Uri, callback: Callback) {
        mediaPath = mediaUri.path.orEmpty()
        // A null bitmap leaves whatever image is already shown.
        bitmap?.let { binding.image.setImageBitmap(it) }
        binding.videoTagImage.setVisible()
        binding.removeMedia.setOnClickListener {
            callback.onRemoveMedia(this)
        }
    }

    fun setImageForVideo(mediaUrl: String, callback: Callback) {
        mediaPath = mediaUrl
        // Glide's frame takes microseconds, so 1000 selects the video frame at 1 ms. The
        // placeholder shows until that frame loads.
        val options = RequestOptions().frame(1000).placeholder(R.drawable.place_holder)
        //Load the thumbnail
        Glide.with(context.applicationContext)
                .asBitmap()
                .load(mediaUrl)
                .apply(options)
                .into(binding.image)
        binding.videoTagImage.setVisible()
        binding.removeMedia.setOnClickListener {
            callback.onRemoveMedia(this)
        }
    }

    /**
     * Same as setImageURLWithPlaceholder with the default placeholder.
     */
    fun setImageURL(mediaUrl: String, callback: Callback) = setImageURLWithPlaceholder(mediaUrl, callback, R.drawable.place_holder)

    fun setImageURLWithPlaceholder(mediaUrl: String, callback: Callback, placeholder: Int) {
        mediaPath = mediaUrl
        binding.image.setImageUrl(mediaUrl, placeholder)
        binding.removeMedia.setOnClickListener {
            callback.onRemoveMedia(this)
        }
    }

    /** Hides the remove button: the image can no longer be taken away. */
    fun disableImageRemoval() {
        binding.removeMedia.visibility = GONE
    }

    interface Callback {
        fun onRemoveMedia(view: MediaThumbnailView)
    }
}
