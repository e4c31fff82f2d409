/*
 * Fills a PostFeedActivity's injected fields from three providers. The Firebase utilities and the
 * database go into fields that RayBaseActivity declares, through RayBaseActivity_MembersInjector.
 * The feed repository is written directly into the activity. Each injectMembers call asks every
 * provider for a value, so whether instances are shared depends on how each provider scopes its
 * result.
 */
package mobi.ixtevan.raylibrary.features.feed.post_feed;

import dagger.MembersInjector;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.base.RayBaseActivity_MembersInjector;
import mobi.ixtevan.raylibrary.database.AppDatabase;
import mobi.ixtevan.raylibrary.features.feed.data.FeedRepository;
import mobi.ixtevan.raylibrary.utils.firebase.FirebaseUtils;

public final class PostFeedActivity_MembersInjector implements MembersInjector<PostFeedActivity> {
  private final Provider<FirebaseUtils> firebaseUtilsProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  public PostFeedActivity_MembersInjector(Provider<FirebaseUtils> firebaseUtilsProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<FeedRepository> feedRepositoryProvider) {
    this.firebaseUtilsProvider = firebaseUtilsProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  public static MembersInjector<PostFeedActivity> create(
      Provider<FirebaseUtils> firebaseUtilsProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<FeedRepository> feedRepositoryProvider) {
    return new PostFeedActivity_MembersInjector(firebaseUtilsProvider, appDatabaseProvider, feedRepositoryProvider);
  }

  @Override
  public void injectMembers(PostFeedActivity instance) {
    // Base-class fields are filled first, then the subclass's own field, all in one pass over the
    // providers.
    RayBaseActivity_MembersInjector.injectFirebaseUtils(instance, firebaseUtilsProvider.get());
    RayBaseActivity_MembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  /**
   * Static so that feedRepository can be set on its own without a provider. It writes the
   * package-visible field directly and does not check the value for null.
   */
  public static void injectFeedRepository(PostFeedActivity instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
