/*
 * Shows one news category as a RecyclerView built in code and pages through it on demand. The
 * first page and the has-more flag come in through the arguments. loadMore fetches page
 * currentPage + 1 on an io thread, handles the reply on the main thread, appends the items and
 * passes the list and the new flag to the adapter. The loading flag allows one request at a time,
 * and onDestroyView cancels any request still running.
 */
package mobi.ixtevan.raylibrary.section.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.adapter.NewsListAdapter;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.object.NewsItem;
import mobi.ixtevan.raylibrary.utils.LoadMoreListener;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

/**
 * One page of the advanced news screen: the news of one category, as received with the
 * categories (NEWS_ITEM, CATEGORY_ID, HAS_MORE). When the end of the list is reached and the
 * server had more, the next page of that category is loaded from v1/News/Get.
 */
public class NewsFragment extends Fragment implements LoadMoreListener {

    /**
     * Argument keys: NEWS_ITEM must hold an ArrayList of NewsItem and HAS_MORE a Boolean, both
     * read with getSerializable.
     */
    public static final String NEWS_ITEM = "news_item";
    public static final String CATEGORY_ID = "category_id";
    public static final String HAS_MORE = "has_more";

    /**
     * Holds the running page request so onDestroyView can cancel it.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private ArrayList<NewsItem> newsItems = new ArrayList<>();
    private int categoryId;
    private boolean hasMore;
    /**
     * The last page received; the arguments carry page 1, so the first loadMore asks for page 2.
     */
    private int currentPage = 1;
    /**
     * True from the moment a request is sent until its success or error callback runs.
     */
    private boolean loading = false;
    private NewsListAdapter adapter;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<NewsItem> items = (ArrayList<NewsItem>) args.getSerializable(NEWS_ITEM);
            // Copied so that pages appended later leave the list in the arguments bundle
            // unchanged.
            if (items != null) newsItems = new ArrayList<>(items);
            categoryId = args.getInt(CATEGORY_ID);
            // A missing HAS_MORE value gives null here and, like false, turns paging off.
            Boolean more = (Boolean) args.getSerializable(HAS_MORE);
            hasMore = more != null && more;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // This fragment is passed as the adapter's LoadMoreListener, and hasMore tells the adapter
        // the starting state.
        adapter = new NewsListAdapter(requireContext(), newsItems, this, hasMore);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike dispose, cancels the pending request but leaves the container usable for a
        // later view; resetting loading lets that view request again.
        disposable.clear();
        loading = false;
    }

    /**
     * Called by the adapter while its footer is shown; a request already running is not repeated.
     */
    @Override
    public void loadMore() {
        // Returns at once while a request is running, or after the last answer said there are no
        // more pages.
        if (loading || !hasMore) return;
        loading = true;
        disposable.add(new GetCategoryNewsApiAccess().getNews(categoryId, currentPage + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loading = false;
                    CategoryNewsPage page = (CategoryNewsPage) response;
                    // Takes the server's page number when it gives one; a missing or zero
                    // current_page (parsed as 0) falls back to counting, so after page 1 such a
                    // reply sets currentPage to 2.
                    currentPage = page.currentPage > 0 ? page.currentPage : currentPage + 1;
                    hasMore = page.hasMore;
                    // New items go after those already shown, then the whole list and the new flag
                    // go to the adapter.
                    newsItems.addAll(page.news);
                    adapter.setItems(newsItems, hasMore);
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    // The footer stops asking; a later scroll to the end retries.
                    loading = false;
                    hasMore = false;
                    adapter.setItems(newsItems, false);
                    adapter.notifyDataSetChanged();
                }));
    }

    /**
     * One further page of a news category.
     */
    static class GetCategoryNewsApiAccess extends ApiAccess {

        Single<ApiResponse> getNews(int categoryId, int page) {
            String domainId = DomainManager.getActiveDomainId();
            // For category 7 and page 2 this is the getMainUrl("1") base +
            // News/Get?domain_id=<active id>&category_id=7&current_page=2. With no active domain,
            // the literal text null is sent as the id.
            String url = RayUrlServer.getMainUrl("1") + "News/Get"
                    + "?domain_id=" + (domainId != null ? domainId : "null")
                    + "&category_id=" + categoryId
                    + "&current_page=" + page;
            return sendAuthenticatedGetRequest(url);
        }

        @Override
        protected ApiResponse processSuccessResult(String response) throws Exception {
            JSONObject root = new JSONObject(response);
            JSONObject responseObject = root.optJSONObject("response");
            ArrayList<NewsItem> news = new ArrayList<>();
            boolean hasMore = false;
            int currentPage = 0;
            if (responseObject != null) {
                JSONArray newsArray = responseObject.optJSONArray("news");
                if (newsArray != null) {
                    for (int i = 0; i < newsArray.length(); i++) {
                        news.add(new NewsItem(newsArray.getJSONObject(i)));
                    }
                }
                hasMore = responseObject.optBoolean("has_more");
                currentPage = responseObject.optInt("current_page");
            }
            return new CategoryNewsPage(news, hasMore, currentPage);
        }
    }

    /**
     * Result of one page request; loadMore casts the ApiResponse it receives back to this type.
     */
    static class CategoryNewsPage implements ApiResponse {
        final ArrayList<NewsItem> news;
        final boolean hasMore;
        final int currentPage;

        CategoryNewsPage(ArrayList<NewsItem> news, boolean hasMore, int currentPage) {
            this.news = news;
            this.hasMore = hasMore;
            this.currentPage = currentPage;
        }
    }
}
