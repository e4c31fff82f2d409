package mobi.ixtevan.raylibrary;

/** Generated Hilt injector for {@link mobi.ixtevan.raylibrary.AlBustanApp}. */
public interface AlBustanApp_GeneratedInjector {
  /** Injects dependencies into {@code alBustanApp}. */
  void injectAlBustanApp(AlBustanApp alBustanApp);
}
