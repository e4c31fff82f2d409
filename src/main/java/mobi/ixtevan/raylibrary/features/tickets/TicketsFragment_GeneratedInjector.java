/*
 * Declares the method Hilt calls to inject members into a TicketsFragment.
 */
package mobi.ixtevan.raylibrary.features.tickets;

public interface TicketsFragment_GeneratedInjector {
  void injectTicketsFragment(TicketsFragment ticketsFragment);
}
