/*
 * Glide delivers a loaded thumbnail bitmap here. A ready bitmap is put in the shared state and
 * then passed to onBitmapReady, while a cleared or failed load puts null back. The no-argument
 * CustomTarget constructor asks Glide for the bitmap at its original size.
 */
package mobi.ixtevan.raylibrary.features.community.utils.components

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

// Glide target that keeps the loaded thumbnail in state and clears it when the load is cleared or fails
class ThumbnailTarget(
    private val onBitmapReady: (Bitmap) -> Unit,
    private val thumbnail: MutableState<Bitmap?>
) : CustomTarget<Bitmap>() {

    /**
     * The state is set before the callback runs, so the callback already sees the new thumbnail in
     * state.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        thumbnail.value = resource
        onBitmapReady(resource)
    }

    /**
     * Glide may recycle the bitmap once the load is cleared, so the state must drop its reference
     * here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        thumbnail.value = null
    }

    /**
     * A failed load also resets the state to null, so a thumbnail from an earlier load is not
     * kept.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // onBitmapReady is not called here or on clearing, so it only ever sees successful loads.
        thumbnail.value = null
    }
}
