/*
 * Hosts the lease management screens in one activity. Each static open method puts a MODE value
 * and its parameters (a lease id, a check or invoice status, or an invoice id) into the Intent. On
 * first creation, GUI reads them back and places one root fragment. When no mode is given, the
 * lease view is shown. Its lease comes from the Intent or, failing that, from the last lease id
 * that LeaseFragment saved in SharedPreferences. Permission denials reported by the base activity
 * are answered with a toast.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.data.system_permissions.RayDeniedPermission;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues.LandlordDuesFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments.LandlordPaymentsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits.LandlordUnitsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeaseFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices.LeaseInvoicesFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace.MarketplaceFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails.PaymentDetailsFragment;
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class LeaseManagementActivity extends RayBaseActivity {

    public static final String ARG_IS_LANDLORD = "arg_is_landlord";

    public static final String ARG_LEASE_ID = "ARG_LEASE_ID";
    public static final String ARG_MODE = "ARG_MODE";
    public static final String ARG_CHECK_STATUS = "ARG_CHECK_STATUS";
    public static final String ARG_INVOICE_STATUS = "ARG_INVOICE_STATUS";
    public static final String ARG_INVOICE_ID = "ARG_INVOICE_ID";
    /**
     * SharedPreferences key under which LeaseFragment saves the id of each lease picked in its
     * spinner. GUI reads it back when the Intent carries no lease id.
     */
    public static final String LAST_SELECTED_LEASE_ID = "LAST_SELECTED_LEASE_ID";

    /**
     * Puts no MODE extra, so GUI falls back to DEFAULT and shows this lease.
     */
    public static void openLease(Context context, int leaseId) {
        Intent intent = new Intent(context, LeaseManagementActivity.class);
        intent.putExtra(ARG_LEASE_ID, leaseId);
        context.startActivity(intent);
    }

    /**
     * The status is passed unchanged to LandlordPaymentsFragment.openChecksMode when GUI builds
     * the root fragment.
     */
    public static void openLandlordChecks(Context context, int status) {
        Intent intent = new Intent(context, LeaseManagementActivity.class);
        intent.putExtra(ARG_MODE, MODE.LANDLORD_CHECKS);
        intent.putExtra(ARG_CHECK_STATUS, status);
        context.startActivity(intent);
    }

    /**
     * The status reaches LeaseInvoicesFragment.openLandlordMode in GUI.
     */
    public static void openLandlordInvoices(Context context, int status) {
        Intent intent = new Intent(context, LeaseManagementActivity.class);
        intent.putExtra(ARG_MODE, MODE.LANDLORD_INVOICES);
        intent.putExtra(ARG_INVOICE_STATUS, status);
        context.startActivity(intent);
    }

    /**
     * Opens one invoice in landlord form: PaymentDetailsFragment receives true as its second
     * argument, where SINGLE_INVOICE passes false.
     */
    public static void openLandlordInvoice(Context context, int id) {
        Intent intent = new Intent(context, LeaseManagementActivity.class);
        intent.putExtra(ARG_MODE, MODE.LANDLORD_SINGLE_INVOICE);
        intent.putExtra(ARG_INVOICE_ID, id);
        context.startActivity(intent);
    }

    /**
     * Opens the leases of a company from its billing tab: the lease view, since GetLeases lists the
     * user's leases and takes no company.
     */
    public static void openCompanyLeases(Context context, int companyId) {
        openMode(context, MODE.DEFAULT);
    }

    /**
     * MODE is an enum and so Serializable, which is why GUI reads it back with
     * getSerializableExtra.
     */
    public static void openMode(Context context, MODE mode) {
        Intent intent = new Intent(context, LeaseManagementActivity.class);
        intent.putExtra(ARG_MODE, mode);
        context.startActivity(intent);
    }


    @Override
    protected ToolbarConfig toolbarConfig() {
        // No toolbar configuration is given at activity level. LeaseFragment, for one, supplies
        // its own through its toolbarConfig override.
        return null;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_lease_management;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // After a re-creation the fragment manager restores the screens shown, a document upload
        // waiting on its picker among them, so the root fragment is not put over them again.
        if (savedInstanceState != null) {
            return;
        }

        // A missing mode, as with openLease, means DEFAULT.
        MODE mode = (MODE) getIntent().getSerializableExtra(ARG_MODE);
        if (mode == null)
            mode = MODE.DEFAULT;

        switch (mode) {
            // Placing default above DEFAULT sends any mode not matched by a case below into the
            // lease branch.
            default:
            case DEFAULT:
                // The Intent's lease id wins; otherwise the saved id is used, or -1 when none was
                // saved. Example: opened by openMode(DEFAULT) after lease 42 was last picked,
                // leaseId is 42. With nothing saved it is -1, and LeaseFragment.newInstance then
                // attaches no arguments, so no lease is preselected.
                int leaseId = getIntent().getExtras() != null && getIntent().getExtras().containsKey(ARG_LEASE_ID)
                        ? getIntent().getExtras().getInt(ARG_LEASE_ID)
                        : SharedPreferencesHelper.getInt(LAST_SELECTED_LEASE_ID, -1);
                replaceFragment(LeaseFragment.newInstance(leaseId), false, false);
                break;

            case MARKETPLACE:
                replaceFragment(new MarketplaceFragment(), false, false);
                break;

            case LANDLORD_UNITS:
                replaceFragment(new LandlordUnitsFragment(), false, false);
                break;

            case LANDLORD_DUES:
                replaceFragment(new LandlordDuesFragment(), false, false);
                break;

            case LANDLORD_PAYMENTS:
                replaceFragment(LandlordPaymentsFragment.openCollectedPaymentsMode(), false, false);
                break;

            case LANDLORD_CHECKS:
                // This and the branches below read extras straight from getExtras(), so they need
                // the extras put by the matching open method. An absent key reads as 0.
                replaceFragment(LandlordPaymentsFragment.openChecksMode(getIntent().getExtras().getInt(ARG_CHECK_STATUS)), false, false);
                break;

            case LANDLORD_INVOICES:
                replaceFragment(LeaseInvoicesFragment.openLandlordMode(getIntent().getExtras().getInt(ARG_INVOICE_STATUS)), false, false);
                break;

            case SINGLE_INVOICE:
                replaceFragment(PaymentDetailsFragment.newInstance(getIntent().getExtras().getInt(ARG_INVOICE_ID), false), false, false);
                break;
            case LANDLORD_SINGLE_INVOICE:
                replaceFragment(PaymentDetailsFragment.newInstance(getIntent().getExtras().getInt(ARG_INVOICE_ID), true), false, false);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(List<RayDeniedPermission> deniedPermissions, int requestCodePermission) {
        // Shows the same toast for every denial, whatever the permissions or request code. The
        // message names the app through AppConfig.appName.
        Toast.makeText(mContext, getString(R.string.permission__to_save_files, AppConfig.appName), Toast.LENGTH_LONG).show();
    }

    /**
     * Selects which root fragment GUI places. It travels as a Serializable Intent extra under
     * ARG_MODE.
     */
    public enum MODE {
        DEFAULT,
        MARKETPLACE,
        LANDLORD_UNITS,
        LANDLORD_DUES,
        LANDLORD_PAYMENTS,
        LANDLORD_CHECKS,
        LANDLORD_INVOICES,
        SINGLE_INVOICE,
        LANDLORD_SINGLE_INVOICE,
    }
}
