/*
 * An image view that remembers the last URL it was asked to show and skips a new request when it
 * gets that same non-empty URL again. Plain image URLs are loaded by ImageHandler, with an
 * optional placeholder and Picasso callback. Video thumbnails and SVG-capable loads go through
 * Glide into the same view. All of these paths read and write the one stored URL, so a URL loaded
 * by one path blocks a repeat request for it on any other path. recycle clears that URL, which
 * makes the next set call load again.
 */
package mobi.ixtevan.raylibrary.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import mobi.ixtevan.raylibrary.utils.glidewithsvg.GlideApp;
import mobi.ixtevan.raylibrary.utils.glidewithsvg.SvgSoftwareLayerSetter;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;

public class CustomImageView extends AppCompatImageView {

    /**
     * Holds the last URL given to a loader and is the key every setter checks to skip duplicates.
     * Null means no URL is held, and then the next request always loads.
     */
    private String imageUrl = null;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        // The value -1 is passed to ImageHandler.loadImage as the placeholder resource.
        setImageUrl(imageUrl, -1);
    }

    public void setImageUrl(String imageUrl, @DrawableRes int placeHolderResource) {
        setImageUrl(imageUrl, placeHolderResource, null);
    }

    public void setImageUrl(String imageUrl, @DrawableRes int placeHolderResource, Callback picassoCallback) {
        // This view loads when no URL is stored or when the new URL differs from the stored one.
        // For example, with "a" stored, a call with "a" does nothing, while a call with "b" stores
        // "b" and starts a load.
        if (TextUtils.isEmpty(this.imageUrl) || !this.imageUrl.equals(imageUrl)) {
            this.imageUrl = imageUrl;
            ImageHandler.loadImage(imageUrl, placeHolderResource, this, picassoCallback);
        }
    }

    public void setImageUrlOrFallback(String imageUrl, @DrawableRes int fallbackImageResource) {
        if (!TextUtils.isEmpty(imageUrl)) {
            setImageUrl(imageUrl);
        } else {
            // Clearing the stored URL lets a later setImageUrl call load any URL, even one this
            // view showed before the fallback.
            this.imageUrl = null;
            setImageResource(fallbackImageResource);
        }
    }

    public void setVideoImageUrl(String imageUrl, RequestListener<Drawable> callback) {
        if (TextUtils.isEmpty(this.imageUrl) || !this.imageUrl.equals(imageUrl)) {
            this.imageUrl = imageUrl;
            // Glide is given the application context, so the request follows the application's
            // lifecycle rather than a screen's.
            Glide.with(getContext().getApplicationContext())
                    .load(imageUrl)
                    .addListener(callback)
                    .placeholder(mobi.ixtevan.raylibrary.R.drawable.place_holder)
                    .into(this);
        }
    }

    public void setGlideSvgImageUrlOrFallback(String imageUrl, @DrawableRes int fallbackImageResource) {
        if (TextUtils.isEmpty(this.imageUrl) || !this.imageUrl.equals(imageUrl)) {
            this.imageUrl = imageUrl;

            // Two listeners are attached. SvgSoftwareLayerSetter goes first, then an extra
            // listener that shows the fallback image on failure. Returning true from onLoadFailed
            // tells Glide the failure is handled, so Glide does not apply its own error handling
            // to the view. Returning false from onResourceReady lets Glide put the drawable into
            // the view as usual.
            GlideApp.with(getContext().getApplicationContext())
                    .as(Drawable.class)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(new SvgSoftwareLayerSetter())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The failed URL stays stored, so calling again with that same URL
                            // does not retry the load.
                            setImageResource(fallbackImageResource);
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .load(imageUrl)
                    .into(this);
        }
    }

    /**
     * Clearing the URL first means the next set call always loads. The view's image is blanked,
     * and any pending Picasso request that targets this view is cancelled.
     */
    public void recycle() {
        imageUrl = null;
        setImageBitmap(null);
        Picasso.get().cancelRequest(this);
    }

}
