/*
 * Gives each slider page the URL to load and a media type that chooses video-frame or image
 * loading.
 */
package mobi.ixtevan.raylibrary.customviews.imageslider;

import mobi.ixtevan.raylibrary.data.api.model.feed.MediaType;

public interface MediaSliderItem {
    String getUrl();
    MediaType getMediaType();
}
