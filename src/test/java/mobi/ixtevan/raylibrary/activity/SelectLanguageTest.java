/*
 * Robolectric tests of the language screen, reached from Settings after a seeded account logs in.
 * The first test checks Arabic: saving it starts the launcher with a cleared task, and after the
 * test relaunches the app, the main tabs, the settings texts and the language recorded by the stub
 * server are all Arabic. The second test saves the preselected device default and checks that the
 * screen only finishes. open requires a SettingsActivity that is already showing, and choose
 * requires a language screen whose radio buttons are tagged by language code.
 */
package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The language picked in Settings: the app starts again from its launcher, its texts come from
 * that language's strings, and its requests ask the service for that language.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectLanguageTest {

    @Test
    public void chosenLanguageRestartsTheAppInIt() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = AccountSteps.logIn(host, "maya.haddad@harbour.example", "harbour-pass-1");
            Activity screen = open(host, AccountSteps.settings(host, main));
            StartHost.snapshot(screen.getWindow().getDecorView(), "a1-select-language");
            // The list shows the device default and each offered language in its own script;
            // containsAll ignores both order and any extra texts.
            assertTrue(StartHost.texts(screen.getWindow().getDecorView()).containsAll(
                    Arrays.asList("Language", "Device default", "Deutsch", "العربية", "English", "Français", "Save")));

            choose(screen, "ar");
            // The save only issues the intent; Robolectric does not run it, so the test inspects
            // the intent and then launches the launcher itself.
            Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LauncherActivity.class.getName(), restart.getComponent().getClassName());
            // A non-zero result of the bitwise AND means CLEAR_TASK is set, so the old screens are
            // dropped from the task.
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            host.launch(LauncherActivity.class);
            // The session survives the restart, so the launcher forwards to the main screen, which
            // follow returns.
            main = host.follow();
            assertTrue(String.valueOf(main), main instanceof MainActivity);
            List<String> tabs = StartHost.tabs(main.findViewById(R.id.bottomTabsLayout));
            assertTrue(tabs.toString(), tabs.contains("الرئيسية") && tabs.contains("المزيد"));

            SettingsActivity settings = AccountSteps.settings(host, main);
            List<String> texts = StartHost.texts(settings.getWindow().getDecorView());
            // The language entry joins its label and the language code on two lines, as
            // "Language\nen" does in English.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("المعلومات الشخصية", "اللغة\nar", "تغيير كلمة المرور", "تسجيل الخروج")));
            StartHost.snapshot(settings.getWindow().getDecorView(), "a1-settings-arabic");
            // The stub server's recorded language is checked last, after the relaunched screens
            // have made their requests.
            assertEquals("ar", host.server().language());
        } finally {
            host.stop();
        }
    }

    /** Saving the language already in use goes back without starting the app again. */
    @Test
    public void sameLanguageGoesBack() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = open(host, AccountSteps.settings(host, AccountSteps.logIn(host, "maya.haddad@harbour.example", "harbour-pass-1")));
            // On a fresh login the DEVICE_DEFAULT radio is checked, so saving without touching the
            // list keeps the current choice.
            assertTrue(((RadioButton) screen.findViewById(R.id.languageList).findViewWithTag("DEVICE_DEFAULT")).isChecked());
            StartHost.tap(screen, R.id.btnSaveLanguage);
            assertTrue(screen.isFinishing());
            // No intent was started, so the app was not restarted.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            host.stop();
        }
    }

    private static Activity open(StartHost host, SettingsActivity settings) {
        StartHost.tap(settings, R.id.select_language_text);
        Activity screen = host.follow();
        assertTrue(String.valueOf(screen), screen instanceof SelectLanguageActivity);
        return screen;
    }

    /**
     * Finds the radio button whose tag is the language code, checks it and saves; a tag that
     * matches no button gives null and makes the cast call fail.
     */
    private static void choose(Activity screen, String language) {
        RadioGroup list = screen.findViewById(R.id.languageList);
        ((RadioButton) list.findViewWithTag(language)).setChecked(true);
        StartHost.tap(screen, R.id.btnSaveLanguage);
    }
}
