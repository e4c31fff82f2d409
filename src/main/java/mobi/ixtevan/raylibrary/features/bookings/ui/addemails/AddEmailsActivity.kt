/*
 * Lets the user build a list of invitee email addresses and returns it to the caller as an
 * activity result. The caller starts it through newInstance with the current list under
 * ARG_EMAILS. preGUI reads that list before GUI runs, and GUI seeds the adapter from it, so preGUI
 * must come first. From then on the adapter holds the working list: the add dialog appends to it,
 * its rows remove from it, and the toolbar's save action returns the adapter's list under the same
 * key with RESULT_OK.
 */
package mobi.ixtevan.raylibrary.features.bookings.ui.addemails

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.RayBaseActivity
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

class AddEmailsActivity : RayBaseActivity() {

    companion object {
        const val ARG_EMAILS = "ARG_EMAILS"

        /**
         * Starts the screen for a result. The edited list comes back to the caller under
         * ARG_EMAILS, tagged with the given requestCode.
         */
        @JvmStatic fun newInstance(activity: Activity, emails: ArrayList<String>, requestCode: Int) {
            val intent = Intent(activity, AddEmailsActivity::class.java)
            intent.putExtra(ARG_EMAILS, emails)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Starts empty and is replaced by the caller's list when extras are present. It is only read
     * to seed the adapter and to choose the first empty-state visibility.
     */
    private var emails = arrayListOf<String>()

    private val adapter = AddEmailsAdapter()

    override fun getContentView(savedInstanceState: Bundle?) = R.layout.activity_add_emails

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(getString(R.string.invitees_emails), RayToolbar.Type.SUB, true)
    }

    override fun preGUI(state: Bundle?) {
        super.preGUI(state)

        if (intent.extras != null) {
            // The cast relies on ARG_EMAILS holding an ArrayList of strings, which is what
            // newInstance puts there.
            emails = intent.getSerializableExtra(ARG_EMAILS) as ArrayList<String>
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

        adapter.setEmails(emails)

        val addEmail = findViewById<FloatingActionButton>(R.id.add_email)
        // Click listeners
        addEmail.setOnClickListener {
            val dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            val dialogView = layoutInflater.inflate(R.layout.dialog_add_email, null)
            dialog.setView(dialogView)
                    .setPositiveButton(R.string.add) { d, _ ->
                        val email = dialogView.findViewById<EditText>(R.id.email)
                        // Only non-empty text is added, and any non-empty string passes. The
                        // dialog closes whether or not anything was added.
                        if (email.text.toString().isNotEmpty()) {
                            adapter.addEmail(email.text.toString())
                            // Switches from the empty state to the list, because the list now
                            // holds at least one address.
                            emptyState.visibility = View.GONE
                            recycler.visibility = View.VISIBLE
                        }
                        d.dismiss()
                    }
                    .setNegativeButton(R.string.cancel) { d, _ ->
                        d.dismiss()
                    }
                    .setTitle(R.string.new_invitee)
                    .create()
                    .show()
        }

        toolbar.setRightText(getString(R.string.save), false) {
            val intent = Intent()
            // Returns the adapter's list, which includes the additions and removals made on this
            // screen, rather than the extra that was passed in.
            intent.putExtra(ARG_EMAILS, adapter.emails)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Empty state
        if (emails.isEmpty()) {
            // The first visibility follows the list that was passed in. For example, an empty
            // extra shows the empty-state text and hides the recycler.
            emptyState.visibility = View.VISIBLE
            recycler.visibility = View.GONE
        } else {
            emptyState.visibility = View.GONE
            recycler.visibility = View.VISIBLE
        }
    }
}
