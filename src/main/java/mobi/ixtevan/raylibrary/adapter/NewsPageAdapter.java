/*
 * Supplies the pages of a ViewPager header carousel, one page per news item, each showing the
 * item's banner image and title. instantiateItem inflates a page, adds it to the container, and
 * wires a tap that opens NewsDetailActivity with that item. destroyItem removes the page again. In
 * right-to-left layouts, each page's image and title are mirrored.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.news.NewsDetailActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.NewsItem;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;
import mobi.ixtevan.rayui.FFTextView;

public class NewsPageAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<NewsItem> headerImages = new ArrayList<>();
    private LayoutInflater inflate;
    /**
     * Used as the inflation parent so the page gets the pager's layout params; the page itself is
     * added to the container passed to instantiateItem.
     */
    private ViewPager headerPager;


    public NewsPageAdapter(Context context, ArrayList<NewsItem> newsItems, ViewPager headerPager) {
        try {
            this.headerImages = newsItems;
            this.context = context;
            inflate = LayoutInflater.from(context);
            this.headerPager = headerPager;
        } catch (Exception ignore) {
        }
    }

    @Override
    public int getCount() {
        return headerImages.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View v = inflate.inflate(R.layout.item_news_list_header, headerPager, false);
        CustomImageView imageView = v.findViewById(R.id.header_image);
        FFTextView titleTV = v.findViewById(R.id.header_title);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each item must have a non-null banners object, or this line throws.
        imageView.setImageUrl(headerImages.get(position).getBanners().getImageBanner(), R.drawable.item_news_banners_placeholder);
        titleTV.setText(headerImages.get(position).getTitle());
        container.addView(v);
        v.setOnClickListener(view -> {
            if (context != null) {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                intent.putExtra("ARG_NEWS_ITEM", headerImages.get(position));
                // FLAG_ACTIVITY_NEW_TASK allows the start to succeed when the stored context is
                // not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        if (LanguageHandler.isRtl()) {
            // A 180-degree rotation around the Y axis mirrors the image and title horizontally.
            imageView.setRotationY(180);
            titleTV.setRotationY(180);
        }
        return v;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        try {
            CustomImageView imageView = view.findViewById(R.id.item_main_page_banner);
            if (imageView != null) {
                imageView.recycle();
            }
            container.removeView(view);
        } catch (Exception ignore) {
        }
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as stale after notifyDataSetChanged, so
        // all pages are destroyed and rebuilt from the current list.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return object == view;
    }
}
