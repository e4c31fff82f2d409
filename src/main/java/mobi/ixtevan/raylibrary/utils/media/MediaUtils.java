package mobi.ixtevan.raylibrary.utils.media;

/** Helpers for picked media files. */
public class MediaUtils {

    /**
     * A duration as MediaMetadataRetriever gives it (milliseconds as text) in whole seconds;
     * -1 when it is missing or not a number.
     */
    public static Long parseLengthFromMillisStrToSecondsLong(String millis) {
        if (millis == null) {
            return -1L;
        }
        try {
            // Integer division drops the remainder: "1999" gives 1. Whitespace around the number
            // is allowed.
            return Long.parseLong(millis.trim()) / 1000L;
        } catch (NumberFormatException e) {
            return -1L;
        }
    }
}
