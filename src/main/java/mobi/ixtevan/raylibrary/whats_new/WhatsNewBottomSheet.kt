/*
 * Shows the list of entries it was given in a bottom sheet, with a button that closes it.
 * newInstance stores the entries as a parcelable list under ARG_WHATS_NEW. onCreateView reads that
 * list back, hands it to a diffing adapter on the recycler, and opens the sheet fully expanded.
 * Creating the fragment without newInstance leaves no arguments, and requireArguments then throws.
 */
package mobi.ixtevan.raylibrary.whats_new

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseAdapterDiffCallback
import mobi.ixtevan.raylibrary.databinding.BottomSheetWhatsnewBinding
import mobi.ixtevan.raylibrary.utils.kotlin.setup

/**
 * Lists what is new in this version (WhatsNewUtil's entries, handed in as arguments); its button
 * closes it.
 */
class WhatsNewBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetWhatsnewBinding.inflate(inflater, container, false)
        val adapter = WhatsNewAdapter(AdapterListener(), object : BaseAdapterDiffCallback<WhatsNew>() {
            // Entries with the same title count as the same row; a changed entry under that title
            // is redrawn in place.
            override fun areItemsTheSame(oldItem: WhatsNew, newItem: WhatsNew) = oldItem.title == newItem.title
            override fun areContentsTheSame(oldItem: WhatsNew, newItem: WhatsNew) = oldItem == newItem
        })
        adapter.submitList(BundleCompat.getParcelableArrayList(requireArguments(), ARG_WHATS_NEW, WhatsNew::class.java))
        binding.whatsNewRecycler.setup(adapter)
        binding.dismissBtn.setOnClickListener { dismiss() }
        // Opened whole, so that its button shows without a drag.
        (requireDialog() as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return binding.root
    }

    companion object {
        const val TAG = "WhatsNewBottomSheet"
        private const val ARG_WHATS_NEW = "whats_new"

        @JvmStatic
        fun newInstance(whatsNew: List<WhatsNew>) = WhatsNewBottomSheet().apply {
            // Copied into an ArrayList because Bundle.putParcelableArrayList accepts only that
            // type.
            arguments = Bundle().apply { putParcelableArrayList(ARG_WHATS_NEW, ArrayList(whatsNew)) }
        }
    }
}
