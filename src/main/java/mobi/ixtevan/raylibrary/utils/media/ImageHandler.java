/*
 * Loads an image URL into an ImageView with Picasso, trying cached data before the network. The
 * shorter overloads pass -1 for no placeholder and null for no callback to the four-argument
 * method.
 */
package mobi.ixtevan.raylibrary.utils.media;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ImageHandler {
    private ImageHandler() {
    }

    public static void loadImage(String pictureUrl, ImageView target) {
        loadImage(pictureUrl, -1, target, null);
    }

    public static void loadImage(String pictureUrl, ImageView target, Callback callback) {
        loadImage(pictureUrl, -1, target, callback);
    }

    public static void loadImage(String pictureUrl, int placeHolderImageResId, ImageView target) {
        loadImage(pictureUrl, placeHolderImageResId, target, null);
    }

    public static void loadImage(String pictureUrl, int placeHolderImageResId, ImageView target, Callback callback) {

        // Only the exact empty string becomes null; a string of spaces is passed on unchanged.
        if ("".equalsIgnoreCase(pictureUrl)) {
            pictureUrl = null;
        }
        // The copy is needed because pictureUrl is reassigned above, and the anonymous callback
        // can capture only effectively final locals.
        String finalPictureUrl = pictureUrl;
        RequestCreator picassoRequest = Picasso.get()
                .load(pictureUrl)
                .networkPolicy(NetworkPolicy.OFFLINE);
        if (placeHolderImageResId != -1) {
            picassoRequest.placeholder(placeHolderImageResId);
        }

        // Try the offline cache first, then fall back to a network load
        picassoRequest.into(target, new Callback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Exception e) {
                // On failure, the same URL is requested again with no network policy and the
                // caller's callback gets the second result, so the failed offline attempt is never
                // reported to it.
                RequestCreator requestCreator = Picasso.get()
                        .load(finalPictureUrl);
                if (placeHolderImageResId != -1) {
                    requestCreator.placeholder(placeHolderImageResId);
                }

                requestCreator.into(target, callback);
            }
        });
    }
}
