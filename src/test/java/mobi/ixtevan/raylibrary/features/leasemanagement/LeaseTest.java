/*
 * Robolectric tests that drive the lease screens end to end through a StartHost and the
 * PropertyScreens helpers. Each test makes its own host, signs in and opens the My lease tile,
 * then taps views by their visible text. It waits with host.waitFor for loads that arrive
 * asynchronously, and asserts on the fragment on top and on the texts shown. Some states are
 * passed to draw under a name. Each test stops its host in a finally block, so one failed
 * assertion does not leave a host running into the next test.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.LANDLORD;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.LANDLORD_PASSWORD;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.LESSEE;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.LESSEE_PASSWORD;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.back;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.draw;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.tap;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.texts;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.top;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.common.ui.DisplayAttachmentsFragment;
import mobi.ixtevan.raylibrary.common.ui.DisplayHtmlTextFragment;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeaseFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices.LeaseInvoicesFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.LeaseMembersFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers.AddLeaseMemberFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease.SignLeaseFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments.UploadDocumentsFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * My lease, from the My lease tile of Marina Heights (stubs/server/seed.json, domain 107): Dina
 * Aoun's pending lease of Apartment 1710 (its down payment and deposit paid, its passport copy
 * approved, the salary certificate not yet given) and her active lease of Apartment 1204 with one
 * member, Rami Aoun.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaseTest {

    /** The pending lease's details, terms, attachments, unit and payment schedule. */
    @Test
    public void myLeaseShowsItsDetailsTermsUnitAndSchedule() throws Exception {
        StartHost host = new StartHost();
        try {
            // openLease returns only after "Contract info" is shown, so the lease details have
            // loaded before any tap.
            Activity screen = openLease(host);
            // The payment schedule arrives with its own call (GetInvoices), after the details.
            host.waitFor(() -> texts(screen).contains("Down payment #7305"));
            // The texts are taken once, so the assertion and its failure message both use the same
            // list.
            List<String> texts = texts(screen);
            // containsAll checks only that each text is present, not its order. The message prints
            // every text on screen when the check fails.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Apartment 1710", "Pending", "Contract info", "Lessee",
                    "Dina Aoun", "Unit info", "Documents", "Down payment #7305", "Sign the lease")));
            draw(screen, "lease-1-my-lease");

            // Tapping from the decor view searches the whole window for a view with this exact
            // text.
            tap(screen.getWindow().getDecorView(), "Terms and conditions");
            assertTrue(top(screen) instanceof DisplayHtmlTextFragment);
            assertTrue(texts(screen).toString(), texts(screen).contains("The rent is paid every quarter, by cheque or card.\n\nPets need the landlord's consent in writing."));
            draw(screen, "lease-2-terms");
            // back pops the terms screen, so the next tap starts from the lease screen again.
            back(screen);

            tap(screen.getWindow().getDecorView(), "Contract and other attachments");
            assertTrue(top(screen) instanceof DisplayAttachmentsFragment);
            assertTrue(texts(screen).toString(), texts(screen).contains("Lease contract, Apartment 1710.txt"));
            draw(screen, "lease-3-attachments");
            back(screen);

            tap(screen.getWindow().getDecorView(), "Apartment 1710");
            assertTrue(top(screen) instanceof UnitBuildingFragment);
            // List.contains compares whole strings, so each expected value must be the exact text
            // of its own view, not part of a longer one.
            assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("120 sqm", "17", "Marina Heights", "24")));
            draw(screen, "lease-4-unit");
            back(screen);

            tap(screen.getWindow().getDecorView(), "Payment schedule");
            // This wait's result is asserted, unlike the earlier wait for the down payment. There
            // a timeout is only caught by the containsAll that follows it.
            assertTrue(texts(screen).toString(), host.waitFor(() -> top(screen) instanceof LeaseInvoicesFragment && texts(screen).contains("Security deposit #7306")));
            // The down payment already seen on the lease screen must also be listed in the full
            // schedule.
            assertTrue(texts(screen).toString(), texts(screen).contains("Down payment #7305"));
            draw(screen, "lease-5-payment-schedule");
        } finally {
            host.stop();
        }
    }

    /**
     * The salary certificate, picked from the device's files, uploads and waits for review; then
     * the lessee signs with her name and the lease is active, signed in her name.
     */
    @Test
    public void documentUploadsAndTheLeaseIsSigned() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openLease(host);
            tap(screen.getWindow().getDecorView(), "Documents");
            assertTrue(top(screen) instanceof UploadDocumentsFragment);
            // Here the search is limited to the top fragment's view, so the tap reaches the
            // documents screen's own upload button.
            tap(top(screen).getView(), "Upload file");
            PropertyScreens.pickFile(screen, "salary-certificate.pdf", "Salary certificate of Dina Aoun");
            // The file name shows only after the upload call has answered, hence the wait.
            assertTrue(host.waitFor(() -> texts(screen).contains("salary-certificate.pdf")));
            draw(screen, "lease-6-documents");
            back(screen);

            tap(screen.getWindow().getDecorView(), "Sign the lease");
            assertTrue(top(screen) instanceof SignLeaseFragment);
            View sign = top(screen).getView();
            // The button is kept so its enabled state can be checked before and after the terms
            // are accepted.
            View signButton = sign.findViewById(R.id.btnSign);
            ((TextInputLayout) sign.findViewById(R.id.fullNameInputLayout)).getEditText().setText("Dina Aoun");
            // idle lets the input's listeners run before the check. A name alone leaves the button
            // disabled, so accepting the terms is also required.
            StartHost.idle();
            assertFalse(signButton.isEnabled());
            ((CheckBox) sign.findViewById(R.id.acceptTermsCheckBox)).setChecked(true);
            StartHost.idle();
            draw(screen, "lease-7-sign");
            signButton.performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof SuccessFragment));
            draw(screen, "lease-8-signed");
            // back leaves the success screen. The lease screen's status then updates
            // asynchronously, so the next check waits for "Active".
            back(screen);

            assertTrue(host.waitFor(() -> top(screen) instanceof LeaseFragment && texts(screen).contains("Active")));
            List<String> texts = texts(screen);
            // indexOf + 1 relies on the signer's name being the text right after the "Signature"
            // label. If the label were missing, indexOf gives -1 and get(0) would be compared
            // instead.
            assertEquals(texts.toString(), "Dina Aoun", texts.get(texts.indexOf("Signature") + 1));
            // Once the lease is active, the signing action must no longer be offered.
            assertFalse(texts.toString(), texts.contains("Sign the lease"));
        } finally {
            host.stop();
        }
    }

    /**
     * The phone turns while the file picker is open: the documents screen comes back, and the file
     * picked uploads to the document that asked for it.
     */
    @Test
    public void documentPickedAsThePhoneTurnsUploads() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openLease(host);
            tap(screen.getWindow().getDecorView(), "Documents");
            tap(top(screen).getView(), "Upload file");
            // recreate rebuilds the activity as a rotation would, while the pick is still pending.
            // From here on only the returned activity is used.
            Activity turned = host.recreate(screen);
            // On failure the message names whatever is on top instead of the documents screen.
            assertTrue(String.valueOf(top(turned)), top(turned) instanceof UploadDocumentsFragment);
            // The pick is delivered to the rebuilt activity. The upload showing its name proves
            // the result reached the restored fragment.
            PropertyScreens.pickFile(turned, "salary-certificate.pdf", "Salary certificate of Dina Aoun");
            assertTrue(texts(turned).toString(), host.waitFor(() -> texts(turned).contains("salary-certificate.pdf")));
        } finally {
            host.stop();
        }
    }

    /** On the active lease, a member is added by name and e-mail, and another is removed. */
    @Test
    public void membersAreAddedAndRemoved() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openLease(host);
            Spinner leases = screen.findViewById(R.id.leaseSpinner);
            // Position 1 is the spinner's second entry, the active lease. Waiting for its "Lease
            // members" row shows that its details have replaced the pending lease's.
            leases.setSelection(1);
            assertTrue(host.waitFor(() -> texts(screen).contains("Lease members")));
            assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("Apartment 1204", "Active")));
            tap(screen.getWindow().getDecorView(), "Lease members");
            assertTrue(host.waitFor(() -> top(screen) instanceof LeaseMembersFragment && texts(screen).contains("Rami Aoun")));
            draw(screen, "lease-9-members");

            // idle after the click lets the fragment transaction run before the add form is
            // checked.
            screen.findViewById(R.id.addLeaseMember).performClick();
            StartHost.idle();
            assertTrue(top(screen) instanceof AddLeaseMemberFragment);
            View form = top(screen).getView();
            View add = form.findViewById(R.id.btnAddMember);
            type(form, R.id.firstNameInputLayout, "Sara");
            type(form, R.id.lastNameInputLayout, "Aoun");
            // With both names typed but no e-mail, the add button must stay disabled.
            assertFalse("added with no e-mail", add.isEnabled());
            type(form, R.id.emailInputLayout, "sara.aoun@marina.example");
            assertTrue(add.isEnabled());
            draw(screen, "lease-10-add-member");
            add.performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof LeaseMembersFragment && texts(screen).contains("Sara Aoun")));

            // find gives the view holding this name. Its parent is taken as the member's row,
            // which holds that member's remove button.
            View rami = StartHost.find(top(screen).getView(), "Rami Aoun");
            ((View) rami.getParent()).findViewById(R.id.removeMember).performClick();
            StartHost.idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Both conditions are checked in one wait, so the removal and the earlier addition
            // must both hold on the same reloaded list.
            assertTrue(texts(screen).toString(), host.waitFor(() -> !texts(screen).contains("Rami Aoun")
                    && texts(screen).containsAll(Arrays.asList("Sara Aoun", "sara.aoun@marina.example"))));
        } finally {
            host.stop();
        }
    }

    /** When the service fails, the lease stays unsigned and the signing screen stays open. */
    @Test
    public void signingThatTheServiceRefusesLeavesTheLeasePending() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openLease(host);
            tap(screen.getWindow().getDecorView(), "Sign the lease");
            View sign = top(screen).getView();
            ((TextInputLayout) sign.findViewById(R.id.fullNameInputLayout)).getEditText().setText("Dina Aoun");
            ((CheckBox) sign.findViewById(R.id.acceptTermsCheckBox)).setChecked(true);
            StartHost.idle();
            // Setting "maintenance" on the host's server makes the sign call fail, as this test's
            // description states.
            host.server().setting("maintenance", new JsonPrimitive("Back at noon."));
            sign.findViewById(R.id.btnSign).performClick();
            // The signing screen's content becomes visible again once the failed call has ended.
            assertTrue(host.waitFor(() -> sign.findViewById(R.id.content).getVisibility() == View.VISIBLE));
            // A condition that is never true makes waitFor run to its timeout, and its result is
            // ignored. This gives any late navigation time to happen before checking that the
            // signing screen is still on top.
            host.waitFor(() -> false);
            assertTrue(top(screen) instanceof SignLeaseFragment);
            // The setting is cleared before going back, so the lease screen's own calls succeed
            // again.
            host.server().setting("maintenance", null);
            back(screen);
            assertTrue(texts(screen).toString(), texts(screen).contains("Pending"));
        } finally {
            host.stop();
        }
    }

    /** A resident with no lease is told so. */
    @Test
    public void residentWithoutLeaseIsToldSo() throws Exception {
        StartHost host = new StartHost();
        try {
            // The landlord account is used because, per this test, it holds no lease; the same
            // tile still opens the lease activity.
            Activity screen = PropertyScreens.openTile(host, LANDLORD, LANDLORD_PASSWORD, "My lease");
            assertTrue(screen instanceof LeaseManagementActivity);
            // The message is read from resources, so the check follows the app's own text instead
            // of a copy of it.
            String none = screen.getString(R.string.you_have_no_leases);
            assertTrue(host.waitFor(() -> texts(screen).contains(none)));
        } finally {
            host.stop();
        }
    }

    /**
     * A proof of payment for the active lease's chiller charges: from the payment schedule, the
     * invoice's proofs, a file picked from the device's files.
     */
    @Test
    public void proofOfPaymentIsAddedToALeaseInvoice() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openLease(host);
            ((Spinner) screen.findViewById(R.id.leaseSpinner)).setSelection(1);
            assertTrue(host.waitFor(() -> texts(screen).contains("Lease members")));
            tap(screen.getWindow().getDecorView(), "Payment schedule");
            // If the bill does not show before the wait ends, scrollTo brings it into view.
            // Because of ||, scrollTo runs only when the wait fails.
            assertTrue(host.waitFor(() -> top(screen) instanceof LeaseInvoicesFragment && texts(screen).contains("Bill #7315"))
                    || PropertyScreens.scrollTo(host, screen, "Bill #7315"));
            tap(screen.getWindow().getDecorView(), "Bill #7315");
            // follow gives the activity started by tapping the bill, since invoice details open
            // outside the lease activity.
            Activity details = host.follow();
            assertTrue(host.waitFor(() -> top(details) instanceof InvoiceDetailsFragment && texts(details).contains("Invoice number")));
            ((TabLayout) details.findViewById(R.id.details_tab_layout)).getTabAt(2).select();
            StartHost.idle();
            assertTrue(host.waitFor(() -> texts(details).contains(details.getString(R.string.invoice_no_proofs))));
            // The floating button starts the file pick that pickFile then answers.
            details.findViewById(R.id.add_proof_fab).performClick();
            StartHost.idle();
            PropertyScreens.pickFile(details, "chiller-transfer.pdf", "Transfer of AED 850");
            assertTrue(host.waitFor(() -> texts(details).contains("chiller-transfer.pdf")));
        } finally {
            host.stop();
        }
    }

    /**
     * Signs in as the lessee, opens the My lease tile and checks that it opened the lease
     * activity. It returns only after "Contract info" is shown, so callers can tap the lease's
     * rows right away.
     */
    private static Activity openLease(StartHost host) {
        Activity screen = PropertyScreens.openTile(host, LESSEE, LESSEE_PASSWORD, "My lease");
        assertTrue(String.valueOf(screen), screen instanceof LeaseManagementActivity);
        assertTrue(host.waitFor(() -> texts(screen).contains("Contract info")));
        return screen;
    }

    /**
     * Sets the text of the edit field inside the given TextInputLayout, then idles, so listeners
     * that enable or disable buttons have run before the caller checks them.
     */
    private static void type(View form, int layout, String text) {
        ((TextView) ((TextInputLayout) form.findViewById(layout)).getEditText()).setText(text);
        StartHost.idle();
    }
}
