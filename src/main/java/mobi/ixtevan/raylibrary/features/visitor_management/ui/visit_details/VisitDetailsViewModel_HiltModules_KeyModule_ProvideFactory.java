/*
 * Supplies the KeyModule map value through Dagger's Factory interface. get() boxes the boolean
 * that KeyModule.provide() returns, and create() returns one shared instance held in a nested
 * holder class.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details;

import dagger.internal.Factory;

public final class VisitDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VisitDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VisitDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * This instance is built when InstanceHolder is first loaded, which is the first create()
     * call.
     */
    static final VisitDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisitDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
