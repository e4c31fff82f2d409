/*
 * Both the constructor and create only store the provider. Each injectMembers call takes one
 * presenter from it and passes it to the static injectPresenter, which writes the field.
 */
package mobi.ixtevan.raylibrary.fragment.entity.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets EntityFragment's presenter field from a provider; the field must be visible in this package.
 */
public final class EntityFragment_MembersInjector implements MembersInjector<EntityFragment> {
  private final Provider<EntityContract.Presenter> presenterProvider;

  public EntityFragment_MembersInjector(Provider<EntityContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EntityFragment> create(
      Provider<EntityContract.Presenter> presenterProvider) {
    return new EntityFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EntityFragment instance) {
    // get is called on every injection, so whether two fragments share a presenter depends on the
    // provider's binding scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EntityFragment instance, EntityContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
