/*
 * Lists the deals of one category in a vertical RecyclerView. preGUI takes the list from the
 * "deals" argument that DealsCategoriesFragment fills, and postGUI hands it to DealsAdapter.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.DealsAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.object.Deal;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class DealsFragment extends RayBaseFragment {
	
	/**
	 * Stays null when the "deals" argument is missing and is passed to the adapter as it is.
	 */
	private ArrayList<Deal> deals;
	private RecyclerView dealsRecyclerView;

	@Override
	public void preGUI(Bundle savedInstanceState) {
		super.preGUI(savedInstanceState);
		
		if (getArguments() != null && getArguments().containsKey("deals")) {
			deals = (ArrayList<Deal>) getArguments().getSerializable("deals");
		}
	}
		
	@Override
	public void GUI(Bundle savedInstanceState) {
		super.GUI(savedInstanceState);
		dealsRecyclerView = findViewById(R.id.recyclerView_deals);
	}

	@Override
	public void postGUI(Bundle savedInstanceState) {
		super.postGUI(savedInstanceState);
		
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
		dealsRecyclerView.setLayoutManager(linearLayoutManager);
		// mContext comes from RayBaseFragment and is used for the adapter, while the layout
		// manager uses requireActivity().
		DealsAdapter adapter = new DealsAdapter(mContext, deals);
		dealsRecyclerView.setAdapter(adapter);
	}

	@Override
	public int getContentView(Bundle savedInstanceState) {		
		return R.layout.fragment_deals;
	}
	
	@Override
	public String getGAName() {
		return "Deals";
	}

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Returns null instead of a ToolbarConfig, unlike the categories screen that hosts these
        // pages.
        return null;
    }
}
