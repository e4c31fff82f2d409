/*
 * Parses a paged news response into either a list of news categories or a flat news list, plus
 * optional banner items and paging values. Categories win: "news" is read only when "categories"
 * is missing or empty. getNews hides that choice by returning the first category's news when any
 * category exists, and the flat list otherwise.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.NewsCategory;
import mobi.ixtevan.raylibrary.object.NewsItem;

public class NewsCategoriesHandler extends MockBaseHandler
{
    private static final String CATEGORIES = "categories";
    private static final String NEWS_KEY = "news";

    /**
     * Overwritten by every call whose response is non-null.
     */
    int currentPage,lastPage,total;
    ArrayList<NewsItem> bannerNews = new ArrayList<>();
    boolean hasMore = false;
    private ArrayList<NewsItem> news = new ArrayList<>();
    private ArrayList<NewsCategory> newsCategories = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception
    {
        super.handleSuccess(response);

        // news is cleared on every call, but newsCategories is not. Categories therefore build up
        // across responses, and getNews keeps returning the first category ever parsed.
        news.clear();
        if (this.response != null)
        {
            if(this.response.optJSONArray(CATEGORIES)!=null && this.response.optJSONArray(CATEGORIES).length() > 0)
            {
                JSONArray newsArray = this.response.optJSONArray(CATEGORIES);
                for (int i = 0; i < newsArray.length(); i++)
                {
                    newsCategories.add(new NewsCategory(newsArray.getJSONObject(i)));
                }
            }
            else if(this.response.has(NEWS_KEY))
            {
                JSONArray newsArray = this.response.optJSONArray(NEWS_KEY);
                for (int i = 0; i < newsArray.length(); i++)
                {
                    news.add(new NewsItem(newsArray.getJSONObject(i)));
                }
            }
            if(this.response.optJSONArray("banners")!=null)
            {
                // Banners are cleared only when the new response carries a "banners" array;
                // otherwise the earlier banners stay.
                bannerNews.clear();
                JSONArray bannerNewsArray = this.response.optJSONArray("banners");
                for (int i = 0; i < bannerNewsArray.length(); i++)
                {
                    bannerNews.add(new NewsItem(bannerNewsArray.getJSONObject(i)));
                }
            }

            // has_more reads as false when the key is missing.
            hasMore= this.response.optBoolean("has_more",false);
            total = this.response.optInt("total");
            currentPage = this.response.optInt("current_page");
            lastPage = this.response.optInt("last_page");
        }

    }


    public boolean hasMore()
    {
        return hasMore;

    }


    /**
     * For example, after a response with two categories, this returns category 0's items and
     * ignores any "news" array.
     */
    public ArrayList<NewsItem> getNews()
    {
        if (newsCategories.size()>0)
            return newsCategories.get(0).getNews();
        else
            return news;
    }

    public ArrayList<NewsItem> getBannerNews()
    {
        return bannerNews;

    }


    public int getLastPage() {
        return lastPage;
    }


    public int getCurrentPage() {
        return currentPage;
    }


    public int getTotal() {
        return total;
    }


    /**
     * Returns the same flag as hasMore().
     */
    public boolean isHasMore() {
        return hasMore;
    }


    public ArrayList<NewsCategory> getNewsCategories() {
        return newsCategories;
    }


}
