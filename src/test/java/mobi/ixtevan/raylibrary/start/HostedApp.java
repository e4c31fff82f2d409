package mobi.ixtevan.raylibrary.start;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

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
                @SuppressWarnings("unchecked")
                Class<? extends ContentProvider> providerClass = (Class<? extends ContentProvider>) Class.forName(provider.name);
                try {
                    Robolectric.buildContentProvider(providerClass).create(provider);
                } catch (IllegalStateException e) {
                    // ML Kit keeps its context in a static field: an earlier test in this JVM has set it up
                }
            }

        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // A new process starts with these empty; an earlier test in this JVM has filled them.
        resetStatic(com.squareup.picasso.Picasso.class, "singleton", null);
        resetStatic(DomainManager.class, "domains", new LinkedHashMap<>());
        resetStatic(DomainManager.class, "activeDomain", null);
        resetStatic(DomainManager.class, "activeDomainID", null);
        super.onCreate();
    }

    private static void resetStatic(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
