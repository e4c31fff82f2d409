/*
 * Holds the class name used as the lazy map key for BindsModule's TicketsViewModel binding.
 */
package mobi.ixtevan.raylibrary.features.tickets;

public final class TicketsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TicketsViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.tickets.TicketsViewModel";
}
