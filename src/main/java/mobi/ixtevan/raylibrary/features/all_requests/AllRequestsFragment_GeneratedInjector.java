package mobi.ixtevan.raylibrary.features.all_requests;

/**
 * Entry point the component uses to inject a AllRequestsFragment.
 */
public interface AllRequestsFragment_GeneratedInjector {
  void injectAllRequestsFragment(AllRequestsFragment allRequestsFragment);
}
