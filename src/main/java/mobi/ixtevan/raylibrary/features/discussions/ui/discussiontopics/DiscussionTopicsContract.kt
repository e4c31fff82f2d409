/*
 * Declares the presenter and view base types for the discussion topics screen, both built on the
 * shared pagination base classes.
 */
package mobi.ixtevan.raylibrary.features.discussions.ui.discussiontopics

import mobi.ixtevan.raylibrary.common.pagination.PaginationPresenterImpl
import mobi.ixtevan.raylibrary.common.pagination.PaginationViewImpl

interface DiscussionTopicsContract {

    abstract class Presenter : PaginationPresenterImpl<View>()

    abstract class View : PaginationViewImpl()

}
