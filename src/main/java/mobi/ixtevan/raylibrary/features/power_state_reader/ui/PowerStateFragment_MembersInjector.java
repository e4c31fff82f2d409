/*
 * Member injector for PowerStateFragment: injectMembers only calls injectToolbarConfig, which
 * calls the fragment's toolbarConfig() and returns the result, and injectMembers does not keep
 * that result.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.ui;

import dagger.MembersInjector;

import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PowerStateFragment_MembersInjector implements MembersInjector<PowerStateFragment> {
  public static MembersInjector<PowerStateFragment> create() {
    return new PowerStateFragment_MembersInjector();
  }

  @Override
  public void injectMembers(PowerStateFragment instance) {
    injectToolbarConfig(instance);
  }

  public static ToolbarConfig injectToolbarConfig(PowerStateFragment instance) {
    return instance.toolbarConfig();
  }
}
