package mobi.ixtevan.raylibrary.start;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

import mobi.ixtevan.raylibrary.App;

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
                Robolectric.buildContentProvider(providerClass).create(provider);
            }

        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
