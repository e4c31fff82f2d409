/*
 * Dagger Hilt entry point installed in the fragment component; it exposes one method that injects
 * a VisitsHistoryFragment's fields.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.history_visits;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VisitsHistoryFragment_GeneratedInjector {
  void injectVisitsHistoryFragment(VisitsHistoryFragment visitsHistoryFragment);
}
