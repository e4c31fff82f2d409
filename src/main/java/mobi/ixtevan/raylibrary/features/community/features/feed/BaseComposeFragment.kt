package mobi.ixtevan.raylibrary.features.community.features.feed

import mobi.ixtevan.raylibrary.base_compose.ComposeFragment
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel

/**
 * A Compose screen of the community section: VM is its view model and S the kind of state the
 * screen renders (for the feed, a Loadable of the feed state).
 */
abstract class BaseComposeFragment<VM : BaseViewModel, S> : ComposeFragment<VM>()
