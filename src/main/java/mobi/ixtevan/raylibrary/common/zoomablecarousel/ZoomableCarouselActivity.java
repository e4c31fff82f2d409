/*
 * Shows a full-screen zoomable carousel of images whose URLs arrive as a string list in the
 * launching intent. GUI reads that list, wraps each URL in an item that always reports itself as
 * an image, and adds a carousel fragment that starts on the first page. The optional space-type
 * extra becomes the fragment's toolbar title.
 */
package mobi.ixtevan.raylibrary.common.zoomablecarousel;

import android.os.Bundle;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem;
import mobi.ixtevan.raylibrary.data.api.model.feed.MediaType;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class ZoomableCarouselActivity extends RayBaseActivity {
    public static final String ARG_ARRAY_IMAGES = "arg_array_images";
    public static final String ARG_SPACE_TYPE = "arg_space_type";

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_zoomable_carousel;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig("", RayToolbar.Type.SUB, true);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        Bundle bundle = this.getIntent().getExtras();

        // If the extras or the URL list are missing or empty, no fragment is added and only the
        // toolbar is shown.
        if (bundle != null && bundle.containsKey(ARG_ARRAY_IMAGES)) {
            ArrayList<String> imagesArray = bundle.getStringArrayList(ARG_ARRAY_IMAGES);
            // Defaults to an empty title when the extra is absent.
            String spaceType = bundle.getString(ARG_SPACE_TYPE, "");

            if (imagesArray != null && imagesArray.size() > 0) {
                ArrayList<MediaSliderItem> images = new ArrayList<>();
                for (String item : imagesArray) {
                    images.add(new TripBookingSpaceImage(item));
                }

                // No callback is passed, so page changes are not reported back to this activity.
                addFragment(ZoomableCarouselFragment.newInstance(spaceType, images, 0, null));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Runs after the default back handling so that the activity is closed.
        finish();
    }

    /**
     * Because getMediaType always returns IMAGE, the adapter puts every URL in the zoomable image
     * view and never creates a player for it.
     */
    public static class TripBookingSpaceImage implements MediaSliderItem {
        private final String url;

        public TripBookingSpaceImage(String url) {
            this.url = url;
        }

        @Override
        public String getUrl() {
            return this.url;
        }

        @Override
        public MediaType getMediaType() {
            return MediaType.IMAGE;
        }
    }
}
