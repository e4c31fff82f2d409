package mobi.ixtevan.raylibrary.dynamic.model

/**
 * Reply of a media upload: the server path of the stored file and its file name.
 */
data class ImageData(
    val path: String,
    val filename: String
)
