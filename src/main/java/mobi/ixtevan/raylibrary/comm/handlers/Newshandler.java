/*
 * Builds a single NewsItem from the "news" object of a successful response for getNewsItem to
 * return.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.NewsItem;

public class Newshandler extends MockBaseHandler
{

    /**
     * Stays null, or keeps an earlier item, when a response has no "news" key.
     */
    NewsItem newsItem;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception
    {
        super.handleSuccess(response);

        if (this.response.has("news"))
        {
            newsItem = new NewsItem(this.response.optJSONObject("news"));
        }


    }

    public NewsItem getNewsItem()
    {
        return newsItem;
    }

}
