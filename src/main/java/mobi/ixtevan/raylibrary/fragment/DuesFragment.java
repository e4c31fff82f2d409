/*
 * Lists one category's dues in a vertical RecyclerView with an optional subtitle above it. preGUI
 * reads the title, subtitle and dues list that DuesCategoriesFragment puts in the arguments. GUI
 * finds the views and creates the layout manager, and postGUI shows or hides the subtitle and
 * hands the title and list to DuesAdapter.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.DuesAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.object.Dues;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.rayui.FFTextView;

import org.jivesoftware.smack.util.StringUtils;

public class DuesFragment extends RayBaseFragment {

    /**
     * Starts as an empty list and is replaced only when the "dues" argument is non-null, so the
     * adapter never gets null from this field.
     */
    private ArrayList<Dues> duesArrayList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private RecyclerView recyclerDuesList;
    private String title;
    private String subtitle;
    private FFTextView subtitleTextView;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        if (getArguments() != null) {
            title = getArguments().getString("title");
            subtitle = getArguments().getString("subtitle");
            if(getArguments().getSerializable("dues") != null) {
                duesArrayList = (ArrayList<Dues>) getArguments().getSerializable("dues");
            }
        }
    }
    
    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        recyclerDuesList = findViewById(R.id.duesList);
        subtitleTextView = findViewById(R.id.textView_subtitle);
        // Created here but attached to the list only in postGUI.
        mLayoutManager = new LinearLayoutManager(requireActivity());
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // The subtitle row is hidden whenever StringUtils.isEmpty reports the subtitle empty, and
        // shown with its text otherwise.
        if(StringUtils.isEmpty(subtitle)){
            subtitleTextView.setVisibility(View.GONE);
        }else{
            subtitleTextView.setVisibility(View.VISIBLE);
            subtitleTextView.setText(subtitle);
        }

        recyclerDuesList.setLayoutManager(mLayoutManager);

        // The category title goes to the adapter along with the list.
        DuesAdapter duesAdapter = new DuesAdapter(mContext, title, duesArrayList);
        recyclerDuesList.setAdapter(duesAdapter);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_dues;
    }

    @Override
    public String getGAName() {
        return "Dues";
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Returns null like DealsFragment, since these pages sit inside the categories screen's
        // pager.
        return null;
    }
}
