/*
 * Lists users with one checkbox each and keeps the set of ticked user ids. Rows are bound from the
 * fixed users list. A checkbox's state comes from whether the user's uid is in the set, and a
 * click adds or removes that uid. setSelectedUsers replaces the set and redraws every row, and
 * getSelectedUserIds returns the live set itself.
 */
package mobi.ixtevan.raylibrary.features.bookings.ui.selectusers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ItemSelectUserBinding
import mobi.ixtevan.raylibrary.`object`.chat.User

class SelectUsersAdapter(val users: ArrayList<User>) : RecyclerView.Adapter<SelectUsersAdapter.ItemSelectUserViewHolder>() {

    /**
     * Being a set, it stores each uid once. For example, seeding it with a, a, b keeps two ids.
     */
    private val selectedUsersIds = hashSetOf<String>()

    fun getSelectedUserIds(): HashSet<String> {
        return selectedUsersIds
    }

    class ItemSelectUserViewHolder(val binding: ItemSelectUserBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSelectUserViewHolder {
        val binding = ItemSelectUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemSelectUserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemSelectUserViewHolder, position: Int) {
        val user = users[position]

        holder.binding.image.setImageUrl(user.avatarUrlThumbnail, R.drawable.small_profile_placeholder)
        holder.binding.name.text = user.nickname
        holder.binding.email.text = user.email
        // Set from the selection on every bind because views are recycled, so a reused checkbox
        // never keeps another user's tick.
        holder.binding.checkBox.isChecked = selectedUsersIds.contains(user.uid)

        // The listener is replaced on each bind and captures this row's user, so a recycled view
        // updates the uid it now shows.
        holder.binding.checkBox.setOnClickListener {
            val checkBox = it as CheckBox
            // By the time the click listener runs, the checkbox has already toggled. Its new state
            // therefore decides whether the uid is added or removed.
            when (checkBox.isChecked) {
                true -> {
                    checkBox.isChecked = true
                    selectedUsersIds.add(user.uid)
                }
                else -> {
                    checkBox.isChecked = false
                    selectedUsersIds.remove(user.uid)
                }
            }
        }
    }

    override fun getItemCount() = users.size

    fun setSelectedUsers(users: ArrayList<String>) {
        selectedUsersIds.clear()
        selectedUsersIds.addAll(users)
        notifyDataSetChanged()
    }
}
