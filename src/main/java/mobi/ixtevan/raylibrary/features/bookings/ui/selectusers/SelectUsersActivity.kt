/*
 * Lets the user pick users from the contacts list and returns the chosen ids to the caller. The
 * contacts are read from ContactsStore when the activity is constructed and are handed to the
 * adapter. The previously chosen ids arrive under ARG_SELECTED_USERS, and preGUI reads them before
 * GUI seeds the adapter's selection. After that the adapter tracks ticks and unticks, and the
 * toolbar's save action returns its set of selected ids with RESULT_OK.
 */
package mobi.ixtevan.raylibrary.features.bookings.ui.selectusers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore
import mobi.ixtevan.raylibrary.base.RayBaseActivity
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

class SelectUsersActivity : RayBaseActivity() {

    companion object {
        const val ARG_SELECTED_USERS = "ARG_SELECTED_USERS"

        @JvmStatic fun newInstance(activity: Activity, selectedUserIds: ArrayList<String>, requestCode: Int) {
            val intent = Intent(activity, SelectUsersActivity::class.java)
            intent.putExtra(ARG_SELECTED_USERS, selectedUserIds)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private var selectedUserIds = arrayListOf<String>()

    /**
     * Read once at construction. The same list object goes to the adapter, so the empty check and
     * the rows see the same contacts.
     */
    private var users = ContactsStore.getInstance().contacts

    private val adapter = SelectUsersAdapter(users)

    override fun getContentView(savedInstanceState: Bundle?) = R.layout.activity_select_users

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(getString(R.string.select_users), RayToolbar.Type.SUB, true)
    }

    override fun preGUI(state: Bundle?) {
        super.preGUI(state)

        if (intent.extras != null) {
            // Ids with no matching contact stay in the selection too, because the adapter stores
            // them without checking them against users.
            selectedUserIds = intent.getSerializableExtra(ARG_SELECTED_USERS) as ArrayList<String>
        }
    }

    override fun GUI(state: Bundle?) {
        super.GUI(state)
        val emptyState = findViewById<TextView>(R.id.empty_state)
        val recycler = findViewById<RecyclerView>(R.id.recycler)

        // RecyclerView
        recycler.adapter = adapter
        recycler.setHasFixedSize(true)
        recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        adapter.setSelectedUsers(selectedUserIds)

        toolbar.setRightText(getString(R.string.save), false) {
            val intent = Intent()
            // The value stored here is the adapter's HashSet of ids, so its order does not follow
            // the contact list.
            intent.putExtra(ARG_SELECTED_USERS, adapter.getSelectedUserIds())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Empty state
        if (users.isEmpty()) {
            // The empty state depends only on whether there are any contacts, not on how many are
            // selected.
            emptyState.visibility = View.VISIBLE
            recycler.visibility = View.GONE
        } else {
            emptyState.visibility = View.GONE
            recycler.visibility = View.VISIBLE
        }
    }
}
