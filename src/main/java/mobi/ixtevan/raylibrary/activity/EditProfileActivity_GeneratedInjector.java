package mobi.ixtevan.raylibrary.activity;

/**
 * Injection entry point for EditProfileActivity.
 */
public interface EditProfileActivity_GeneratedInjector {
  /**
   * Receives the activity instance whose dependencies are to be injected.
   */
  void injectEditProfileActivity(EditProfileActivity editProfileActivity);
}
