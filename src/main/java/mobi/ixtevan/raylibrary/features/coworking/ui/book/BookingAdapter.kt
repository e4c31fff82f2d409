/*
 * Renders a booking's fields as a RecyclerView list, with one row type and one view holder per
 * kind of field. submitList hands the raw fields to BookingListSubmitter in a background
 * coroutine. Rows are then read from the inherited dataSet: getItemViewType maps each DataItem
 * subclass to an ITEM_VIEW_ code, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts the entry back to that subclass and binds its BookingField. The map row
 * needs the FragmentManager given to the constructor so it can host a map fragment. The three
 * methods must agree on each pairing of DataItem subclass, code and holder class, or the casts in
 * binding throw.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldAmenitiesBinding
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldDesignatedSpotBinding
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldInstructionBinding
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldInviteesBinding
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldMapLocationBinding
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldMessageBinding
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldPaymentBinding
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldTextExpandBinding
import mobi.ixtevan.raylibrary.features.coworking.model.BookingField
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.subresource.MySubResourceFragment
import mobi.ixtevan.raylibrary.features.invoices.utils.setupInvoicesRecycler
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ItemsListener
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsAdapter
import mobi.ixtevan.raylibrary.utils.bitmapFromVector
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

/**
 * View-type codes. getItemViewType returns one of them and onCreateViewHolder switches on the same
 * value, so a code handled by only one of the two reaches the throwing else branch. The values
 * only need to be distinct from each other and from the -1 used for unknown items.
 */
private const val ITEM_VIEW_MESSAGE = 0
private const val ITEM_VIEW_EXPANDABLE = 1
private const val ITEM_VIEW_AMENITIES = 2
private const val ITEM_VIEW_DESIGNATED_SPOT = 3
private const val ITEM_VIEW_PAYMENT = 4
private const val ITEM_VIEW_INSTRUCTION = 5
private const val ITEM_VIEW_MAP_LOCATION = 6
private const val ITEM_VIEW_INVITEES = 7

/**
 * clickListener is forwarded only to the amenities row. fragmentManager is passed to every map-row
 * holder, and they add and remove their map fragments through it.
 */
