/*
 * Dagger Hilt entry point installed in the fragment component; it exposes one method that injects
 * a SubmittedVisitRequestFragment's fields.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.submitted_visit_request;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SubmittedVisitRequestFragment_GeneratedInjector {
  void injectSubmittedVisitRequestFragment(SubmittedVisitRequestFragment submittedVisitRequestFragment);
}
