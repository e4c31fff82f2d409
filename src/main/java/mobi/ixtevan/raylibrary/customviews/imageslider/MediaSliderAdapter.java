/*
 * Supplies ViewPager pages for a list of MediaSliderItem, building each page from an item layout
 * and loading either a video frame through a Glide listener or an image through a Picasso
 * callback. ImageSliderView owns one instance and feeds it the list, tap callback and scale type;
 * each page reads these when it is instantiated. Because getItemPosition always returns
 * POSITION_NONE, each notifyDataSetChanged makes the pager rebuild all its pages, which is how
 * setImageList and recycle take effect.
 */
package mobi.ixtevan.raylibrary.customviews.imageslider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Callback;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.feed.MediaType;
import mobi.ixtevan.raylibrary.databinding.ItemImageSliderViewBinding;

class MediaSliderAdapter extends PagerAdapter {

    /**
     * Holds its own copy of the items; setImageList replaces the contents instead of keeping the
     * caller's list.
     */
    private final List<MediaSliderItem> images = new ArrayList<>();
    private ImageSliderView.Callback callback;
    private final LayoutInflater layoutInflater;
    private ImageView.ScaleType imageScaleType = ImageView.ScaleType.CENTER_CROP;


    MediaSliderAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key returned by instantiateItem is the root view itself, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching so the root can be added to the container explicitly below
        // and returned as the key.
        ItemImageSliderViewBinding binding = ItemImageSliderViewBinding.inflate(layoutInflater, container, false);
        MediaSliderItem item = images.get(position);

        // A null item still produces an empty page, so the page count stays equal to the list
        // size.
        if (item != null) {

            if (item.getMediaType() == MediaType.VIDEO) {
                // Shown at once for video; the play button and error text wait for the load
                // result.
                binding.imageView.setVisibility(View.VISIBLE);
                binding.imageView.setVideoImageUrl(item.getUrl(),
                        new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.mediaErrorText.setVisibility(View.VISIBLE);
                        binding.progressBar.hide();
                        // Returning false lets Glide go on with its normal handling of the target
                        // after the progress bar is hidden.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.progressBar.hide();
                        binding.videoViewPlay.setVisibility(View.VISIBLE);
                        return false;
                    }
                });

                if (callback != null) {
                    // Only the play button reports taps on video pages; the position is captured
                    // for this page when it is built.
                    binding.videoViewPlay.setOnClickListener(v -> callback.onMediaClicked(position));
                }
            } else {
                binding.imageView.setImageUrl(images.get(position).getUrl(), R.drawable.place_holder, new Callback() {
                    @Override
                    public void onSuccess() {
                        // For images the view is shown only once loading succeeds; on error just
                        // the progress bar is hidden.
                        binding.imageView.setVisibility(View.VISIBLE);
                        binding.progressBar.hide();
                    }

                    @Override
                    public void onError(Exception e) {
                        binding.progressBar.hide();
                    }
                });
                binding.imageView.setScaleType(imageScaleType);
                if (callback != null) {
                    binding.imageView.setOnClickListener(v -> callback.onMediaClicked(position));
                }
            }

        }

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * The callback is always replaced, but the list is applied only when non-null and non-empty;
     * clearing the pages goes through recycle instead.
     */
    void setImageList(List<MediaSliderItem> imageList, ImageSliderView.Callback callback) {
        this.callback = callback;
        if (imageList != null && !imageList.isEmpty()) {
            this.images.clear();
            this.images.addAll(imageList);
            notifyDataSetChanged();
        }
    }

    void setImageScaleType(ImageView.ScaleType imageScaleType) {
        this.imageScaleType = imageScaleType;
    }

    public void recycle() {
        this.images.clear();
        notifyDataSetChanged();
    }
}
