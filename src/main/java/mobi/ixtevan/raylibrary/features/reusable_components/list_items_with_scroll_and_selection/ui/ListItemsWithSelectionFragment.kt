/*
 * Shows a paged list of items loaded from a URL and grouped by letter, in one of two modes:
 * picking items (with a strip of chosen items and a confirm button) or just viewing and clicking
 * them. newInstance puts the listeners and type token into fields and puts url, title and the
 * search flag into the arguments, which onCreate then reads. onCreateView checks that a mode is
 * configured, wires the adapters and observers, and seeds the view model. After that, itemList
 * pages feed the main adapter and possibleAddedItems feeds the chosen-items strip. A fragment
 * result under ADD_SELECTION_REQUEST_KEY clears both lists and reloads them.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.customviews.search.SearchBar
import mobi.ixtevan.raylibrary.databinding.FragmentListItemsWithSelectionBinding
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.BaseSelectionResponse
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.RecyclerSpaceItemDecoration
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Argument keys written by newInstance and read back in setupDataFromArguments.
 */
private const val URL_KEY = "url_key"
private const val TITLE_KEY = "title_key"
private const val HAS_SEARCH_BAR_KEY = "has_search_bar_key"

/**
 * Request key the fragment listens on for results, and the bundle key whose value is expected to
 * be a List<SelectionListItem>.
 */
private const val ADD_SELECTION_REQUEST_KEY = "add_selection_items_key"
private const val ADD_SELECTION_ITEMS_KEY = "add_selection_items_bundle"

