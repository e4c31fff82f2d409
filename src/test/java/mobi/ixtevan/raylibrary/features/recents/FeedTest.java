/*
 * Checks the community feed screens for a logged-in user. The user opens the feed from the Home
 * tab, likes a post and opens its likes list. They also search members and hashtags, and list
 * their own posts from More. One more test parses a sparse post JSON with no UI at all. Navigation
 * always runs the same way: tap, then host.follow() for the started activity, then fragment() to
 * check which screen sits in the container, then waitFor on visible texts while loads finish.
 * openFeed, fragment and post are shared so other tests can reach the feed and single out one
 * post's view.
 */
package mobi.ixtevan.raylibrary.features.recents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;
import mobi.ixtevan.raylibrary.data.api.model.feed.FeedParser;
import mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsfeed.FeedPostView;
import mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesFragment;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment;
import mobi.ixtevan.raylibrary.features.recents.ui.recentssearch.RecentsSearchFragment;
import mobi.ixtevan.raylibrary.features.recents.ui.userposts.UserPostsFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The community feed of Harbour Tower (stubs/server/seed.json "community", domain 101) from the
 * home tile "Community feed", as Maya: the posts newest first, a like that the server counts, the
 * likes of a post, the search of members and hashtags, and her own posts from More.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedTest {

    /**
     * Body of a seeded post. It marks that the feed has loaded and serves as the anchor for
     * finding that post's view.
     */
    public static final String UMBRELLA = "Found a blue umbrella in the lobby, it is at the front desk now.";

    /** The tile lists the posts newest first; liking one counts Maya in, and its likes list her. */
    @Test
    public void feedListsPostsAndALikeIsCountedAndListed() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity feed = openFeed(host);
            View root = feed.getWindow().getDecorView();
            // Texts are gathered in view order, so an index stands for a position on screen.
            List<String> texts = StartHost.texts(root);
            // A lower index means higher on screen, so the newer garden post must be listed before
            // the umbrella post.
            assertTrue(texts.toString(), texts.indexOf("The roof garden beds are ready for spring. Who wants a plot? #roofgarden")
                    < texts.indexOf(UMBRELLA));
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Sami Khoury", "Yusuf Mansour", "Lift maintenance on Monday")));
            StartHost.snapshot(root, "a2-feed");

            // post climbs from the body text to its FeedPostView, so the like button and counter
            // are read from this one post only.
            View post = post(root, UMBRELLA);
            // The post starts at one like. After this user's like, the server's count should make
            // it read "2 likes".
            assertTrue(StartHost.texts(post).toString(), StartHost.texts(post).contains("One like"));
            StartHost.tap(post, "Like");
            // The lambda finds the post again from root on each poll, so it reads whichever view
            // holds the post after the refresh.
            assertTrue(StartHost.texts(post).toString(), host.waitFor(() -> StartHost.texts(post(root, UMBRELLA)).contains("2 likes")));

            // Tapping the like counter opens the likes list in a new container activity.
            StartHost.tap(post(root, UMBRELLA), "2 likes");
            Activity likes = host.follow();
            assertTrue(fragment(likes) instanceof FeedLikesFragment);
            View likesRoot = likes.getWindow().getDecorView();
            // The list must hold the user who just liked the post as well as the earlier liker.
            assertTrue(StartHost.texts(likesRoot).toString(), host.waitFor(() -> StartHost.texts(likesRoot).contains("Maya Haddad")));
            assertTrue(StartHost.texts(likesRoot).contains("Sami Khoury"));
            StartHost.snapshot(likesRoot, "a2-feed-likes");
        } finally {
            host.stop();
        }
    }

    /** The search finds a member, whose page lists their posts, and a hashtag, which lists its posts. */
    @Test
    public void searchFindsAMemberAndAHashtag() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity feed = openFeed(host);
            // button_extra on the feed screen opens the search screen.
            feed.findViewById(R.id.button_extra).performClick();
            Activity search = host.follow();
            assertTrue(fragment(search) instanceof RecentsSearchFragment);
            View root = search.getWindow().getDecorView();
            // The fragment "yus" is enough to find the member, so the search matches part of a
            // name.
            StartHost.type(search, R.id.search_edit_text, "yus");
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).contains("Yusuf Mansour")));
            StartHost.snapshot(root, "a2-feed-search");

            // The result opens the member's own posts. The umbrella post is theirs, and another
            // member's name must not appear.
            StartHost.tap(root, "Yusuf Mansour");
            Activity member = host.follow();
            assertTrue(fragment(member) instanceof UserPostsFragment);
            View memberRoot = member.getWindow().getDecorView();
            assertTrue(StartHost.texts(memberRoot).toString(), host.waitFor(() -> StartHost.texts(memberRoot).contains(UMBRELLA)));
            assertFalse(StartHost.texts(memberRoot).contains("Sami Khoury"));
            StartHost.snapshot(memberRoot, "a2-feed-member");

            // Taps the Tags tab on the search screen's view, which stays in place under the member
            // screen. A tag search follows.
            StartHost.tap(root, "Tags");
            StartHost.type(search, R.id.search_edit_text, "swap");
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).contains("#swap")));
            // The tag row carries its post count, worded "1 post" for a single post.
            assertTrue(StartHost.texts(root).toString(), StartHost.texts(root).contains("1 post"));
            StartHost.snapshot(root, "a2-feed-tags");
            StartHost.tap(root, "#swap");
            Activity tag = host.follow();
            // A hashtag opens the same RecentsFragment as the feed, limited to that tag's posts.
            assertTrue(fragment(tag) instanceof RecentsFragment);
            View tagRoot = tag.getWindow().getDecorView();
            assertTrue(StartHost.texts(tagRoot).toString(), host.waitFor(() -> StartHost.texts(tagRoot).contains("Maya Haddad")));
            assertTrue(StartHost.texts(tagRoot).contains("#swap"));
            // the hashtag's posts stand alone: no recents section, no other posts
            assertFalse(StartHost.texts(tagRoot).toString(), StartHost.texts(tagRoot).contains("My activity")
                    || StartHost.texts(tagRoot).contains("Sami Khoury") || StartHost.texts(tagRoot).contains(UMBRELLA));
            StartHost.snapshot(tagRoot, "a2-feed-tag");
        } finally {
            host.stop();
        }
    }

    /** More's My posts lists only Maya's own post. */
    @Test
    public void myPostsFromMoreListOnlyTheUsersPosts() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("maya.haddad@harbour.example", "harbour-pass-1");
            // My posts sits in the More tab and opens another RecentsFragment.
            StartHost.tap(StartHost.openTab(main, "More"), "My posts");
            Activity mine = host.follow();
            assertTrue(fragment(mine) instanceof RecentsFragment);
            View root = mine.getWindow().getDecorView();
            // Waits for the user's own post, then checks that no other member's post is mixed in.
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).contains("Seedlings to share on Saturday, bring a pot. #roofgarden #swap")));
            assertFalse(StartHost.texts(root).contains("Sami Khoury"));
            StartHost.snapshot(root, "a2-my-posts");
        } finally {
            host.stop();
        }
    }

    /** A post whose author's account is gone, with no media and no live stream, is still read. */
    @Test
    public void readsAPostWithoutAuthorMediaOrStream() throws Exception {
        // Builds a post whose posted_by, medias and livestream are all null, as for an account
        // that no longer exists.
        Feed post = FeedParser.parse(new JSONObject(
                "{\"id\":9,\"body\":\"" + UMBRELLA + "\",\"posted_by\":null,\"medias\":null,\"livestream\":null}"));
        assertEquals(UMBRELLA, post.getBody());
        // A null author stays null, while null medias turns into an empty list, so callers can
        // loop over the medias without a null check.
        assertNull(post.getPostedBy());
        assertTrue(post.getFeedMedias().isEmpty());
    }

    /** Logs Maya in and opens the Community feed tile; returns the feed once its posts show. */
    static Activity openFeed(StartHost host) {
        // Uses the default test account, then delegates to the overload that starts from a main
        // screen.
        return openFeed(host, host.logIn("maya.haddad@harbour.example", "harbour-pass-1"));
    }

    /** Opens the Community feed tile of the main screen; returns the feed once its posts show. */
    public static Activity openFeed(StartHost host, Activity main) {
        // The Home tab's tile starts the feed activity, and follow picks it up.
        StartHost.tap(StartHost.openTab(main, "Home"), "Community feed");
        Activity feed = host.follow();
        assertTrue(fragment(feed) instanceof RecentsFragment);
        View root = feed.getWindow().getDecorView();
        // Waits for a known post, so callers always get a feed that has loaded.
        assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).contains(UMBRELLA)));
        return feed;
    }

    /**
     * Returns the fragment in the R.id.container slot. The assertion runs first, so a wrong screen
     * fails with its name instead of a ClassCastException.
     */
    public static Object fragment(Activity screen) {
        assertTrue(String.valueOf(screen), screen instanceof FragmentContainerActivity);
        return ((FragmentContainerActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The shown post that holds that text. */
    public static View post(View root, String text) {
        View view = StartHost.find(root, text);
        // Walks up the parents from the text's view until it reaches a FeedPostView. If no
        // ancestor is one, view ends as null.
        while (view != null && !(view instanceof FeedPostView)) {
            view = (View) view.getParent();
        }
        // A text outside any post fails here, and the message lists every visible text to help
        // find why.
        assertTrue(text + " not in " + StartHost.texts(root), view != null);
        return view;
    }
}
