/*
 * Entry point installed in the fragment component, through which the component injects the fields
 * of an AddVisitorsFragment, including its repository.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_new_visitor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

    @OriginatingElement(
            topLevelClass = AddVisitorsFragment.class
    )
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddVisitorsFragment_GeneratedInjector {
  void injectAddVisitorsFragment(AddVisitorsFragment addVisitorsFragment);
}
