/*
 * Exposes KeyModule.provide as a Factory of Boolean for MyBookingDetailsViewModel: create returns
 * one shared instance held in a nested class, and get boxes the result of provide, which forwards
 * to KeyModule.provide and so yields true.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details;

import dagger.internal.Factory;

public final class MyBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyBookingDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MyBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
