package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. If using the Gradle plugin, this is swapped as the base class via bytecode
 * transformation.
 */
public abstract class Hilt_DynamicMaterialPhoneView extends DynamicFieldView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_DynamicMaterialPhoneView(Context context) {
    super(context);
    inject();
  }

  Hilt_DynamicMaterialPhoneView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_DynamicMaterialPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // false means the view uses no fragment bindings, so its context need not come from a Hilt
    // fragment.
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // The manager is created on first use; inject(), run from the constructor, is normally the
    // first caller.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  // Injection runs from the constructor, before the subclass constructor body, so the @Inject
  // fields are ready when the view builds itself.
  protected void inject() {
    // The flag limits injection to one run even if inject() is called again; the cast below throws
    // a ClassCastException unless the component implements
    // DynamicMaterialPhoneView_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((DynamicMaterialPhoneView_GeneratedInjector) this.generatedComponent()).injectDynamicMaterialPhoneView(UnsafeCasts.<DynamicMaterialPhoneView>unsafeCast(this));
    }
  }
}
