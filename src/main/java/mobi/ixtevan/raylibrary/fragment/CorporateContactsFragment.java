/*
 * Shows a paged, searchable directory of corporate contacts fetched from the server for the active
 * domain. postGUI builds the adapter over the contacts list and requests page 1 with no search;
 * each reply records hasMore and appends its rows, or replaces them for a new search. Scrolling to
 * the bottom requests the next page for the current search term. Typed text, a cleared search and
 * a tag returned by the contact screen all restart at page 1, and tapping a contact opens its
 * detail screen.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CorporateContactActivity;
import mobi.ixtevan.raylibrary.adapter.CorporateContactsAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.CorporateContactsHandler;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.CorporateContact;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class CorporateContactsFragment extends RayBaseFragment implements CorporateContactsAdapter.Callback, SearchBar.Callback {

    private RecyclerView contactsRecyclerView;
    private ArrayList<CorporateContact> corporateContacts = new ArrayList<>();
    private CorporateContactsAdapter corporateContactsAdapter;
    /**
     * Page last requested; starts at 1 and advances in loadMoreContacts.
     */
    private int currentPage = 1;
    /**
     * Taken from the last reply; false until the first reply arrives and while a next page is
     * loading.
     */
    private boolean hasMore;
    /**
     * Search term of the most recent request, reused when loading further pages.
     */
    private String currentSearch = "";

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(Feature.getDisplayNameByName("directory"), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle state) {
        return R.layout.fragment_all_contacts;
    }


    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        contactsRecyclerView = findViewById(R.id.recyclerView_contacts);
        toolbar.setupSearchAsSecondaryButton(this);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        setRecyclerView();
        getCorporateContacts("", currentPage);
        toolbar.setupSearchAsSecondaryButton(this);
    }

    private void setRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        corporateContactsAdapter = new CorporateContactsAdapter(this, corporateContacts);
        contactsRecyclerView.setLayoutManager(layoutManager);
        contactsRecyclerView.setAdapter(corporateContactsAdapter);
        contactsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Loading more needs both the bottom reached and hasMore from the last response.
                // hasMore is cleared while a page is loading, so the page advances once per reply.
                boolean endHasBeenReached = !recyclerView.canScrollVertically(1);
                if (endHasBeenReached && hasMore) {
                    // For example, with 20 items, the first visible at position 12 and 8 on
                    // screen, 12 + 8 = 20 ≥ 20, so the next page loads; a negative first position
                    // means nothing is laid out.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        loadMoreContacts();
                    }
                }
            }
        });
    }

    private void loadMoreContacts() {
        // After page 1, this requests page 2 with the same search term.
        hasMore = false;
        currentPage++;
        getCorporateContacts(currentSearch, currentPage);
    }

    /**
     * An empty search appends the page to the current list. A non-empty search for page 1 replaces
     * the list with the results and resets the page to 1; later pages are appended.
     */
    private void getCorporateContacts(String search, int page) {
        // Stored when the request is made, so a later page uses the term of the newest request
        // even if an older reply is still pending.
        currentSearch = search;
        Petition.getCorporateContacts(mContext, DomainManager.getActiveDomainId(), search, page)
                .setPetitionListener(new PetitionListener(requireActivity()) {
                    @Override
                    public void onSuccessful(Object response, boolean cached) {
                        CorporateContactsHandler handler = (CorporateContactsHandler) response;
                        hasMore = handler.hasMore;
                        // onSearchCleared empties the list itself before its empty page-1 request,
                        // since this branch only covers non-empty searches.
                        if (!search.equals("") && page == 1) {
                            corporateContacts.clear();
                            currentPage = 1;
                        }
                        corporateContacts.addAll(corporateContacts.size(), handler.getCorporateContacts());
                        corporateContactsAdapter.notifyDataSetChanged();
                    }
                }).run();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extra name must match the one used by the screen that returns a search term.
        if (requestCode == CorporateContactActivity.REQUEST_SEARCH_BY_TAG &&
                resultCode == Activity.RESULT_OK &&
                data.hasExtra("ARG_CORPORATE_CONTACT")) {
            // A tag chosen on the contact screen is searched from page 1, just like typed text.
            getCorporateContacts(data.getStringExtra("ARG_CORPORATE_CONTACT"), 1);
        }
    }

    @Override
    public void onSearchForText(String text) {
        // Empty text is ignored; clearing goes through onSearchCleared instead.
        if (!text.equals("")) {
            getCorporateContacts(text, 1);
        }
    }

    @Override
    public void onSearchCleared() {
        // Emptying the list and resetting the page here lets the empty-search reply, which always
        // appends, start a fresh full list.
        corporateContacts.clear();
        currentPage = 1;
        getCorporateContacts("", 1);
    }

    @Override
    public void onContactClicked(CorporateContact corporateContact) {
        CorporateContactActivity.openContact(this, corporateContact);
    }

    @Override
    public String getGAName() {
        return "Corporate Contacts Screen";
    }
}
