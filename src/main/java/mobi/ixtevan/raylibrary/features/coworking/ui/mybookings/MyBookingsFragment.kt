/*
 * Hosts the "My bookings" screen as two tabs, upcoming and past, shown through a ViewPager2 backed
 * by CategoriesPagerAdapter. onCreateView inflates the binding, and onViewCreated then wires the
 * pager and its tab labels, so the binding must exist first. Swiping between pages is turned off,
 * so the TabLayout is the only way to switch.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentCoworkingMyBookingsBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class MyBookingsFragment : Hilt_MyBookingsFragment() {
    private lateinit var _binding: FragmentCoworkingMyBookingsBinding
    override val viewModel: MyBookingsViewModel by viewModels()
    private lateinit var categoriesPagerAdapter: CategoriesPagerAdapter
    private lateinit var viewPager: ViewPager2

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(getString(R.string.my_bookings), RayToolbar.Type.MAIN, true)
    }

    override fun getGAName(): String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCoworkingMyBookingsBinding.inflate(inflater, container, false)
        // Lets data-bound expressions in the layout follow the view's lifecycle rather than the
        // fragment's.
        _binding.lifecycleOwner = viewLifecycleOwner
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewPager()
    }


    fun setUpViewPager() {
        categoriesPagerAdapter = CategoriesPagerAdapter(this)

        viewPager = _binding.categoriesPager

        // Blocks swipe gestures so pages change only through tab taps.
        viewPager.isUserInputEnabled = false

        viewPager.adapter = categoriesPagerAdapter

        // Labels the tabs by position: 0 gets the upcoming text and every other position gets the
        // past text.
        TabLayoutMediator(_binding.categoriesTabLayout, _binding.categoriesPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.upcoming else R.string.past)
        }.attach()
    }

}
