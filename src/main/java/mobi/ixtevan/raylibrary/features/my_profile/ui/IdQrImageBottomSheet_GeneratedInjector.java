package mobi.ixtevan.raylibrary.features.my_profile.ui;

/** Generated Hilt injector for {@link IdQrImageBottomSheet}. */
public interface IdQrImageBottomSheet_GeneratedInjector {
  /**
   * Called once per sheet instance, from onAttach in the Hilt base.
   */
  void injectIdQrImageBottomSheet(IdQrImageBottomSheet idQrImageBottomSheet);
}
