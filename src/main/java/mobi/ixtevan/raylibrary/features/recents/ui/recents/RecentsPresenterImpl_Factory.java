/*
 * Dagger factory for RecentsPresenterImpl that holds nine providers: the RecentsRepository,
 * BlockUsersRepository, ModerationRepository, FollowershipRepository, ConnectRepository and
 * ProfileRepository, plus three CompositeDisposable instances. create stores the providers in a
 * new factory. get resolves each provider once, in constructor order, and forwards the values to
 * newInstance, which calls the presenter constructor. The three disposables are matched to
 * constructor parameters by position alone, so the argument order in get, create and newInstance
 * must stay in step with the presenter constructor.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.blockedusers.model.BlockUsersRepository;
import mobi.ixtevan.raylibrary.features.connect.model.ConnectRepository;
import mobi.ixtevan.raylibrary.features.followership.model.FollowershipRepository;
import mobi.ixtevan.raylibrary.features.moderation.model.ModerationRepository;
import mobi.ixtevan.raylibrary.features.profile.model.ProfileRepository;
import mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository;

/**
 * A {@link Factory Dagger factory} for creating {@link RecentsPresenterImpl} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentsPresenterImpl_Factory implements Factory<RecentsPresenterImpl> {
  private final Provider<RecentsRepository> repoProvider;

  // This is the first of three providers of the same type. recentsDisposableProvider is second in
  // every parameter list, feedDisposableProvider is third, and disposableProvider is last, after
  // all the repositories.
  private final Provider<CompositeDisposable> recentsDisposableProvider;

  private final Provider<CompositeDisposable> feedDisposableProvider;

  private final Provider<BlockUsersRepository> blockUserRepoProvider;

  private final Provider<ModerationRepository> moderationRepoProvider;

  private final Provider<FollowershipRepository> followershipRepoProvider;

  private final Provider<ConnectRepository> connectRepoProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  // Declared and passed last, after profileRepoProvider, rather than beside the other two
  // disposable providers. Moving it in one parameter list but not the others would hand the
  // presenter the wrong object or fail to compile.
  private final Provider<CompositeDisposable> disposableProvider;

  /**
   * Creates a factory backed by the given providers.
   */
  public RecentsPresenterImpl_Factory(Provider<RecentsRepository> repoProvider,
      Provider<CompositeDisposable> recentsDisposableProvider,
      Provider<CompositeDisposable> feedDisposableProvider,
      Provider<BlockUsersRepository> blockUserRepoProvider,
      Provider<ModerationRepository> moderationRepoProvider,
      Provider<FollowershipRepository> followershipRepoProvider,
      Provider<ConnectRepository> connectRepoProvider,
      Provider<ProfileRepository> profileRepoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.repoProvider = repoProvider;
    this.recentsDisposableProvider = recentsDisposableProvider;
    this.feedDisposableProvider = feedDisposableProvider;
    this.blockUserRepoProvider = blockUserRepoProvider;
    this.moderationRepoProvider = moderationRepoProvider;
    this.followershipRepoProvider = followershipRepoProvider;
    this.connectRepoProvider = connectRepoProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.disposableProvider = disposableProvider;
  }

  /**
   * Creates the presenter instance.
   */
  @Override
  public RecentsPresenterImpl get() {
    // Makes nine provider lookups per call and builds a new RecentsPresenterImpl each time.
    // Whether repositories and disposables are shared across presenters is decided by how those
    // providers are bound.
    return newInstance(repoProvider.get(), recentsDisposableProvider.get(), feedDisposableProvider.get(), blockUserRepoProvider.get(), moderationRepoProvider.get(), followershipRepoProvider.get(), connectRepoProvider.get(), profileRepoProvider.get(), disposableProvider.get());
  }

  /**
   * Returns a factory that will construct instances;
   */
  public static RecentsPresenterImpl_Factory create(Provider<RecentsRepository> repoProvider,
      Provider<CompositeDisposable> recentsDisposableProvider,
      Provider<CompositeDisposable> feedDisposableProvider,
      Provider<BlockUsersRepository> blockUserRepoProvider,
      Provider<ModerationRepository> moderationRepoProvider,
      Provider<FollowershipRepository> followershipRepoProvider,
      Provider<ConnectRepository> connectRepoProvider,
      Provider<ProfileRepository> profileRepoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // Only wraps the providers; no dependency is resolved until get is called.
    return new RecentsPresenterImpl_Factory(repoProvider, recentsDisposableProvider, feedDisposableProvider, blockUserRepoProvider, moderationRepoProvider, followershipRepoProvider, connectRepoProvider, profileRepoProvider, disposableProvider);
  }

  // Constructs the presenter from values that are already resolved and skips the providers
  // entirely. Arguments reach the constructor in the same order they arrive here.
  public static RecentsPresenterImpl newInstance(RecentsRepository repo,
      CompositeDisposable recentsDisposable, CompositeDisposable feedDisposable,
      BlockUsersRepository blockUserRepo, ModerationRepository moderationRepo,
      FollowershipRepository followershipRepo, ConnectRepository connectRepo,
      ProfileRepository profileRepo, CompositeDisposable disposable) {
    return new RecentsPresenterImpl(repo, recentsDisposable, feedDisposable, blockUserRepo, moderationRepo, followershipRepo, connectRepo, profileRepo, disposable);
  }
}
