package mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions

import mobi.ixtevan.raylibrary.features.invoices.ui.BaseToolbarFragment

/**
 * Base of the invoice detail tabs: a toolbar fragment bound to the invoice's shared ViewModel.
 */
abstract class BaseInvoicesFromCompanyFragment : BaseToolbarFragment()
