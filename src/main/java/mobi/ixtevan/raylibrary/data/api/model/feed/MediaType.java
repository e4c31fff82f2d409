package mobi.ixtevan.raylibrary.data.api.model.feed;

/**
 * Kind of a media item shown in the image slider or carousel.
 */
public enum MediaType {
    IMAGE,
    VIDEO,
    /**
     * Fallback for anything that is neither an image nor a video.
     */
    UNKNOWN
}
