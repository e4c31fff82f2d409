/*
 * Shows a video preview: Glide loads one frame of the video at videoUrl as a Bitmap, and the frame
 * is drawn cropped behind a round play button in the center. The frame is kept in remembered
 * Compose state. The Glide request runs inside a LaunchedEffect that suspends until it is
 * cancelled, then clears the request in its finally block. Clearing fires onLoadCleared, which
 * resets the state to null so only the background shows. onBitmapReady gets each frame when the
 * state gets it, and onPlayButtonClick goes straight to the button.
 */
package mobi.ixtevan.raylibrary.features.community.utils.components

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.awaitCancellation
import mobi.ixtevan.raylibrary.R

/**
 * color tints the play icon. backgroundColor fills the area behind the frame and also colors the
 * button and its circle.
 */
@Composable
fun VideoPlayerThumbnail(
    videoUrl: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    backgroundColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    onPlayButtonClick: () -> Unit,
    onBitmapReady: (Bitmap) -> Unit
) {
    // The composition's context, passed to Glide.with.
    val context = LocalContext.current
    // Survives recomposition but is not saved across configuration changes. It is null before the
    // first frame arrives and again after the request is cleared.
    val thumbnail = remember { mutableStateOf<Bitmap?>(null) }

    // Keyed on videoUrl so a new URL starts a new request. The previous request is cleared, so
    // only the background shows until the new frame arrives.
    LaunchedEffect(videoUrl) {
        // The request is cleared when this effect leaves composition or videoUrl changes.
        val requestManager = Glide.with(context)
        // CustomTarget's no-argument constructor asks for the original size, so the bitmap is not
        // scaled down to the view.
        val target = requestManager
            .asBitmap()
            .load(videoUrl)
            .frame(1000000) // Извлекаем кадр на 1 секунде
            .into(object : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                // Writing the state triggers recomposition to draw the frame; the same bitmap is
                // then handed to the caller.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    thumbnail.value = resource
                    onBitmapReady(resource)
                }

                // Drops the bitmap from state, so the Image below leaves the layout.
                override fun onLoadCleared(placeholder: Drawable?) {
                    thumbnail.value = null
                }
            })
        // into() loads asynchronously, so the coroutine only waits here. The finally block runs on
        // cancellation and ends the request.
        try {
            awaitCancellation()
        } finally {
            requestManager.clear(target)
        }
    }

    // With no frame loaded, only backgroundColor shows in this box.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first so the play button sits on top. Crop fills the box and trims whatever
        // overflows.
        thumbnail.value?.let { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = "Video Thumbnail",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // The circle uses backgroundColor at 80% alpha, with a shadow, to set the button apart
        // from the frame.
        Surface(
            modifier = Modifier
                .align(Alignment.Center),
            shape = CircleShape,
            color = backgroundColor.copy(alpha = 0.8f),
            tonalElevation = 4.dp,
            shadowElevation = 4.dp
        ) {
            IconButton(
                onClick = onPlayButtonClick,
                modifier = Modifier.align(Alignment.Center),
                colors = IconButtonDefaults.iconButtonColors().copy(
                    containerColor = backgroundColor,
                    contentColor = color
                )
            ) {
                Icon(
                    painterResource(id = R.drawable.ic_trainer_metrics_play),
                    contentDescription = "Play Video",
                    modifier = Modifier.size(48.dp)
                )
            }
        }
    }
}

/**
 * Preview with a sample URL and no-op callbacks.
 */
@Preview
@Composable
fun VideoPlayerExoPreview() {
    Column(
        modifier = Modifier
    ) {
        VideoPlayerThumbnail(
            videoUrl = "https://api-test.app.example/uploads/videos/b28103f7-7e56-46f0-9391-bbda5ac7c6c1.mp4",
            onPlayButtonClick = {},
            onBitmapReady = {}
        )
    }
}
