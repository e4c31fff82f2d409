package mobi.ixtevan.raylibrary.start;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import mobi.ixtevan.cache.Cacher;
import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.Domain.DomainManager;

/**
 * App as the Android host starts it: the host creates the manifest's content providers (Firebase's
 * init provider, Picasso's, androidx.startup's) before Application.onCreate; Robolectric leaves
 * that step out.
 */
public class HostedApp extends App {

    @Override
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers) {
                // ML Kit's provider initialises a process-wide context once; the next test's App finds it set.
                if (provider.name.equals(MlKitInitProvider.class.getName())) {
                    MlKitContext.initializeIfNeeded(this);
                    continue;
                }
                @SuppressWarnings("unchecked")
                Class<? extends ContentProvider> providerClass = (Class<? extends ContentProvider>) Class.forName(provider.name);
                Robolectric.buildContentProvider(providerClass).create(provider);
            }

        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Each test's App is a new process for the app: Picasso's singleton, the cache (in the
        // App's own folder) and the domains in memory start unset.
        try {
            reset(Picasso.class, "singleton", null);
            reset(Cacher.class, "instance", null);
            reset(DomainManager.class, "domains", new LinkedHashMap<>());
            reset(DomainManager.class, "activeDomain", null);
            reset(DomainManager.class, "activeDomainID", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void reset(Class<?> owner, String staticField, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, value);
    }
}
