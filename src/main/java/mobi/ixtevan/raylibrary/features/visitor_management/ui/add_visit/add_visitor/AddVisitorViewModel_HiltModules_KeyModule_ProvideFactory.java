/*
 * Supplies the KeyModule map value through Dagger's Factory interface. get() boxes the boolean
 * that KeyModule.provide() returns, and create() returns one shared instance held in a nested
 * holder class.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor;

import dagger.internal.Factory;

public final class AddVisitorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddVisitorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddVisitorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * This instance is built when InstanceHolder is first loaded, which is the first create()
     * call.
     */
    static final AddVisitorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddVisitorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
