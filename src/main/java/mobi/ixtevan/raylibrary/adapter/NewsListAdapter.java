/*
 * Lists news items in one section of a sectioned RecyclerView adapter, with an empty header and a
 * load-more footer. Each item row shows a thumbnail, author, formatted date and title, and tapping
 * it opens NewsDetailActivity with that item. Paging is driven by binding: whenever the footer is
 * bound while hasMore is true, it shows the loader and calls the LoadMoreListener. The caller then
 * supplies the longer list through setItems and notifies the adapter.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class NewsListAdapter extends SectionedRecyclerViewAdapter implements Serializable {

    private static final long serialVersionUID = -6179257614364695307L;

    private Context mContext;
    private ArrayList<NewsItem> items;
    private boolean hasMore;
    /**
     * Called on every footer bind while hasMore is true, so it can fire more than once if the
     * footer is rebound before the next page arrives.
     */
    private LoadMoreListener listener;

    public NewsListAdapter(Context context, ArrayList<NewsItem> items, LoadMoreListener listener, boolean hasMore) {
        this.mContext = context;
        this.items = items;
        this.listener = listener;
        this.hasMore = hasMore;
    }

    /**
     * Replaces the list and the flag without notifying; the caller must call a notify method for
     * the change to appear.
     */
    public void setItems(ArrayList<NewsItem> items, boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
    }

    /**
     * Empties the list in place and redraws. This also empties the caller's list if the same
     * instance was passed in.
     */
    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // Everything goes in one section, so the section argument is ignored elsewhere.
        return 1;
    }

    @Override
    protected int getItemCountForSection(int section) {
        return items.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Every section has a footer, so the footer row exists even for an empty list; whether the
        // loader shows is decided on bind.
        return true;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // The header reuses FooterViewHolder on an empty layout. Its bind method does nothing, so
        // the header stays blank.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        if (hasMore) {
            footerViewHolder.footer.setVisibility(View.VISIBLE);
            // The footer is bound when the list is scrolled to its end, so this is where the next
            // page is requested.
            listener.loadMore();
        } else {
            footerViewHolder.footer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int section, final int position) {
        MyViewHolder vh = (MyViewHolder) holder;
        NewsItem newsItem = items.get(position);
        vh.imageView.setImageUrl(newsItem.getImageThumbnail(), R.drawable.item_news_thumbnail_placeholder);
        vh.authorTextView.setText(newsItem.getAuthor());
        // The date string holds seconds. It is parsed as a long and multiplied by 1000 to
        // milliseconds, so "1700000000" becomes "1700000000000" before getNewsDate formats it. A
        // non-numeric date throws NumberFormatException.
        String time = S.utils.getNewsDate("" + Long.parseLong(newsItem.getDate()) * 1000, mContext);
        vh.timeTextView.setText(time);
        vh.bodyTxt.setText(newsItem.getTitle());
        vh.relativeLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, NewsDetailActivity.class);
            // Reads the item at the bind-time position when tapped, from whatever list is current
            // then.
            intent.putExtra("ARG_NEWS_ITEM", items.get(position));
            mContext.startActivity(intent);
        });
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        FFTextView authorTextView;
        FFTextView timeTextView;
        FFTextView titleTextView;
        FFTextView bodyTxt;
        ConstraintLayout relativeLayout;

        MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.news_image);
            authorTextView = view.findViewById(R.id.author);
            timeTextView = view.findViewById(R.id.time);
            titleTextView = view.findViewById(R.id.title);
            bodyTxt = view.findViewById(R.id.short_description);
            relativeLayout = view.findViewById(R.id.item_news_top_layout);
        }
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the same id, 0.
        return 0;
    }

    /**
     * Also used for the empty header, where the loader lookup finds no view.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout footer;

        FooterViewHolder(View view) {
            super(view);
            footer = view.findViewById(R.id.loader);
        }
    }
}
