/*
 * Declares the method Hilt calls to inject members into a VisitActionsBottomSheet.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui.details;

public interface VisitActionsBottomSheet_GeneratedInjector {
  void injectVisitActionsBottomSheet(VisitActionsBottomSheet visitActionsBottomSheet);
}
