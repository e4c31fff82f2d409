/*
 * Holds DeliveryDetailsViewModel's fully qualified name as the string key for BindsModule's lazy
 * map entry, and a typed field keeps the class itself referenced.
 */
package mobi.ixtevan.raylibrary.features.delivery.ui.details;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsViewModel";

  static DeliveryDetailsViewModel keepFieldType;
}
