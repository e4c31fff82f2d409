/*
 * Broadcast receiver that, when no domains are saved in preferences, fetches the user's domains
 * and then the features of the active domain. The chain runs through listener callbacks. A
 * successful domain fetch stores the domains, and only if storing reports true does the features
 * request run. The features response updates the active domain and merges its attendance settings
 * into a per-domain map in preferences. The context from onReceive is kept in mContext and reused
 * by both requests and their error toasts.
 */
package mobi.ixtevan.raylibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Map;

import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.PetitionSilentListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.DomainsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.FeaturesListHandler;
import mobi.ixtevan.raylibrary.features.attendance.settings.AttendanceSettings;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.utils.S;

public class UpdateReceiver extends BroadcastReceiver {

    /**
     * Set in onReceive before any request starts; the listeners read it later for their toasts.
     */
    Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {

        mContext = context;
        // Only the no-domains case starts work; otherwise the broadcast has no effect.
        if (S.prefs.getDomains().isEmpty()) {
            getUserDomains();
        }
    }

    public void getUserDomains() {
        Petition.getUserDomains(mContext).setPetitionListener(new PetitionSilentListener(null) {
            @Override
            public void onSuccessful(Object response, boolean local) {
                ArrayList<Domain> domains = ((DomainsHandler) response).getDomains();
                // A null or empty domain list is ignored, leaving stored domains untouched.
                if (domains != null && domains.size() > 0) {
                    setDomains(domains);
                }
            }

            @Override
            public void onFailed() {
                super.onFailed();
                Toast.makeText(mContext, R.string.server_error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onConnectionNotAvailable(Inquiry<String> inquiry) {
                super.onConnectionNotAvailable(inquiry);
                Toast.makeText(mContext, R.string.there_is_no_internet_connection, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRequestError(Inquiry<String> inquiry) {
                // Request errors only reach the base listener, with no toast, unlike failures and
                // lost connections.
                super.onRequestError(inquiry);
            }

        }).run();
    }

    private void setDomains(final ArrayList<Domain> items) {

        // The features fetch must follow a successful store, because it reads the active domain
        // back from DomainManager.
        if (DomainManager.storeDomains(items))
            getFeaturesAndCategories();
    }

    public void getFeaturesAndCategories() {
        // Captured once, so the callback updates the same domain object the request was built for.
        final Domain activeDomain = DomainManager.getActiveDomain();

        MockFooPetition petition = Petition.getFeaturesList(mContext, activeDomain).setPetitionListener(new PetitionSilentListener(null) {
            @Override
            public void onSuccessful(Object response, boolean local) {
                FeaturesListHandler handler = (FeaturesListHandler) response;
                activeDomain.setFeatures(handler.getFeatures());
                activeDomain.setHomeCategories(handler.getCategories());
                activeDomain.setCardGateway(handler.getHasPaymentGateway());
                DomainManager.updateDomain(activeDomain);
                AttendanceSettings attendanceSettings = handler.getAttendanceSettings();
                if (attendanceSettings != null) {
                    // Read-modify-write: the stored map is loaded, the entry for the response's
                    // domain id is added or replaced, and the map is written back, so other
                    // domains' settings are kept.
                    Map<String, AttendanceSettings> domainsAttendanceSettingsMap = S.prefs.getDomainsAttendanceSettings();
                    domainsAttendanceSettingsMap.put(handler.getDomainId(), attendanceSettings);
                    S.prefs.setDomainsAttendanceSettings(domainsAttendanceSettingsMap);
                }
                DomainManager.updateDomain(activeDomain);
            }

            @Override
            public void onFailed() {
                super.onFailed();
                Toast.makeText(mContext, R.string.server_error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onConnectionNotAvailable(Inquiry<String> inquiry) {
                super.onConnectionNotAvailable(inquiry);
                Toast.makeText(mContext, R.string.there_is_no_internet_connection, Toast.LENGTH_LONG).show();
            }
        });
        // Caching is configured before run() so that it applies to this request.
        petition.setShouldCache(true, true);
        petition.run();
    }
}
