/*
 * Renders a strip of overlapping visitor avatars, each showing the visitor's image or initials.
 * Inflation and the base binding come from BaseRecyclerViewAdapter, whose onBindViewHolder runs
 * first. This class then hides items with no visitor and sets each item's start margin, elevation
 * and border by its adapter position, so later icons tuck under earlier ones.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.google.android.material.color.MaterialColors

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseAdapterDiffCallback
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseRecyclerViewAdapter
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.DataBindingViewHolder
import mobi.ixtevan.raylibrary.databinding.ItemVisitorIconBinding
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitVisitorItem
import mobi.ixtevan.raylibrary.utils.kotlin.dpToPx
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setImageOrInitials

class VisitorIconAdapter(
	listener: AdapterListener<VisitVisitorItem>,
	diffCallback: BaseAdapterDiffCallback<VisitVisitorItem>,
) : BaseRecyclerViewAdapter<VisitVisitorItem>(listener, diffCallback) {
	@LayoutRes
	override fun getLayoutRes(viewType: Int): Int = R.layout.item_visitor_icon

	/**
	 * The super call must stay first so the base binding is in place before the layout tweaks
	 * below.
	 */
	override fun onBindViewHolder(holder: DataBindingViewHolder<VisitVisitorItem>, position: Int) {
		super.onBindViewHolder(holder, position)

		val item = getItem(position)
		// An item without a visitor takes no space in the strip.
		if (item.visitor == null) {
			return holder.itemView.setGone()
		}
		// Holders are recycled, so one hidden for a null visitor must be shown again when reused
		// for a real one.
		holder.itemView.visibility = View.VISIBLE
		(holder.binding as ItemVisitorIconBinding).apply {
			val profileIcon = this.profileLayout
			val itemIconImage = profileIcon.itemIconImage
			profileIcon.itemIconImage.setImageOrInitials(
				binding = profileIcon,
				imageUrl = item.visitor.imageUrl,
				initials = item.visitor.initials,
				placeHolderResId = item.visitor.placeholderDrawable,
			)
			// Icons after the first overlap the previous one
			holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
				// Position 0 keeps a zero margin. Every later icon gets minus 7dp in pixels, so it
				// slides under the previous icon.
				setMarginStart(
					if (holder.bindingAdapterPosition == 0) {
						0
					} else {
						-holder.itemView.rootView.context.dpToPx(7)
					}
				)
			}

			profileIcon.initialsCard.apply {
				// Elevation is the negated position, so the first icon draws on top. For example,
				// position 3 gets -3 and sits beneath position 2 at -2.
				cardElevation = -holder.bindingAdapterPosition.toFloat()
				// The initials card and the image each get a 2-wide border in the surface
				// container low colour. This covers both the initials and the image display.
				strokeWidth = 2
				setStrokeColor(
					ColorStateList.valueOf(
						MaterialColors.getColor(this@apply, R.attr.colorSurfaceContainerLow)
					)
				)
			}

			itemIconImage.elevation = -holder.bindingAdapterPosition.toFloat()
			itemIconImage.strokeWidth = 2f
			itemIconImage.strokeColor = ColorStateList.valueOf(
				MaterialColors.getColor(itemIconImage, R.attr.colorSurfaceContainerLow)
			)

		}

	}
}
