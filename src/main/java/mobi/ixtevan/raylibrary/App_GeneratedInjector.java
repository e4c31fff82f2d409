package mobi.ixtevan.raylibrary;

/**
 * Injection entry point declaring injectApp for the App class.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
