package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration;

public final class CoworkingConfigurationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Fully qualified name of the lazy map key class.
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.CoworkingConfigurationViewModel";

  // References the key type so that it is kept.
  static CoworkingConfigurationViewModel keepFieldType;
}
