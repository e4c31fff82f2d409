/*
 * Supplies KeyModule's true flag for CompaniesViewModel as a Dagger Factory. get boxes the boolean
 * returned by the static provide, which delegates to KeyModule.
 */
package mobi.ixtevan.raylibrary.features.companies.ui;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompaniesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompaniesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompaniesViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class creates the single shared factory lazily on the first create call, and class
  // initialization keeps that thread safe.
  private static final class InstanceHolder {
    static final CompaniesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompaniesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
