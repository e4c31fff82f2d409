/*
 * Returns the same Fragment held since construction on every call, for APIs that take an owner
 * producer function.
 */
package mobi.ixtevan.raylibrary.features.community.features.events

import androidx.fragment.app.Fragment

 /**
  * Supplies the fragment itself as the default view model owner, so the view model is scoped to
  * this fragment.
  */
 class FragmentOwnerProducer(
     private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
         return fragment
     }
 }
