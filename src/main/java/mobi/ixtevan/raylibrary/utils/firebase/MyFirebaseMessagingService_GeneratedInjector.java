package mobi.ixtevan.raylibrary.utils.firebase;

/**
 * Injection entry point for MyFirebaseMessagingService.
 */
public interface MyFirebaseMessagingService_GeneratedInjector {
  /**
   * The service's component implements this; inject() casts to it to fill the service's fields.
   */
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
