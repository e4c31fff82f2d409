package mobi.ixtevan.raylibrary.data.api.model.feed;

import java.io.Serializable;

/**
 * The live stream of a post: its streams while live (HLS, RTSP) or a YouTube link, and when it
 * finished (empty while still live).
 */
public class Livestream implements Serializable {

    private final long id;
    private final long itemId;
    /**
     * Both stream URLs and youtubeLink are plain strings; nothing here chooses which one to play.
     */
    private final String hlsStream;
    private final String rtspStream;
    private final String youtubeLink;
    /**
     * Kept as text; no date is parsed here.
     */
    private final String finishedAt;

    /**
     * Stores the values as given with no checks; the object cannot change afterwards.
     */
    public Livestream(long id, long itemId, String hlsStream, String rtspStream, String youtubeLink, String finishedAt) {
        this.id = id;
        this.itemId = itemId;
        this.hlsStream = hlsStream;
        this.rtspStream = rtspStream;
        this.youtubeLink = youtubeLink;
        this.finishedAt = finishedAt;
    }

    public long getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public String getHlsStream() {
        return hlsStream;
    }

    public String getRtspStream() {
        return rtspStream;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public String getFinishedAt() {
        return finishedAt;
    }
}
