/*
 * Holds the class name used as the lazy map key for KeyModule's TicketsViewModel entry.
 */
package mobi.ixtevan.raylibrary.features.tickets;

public final class TicketsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TicketsViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.tickets.TicketsViewModel";
}
