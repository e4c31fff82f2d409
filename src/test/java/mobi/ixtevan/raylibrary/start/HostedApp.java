package mobi.ixtevan.raylibrary.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

import mobi.ixtevan.raylibrary.App;

/**
 * App as the Android host starts it: the host creates the manifest's content providers (Firebase's
 * init provider, Picasso's, androidx.startup's) before Application.onCreate, and answers a bind
 * with the bound service's binder (Firebase's session client binds SessionLifecycleService);
 * Robolectric leaves both out.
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
            ComponentName sessions = new ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService");
            @SuppressWarnings("unchecked")
            Service service = Robolectric.buildService((Class<? extends Service>) Class.forName(sessions.getClassName())).create().get();
            shadowOf(this).setComponentNameAndServiceForBindService(sessions, service.onBind(new Intent().setComponent(sessions)));
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
