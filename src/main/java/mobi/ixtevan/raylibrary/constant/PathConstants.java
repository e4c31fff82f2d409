package mobi.ixtevan.raylibrary.constant;

import java.io.File;

import mobi.ixtevan.raylibrary.App;

/**
 * Folders for media and files the app saves: under the app's external files folder (its internal
 * files folder when no external storage is mounted), one folder per kind.
 */
public class PathConstants {

    private static final String IMAGES = "Images";
    private static final String VIDEOS = "Videos";
    private static final String VOICE_NOTES = "VoiceNotes";
    private static final String FILES = "Files";
    private static final String ATTACHMENTS = "Attachments";

    private static String getRootPath() {
        // The external folder is null when external storage is not available; the internal files
        // folder is then used.
        File root = App.mContext.getExternalFilesDir(null);
        if (root == null) {
            root = App.mContext.getFilesDir();
        }
        // App.mContext must be set before any path is asked for.
        return root.getAbsolutePath();
    }

    public static String getImagePath() {
        // Only builds the path, for example "<root>/Images"; the folder is not created here.
        return getRootPath() + File.separator + IMAGES;
    }

    public static String getVideoPath() {
        return getRootPath() + File.separator + VIDEOS;
    }

    public static String getVoiceNotePath() {
        return getRootPath() + File.separator + VOICE_NOTES;
    }

    public static String getFilePath() {
        return getRootPath() + File.separator + FILES;
    }

    public static String getAttachmentPath() {
        return getRootPath() + File.separator + ATTACHMENTS;
    }
}
