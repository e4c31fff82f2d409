/*
 * Holds the pager's news list and start index at activity scope, written by NewsViewPager.onCreate
 * and read when its view is set up.
 */
package mobi.ixtevan.raylibrary.features.news.ui.pager

import javax.inject.Inject
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.features.news.data.NewsRepository
import mobi.ixtevan.raylibrary.features.news.model.NewsItem

class NewsViewPagerViewModel @Inject constructor(
	private val newsViewPagerRepository: NewsRepository,
): BaseViewModel() {

	/**
	 * A page index into newsDetailsFragmentsItems, starting at 0.
	 */
	var initialId: Int = 0
	var newsDetailsFragmentsItems: ArrayList<NewsItem> = arrayListOf()
}
