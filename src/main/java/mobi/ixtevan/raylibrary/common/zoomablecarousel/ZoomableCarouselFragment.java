/*
 * Hosts the ViewPager carousel, with its title, items, starting page and optional callback held in
 * fields that newInstance fills in. newInstance also creates an adapter with one player slot for
 * each item. When the view is created, the adapter is attached to the pager and page indicator and
 * filled with the items, and the pager jumps to the starting page. Each page selection then pauses
 * the other pages' videos and reports the new position to the callback. When the view is
 * destroyed, the adapter's players are released.
 */
package mobi.ixtevan.raylibrary.common.zoomablecarousel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.base.BaseFragment;
import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem;
import mobi.ixtevan.raylibrary.databinding.FragmentZoomableCarouselBinding;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class ZoomableCarouselFragment extends BaseFragment {
    private String title = "";
    private Callback callback;
    private FragmentZoomableCarouselBinding binding;
    private ZoomableCarouselAdapter adapter;
    private List<MediaSliderItem> images = new ArrayList<>();
    private int initialPosition = 0;

    public static ZoomableCarouselFragment newInstance(String title, List<MediaSliderItem> images, int initialPosition, Callback callback) {
        ZoomableCarouselFragment fragment = new ZoomableCarouselFragment();
        fragment.setTitle(title);
        fragment.setImages(images);
        fragment.setInitialPosition(initialPosition);
        fragment.setCallback(callback);
        // images must be non-null here, and its size fixes how many pages can own a player.
        fragment.initAdapter(images.size());
        return fragment;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(this.title, RayToolbar.Type.MAIN, true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentZoomableCarouselBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Creates the adapter here when the fragment was not built through newInstance.
        if (adapter == null) {
            initAdapter(images.size());
        }
        binding.viewPager.setAdapter(adapter);
        binding.pageIndicator.setViewPager(binding.viewPager);

        // Items are set after the adapter is attached, and the call to notifyDataSetChanged fills
        // the pager.
        adapter.setMediaSliderItems(images);

        // The indicator is hidden only for exactly one page; with zero pages it stays visible.
        if (adapter.getCount() == 1) {
            binding.pageIndicator.setVisibility(View.GONE);
        }

        // Page 0 is already the pager's default, so only a positive start position triggers a
        // jump; negative values are ignored.
        if (initialPosition > 0) {
            binding.viewPager.setCurrentItem(initialPosition);
        }

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page pauses the videos on all other pages but does not start the
                // selected one.
                adapter.pausePlayersNotInPosition(position);
                if (callback != null) {
                    callback.onScrolledToPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Players are released while the adapter is kept, so video pages built for a later view
        // get new players.
        adapter.releasePlayers();
        super.onDestroyView();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImages(List<MediaSliderItem> images) {
        this.images = images;
    }

    public void setInitialPosition(int initialPosition) {
        this.initialPosition = initialPosition;
    }

    /**
     * size sets the number of player slots, so it must be at least the number of items the adapter
     * will show.
     */
    public void initAdapter(int size) {
        adapter = new ZoomableCarouselAdapter(size);
    }

    @Override
    public String getGAName() {
        return null;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Optional listener, called with the new page index each time the pager selects a page.
     */
    public interface Callback {
        void onScrolledToPosition(int position);
    }
}
