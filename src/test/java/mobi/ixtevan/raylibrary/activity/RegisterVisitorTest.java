/*
 * Robolectric tests that open the visitor-registration form from its home tile through a StartHost
 * and stop the host in a finally block, so that each test tears it down even when an assertion
 * fails. One test submits a valid form and checks the code screen that follows. The other submits
 * three invalid forms and checks that each one raises its toast and starts no screen. The helpers
 * fill and refused serve both tests, and refused expects fill to have run on the same form first.
 */
package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static mobi.ixtevan.raylibrary.features.visitor_management.VisitorScreens.draw;
import static mobi.ixtevan.raylibrary.features.visitor_management.VisitorScreens.openTile;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/** Registering a visitor of Harbour Plaza (stubs/server/seed.json, domain 103) from its home tile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterVisitorTest {

    /** The filled form registers the visitor; the next screen shows the code the server issued for them. */
    @Test
    public void registersAVisitorAndShowsTheirCode() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity form = openTile(host, "Register a visitor");
            assertTrue(String.valueOf(form), form instanceof RegisterVisitorActivity);
            // Clicks the textView_mrs view; only this test does so, and the refusal test submits
            // its forms without this click.
            form.findViewById(R.id.textView_mrs).performClick();
            fill(form, "Lara Nassar", "Cedar Legal", "+9613123456", "lara.nassar@example.com");
            draw(form, "register-visitor-1-form");

            StartHost.tap(form, R.id.btn_generate_code);
            // follow returns the screen that the tap started, and its type is checked before any
            // of its views are read.
            Activity code = host.follow();
            assertTrue(String.valueOf(code), code instanceof VisitorCodeActivity);
            // the seed's visitors end at 522: the server adds her as 523 and issues her code
            assertEquals("R000523", ((TextView) code.findViewById(R.id.textView_code)).getText().toString());
            // Checks that the form finished itself once the code screen opened.
            assertTrue(form.isFinishing());
            draw(code, "register-visitor-2-code");
        } finally {
            host.stop();
        }
    }

    /** An empty field, a mobile number that does not read as one, an e-mail that does not: each is refused on the form. */
    @Test
    public void refusesAnEmptyFieldAndBadNumberOrEmail() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity form = openTile(host, "Register a visitor");
            // Each fill overwrites all four fields, so each case changes one value from the valid
            // set: a blank company, a mobile with no digits, and an e-mail with nothing after the
            // name.
            fill(form, "Lara Nassar", "", "+9613123456", "lara.nassar@example.com");
            refused(form, R.string.please_fill_all_information);
            fill(form, "Lara Nassar", "Cedar Legal", "call me", "lara.nassar@example.com");
            refused(form, R.string.validation__number);
            fill(form, "Lara Nassar", "Cedar Legal", "+9613123456", "lara.nassar");
            refused(form, R.string.validation__email);
        } finally {
            host.stop();
        }
    }

    /**
     * Types the values in a fixed order into the form's four edit texts; passing an empty string
     * is how the refusal test leaves the company blank.
     */
    private static void fill(Activity form, String name, String company, String mobile, String email) {
        StartHost.type(form, R.id.editText_full_name, name);
        StartHost.type(form, R.id.editText_company, company);
        StartHost.type(form, R.id.editText_mobile, mobile);
        StartHost.type(form, R.id.editText_email, email);
    }

    /**
     * Taps generate, then compares the latest toast with the given string resource and checks that
     * no screen was started.
     */
    private static void refused(Activity form, int message) {
        StartHost.tap(form, R.id.btn_generate_code);
        assertEquals(form.getString(message), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null when nothing was started and removes the intent it
        // returns, so each check sees only the screens started since the previous check.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
