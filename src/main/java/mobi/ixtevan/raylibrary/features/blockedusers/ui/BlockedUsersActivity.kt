/*
 * Hosts the blocked-users screen. It uses activity_blocked_users as its layout and puts a new
 * BlockedUsersFragment in place on every onCreate. It returns no toolbar config of its own, so the
 * fragment supplies the toolbar setup.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.ui

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R

@AndroidEntryPoint
class BlockedUsersActivity: Hilt_BlockedUsersActivity() {
    override fun getContentView(savedInstanceState: Bundle?) = R.layout.activity_blocked_users

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragment(BlockedUsersFragment(), false, false)
    }

    override fun toolbarConfig(): Nothing? = null
}
