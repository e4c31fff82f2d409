/*
 * Shows visitors in one of two row styles, chosen by the VisitorsAdapterData case. Visit visitors
 * get a detailed row with avatar, name, contact line and status chip; plain visitors get a
 * selectable row filled by data binding. getItemViewType maps the data case to a view type, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder casts the holder and item
 * back by the same case, so all three must stay in step. Every row click reports a Visitor to the
 * VisitorItemListener.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ItemVisitorBinding
import mobi.ixtevan.raylibrary.databinding.ItemVisitorSelectableBinding
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitVisitorItem
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor
import mobi.ixtevan.raylibrary.utils.kotlin.ColorState
import mobi.ixtevan.raylibrary.utils.kotlin.addRipple
import mobi.ixtevan.raylibrary.utils.kotlin.setColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setImageOrInitials
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

class VisitorsAdapter(
	val data: VisitorsAdapterData,
	val listener: VisitorItemListener,
	val isAdmin: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// Any view type other than the two constants throws.
		return when (viewType) {
			TYPE_VISIT_VISITORS_ITEM -> {
				VisitorViewHolder(
					ItemVisitorBinding.inflate(
						LayoutInflater.from(parent.context),
						parent,
						false
					)
				)
			}

			TYPE_VISITORS -> {
				VisitorSelectableViewHolder(
					ItemVisitorSelectableBinding.inflate(
						LayoutInflater.from(parent.context),
						parent,
						false
					)
				)

			}

			else -> throw IllegalArgumentException("Invalid view type")
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

		when (val data = data) {
			is VisitorsAdapterData.VisitVisitors -> {
				// Items are cast to the type of their case, so an element of another type throws
				// ClassCastException.
				val item = data.items[position] as VisitVisitorItem
				(holder as VisitorViewHolder).bind(listener, item)
			}

			is VisitorsAdapterData.Visitors -> {
				val item = data.items[position] as Visitor
				(holder as VisitorSelectableViewHolder).bind(listener, item)
			}
		}
	}

	override fun getItemCount(): Int = data.list.size

	/**
	 * Only the Visitors case gives TYPE_VISITORS. Every other case falls to the visit-visitor row.
	 */
	override fun getItemViewType(position: Int): Int {
		return when (data) {
			is VisitorsAdapterData.Visitors -> TYPE_VISITORS
			else -> TYPE_VISIT_VISITORS_ITEM
		}
	}

	companion object {
		private const val TYPE_VISIT_VISITORS_ITEM = 1
		private const val TYPE_VISITORS = 2
	}

	/**
	 * Checked-out wins when both flags are true, and the chip shows the out text in error colours.
	 * A null item, or neither flag set, hides the chip.
	 */
	fun setVisitorCheckInOutStatus(
		chip: Chip,
		visitVisitorItem: VisitVisitorItem?,
	) = with(chip) {
		val ctx = context
		when {
			visitVisitorItem?.isCheckedOut == true -> {
				text = ctx.getString(R.string.keyword__out)

				chip.setColorState(ColorState.ERROR)
				chip.setVisible()

			}

			visitVisitorItem?.isCheckedIn == true -> {
				text = ctx.getString(R.string.keyword__in)
				chip.setColorState(ColorState.SUCCESS)
				chip.setVisible()
			}

			else -> chip.setGone()
		}
	}

	/**
	 * Whitelisted wins over blacklisted when both are true. A null item, or neither flag, hides
	 * the chip.
	 */
	fun setVisitorWhitelistStatus(
		chip: Chip,
		visitVisitorItem: VisitVisitorItem?,
	) = with(chip) {
		val ctx = context
		when {
			visitVisitorItem?.isWhitelisted == true -> {
				text = ctx.getString(R.string.whitelisted)

				chip.setColorState(ColorState.SUCCESS)
				chip.setVisible()

			}

			visitVisitorItem?.isBlacklisted == true -> {
				text = ctx.getString(R.string.blacklisted)
				chip.setColorState(ColorState.ERROR)
				chip.setVisible()
			}

			else -> chip.setGone()
		}
	}

	inner class VisitorViewHolder(val binding: ItemVisitorBinding) :
		RecyclerView.ViewHolder(binding.root) {

		fun bind(clickListener: VisitorItemListener, item: VisitVisitorItem) {
			// The binding variable is set before the null check, so layout expressions see the
			// item even when the row is hidden.
			binding.visitVisitor = item

			// After this return, item.visitor is smart-cast to non-null for the rest of bind.
			if (item.visitor == null) return binding.root.setGone()
			binding.root.setVisible()
			binding.profileIcon.itemIconImage.setImageOrInitials(
				binding = binding.profileIcon,
				imageUrl = item.visitor.imageUrl,
				initials = item.initials,
				placeHolderResId = item.visitor.placeholderDrawable,
			)


			with(binding) {
				// Both lines are reset to visible first, because a recycled row may have had
				// either one gone.
				binding.visitorNameText.setVisible()
				binding.visitorEmailText.setVisible()
				// Hide the name line when no name is known, otherwise hide the contact line when no contact is known
				if (!item.visitor.firstNameVisitor.isNullOrEmpty() || !item.visitor.lastNameVisitor.isNullOrEmpty() || !item.visitor.phoneNumber.isNullOrEmpty() || !item.visitor.email.isNullOrEmpty()) {
					// For example, empty names with phone "123" hide the name line. If nothing is
					// known at all, only the name line is hidden, and the contact line shows the
					// n_a text.
					if (item.visitor.firstNameVisitor.isNullOrEmpty() && item.visitor.lastNameVisitor.isNullOrEmpty()) {
						binding.visitorNameText.setGone()
					} else if (item.visitor.phoneNumber.isNullOrEmpty() && item.visitor.email.isNullOrEmpty()) {
						binding.visitorEmailText.setGone()
					}
				} else {
					binding.visitorNameText.setGone()
				}


				// Email is preferred over phone, and blank values are skipped. Note that
				// whitespace-only email counts as present above but is skipped here.
				visitorEmailText.text = item.visitor.email?.ifBlank { null }
					?: item.visitor.phoneNumber?.ifBlank { null }
							?: root.context.getString(R.string.n_a)

			}

			// Admins get a ripple and the whitelist chip; other users get the check-in/out chip.
			if (isAdmin) {
				binding.visitorContentLayout.addRipple()
				setVisitorWhitelistStatus(binding.statusChip, item)
			} else setVisitorCheckInOutStatus(binding.statusChip, item)

			// The listener is reassigned on every bind, so a recycled row reports its current
			// visitor.
			binding.root.setOnClickListener { clickListener.onClick(item.visitor) }
		}
	}

	inner class VisitorSelectableViewHolder(val binding: ItemVisitorSelectableBinding) :
		RecyclerView.ViewHolder(binding.root) {

		fun bind(clickListener: VisitorItemListener, item: Visitor) {
			// The layout's binding expressions fill this row; only the click needs wiring here.
			binding.visitor = item
			binding.root.setOnClickListener { clickListener.onClick(item) }
		}
	}
}
