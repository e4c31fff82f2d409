package mobi.ixtevan.raylibrary.utils.glidewithsvg;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type; GlideRequests stores every default options object as one.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
