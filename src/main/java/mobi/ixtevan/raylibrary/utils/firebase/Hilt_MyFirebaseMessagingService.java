/*
 * Base class of MyFirebaseMessagingService that ties Hilt injection to the service lifecycle.
 * componentManager creates one ServiceComponentManager on first use, using double-checked locking.
 * generatedComponent returns that manager's component. inject casts the component to the injector
 * interface and injects this service, guarded by a flag so it runs at most once per instance.
 */
package mobi.ixtevan.raylibrary.utils.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MyFirebaseMessagingService: injects the service when it is created.
 */
public abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * volatile makes a manager published inside the lock visible to threads that read it without
   * locking.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The flag is set before the injection call, so a second inject call does nothing.
   */
  private boolean injected = false;

  Hilt_MyFirebaseMessagingService() {
    super();
  }

  @Override
  public void onCreate() {
    // Fields are injected before the service does any work.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check covers another thread having created the manager while this one waited
        // for the lock.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses can override this to supply a different component manager.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MyFirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectMyFirebaseMessagingService(UnsafeCasts.<MyFirebaseMessagingService>unsafeCast(this));
    }
  }
}
