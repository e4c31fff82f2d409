/*
 * Shows one row per email address and lets each row remove itself. The adapter keeps its own list.
 * setEmails replaces its contents with the given addresses, addEmail appends one, and the remove
 * button deletes by the row's current position. Each change is followed by the matching notify
 * call so the RecyclerView stays in step with the list.
 */
package mobi.ixtevan.raylibrary.features.bookings.ui.addemails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.databinding.ItemEmailBinding

class AddEmailsAdapter : RecyclerView.Adapter<AddEmailsAdapter.ItemEmailViewHolder>() {

    /**
     * Public so the activity can return it as the result.
     */
    val emails = arrayListOf<String>()

    class ItemEmailViewHolder(val binding: ItemEmailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemEmailViewHolder {
        val binding = ItemEmailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemEmailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemEmailViewHolder, position: Int) {
        val email = emails[position]

        holder.binding.email.text = email
        holder.binding.removeEmail.setOnClickListener {
            // The bound position goes stale once earlier items are removed
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                emails.removeAt(currentPosition)
                notifyItemRemoved(currentPosition)
            }
        }
    }

    override fun getItemCount() = emails.size

    fun setEmails(emails: List<String>) {
        this.emails.clear()
        this.emails.addAll(emails)
        notifyDataSetChanged()
    }

    fun addEmail(email: String) {
        emails.add(email)
        // The new item sits at the last index, for example index 2 after a third address is added.
        notifyItemInserted(emails.size - 1)
    }
}