@AndroidEntryPoint
class ListItemsWithSelectionFragment : Hilt_ListItemsWithSelectionFragment(),
    SearchBar.Callback {
    override val viewModel: ListItemsViewModel by viewModels()

    /**
     * first receives the confirmed items when the confirm button is pressed; second is the
     * preselected list passed to viewModel.setup.
     */
    private var selectionSetup: Pair<SelectionListener, List<SelectionListItem>>? = null
    private var viewItemListener: ViewItemListener? = null
    private var viewItemWithSelectionListener: ConfirmItemSelectionListener? = null
    private lateinit var title: String
    private lateinit var url: String
    private var hasSearchBar: Boolean = false
    /**
     * lateinit, so setupTypeTokenAndListeners must run before onCreateView, which reads it;
     * newInstance does this.
     */
    private lateinit var typeToken: TypeToken<out BaseSelectionResponse>
    /**
     * first is the label of the add row and second is invoked when that row is clicked.
     */
    private var addItemListenerStringPair: Pair<String, AddItemListener>? = null

    private lateinit var binding: FragmentListItemsWithSelectionBinding

    private lateinit var itemsListAdapter: ListItemsAdapter

    private lateinit var addedItemsAdapter: SelectedItemsAdapter

    override fun getGAName(): String = "List Items With Selection Screen"

    override fun toolbarConfig(): ToolbarConfig {
        // title is lateinit and is only assigned in onCreate, so this must not be called before
        // then.
        return ToolbarConfig(title, RayToolbar.Type.MAIN, true)
    }

    /**
     * Pull all gathered data from the arguments passed through new instance
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDataFromArguments()
    }

    /**
     * These values live only in fields and are not stored in the arguments bundle.
     */
    fun setupTypeTokenAndListeners(
        typeToken: TypeToken<out BaseSelectionResponse>,
        addItemListenerStringPair: Pair<String, AddItemListener>?,
        selectionSetup: Pair<SelectionListener, List<SelectionListItem>>?,
        viewItemListener: ViewItemListener?,
        viewItemWithSelectionListener: ConfirmItemSelectionListener?
    ) {
        this.typeToken = typeToken
        this.addItemListenerStringPair = addItemListenerStringPair
        this.viewItemListener = viewItemListener
        this.selectionSetup = selectionSetup
        this.viewItemWithSelectionListener = viewItemWithSelectionListener
    }

    private fun setupDataFromArguments() {
        // Missing arguments fall back to an empty url and title and to no search bar.
        url = arguments?.getString(URL_KEY) ?: ""
        title = arguments?.getString(TITLE_KEY) ?: ""
        hasSearchBar = arguments?.getBoolean(HAS_SEARCH_BAR_KEY) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentListItemsWithSelectionBinding.inflate(inflater, container, false).apply {
            viewModel = this@ListItemsWithSelectionFragment.viewModel
        }
        // Lets the binding's LiveData expressions follow the view lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // A valid setup needs either viewItemListener (viewing mode) or selectionSetup (picking
        // mode); with neither, a dialog is shown and confirming it pops this screen.
        if (selectionSetup == null && viewItemListener == null) {
            DialogUtils.showConfirmationDialog(
                requireContext(),
                "Invalid setup",
                "Check params",
                false
            ) {
                parentFragmentManager.popBackStack()
            }
        } else {
            setupViews()
            // The view model starts with the preselected items, or with an empty list when there
            // are none.
            viewModel.setup(selectionSetup?.second ?: ArrayList(), url, typeToken)
        }

        return binding.root
    }

    private fun setupViews() {
        setupToolbar()

        // Viewing mode wins when both viewItemListener and selectionSetup are given.
        if (viewItemListener != null) {
            setupViewingObservers()
        } else {
            setupSelectionObservers(viewItemWithSelectionListener)
        }

        // Results arrive here after an add flow; the stored list is merged into the current
        // selection and the data is reloaded from the URL.
        setFragmentResultListener(ADD_SELECTION_REQUEST_KEY) { _, bundle ->
            var added = bundle.get(ADD_SELECTION_ITEMS_KEY) as? List<SelectionListItem>

            // Emptying the adapters makes the next itemList emission replace the list with setList
            // instead of appending to it.
            itemsListAdapter.setList(emptyList())
            addedItemsAdapter.setList(emptyList())

            // A missing or empty result resets the screen with no preselected items.
            if (added.isNullOrEmpty()) {
                viewModel.setup(ArrayList(), url, typeToken)
                return@setFragmentResultListener
            }

            // Picking mode only: keeps the current choices plus the new ones, e.g. 2 chosen and 1
            // added gives setup with 3 items, and confirm is enabled at once.
            selectionSetup?.let {
                viewModel.possibleAddedItems.value?.let {
                    added = it.plus(added!!)
                }
                viewModel.setup(added!!, url, typeToken)
                binding.confirmBtn.isEnabled = true
            } ?: run {
                viewModel.setup(ArrayList(), url, typeToken)
            }
        }
    }

    private fun setupToolbar() {
        if (hasSearchBar) {
            binding.toolbar.setupSearchAsPrimaryButton(this)
        }
    }

    override fun onSearchForText(searchString: String) {
        // Emptying the list first makes the search results arrive through the setList branch of
        // the itemList observer.
        itemsListAdapter.setList(ArrayList())
        viewModel.searchItem(searchString)
    }

    override fun onSearchCleared() {
        itemsListAdapter.setList(ArrayList())
        viewModel.resetSearch()
    }

    private fun setupSelectionObservers(viewItemWithSelectionListener: ConfirmItemSelectionListener? = null) {
        addItemListenerStringPair?.let { addItemPair ->
            binding.addItemsText.setText(addItemPair.first)
            binding.addItemLayout.setVisible()
            binding.addItemLayout.setOnClickListener { addItemPair.second.onClicked() }
        }

        itemsListAdapter = ListItemsAdapter(
            ItemsListener(
                clickListener = { item, selected ->
                    if (selected) {
                        // With a confirm listener, its boolean answer decides whether the tapped
                        // item is added or removed; without one the item is simply added.
                        viewItemWithSelectionListener?.let {
                            when (it.onViewItemClicked(item.model)) {
                                true -> viewModel.addItem(item)
                                false -> viewModel.removeItem(item)
                            }
                        } ?: viewModel.addItem(item)
                    } else {
                        viewModel.removeItem(item)
                    }
                },
                isItemSelected = { item ->
                    viewModel.isSelected(item)
                },
                scrollToBottomListener = {
                    viewModel.getItems()
                }
            )
        )

        binding.listItemsRecycler.addCustomItemDecoration(RecyclerSpaceItemDecoration())
        binding.listItemsRecycler.setAdapter(itemsListAdapter)

        addedItemsAdapter = SelectedItemsAdapter(
            listener = AddedItemsListener {
                // Tapping an item in the chosen strip deselects it.
                viewModel.removeItem(it)
            }
        )
        binding.selectionListItemsRecycler.setAdapter(addedItemsAdapter, 0)

        // An empty adapter takes the whole emission grouped by letter. During a search each page
        // is grouped and appended. Otherwise appendToList merges the page against the adapter's
        // current dataSet before it is appended.
        viewModel.itemList.observe(viewLifecycleOwner) { itemsList ->
            if (itemsListAdapter.getItemCount() == 0) {
                itemsListAdapter.setList(viewModel.groupByLetter(itemsList))
            } else {
                if (viewModel.searchValue != "") itemsListAdapter.addToList(viewModel.groupByLetter(itemsList), false)
                else {
                    itemsListAdapter.addToList(
                        viewModel.appendToList(
                            itemsListAdapter.dataSet,
                            itemsList
                        ), false
                    )
                }
            }
        }

        // Any change in the selection replaces the strip and redraws the main list so that its
        // selection marks update. Confirm stays enabled only while at least one item is chosen.
        viewModel.possibleAddedItems.observe(viewLifecycleOwner) {
            addedItemsAdapter.setList(it)
            itemsListAdapter.notifyDataSetChanged()
            addedItemsAdapter.notifyDataSetChanged()

            binding.confirmBtn.isEnabled = viewModel.possibleAddedItems.value.isNullOrEmpty().not()
        }

        // Hands the chosen items to the selection listener, then leaves the screen.
        binding.confirmBtn.setOnClickListener {
            viewModel.possibleAddedItems.value?.let {
                selectionSetup?.first?.addItems(it)
            }

            parentFragmentManager.popBackStack()
        }
    }

    private fun setupViewingObservers() {
        addItemListenerStringPair?.let { addItemPair ->
            binding.addItemsText.setText(addItemPair.first)
            binding.addItemLayout.setVisible()
            binding.addItemLayout.setOnClickListener { addItemPair.second.onClicked() }
        }

        // Viewing mode has nothing to confirm.
        binding.confirmBtn.setGone()

        // LiveData delivers values only once the view lifecycle is started, so itemsListAdapter,
        // assigned just below, exists before this callback runs.
        viewModel.itemList.observe(viewLifecycleOwner) { itemsList ->
            if (itemsListAdapter.getItemCount() == 0) {
                itemsListAdapter.setList(viewModel.groupByLetter(itemsList))
            } else {
                if (viewModel.searchValue != "") itemsListAdapter.addToList(viewModel.groupByLetter(itemsList), false)
                else itemsListAdapter.addToList(
                    viewModel.appendToList(
                        itemsListAdapter.dataSet,
                        itemsList
                    ), false
                )
            }
        }

        // Clicks forward the item's model to viewItemListener and ignore the selected flag.
        itemsListAdapter = ListItemsAdapter(
            ItemsListener(
                clickListener = { item, _ ->
                    viewItemListener?.onViewItemClicked(item.model)
                },
                scrollToBottomListener = { viewModel.getItems() }
            ),
            false
        )
        binding.listItemsRecycler.setAdapter(itemsListAdapter)

        // Created even though it is unused in this mode, because the fragment result handler
        // clears addedItemsAdapter and it is lateinit.
        addedItemsAdapter = SelectedItemsAdapter(
            listener = AddedItemsListener {}
        )
        binding.selectionListItemsRecycler.setAdapter(addedItemsAdapter, 0)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            url: String,
            title: String,
            hasSearchBar: Boolean = false,
            typeToken: TypeToken<out BaseSelectionResponse>,
            addItemListenerStringPair: Pair<String, AddItemListener>? = null,
            selectionSetup: Pair<SelectionListener, List<SelectionListItem>>? = null,
            viewItemListener: ViewItemListener? = null,
            viewItemWithSelectionListener: ConfirmItemSelectionListener? = null
        ) =
            ListItemsWithSelectionFragment().apply {
                // Listeners and the type token are set straight on the new instance; only plain
                // values go into the arguments.
                setupTypeTokenAndListeners(
                    typeToken,
                    addItemListenerStringPair,
                    selectionSetup,
                    viewItemListener,
                    viewItemWithSelectionListener
                )
                arguments = bundleOf(
                    URL_KEY to url,
                    TITLE_KEY to title,
                    HAS_SEARCH_BAR_KEY to hasSearchBar
                )
            }
    }
}
