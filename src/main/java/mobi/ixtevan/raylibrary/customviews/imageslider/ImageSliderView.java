/*
 * Wraps a ViewPager and page indicator that show media pages supplied through MediaSliderAdapter.
 * The adapter is created once in init and reused for the view's life; setImages, setImageScaleType
 * and recycle all act through it, and Callback reports a tapped page by its position.
 */
package mobi.ixtevan.raylibrary.customviews.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.databinding.ViewImagesSliderBinding;

public class ImageSliderView extends ConstraintLayout {

    private ViewImagesSliderBinding binding;
    private MediaSliderAdapter adapter;

    public ImageSliderView(@NonNull Context context) {
        super(context);
        init();
    }

    public ImageSliderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageSliderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewImagesSliderBinding.inflate(LayoutInflater.from(getContext()), this, true);
        adapter = new MediaSliderAdapter(getContext());
        // The indicator is bound after the adapter is set on the pager; recycle repeats the same
        // order.
        binding.viewPager.setAdapter(adapter);
        binding.pageIndicator.setViewPager(binding.viewPager);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * A null or empty list leaves the current pages in place but still replaces the callback.
     */
    public void setImages(List<MediaSliderItem> images, Callback callback) {
        adapter.setImageList(images, callback);
    }

    public interface Callback {
        void onMediaClicked(int position);
    }

    public void toggleIndicatorVisibility(boolean visible) {
        binding.pageIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Read by the adapter when a page is built, so only pages created after this call use the new
     * type; video pages do not use it.
     */
    public void setImageScaleType(ImageView.ScaleType imageScaleType) {
        adapter.setImageScaleType(imageScaleType);
    }

    /**
     * Negative positions, such as -1, are ignored.
     */
    public void scrollToPosition(int position) {
        if (position > -1) {
            binding.viewPager.setCurrentItem(position);
        }
    }

    /**
     * Picks the pager's child whose left edge lies closest to the current scroll offset; any failure returns
     * null.
     */
    public ImageView getCurrentImageView() {
        // Example: with pages whose left edges are 0, 1080 and 2160 and a scroll of 1080, the
        // middle page is chosen; ties keep the earlier child because the comparison is strict.
        // With no children current stays null, and the resulting exception makes the method return
        // null.
        try {
            int scrollX = binding.viewPager.getScrollX() + binding.viewPager.getPaddingLeft();
            View current = null;
            for (int i = 0; i < binding.viewPager.getChildCount(); i++) {
                View child = binding.viewPager.getChildAt(i);
                if (current == null
                        || Math.abs(child.getLeft() - scrollX) < Math.abs(current.getLeft() - scrollX)) {
                    current = child;
                }
            }
            return current.findViewById(R.id.imageView);
        } catch (Exception e) {
            return null;
        }
    }

    public void recycle() {
        // Existing page views are removed and the adapter re-attached before its list is cleared,
        // so the pager starts again with no pages.
        binding.viewPager.removeAllViews();
        binding.viewPager.setAdapter(adapter);
        binding.pageIndicator.setViewPager(binding.viewPager);
        adapter.recycle();
    }
}
