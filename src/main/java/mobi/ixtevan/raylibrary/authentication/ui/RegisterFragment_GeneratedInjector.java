package mobi.ixtevan.raylibrary.authentication.ui;

/** Generated Hilt injector for {@link mobi.ixtevan.raylibrary.authentication.ui.RegisterFragment}. */
public interface RegisterFragment_GeneratedInjector {
  /** Injects dependencies into {@code registerFragment}. */
  void injectRegisterFragment(RegisterFragment registerFragment);
}
