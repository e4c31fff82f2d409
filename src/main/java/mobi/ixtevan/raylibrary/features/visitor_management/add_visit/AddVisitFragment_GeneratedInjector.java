/*
 * Hilt entry point, installed in the fragment component, that exposes the method injecting
 * AddVisitFragment's fields.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_visit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddVisitFragment_GeneratedInjector {
  void injectAddVisitFragment(AddVisitFragment addVisitFragment);
}
