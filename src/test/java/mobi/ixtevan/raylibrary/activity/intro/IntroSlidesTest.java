/*
 * A Robolectric test that sets AppConfig.tutorialScreens to two slides before logging in, then
 * follows the login through the launcher to the intro screen. It pages to the last slide, taps its
 * right-hand text to reach the main screen, and relaunches to check that the slides no longer
 * show. tutorialScreens is static state, so it has to be set before the launcher runs.
 */
package mobi.ixtevan.raylibrary.activity.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.AccountSteps;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.appconfiguration.IntroImage;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * In a build whose appconfig.json names tutorial screens, the first start after the log-in shows
 * them before the main screen; the next start goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntroSlidesTest {

    @Test
    public void slidesShowOnTheFirstStartOnly() throws Exception {
        StartHost host = new StartHost();
        try {
            // appconfig.json's "tutorial": {"tutorial_screens": [...]}, as such a build reads it
            AppConfig.tutorialScreens = Arrays.asList(
                    new IntroImage(1, "Your building in your pocket", "News, events and services of your community.", "ic_checkmark"),
                    new IntroImage(2, "Visitors made easy", "Invite guests and they get their pass.", "ic_take_photo"));
            // The login goes through the password screen, not host.logIn, so the launcher's route
            // can be followed step by step.
            Activity password = AccountSteps.passwordScreen(host, "maya.haddad@harbour.example");
            StartHost.type(password, R.id.editText_password, "harbour-pass-1");
            StartHost.tap(password, R.id.button_login);
            // The first follow is the launcher; the second is the screen the launcher chose.
            assertTrue(host.follow() instanceof LauncherActivity);
            Activity intro = host.follow();
            assertTrue(String.valueOf(intro), intro instanceof IntroActivity);
            View root = intro.getWindow().getDecorView();
            StartHost.snapshot(root, "a1-intro");
            // The first slide's right-hand text reads "Skip", and the last slide's reads
            // "Continue".
            assertTrue(StartHost.texts(root).toString(), StartHost.texts(root).containsAll(
                    Arrays.asList("Your building in your pocket", "News, events and services of your community.", "Skip")));

            ViewPager pager = intro.findViewById(R.id.pager);
            // The pager has one page for each IntroImage, so two here.
            assertEquals(2, pager.getAdapter().getCount());
            // false turns off smooth scrolling so the page changes at once, and idle lets the
            // change update the texts.
            pager.setCurrentItem(1, false);
            StartHost.idle();
            assertTrue(StartHost.texts(root).toString(), StartHost.texts(root).containsAll(Arrays.asList("Visitors made easy", "Continue")));

            // On the last slide right_text is "Continue", and tapping it opens the main screen.
            StartHost.tap(intro, R.id.right_text);
            assertTrue(host.follow() instanceof MainActivity);
            assertTrue(intro.isFinishing());

            host.launch(LauncherActivity.class);
            // On the second start the launcher skips the slides.
            assertTrue(host.follow() instanceof MainActivity);
        } finally {
            host.stop();
        }
    }
}
