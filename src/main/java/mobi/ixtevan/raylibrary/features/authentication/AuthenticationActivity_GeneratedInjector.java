/*
 * Declares the method that injects dependencies into an AuthenticationActivity's fields.
 */
package mobi.ixtevan.raylibrary.features.authentication;

public interface AuthenticationActivity_GeneratedInjector {
  void injectAuthenticationActivity(AuthenticationActivity authenticationActivity);
}
