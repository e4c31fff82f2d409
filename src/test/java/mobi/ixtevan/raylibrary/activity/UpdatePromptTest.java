/*
 * A Robolectric test that turns the stub server's "update" setting on and then off between two
 * taps of the same report button. With the setting on, the request raises a dialog built from the
 * setting's title, body and button, and the positive button starts an ACTION_VIEW intent for the
 * setting's url; with it off, the same request succeeds. The login and navigation run before the
 * setting is set, so the report request is the first to meet it.
 */
package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * While the service asks every client to update (its update setting), a request from a screen
 * prompts the update, whose button opens the given address; once the setting is off, the request
 * goes through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
public class UpdatePromptTest {

    @Test
    public void serviceUpdateSettingPromptsTheUpdate() throws Exception {
        StartHost host = new StartHost();
        try {
            SettingsActivity settings = AccountSteps.settings(host, host.logIn("maya.haddad@harbour.example", "harbour-pass-1"));
            StartHost.tap(settings, R.id.textView_account_data);
            Activity accountData = host.follow();
            StartHost.tap(accountData, R.id.textView_request_account_info);
            Activity request = host.follow();

            // Each property names a part of the prompt: title, body, button label, and the address
            // that the button opens.
            JsonObject update = new JsonObject();
            update.addProperty("title", "Update Ray");
            update.addProperty("body", "This version is no longer supported.");
            update.addProperty("button", "Update");
            update.addProperty("url", "https://store.example/ray");
            host.server().setting("update", update);
            StartHost.tap(request, R.id.button_request_report);
            // The server's answer arrives asynchronously, so waitFor polls until any dialog text
            // shows.
            assertTrue(host.waitFor(() -> !StartHost.dialogTexts().isEmpty()));
            // The texts come in order: the title, then the body, then the positive button's label.
            assertEquals(Arrays.asList("Update Ray", "This version is no longer supported.", "Update"), StartHost.dialogTexts());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // idle lets the click's handler run before the started intent is read.
            StartHost.idle();
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://store.example/ray", store.getDataString());

            // Setting the value to null turns the update setting off.
            host.server().setting("update", null);
            // The same request screen is tapped again, with no restart in between.
            StartHost.tap(request, R.id.button_request_report);
            Activity done = host.follow();
            assertTrue(StartHost.texts(done.getWindow().getDecorView()).contains("Successfully requested"));
        } finally {
            host.stop();
        }
    }
}
