/*
 * Bottom sheet that lists the user's companies by name and lets the user pick one. It shares
 * CompaniesViewModel with its host activity, so the list it observes and the company it sets
 * through changeCompany are the same ones the activity sees. Each emission of companies replaces
 * the adapter wholesale. A tap changes the company and dismisses the sheet.
 */
package mobi.ixtevan.raylibrary.features.companies.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mobi.ixtevan.raylibrary.databinding.BottomSheetCompaniesBinding
import mobi.ixtevan.raylibrary.features.companies.model.Company

/**
 * The company picker of the company screen: lists the user's companies from the activity-scoped
 * CompaniesViewModel; picking one makes it the selected company and closes the sheet.
 */
class CompaniesBottomSheet : BottomSheetDialogFragment() {

    private val viewModel: CompaniesViewModel by activityViewModels()
    private lateinit var binding: BottomSheetCompaniesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetCompaniesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so updates stop once the sheet's view is
        // destroyed. A null list shows as an empty one.
        viewModel.companies.observe(viewLifecycleOwner) { companies ->
            binding.sheetCompaniesRecycler.adapter = CompaniesAdapter(companies.orEmpty())
        }
    }

    /**
     * The adapter is an inner class so row clicks can reach the sheet's viewModel and dismiss. Its
     * list is fixed for the life of each adapter instance.
     */
    private inner class CompaniesAdapter(val companies: List<Company>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Rows use the platform one-line layout, whose root is a TextView; the cast in
         * onBindViewHolder relies on that.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val company = companies[position]
            (holder.itemView as TextView).text = company.name
            // The listener is set again on every bind, so a recycled row selects the company now
            // at its position.
            holder.itemView.setOnClickListener {
                viewModel.changeCompany(company)
                dismiss()
            }
        }

        override fun getItemCount() = companies.size
    }
}