class BookingAdapter(
    val clickListener: BookListener,
    private val fragmentManager: FragmentManager

) : PaginationAdapter() {

    /**
     * Scope on the Default dispatcher, owned by this adapter. Each submitList call launches its
     * own coroutine in it and passes that coroutine's scope on to BookingListSubmitter.
     */
    private val adapterScope = CoroutineScope(Dispatchers.Default)

    /**
     * Returns at once. The list is converted and applied later, so dataSet need not reflect the
     * new list when this call returns.
     */
    fun submitList(list: List<BookingField>?) {
        // The list is handed to BookingListSubmitter off the main thread; a null list
        // is passed through unchanged rather than treated as empty here.
        adapterScope.launch { BookingListSubmitter(list, this@BookingAdapter).invoke(this) }
    }

    /**
     * Receives the code chosen by getItemViewType. The -1 produced for an unrecognised DataItem
     * falls into the else branch and throws, so every DataItem subclass that can reach dataSet
     * needs both a code and a case here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            ITEM_VIEW_MESSAGE -> BookingFieldTextMessageViewHolder.from(parent)
            ITEM_VIEW_EXPANDABLE -> BookingFieldExpandViewHolder.from(parent)
            ITEM_VIEW_AMENITIES -> BookingFieldAmenitiesViewHolder.from(parent)
            ITEM_VIEW_DESIGNATED_SPOT -> BookingFieldDesignatedSpotViewHolder.from(parent)
            ITEM_VIEW_PAYMENT -> BookingFieldPaymentViewHolder.from(parent)
            ITEM_VIEW_INSTRUCTION -> BookingFieldInstructionViewHolder.from(parent)
            // Only the map holder gets the adapter's FragmentManager, because it adds a
            // SupportMapFragment into its own container.
            ITEM_VIEW_MAP_LOCATION -> BookingFieldMapLocationViewHolder.from(parent, fragmentManager)
            ITEM_VIEW_INVITEES -> BookingFieldInviteesViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Dispatches on the holder class, then casts dataSet[position] to the DataItem subclass that
     * getItemViewType paired with it. For example, a BookingFieldPayment at position 3 yields code
     * 4, so a BookingFieldPaymentViewHolder is created and the entry is cast to
     * DataItem.BookingFieldPayment. A holder class not listed here is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BookingFieldTextMessageViewHolder -> {
                val item = dataSet[position] as DataItem.BookingFieldTextMessage
                holder.bind(item.bookingField)
            }
            is BookingFieldExpandViewHolder -> {
                val item = dataSet[position] as DataItem.BookingFieldTextExpand
                holder.bind(item.bookingField)
            }
            is BookingFieldAmenitiesViewHolder -> {
                val item = dataSet[position] as DataItem.BookingFieldAmenities
                // The amenities holder is the only one that is handed the click listener.
                holder.bind(clickListener, item.bookingField)
            }
            is BookingFieldDesignatedSpotViewHolder -> {
                val item = dataSet[position] as DataItem.BookingFieldDesignatedSpot
                holder.bind(item.bookingField)
            }
            is BookingFieldPaymentViewHolder -> {
                val item = dataSet[position] as DataItem.BookingFieldPayment
                holder.bind(item.bookingField)
            }
            is BookingFieldInstructionViewHolder -> {
                val item = dataSet[position] as DataItem.BookingFieldInstruction
                holder.bind(item.bookingField)
            }
            is BookingFieldMapLocationViewHolder -> {
                val item = dataSet[position] as DataItem.BookingFieldMapLocation
                holder.bind(item.bookingField)
            }
            is BookingFieldInviteesViewHolder -> {
                val item = dataSet[position] as DataItem.BookingFieldInvitees
                holder.bind(item.bookingField)
            }
        }
    }

    /**
     * Maps each DataItem subclass to its code. Anything else yields -1, which onCreateViewHolder
     * rejects by throwing.
     */
    override fun getItemViewType(position: Int): Int {
        return when(dataSet[position]) {
            is DataItem.BookingFieldTextMessage -> ITEM_VIEW_MESSAGE
            is DataItem.BookingFieldTextExpand -> ITEM_VIEW_EXPANDABLE
            is DataItem.BookingFieldAmenities -> ITEM_VIEW_AMENITIES
            is DataItem.BookingFieldDesignatedSpot -> ITEM_VIEW_DESIGNATED_SPOT
            is DataItem.BookingFieldPayment -> ITEM_VIEW_PAYMENT
            is DataItem.BookingFieldInstruction -> ITEM_VIEW_INSTRUCTION
            is DataItem.BookingFieldMapLocation -> ITEM_VIEW_MAP_LOCATION
            is DataItem.BookingFieldInvitees -> ITEM_VIEW_INVITEES
            else -> -1
        }
    }


    /**
     * Plain row whose content all comes from data binding on the BookingField.
     */
    class BookingFieldTextMessageViewHolder private constructor(val binding: ItemBookingFieldMessageBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BookingField) {
            binding.bookingField = item
        }
        companion object {
            /**
             * Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
             */
            fun from(parent: ViewGroup): BookingFieldTextMessageViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemBookingFieldMessageBinding.inflate(layoutInflater, parent, false)
                return BookingFieldTextMessageViewHolder(binding)
            }
        }
    }

    /**
     * Row whose body expands and collapses on tap. Each bind resets it to collapsed with the title
     * row visible, so a recycled row does not keep the previous item's expanded state.
     */
    class BookingFieldExpandViewHolder private constructor(val binding: ItemBookingFieldTextExpandBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BookingField) {
            binding.bookingField = item
            toggleAndUpdate(View.VISIBLE, false)
            // Tapping toggles the row. When it is expanded, a tap collapses it and shows
            // iconTitleText; when it is collapsed, a tap hides iconTitleText and expands it.
            // Rebinding replaces the previous listener.
            binding.expandLayout.setOnClickListener {
                if (binding.bookingFieldExpandable.isExpanded()) toggleAndUpdate(View.VISIBLE, false)
                else toggleAndUpdate(View.GONE, true)
            }
        }

        /**
         * Applies both settings together. The shown callers always pair VISIBLE with collapsed and
         * GONE with expanded, so the title row and the expanded body are never shown at the same
         * time.
         */
        private fun toggleAndUpdate(cardViewVisibility: Int, isExpandableExpanded: Boolean) {
            binding.apply {
                iconTitleText.visibility = cardViewVisibility
                bookingFieldExpandable.setExpanded(isExpandableExpanded)
            }
        }

        companion object {
            fun from(parent: ViewGroup): BookingFieldExpandViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemBookingFieldTextExpandBinding.inflate(layoutInflater, parent, false)
                return BookingFieldExpandViewHolder(binding)
            }
        }
    }

    class BookingFieldAmenitiesViewHolder private constructor(val binding: ItemBookingFieldAmenitiesBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            clickListener: BookListener,
            item: BookingField
        ) {
            val amenities = item.amenities
            // info becomes visible when any amenity has isPaid set. A null or empty amenities
            // list, or one with no paid entry, leaves info as it was.
            val hasPaid = amenities?.firstOrNull { it.isPaid }
            if (hasPaid != null) binding.info.setVisible()
            // A fresh AmenitiesAdapter is attached on every bind, replacing the one from this
            // holder's previous bind.
            val amenitiesAdapter = AmenitiesAdapter()
            binding.recycler.adapter = amenitiesAdapter
            // Tells the inner RecyclerView that changes to its content do not alter its own size,
            // so it can skip re-measuring its bounds.
            binding.recycler.setHasFixedSize(true)
            amenitiesAdapter.submitList(amenities)
        }

        companion object {
            fun from(parent: ViewGroup): BookingFieldAmenitiesViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemBookingFieldAmenitiesBinding.inflate(layoutInflater, parent, false)
                return BookingFieldAmenitiesViewHolder(binding)
            }
        }
    }

    class BookingFieldDesignatedSpotViewHolder private constructor(val binding: ItemBookingFieldDesignatedSpotBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BookingField) {
            binding.bookingField = item

            val cardBtn = binding.cardBtn
            val floorPlan = item.subResource?.floorPlanUrl
            // The button is hidden when floorPlanUrl is null or blank and hasDynamicFloorPlan is
            // not true, which also covers a null subResource. For example, a URL of "" with
            // dynamic null hides the button, while "" with dynamic true shows it.
            if (floorPlan.isNullOrBlank() && item.subResource?.hasDynamicFloorPlan != true) {
                cardBtn.setGone()
                return
            }

            // Making the button visible here undoes a setGone left over from an earlier bind of a
            // recycled row.
            cardBtn.setVisible()
            // Values are re-read from item when the button is clicked. If subResource is null,
            // return@setOnClickListener ends the click without opening anything. A null
            // hasDynamicFloorPlan is passed on as false.
            cardBtn.setOnClickListener {
                FragmentContainerActivity.openFragment(
                    binding.root.context,
                    MySubResourceFragment.newInstance(
                        item.subResource?.subResourceItem ?: return@setOnClickListener,
                        item.subResource?.floorPlanUrl,
                        item.subResource?.hasDynamicFloorPlan ?: false,
                        item.subResource?.startTime,
                        item.subResource?.endTime
                    )
                )
            }
        }

        companion object {
            fun from(parent: ViewGroup): BookingFieldDesignatedSpotViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemBookingFieldDesignatedSpotBinding.inflate(layoutInflater, parent, false)
                return BookingFieldDesignatedSpotViewHolder(binding)
            }
        }
    }

    class BookingFieldPaymentViewHolder private constructor(val binding: ItemBookingFieldPaymentBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BookingField) {
            binding.bookingField = item

            // Only the first payment is inspected. When its paymentMethod is 5 and invoices is
            // non-empty, the method icon, text and value are hidden and the invoices card is shown
            // instead. In any other case these views are left as they were.
            item.payments?.firstOrNull()?.let { payment ->
                val hasInvoice = payment.paymentMethod == 5 &&
                        !item.invoices.isNullOrEmpty()
                if (hasInvoice) {
                    binding.icPaymentMethod.setGone()
                    binding.paymentMethodText.setGone()
                    binding.paymentValue.setGone()
                    binding.invoicesCard.setVisible()
                    // Fills invoicesRecycler with item.invoices, using the row's context.
                    setupInvoicesRecycler(binding.root.context,
                        null,
                        binding.invoicesRecycler,
                        item.invoices,
                        null,
                        true
                    )
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): BookingFieldPaymentViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemBookingFieldPaymentBinding.inflate(layoutInflater, parent, false)
                return BookingFieldPaymentViewHolder(binding)
            }
        }
    }

    class BookingFieldInstructionViewHolder private constructor(val binding: ItemBookingFieldInstructionBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BookingField) {
            binding.bookingField = item
            val instructionItems = item.instructions
            // As in the amenities row, a new InstructionsAdapter is attached on each bind and
            // given the instructions list, which may be null.
            val instructionsAdapter = InstructionsAdapter()
            binding.instructionsRecycler.adapter = instructionsAdapter
            binding.instructionsRecycler.setHasFixedSize(true)
            instructionsAdapter.submitList(instructionItems)
        }

        companion object {
            fun from(parent: ViewGroup): BookingFieldInstructionViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemBookingFieldInstructionBinding.inflate(layoutInflater, parent, false)
                return BookingFieldInstructionViewHolder(binding)
            }
        }
    }

    class BookingFieldInviteesViewHolder private constructor(val binding: ItemBookingFieldInviteesBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BookingField) {
            binding.bookingField = item

            // Sets the recycler's start margin to the negative of padding_large, pulling it toward
            // the start edge; a 16 px dimension gives a margin of -16 px. Reassigning layoutParams
            // on every bind keeps the margin the same across recycled rows.
            binding.inviteesRecycler.layoutParams = (binding.inviteesRecycler.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = -binding.root.context.resources.getDimensionPixelSize(R.dimen.padding_large)
            }

            // When invitees is null, the recycler keeps whatever adapter it already had. Otherwise
            // a new ListItemsAdapter with empty callbacks shows the list.
            item.invitees?.let {
                val inviteesAdapter = ListItemsAdapter(ItemsListener({ _, _ -> }) {}, false)
                binding.inviteesRecycler.adapter = inviteesAdapter
                binding.inviteesRecycler.setHasFixedSize(true)
                inviteesAdapter.setList(it)
            }
        }

        companion object {
            fun from(parent: ViewGroup): BookingFieldInviteesViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemBookingFieldInviteesBinding.inflate(layoutInflater, parent, false)
                return BookingFieldInviteesViewHolder(binding)
            }
        }
    }

    /**
     * Each holder keeps its own SupportMapFragment inside mapContainer and manages it through the
     * adapter's FragmentManager.
     */
    class BookingFieldMapLocationViewHolder private constructor(val binding: ItemBookingFieldMapLocationBinding,
                                                                private val fragmentManager: FragmentManager)
        : RecyclerView.ViewHolder(binding.root) {

        val context: Context = binding.root.context
        /**
         * Assigned on the first bind. isInitialized then tells later binds that a previous
         * fragment exists and must be removed.
         */
        private lateinit var mapFragment: SupportMapFragment

        fun bind(item: BookingField) {
            binding.bookingField = item
            // Missing coordinates fall back to 0.0, so a booking without a location gets a marker
            // at latitude 0, longitude 0. A missing name is labelled "Destination".
            val lat = item.location?.latitude?.toDouble() ?: 0.0
            val lng = item.location?.longitude?.toDouble() ?: 0.0
            val placeName = item.location?.name ?: "Destination"

            // Every bind adds a new map fragment to the same container through the adapter's
            // FragmentManager; this holder's earlier one is removed first.
            if (::mapFragment.isInitialized) {
                fragmentManager.beginTransaction().remove(mapFragment).commit()
            }
            mapFragment = SupportMapFragment.newInstance()
            // commit is asynchronous, so the add happens on a later main-thread pass. getMapAsync
            // still delivers the map once the fragment is ready.
            fragmentManager.beginTransaction().add(binding.mapContainer.id, mapFragment).commit()

            val coordinate = LatLng(lat, lng)
            // Adds one marker with a vector icon, centres the camera on it at zoom 15, and turns
            // off all gestures, so the map is a fixed preview inside the scrolling list.
            mapFragment.getMapAsync { googleMap ->
                googleMap.addMarker(
                    MarkerOptions()
                        .position(coordinate)
                        .title(placeName)
                        .icon(bitmapFromVector(context, R.drawable.baseline_yello_location_pin_48))
                )
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinate, 15f))
                googleMap.uiSettings.setAllGesturesEnabled(false)
            }

            binding.openGoogleMapBtn.setOnClickListener {
                // Create a Google Maps intent
                val gmmIntentUri = Uri.parse("geo:$lat,$lng?q=$lat,$lng($placeName)")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // setPackage restricts the intent to the Google Maps app. resolveActivity returns
                // null when no matching activity is found, and the tap then does nothing.
                mapIntent.setPackage("com.google.android.apps.maps")
                if (mapIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(mapIntent)
                }
            }
        }
        companion object {
            /**
             * Takes the FragmentManager from the adapter, so every map holder uses the same one.
             */
            fun from(parent: ViewGroup, fragmentManager: FragmentManager): BookingFieldMapLocationViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemBookingFieldMapLocationBinding.inflate(layoutInflater, parent, false)
                return BookingFieldMapLocationViewHolder(binding, fragmentManager)
            }
        }
    }
}
