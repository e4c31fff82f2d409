/*
 * Shows a paged list of bookmarked coworking resources for the one location passed in the fragment
 * arguments. BookmarksViewModel fetches each page, and the myBookmarks observer replaces the
 * adapter list while it is empty and appends to it afterwards. Scrolling to the bottom asks for
 * the next page. Bookmark changes arrive through the view model's bookmarkRemoved and through the
 * CoworkingEvents streams, which are subscribed in onViewCreated and released in onDestroyView.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentCoworkingBookmarksBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingStatus
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP.CoworkingView
import mobi.ixtevan.raylibrary.features.coworking.utils.CoworkingEvents
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Bundle key under which newInstance stores the location and onCreate reads it back.
 */
const val ARG_COWORKING_LOCATION = "arg_coworking_location"

@AndroidEntryPoint
class BookmarksFragment : Hilt_BookmarksFragment(), BookmarksAdapter.Callback,
    CoworkingView.Callback {

    private lateinit var _binding: FragmentCoworkingBookmarksBinding
    /**
     * Set in onCreate only when arguments exist, so any later read throws if the fragment was
     * built without them.
     */
    private lateinit var location: CoworkingLocation
    override val viewModel: BookmarksViewModel by viewModels()
    /**
     * Created once per fragment instance, so its items outlive a destroyed view and are shown
     * again when the view is recreated.
     */
    val adapter = BookmarksAdapter(this, this)
    /**
     * LiveData hands its current value to every new observer, and comparing against this stops
     * that redelivery from adding the same page twice.
     */
    private var lastBookmarksPage: Any? = null
    private val disposable = CompositeDisposable()

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            getString(R.string.bookmarks),
            RayToolbar.Type.MAIN, true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate; a missing key fails the non-null assertion.
        arguments?.let { bundle ->
            location =
                bundle.getParcelable(ARG_COWORKING_LOCATION)!!
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCoworkingBookmarksBinding.inflate(inflater, container, false)
        _binding.viewModel = viewModel
        _binding.lifecycleOwner = viewLifecycleOwner

        setupRecyclerAndObservers()
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These streams also carry bookmark changes made on other coworking screens; if a removal
        // empties the list, the recycler shows the no-bookmarks message.
        disposable.add(
            CoworkingEvents.onBookmarkRemoved
                .subscribe {
                    adapter.deleteCoworkingFromList(it)
                    if (adapter.itemCount == 0) {
                        _binding.bookmarksListRecycler.setError(R.string.no_bookmarks)
                    }
                }
        )
        disposable.add(
            CoworkingEvents.onBookmarkAdded
                .subscribe {
                    if (adapter.itemCount == 0) {
                        adapter.setList(listOf(it))
                    } else {
                        // Passes false where page loads pass the server's has-more flag.
                        adapter.addToList(listOf(it), false)
                    }
                    _binding.bookmarksListRecycler.setLoadingComplete()
                }
        )
        // The page number lives in the view model, so a recreated view asks for the page after the
        // last one loaded.
        viewModel.getBookmarks(location.id)
    }

    private fun setupRecyclerAndObservers() {
        _binding.bookmarksListRecycler.adapter = adapter
        viewModel.myBookmarks.observe(viewLifecycleOwner) {
            // A failed fetch leaves the value unchanged and the view model shows the error toast.
            // A page already handled is not added to the list again.
            if (it != null && it !== lastBookmarksPage) {
                lastBookmarksPage = it
                // An empty adapter, such as after the view model's initial empty pair, gets the
                // page as a new list.
                if (adapter.itemCount == 0) {
                    adapter.setList(it.first, it.second)
                } else {
                    adapter.addToList(it.first, it.second)
                }
            }
        }

        // The same id also arrives through CoworkingEvents.onBookmarkRemoved.
        viewModel.bookmarkRemoved.observe(viewLifecycleOwner) {
            adapter.deleteCoworkingFromList(it)
        }
    }

    override fun onBookmarkClicked(coworking: Coworking) {
        viewModel.onBookmarkClicked(coworking)
    }

    override fun onCoworkingClicked(coworking: Coworking) {
        // Only an AVAILABLE resource can be booked; every other status gets the not-available
        // dialog.
        if (coworking.coworkingStatus == CoworkingStatus.AVAILABLE) {
            FragmentContainerActivity.openFragment(context, BookFragment.newInstance(coworking, location))
        } else {
            displayNoDetailsDialog()
        }
    }

    private fun displayNoDetailsDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.not_available))
            .setMessage(getString(R.string.coworking__resource_not_available))
            .setPositiveButton(android.R.string.ok, null)
            .create().show()
    }

    /**
     * Loads the next page of bookmarks when the list is scrolled to the bottom
     */
    override fun onScrolledToBottom() {
        viewModel.getBookmarks(location.id)
    }

    override fun onDestroyView() {
        // clear disposes the subscriptions that touch the binding, but it keeps the container
        // usable for the next onViewCreated.
        disposable.clear()
        super.onDestroyView()
    }

    override fun getGAName(): String {
        return "Coworking Bookmarks Screen"
    }

    companion object {
        @JvmStatic
        fun newInstance(location: CoworkingLocation): BookmarksFragment? {
            val bundle = Bundle()
            bundle.putParcelable(
                ARG_COWORKING_LOCATION,
                location
            )
            val fragment = BookmarksFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
