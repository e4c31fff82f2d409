/*
 * Supplies ViewPager2 with one NewsDetailsFragment per news item, each made by newInstance with
 * the flag true, so the page count equals the list size.
 */
package mobi.ixtevan.raylibrary.features.news.ui.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import mobi.ixtevan.raylibrary.features.news.model.NewsItem
import mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsFragment

class NewsDetailsViewPagerAdapter(
    fragment: Fragment,
    private val newsItems: List<NewsItem>
) :
    FragmentStateAdapter(
        fragment,

        ) {
    override fun getItemCount(): Int = newsItems.size

    /**
     * Builds a fragment for every item and returns the one at position, which ViewPager2 keeps
     * within 0 until getItemCount().
     */
    override fun createFragment(position: Int): Fragment {
        val fragmentList = ArrayList<Fragment>()
        newsItems.forEach {
            fragmentList.add(NewsDetailsFragment.newInstance(it, true))
        }
        return fragmentList[position]
    }
}
