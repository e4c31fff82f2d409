/*
 * Binds the landlord units screen to the shared pagination view and presenter bases, adding only a
 * tab callback that tells the presenter whether units with an active lease are wanted.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits

import mobi.ixtevan.raylibrary.common.pagination.PaginationPresenterImpl
import mobi.ixtevan.raylibrary.common.pagination.PaginationViewImpl

interface LandlordUnitsContract {

    abstract class View : PaginationViewImpl()

    abstract class Presenter : PaginationPresenterImpl<View>() {

        abstract fun onTabSelected(hasActiveLease: Boolean)

    }

}
