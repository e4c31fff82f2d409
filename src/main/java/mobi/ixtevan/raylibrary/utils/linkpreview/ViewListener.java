package mobi.ixtevan.raylibrary.utils.linkpreview;

/** Told whether a link preview could be loaded. */
public interface ViewListener {

    /** @param status true when the page gave a title or an image to show */
    void onSuccess(boolean status);

    /**
     * Called instead of onSuccess when the page could not be fetched or read.
     */
    void onError(Exception e);
}
