/*
 * Logs in, opens the community feed and drives the post editor. It first checks that posting with
 * no text is refused. It then types text, returns a picked photo through a faked picker result and
 * posts, and checks that the new post appears above an existing one with an image. Finally it
 * reopens the post from its menu, changes the text and saves. The photo helper writes a small PNG
 * to the cache so the picker result carries a real file path.
 */
package mobi.ixtevan.raylibrary.features.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.features.feed.post_feed.PostFeedActivity;
import mobi.ixtevan.raylibrary.features.recents.FeedTest;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Creating and editing a post of the Community feed, as Maya: from the feed's "Add post", a post
 * with text and a photo (the device's picker hands in a small image) heads the feed; from the
 * post's menu, its text is changed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostFeedTest {

    private static final String CHAIRS = "Spare chairs for the party, who needs some? #swap";

    @Test
    public void aNewPostWithAPhotoHeadsTheFeedAndItsTextIsEdited() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity feed = FeedTest.openFeed(host, host.logIn("maya.haddad@harbour.example", "harbour-pass-1"));
            View root = feed.getWindow().getDecorView();
            StartHost.tap(root, "Add post");
            Activity post = host.follow();
            assertTrue(String.valueOf(post), post instanceof PostFeedActivity);

            // Posting with an empty description is refused with a toast, before any text is typed.
            StartHost.tap(post, R.id.tvPost);
            assertEquals("Enter a description", String.valueOf(ShadowToast.getTextOfLatestToast()));

            StartHost.type(post, R.id.etContent, CHAIRS);
            StartHost.tap(post, R.id.add_image);
            // add_image starts the picker for a result. The test takes that recorded intent and
            // answers it itself, so no picker screen is run.
            Intent picker = shadowOf(post).getNextStartedActivityForResult().intent;
            assertEquals(RayMediaPickerActivity.class.getName(), picker.getComponent().getClassName());
            // The result mimics a picker choice from the camera or gallery: a type extra from
            // MediaAction and the path of the generated photo.
            shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent()
                    .putExtra("type", RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue())
                    .putExtra("path", photo().getPath()));
            StartHost.idle();
            // The images container gains one child for each picked image, so one pick gives
            // exactly one child.
            assertEquals(1, ((android.view.ViewGroup) post.findViewById(R.id.images_container)).getChildCount());
            StartHost.snapshot(post.getWindow().getDecorView(), "a2-post-new");

            StartHost.tap(post, R.id.tvPost);
            // The editor finishing means the post was accepted. Dialog texts go into the message
            // in case an error dialog held it open.
            assertTrue(StartHost.dialogTexts().toString(), host.waitFor(post::isFinishing));
            assertTrue(host.waitFor(() -> StartHost.find(root, CHAIRS) != null));
            List<String> texts = StartHost.texts(root);
            // The new post's text must come before an existing post's text in tree order, which
            // means it heads the feed. The wait above guarantees it is present, so its index is
            // not -1.
            assertTrue(texts.toString(), texts.indexOf(CHAIRS) < texts.indexOf(FeedTest.UMBRELLA));
            assertTrue(FeedTest.post(root, CHAIRS).findViewById(R.id.image_container).getVisibility() == View.VISIBLE);

            FeedTest.post(root, CHAIRS).findViewById(R.id.post_actions).performClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            // The menu's edit item is found by id and passed to the popup's listener directly.
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.edit_menu_item));
            Activity edit = host.follow();
            assertTrue(String.valueOf(edit), edit instanceof PostFeedActivity);
            // The editor reopens pre-filled with the post's text, and its action reads Save
            // instead of post.
            assertEquals(CHAIRS, String.valueOf(((TextView) edit.findViewById(R.id.etContent)).getText()));
            assertEquals("Save", String.valueOf(((TextView) edit.findViewById(R.id.tvPost)).getText()));
            StartHost.type(edit, R.id.etContent, "Spare chairs and a table for the party. #swap");
            StartHost.tap(edit, R.id.tvPost);
            assertTrue(host.waitFor(() -> StartHost.find(root, "Spare chairs and a table for the party. #swap") != null));
            // The old text being gone shows the edit replaced the post rather than adding a new
            // one.
            assertTrue(StartHost.find(root, CHAIRS) == null);
        } finally {
            host.stop();
        }
    }

    /** A small PNG in the app's cache, as the picker leaves a chosen photo. */
    private static File photo() throws Exception {
        // A fixed name in the cache directory, so each call overwrites the same file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chairs.png");
        // A tiny 8 by 8 bitmap in a single colour is enough for the editor to show one image. It
        // is written as PNG.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3F8F6B);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
