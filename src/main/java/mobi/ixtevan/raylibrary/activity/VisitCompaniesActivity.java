/*
 * Lets the user pick one company from a list passed in by intent and returns its id, name and logo
 * URL as the activity result. Toolbar search calls go through onSearchForText and onSearchCleared,
 * which skip repeated queries by comparing with lastSearchedValue and otherwise rebuild a filtered
 * adapter through getCompanies. The full list read in preGUI stays the source for every filter.
 */
package mobi.ixtevan.raylibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.VisitCompanyAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.Company;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class VisitCompaniesActivity extends RayBaseActivity implements SearchBar.Callback {

    /**
     * The full list from the intent; filtering builds new lists from it and never changes it.
     */
    private List<Company> companies;

    private RecyclerView recyclerView;

    private VisitCompanyAdapter companyAdapter;

    private FFTextView noResultsTextView;

    /**
     * Starts empty to match the unfiltered list shown first, so clearing before any search does
     * nothing.
     */
    private String lastSearchedValue = "";

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // The "COMPANIES" extra must hold an ArrayList of Company for this cast to work.
        companies = (ArrayList<Company>) getIntent().getSerializableExtra("COMPANIES");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        noResultsTextView = findViewById(R.id.no_results_found);
        recyclerView = findViewById(R.id.recycler_view_visit_company);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        companyAdapter = new VisitCompanyAdapter(mContext, companies,this);
        recyclerView.setAdapter(companyAdapter);

        // This activity receives the toolbar search callbacks.
        toolbar.setupSearchAsSecondaryButton(this);
    }

    /**
     * Matches by case-insensitive substring on the title. For example, "ab" matches the title
     * "XABY" because both sides are lowercased first. An empty string matches every company, which
     * restores the full list.
     */
    public void getCompanies(String searchString) {
        List<Company> companyList = new ArrayList<>();
        for(int i = 0 ; i < companies.size() ; i ++) {
            if(companies.get(i).getTitle().toLowerCase().contains(searchString.toLowerCase())) {
                companyList.add(companies.get(i));
            }
        }
        // The no-results text is shown only when the filter leaves nothing and hidden otherwise,
        // so an earlier state does not linger.
        if (companyList.isEmpty()) {
            noResultsTextView.setVisibility(View.VISIBLE);
        } else {
            noResultsTextView.setVisibility(View.GONE);
        }
        // A new adapter is built for each filter instead of changing the old one.
        companyAdapter = new VisitCompanyAdapter(mContext, companyList,this);
        recyclerView.setAdapter(companyAdapter);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.pick_a_company), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_visit_request_companies;
    }

    /**
     * Returns RESULT_OK with the three company extras and closes the picker.
     */
    public void setCompany(String companyID, String name, String logoURL) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("COMPANY_ID", companyID);
        resultIntent.putExtra("COMPANY_IMAGE", logoURL);
        resultIntent.putExtra("COMPANY_NAME", name);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public String getGAName() {
        return "Companies";
    }

    @Override
    public void onSearchForText(String searchString) {
        // A search that repeats the last text does not filter again.
        if (!searchString.equals(lastSearchedValue))
            getCompanies(searchString);
        lastSearchedValue = searchString;
    }

    @Override
    public void onSearchCleared() {
        // Refilters to the full list only when a search was active.
        if (!lastSearchedValue.equals(""))
            getCompanies("");
        lastSearchedValue = "";
    }
}
