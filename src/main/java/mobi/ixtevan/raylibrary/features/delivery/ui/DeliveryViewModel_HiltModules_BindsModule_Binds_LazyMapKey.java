/*
 * Holds DeliveryViewModel's fully qualified name as the string key for BindsModule's lazy map
 * entry, and a typed field keeps the class itself referenced.
 */
package mobi.ixtevan.raylibrary.features.delivery.ui;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.delivery.ui.DeliveryViewModel";

  static DeliveryViewModel keepFieldType;
}
