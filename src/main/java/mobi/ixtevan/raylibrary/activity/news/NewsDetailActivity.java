/*
 * Shows one news item in full: image, title, linked description, author, date, tags and
 * attachments. The item arrives either whole in the intent or as an id. An id is fetched for the
 * active domain before the UI is filled, and a failed fetch closes the screen. fillUiFromNewsItem
 * wires the share button, the tag chips that open a tag-filtered NewsActivity, the attachments
 * view and zoom on the main image. The activity also acts as the attachments view's download
 * listener, showing the loader during a download.
 */
package mobi.ixtevan.raylibrary.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.ImageZoomInOutActivity;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.DardashaActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.Newshandler;
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentsView;
import mobi.ixtevan.raylibrary.data.system_permissions.RayDeniedPermission;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.NewsItem;
import mobi.ixtevan.raylibrary.object.NewsTag;
import mobi.ixtevan.raylibrary.utils.DownloadingInterface;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.html.HtmlUtils;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.raylibrary.view.tag.TagAdapter;
import mobi.ixtevan.raylibrary.view.tag.TagFlowLayout;
import mobi.ixtevan.rayui.FFTextView;

public class NewsDetailActivity extends DardashaActivity implements DownloadingInterface {

    /**
     * ARG_NEWS_ITEM carries a serialized NewsItem; ARG_NEWS_ITEM_ID carries only an int id.
     */
    public static final String ARG_NEWS_ITEM = "ARG_NEWS_ITEM";
    public static final String ARG_NEWS_ITEM_ID = "ARG_NEWS_ITEM_ID";

    private FFTextView newsTitleTextView, newsDescriptionTextView, dateLabel,authorName;
    private HeaderImageView newsImageView;
    private AttachmentsView attachmentsView;

    private LayoutInflater mInflater;
    private ArrayList<NewsTag> mTags;

    private NewsItem newsItem;
    /**
     * -1 means no id; GUI then loads nothing.
     */
    private int newsItemId = -1;

    /**
     * Opens an item by id alone; a null context is ignored.
     */
    public static void openNewsItem(Context mContext, int itemID) {
        if (mContext == null)
            return;
        Intent intent = new Intent(mContext, NewsDetailActivity.class);
        intent.putExtra(ARG_NEWS_ITEM_ID, itemID);
        mContext.startActivity(intent);
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // A full item takes priority over a bare id. Its string id is parsed to an int, and
        // Integer.parseInt throws NumberFormatException if that id is not numeric.
        if (getIntent().hasExtra(ARG_NEWS_ITEM)) {
            newsItem = (NewsItem) getIntent().getSerializableExtra(ARG_NEWS_ITEM);
            newsItemId = Integer.parseInt(newsItem.getId());
        } else if (getIntent().hasExtra(ARG_NEWS_ITEM_ID)) {
            newsItemId = getIntent().getIntExtra(ARG_NEWS_ITEM_ID, -1);
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        attachmentsView = findViewById(R.id.attachmentsView);
        newsImageView = (HeaderImageView) findViewById(R.id.news_image);
        newsTitleTextView = (FFTextView) findViewById(R.id.news_title);
        newsDescriptionTextView = (FFTextView) findViewById(R.id.news_description);
        authorName = (FFTextView) findViewById(R.id.author);
        dateLabel = (FFTextView) findViewById(R.id.date);
        mInflater = LayoutInflater.from(this);

        // With an item already present, the UI is filled at once without a request.
        if (newsItem != null) {
            fillUiFromNewsItem();
        } else {
            if (newsItemId > -1) {
                Petition.getNews(mContext, DomainManager.getActiveDomainId(), String.valueOf(newsItemId))
                        .setPetitionListener(new PetitionListener(this) {
                            @Override
                            public void onSuccessful(Object object, boolean fromCache) {
                                newsItem = ((Newshandler) object).getNewsItem();
                                // A successful response without an item leaves the views unfilled.
                                if (newsItem != null) {
                                    fillUiFromNewsItem();
                                }
                            }

                            @Override
                            public void onFailed() {
                                super.onFailed();
                                finish();
                            }
                        }).run();
            }
        }


    }

    private void fillUiFromNewsItem() {
        // setPage fills the plain views before the listeners and tags below are wired.
        setPage();

        toolbar.setRightButton(R.drawable.ic_share_native, view -> {
            ShareCompat.IntentBuilder.from(NewsDetailActivity.this)
                    .setText(newsItem.getTitle())
                    .setType("text/plain")
                    .setChooserTitle(getString(R.string.share_via))
                    .startChooser();
        });

        mTags = newsItem.getTags();
        TagFlowLayout mFlowLayout = (TagFlowLayout) findViewById(R.id.id_tagFlowLayout);
        // Chips come from getTagsStrings, while clicks look up mTags at the same position, so both
        // lists must share order and length.
        mFlowLayout.setAdapter(new TagAdapter<String>(newsItem.getTagsStrings()) {
            @Override
            protected View getView(ViewGroup parent, int position, String string) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_tag, parent, false);
                tv.setText(string);
                return tv;
            }

        });
        mFlowLayout.setOnTagClickListener((parent, view, position) -> {
            startActivity(new Intent(mContext, NewsActivity.class).putExtra("tag", mTags.get(position)));
        });
        // An empty attachment list only hides the view. The list is still passed on, with this
        // activity as the download listener.
        if (newsItem.getAttachments().isEmpty())
            attachmentsView.setVisibility(View.GONE);
        attachmentsView.setAttachments(this, newsItem.getAttachments(), this);
        newsImageView.setOnClickListener(v -> ImageZoomInOutActivity.openImage(
                mContext, Feature.getDisplayNameByName("news"), newsItem.getImageMain())
        );
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(Feature.getDisplayNameByName("news"), RayToolbar.Type.SUB, true);
    }

    private void setPage() {
        newsImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        newsImageView.setImageUrl(newsItem.getImageMain(), R.drawable.item_news_banners_placeholder);
        newsTitleTextView.setText(newsItem.getTitle());
        HtmlUtils.convertTextToHyperlink(newsDescriptionTextView, newsItem.getDescription());
        authorName.setText(newsItem.getAuthor());
        // The item date is parsed as seconds, multiplied by 1000 to milliseconds and passed on as
        // a string; for example, "5" becomes "5000".
        dateLabel.setText(S.utils.getNewsDate(Long.parseLong(newsItem.getDate()) * 1000L + "", mContext));
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_news_detail;
    }

    @Override
    public void downloading() {
        // Part of DownloadingInterface, with this activity handed to the attachments view as that
        // listener; doneDownloading hides the loader again.
        showLoader();
    }

    @Override
    public void doneDownloading() {
        hideLoader();
    }

    @Override
    public void onPermissionsDenied(List<RayDeniedPermission> denied, int mode) {
        // Denied permissions only produce a toast naming the app; nothing is retried.
        Toast.makeText(mContext, getString(R.string.permission__to_save_files, AppConfig.appName), Toast.LENGTH_LONG).show();
    }

    @Override
    public String getGAName() {
        return "News Details";
    }

}
