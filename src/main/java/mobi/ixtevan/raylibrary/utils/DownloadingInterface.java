package mobi.ixtevan.raylibrary.utils;

/**
 * Told when an attachment download starts and ends, so the screen can show its progress.
 */
public interface DownloadingInterface {

    /**
     * Paired with doneDownloading(), which ends the progress state this starts.
     */
    void downloading();

    void doneDownloading();
}
