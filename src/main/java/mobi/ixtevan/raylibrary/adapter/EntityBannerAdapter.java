package mobi.ixtevan.raylibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.Entity;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Paged banner of entity profiles shown above the entity list; tapping a page hands the entity to
 * the listener. The list is held by reference, so the owner may clear and refill it and then call
 * notifyDataSetChanged.
 */
public class EntityBannerAdapter extends PagerAdapter {

    public interface OnCallbackListener {
        void onEntitySelected(Entity entityProfile);
    }

    private final List<Entity> bannerItems;
    /**
     * Used only as the inflation parent; pages are added to the container passed to
     * instantiateItem.
     */
    private final ViewPager bannersViewPager;
    private final OnCallbackListener listener;

    public EntityBannerAdapter(List<Entity> bannerItems, ViewPager viewPager, OnCallbackListener listener) {
        this.bannerItems = bannerItems;
        this.bannersViewPager = viewPager;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return bannerItems == null ? 0 : bannerItems.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated against the pager for its layout params, then added to the container below.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_entity_banner, bannersViewPager, false);

        CustomImageView bannerImageView = view.findViewById(R.id.imageView_banner);
        FFTextView titleTextView = view.findViewById(R.id.textView_title);
        FFTextView descriptionTextView = view.findViewById(R.id.textView_description);

        // The pager asks only for positions below getCount, so the list is non-null here.
        final Entity entity = bannerItems.get(position);
        bannerImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bannerImageView.setImageUrl(entity.getImageUrl(), R.drawable.item_news_banners_placeholder);
        titleTextView.setText(entity.getTitle());
        descriptionTextView.setText(entity.getLocation());

        view.setOnClickListener(v -> {
            // With no listener a tap does nothing.
            if (listener != null) listener.onEntitySelected(entity);
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, which isViewFromObject relies on.
        View view = (View) object;
        CustomImageView imageView = view.findViewById(R.id.imageView_banner);
        if (imageView != null) {
            // Pages are never reused: POSITION_NONE rebuilds them, so each dropped page's image
            // view is recycled before it leaves the container.
            imageView.recycle();
        }
        container.removeView(view);
    }

    /**
     * POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so a refilled
     * list shows at once.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check, since each page's key is its own view.
        return object == view;
    }
}
