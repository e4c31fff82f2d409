/*
 * Shows news items in a single section followed by a load-more footer, and opens a detail screen
 * for a tapped item. Binding the footer while hasMore is true calls the listener's loadMore, so
 * reaching the end of the list asks for the next page. The caller then hands back the list and the
 * new flag through setItems. The header slot uses an empty layout and binds nothing. Publication
 * times arrive as seconds and are turned into milliseconds before formatting.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.io.Serializable;
import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.news.NewsDetailActivity;
import mobi.ixtevan.raylibrary.object.NewsItem;
import mobi.ixtevan.raylibrary.utils.LoadMoreListener;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.rayui.FFTextView;

public class SimpleNewsListAdapter extends SectionedRecyclerViewAdapter implements Serializable {

    LayoutInflater inflater;
    Context mContext;
    ArrayList<NewsItem> items;
    LoadMoreListener listener;

    /**
     * When false, the footer is hidden and no further loads are requested.
     */
    private boolean hasMore;

    public SimpleNewsListAdapter(Context c, ArrayList<NewsItem> items, LoadMoreListener listener, boolean hasMore) {
        this.mContext = c;
        inflater = LayoutInflater.from(c);
        this.items = items;
        this.listener = listener;
        this.hasMore = hasMore;
    }

    /**
     * Replaces the list reference and the flag without notifying, so the view shows the change
     * only after the caller triggers a notify.
     */
    public void setItems(ArrayList<NewsItem> items, boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
    }

    /**
     * Empties the list object in place, which is the same list given to the constructor or to
     * setItems, and then redraws.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return 1;
    }

    @Override
    protected int getItemCountForSection(int section) {
        return items.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Every section has a footer, so the footer row appears even with no items. While hasMore
        // is true, its bind requests a page.
        return true;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty, parent, false);
        // The header reuses FooterViewHolder only as a container, and its bind method leaves it
        // untouched.
        FooterViewHolder holder = new FooterViewHolder(view);
        return holder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
        FooterViewHolder holder = new FooterViewHolder(view);
        return holder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_news, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The context is refreshed from the parent, and later item binds and click handlers use
        // it.
        mContext = parent.getContext();
        return holder;
    }

    @Override
    protected void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
        FooterViewHolder holder2 = (FooterViewHolder) holder;
        if (hasMore) {
            holder2.footer.setVisibility(View.VISIBLE);
            // Runs on every footer bind, so the listener can be called again each time the footer
            // is rebound before new items arrive.
            listener.loadMore();
        } else {
            holder2.footer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, final int position) {
        MyViewHolder holder2 = (MyViewHolder) holder;
        NewsItem item = items.get(position);

        holder2.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder2.imageView.setImageUrl(item.getImageMain(), R.drawable.item_news_banners_placeholder);
        holder2.authorTextView.setText(item.getAuthor());

        // The date is a seconds string. It is parsed, multiplied by 1000 and turned back into a
        // string, so "60" becomes "60000".
        String publicationDate = S.utils.getNewsDate(Long.parseLong(item.getDate()) * 1000 + "", mContext);
        holder2.timeTextView.setText(publicationDate);
        holder2.bodyTxt.setText(item.getTitle());
        holder2.relativeLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, NewsDetailActivity.class);
            // position is captured at bind time, so the click opens whichever item sits at that
            // index when tapped.
            intent.putExtra("ARG_NEWS_ITEM", items.get(position));
            mContext.startActivity(intent);
        });
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout footer;

        public FooterViewHolder(View itemView) {
            super(itemView);
            footer = itemView.findViewById(R.id.loader);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        FFTextView authorTextView, timeTextView, bodyTxt;
        RoundedImageView imageView;
        ConstraintLayout relativeLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.news_image);
            authorTextView = itemView.findViewById(R.id.author);
            timeTextView = itemView.findViewById(R.id.time);
            bodyTxt = itemView.findViewById(R.id.short_description);
            relativeLayout = itemView.findViewById(R.id.item_news_top_layout);
        }
    }
}
