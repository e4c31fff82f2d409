/*
 * Feeds deal banners to a ViewPager: each page inflates a banner layout, loads the deal's image,
 * title and merchant, and opens DealDetailsActivity with the tapped Deal. instantiateItem adds the
 * page to the container and returns the View itself as the page key, which isViewFromObject
 * matches by identity and destroyItem removes. Returning POSITION_NONE from getItemPosition makes
 * the pager rebuild every page on notifyDataSetChanged, so list changes always show.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.DealDetailsActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.Deal;
import mobi.ixtevan.rayui.FFTextView;

public class DealsBannerAdapter extends PagerAdapter {

    private ArrayList<Deal> bannerItems;
    private Context mContext;
    /**
     * Used only as the inflation parent so the page gets ViewPager layout params; attaching is
     * done through the container in instantiateItem.
     */
    private ViewPager bannersViewPager;

    public DealsBannerAdapter(Context context, ArrayList<Deal> arrayList, ViewPager viewPager) {
        this.mContext = context;
        this.bannerItems = arrayList;
        this.bannersViewPager = viewPager;
    }

    @Override
    public int getCount() {
        return bannerItems.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_deal_banner, bannersViewPager, false);

        CustomImageView bannerImageView = view.findViewById(R.id.imageView_banner);
        FFTextView titleTextView = view.findViewById(R.id.textView_title);
        FFTextView descriptionTextView = view.findViewById(R.id.textView_description);

        bannerImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        bannerImageView.setImageUrl(bannerItems.get(position).getImageUrl(), R.drawable.item_news_banners_placeholder);

        titleTextView.setText(bannerItems.get(position).getTitle());
        descriptionTextView.setText(bannerItems.get(position).getMerchant());

        // The pager expects instantiateItem itself to add the page view to the container before
        // returning it.
        container.addView(view);

        view.setOnClickListener(view1 -> {
            if (mContext != null) {
                Intent intent = new Intent(mContext, DealDetailsActivity.class);
                // The Deal travels as an intent extra, so it has to be Serializable or Parcelable
                // for this call to compile and deliver it.
                intent.putExtra("deal", bannerItems.get(position));
                // NEW_TASK lets the activity start even when mContext is not an Activity, such as
                // an application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Any exception while recycling the image or removing the view is swallowed, so paging carries
     * on.
     */
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;

        try {
            // Just for cleaning
            CustomImageView imageView = view.findViewById(R.id.item_main_page_banner);

            if (imageView != null) {
                imageView.recycle();
            }

            container.removeView(view);
        } catch (Exception e) {
            // Ignored.
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object == view;
    }
}
