package mobi.ixtevan.raylibrary.start;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.FirebaseApp;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.squareup.picasso.Picasso;

import org.altbeacon.beacon.BeaconManager;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import mobi.ixtevan.cache.Cacher;
import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.utils.chat.DB;
import mobi.ixtevan.raylibrary.xmpp.management.RayChatHandler;

/**
 * App as the Android host starts it: the host creates the manifest's content providers (Firebase's
 * init provider, Picasso's, androidx.startup's) before Application.onCreate; Robolectric leaves
 * that step out.
 */
public class HostedApp extends App {

    @Override
    public void onCreate() {
        try {
            // The last test's statics go first, because the providers created next set up their
            // libraries' instances in them again.
            forgetEarlierProcess();
            // Lists the providers of the merged manifest, the same set the host would create,
            // including those the libraries bring.
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers) {
                @SuppressWarnings("unchecked")
                Class<? extends ContentProvider> providerClass = (Class<? extends ContentProvider>) Class.forName(provider.name);
                // Passing the ProviderInfo attaches it to the provider, so the provider sees its
                // authority as on a device, where it learns it before its onCreate.
                Robolectric.buildContentProvider(providerClass).create(provider);
            }

        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            // A provider the manifest names but the classpath lacks stops the test here, so the
            // app does not run with part of its setup left out.
            throw new IllegalStateException(e);
        }
        // Runs after the providers, as on a device, so the app's start finds Firebase and the
        // other libraries already set up.
        super.onCreate();
    }

    /**
     * Each test starts a new App, as a new process would, but the JVM keeps the static state of the
     * test before: the libraries' instances, which refuse a second start (Firebase's apps, ML Kit's
     * context, Picasso's singleton, AltBeacon's manager with its range callbacks), the cache folder of the first test's app (Cacher), the local
     * broadcasts with the earlier screens' receivers (LocalBroadcastManager), and the
     * app's own domains (DomainManager), tabs (BottomTabsHandler), chat connection (RayChatHandler),
     * chat database (DB) and contacts (ContactsStore).
     */
    private static void forgetEarlierProcess() {
        // Firebase's own hook for tests empties its registry of apps, so its init provider can
        // create the default app once more.
        FirebaseApp.clearInstancesForTest();
        forgetStatics(MlKitContext.class, true);
        forgetStatics(Picasso.class, true);
        forgetStatics(BeaconManager.class, true);
        forgetStatics(Cacher.class, true);
        forgetStatics(LocalBroadcastManager.class, true);
        forgetStatics(BottomTabsHandler.class, true);
        // With false, every static field of DomainManager that is neither final nor primitive is
        // cleared, not only the one holding its instance.
        forgetStatics(DomainManager.class, false);
        forgetStatics(RayChatHandler.class, true);
        forgetStatics(ContactsStore.class, true);
        forgetStatics(DB.class, true);
    }

    /** Sets the class's static fields (only those of its own type, if so asked) to null. */
    private static void forgetStatics(Class<?> type, boolean ownTypeOnly) {
        try {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Final fields cannot be written this way, and primitives cannot take null. The
                // own-type check needs an exact match, so a field typed as a subclass or interface
                // is kept.
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)
                        && !field.getType().isPrimitive() && (!ownTypeOnly || field.getType() == type)) {
                    field.setAccessible(true);
                    // The target is null because the field is static.
                    field.set(null, null);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
