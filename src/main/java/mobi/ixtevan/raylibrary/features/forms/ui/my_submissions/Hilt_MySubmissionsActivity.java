/*
 * Hilt's generated base for MySubmissionsActivity. The constructor registers a context-available
 * listener, so injection runs inside super.onCreate, before a subclass's onCreate uses its fields.
 * The component is built lazily the first time generatedComponent is called. onCreate ties the
 * SavedStateHandleHolder to this instance and onDestroy clears it.
 * getDefaultViewModelProviderFactory wraps the default factory so that view models come from the
 * component.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MySubmissionsActivity: holds the activity component and injects the activity once its
 * context becomes available.
 */
public abstract class Hilt_MySubmissionsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Null until onCreate runs, which is why onDestroy checks it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MySubmissionsActivity() {
    super();
    // Registered in the constructor because the listener has to be in place before the activity's
    // context becomes available.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder gives @HiltViewModel classes their SavedStateHandle; it is filled once per
    // activity instance, from the activity's creation extras.
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first, so injection through the context listener has already happened by
    // the time the holder is set up.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked so the component is built once even if two threads ask at the same time.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag keeps injection to one run even if the context listener fires again.
    if (!injected) {
      injected = true;
      ((MySubmissionsActivity_GeneratedInjector) this.generatedComponent()).injectMySubmissionsActivity(UnsafeCasts.<MySubmissionsActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory falls back to the given default factory for view models that are not Hilt
    // view models.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
