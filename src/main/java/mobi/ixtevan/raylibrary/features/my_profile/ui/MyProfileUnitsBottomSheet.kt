package mobi.ixtevan.raylibrary.features.my_profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseAdapterDiffCallback
import mobi.ixtevan.raylibrary.databinding.BottomSheetLabelWithRecyclerBinding
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UserUnit
import mobi.ixtevan.raylibrary.utils.kotlin.parcelableArrayList

/**
 * The profile card's units: lists the user's units by building and name. The units are kept in the
 * arguments, so the sheet comes back with them when the system recreates it (rotation, process
 * restore) through the no-argument constructor.
 */
class MyProfileUnitsBottomSheet() : BottomSheetDialogFragment() {

    constructor(units: List<UserUnit>) : this() {
        arguments = Bundle().apply { putParcelableArrayList("arg_units", ArrayList(units)) }
    }

    private val units: List<UserUnit> get() = requireArguments().parcelableArrayList("arg_units")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetLabelWithRecyclerBinding.inflate(inflater, container, false)
        binding.labelText.setText(R.string.units)
        val adapter = UnitsAdapter(AdapterListener(), object : BaseAdapterDiffCallback<UserUnit>() {
            override fun areItemsTheSame(oldItem: UserUnit, newItem: UserUnit) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: UserUnit, newItem: UserUnit) = oldItem == newItem
        })
        adapter.submitList(units)
        binding.sheetRecycler.adapter = adapter
        return binding.root
    }
}
