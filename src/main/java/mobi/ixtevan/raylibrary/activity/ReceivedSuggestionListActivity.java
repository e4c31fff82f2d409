/*
 * Lists feedback entries handed over by the launching Intent under "received_feedback" in a
 * vertical RecyclerView; the screen sends no request of its own.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.ReceivedFeedbackAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.ReceivedFeedback;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class ReceivedSuggestionListActivity extends RayBaseActivity {

    private ArrayList<ReceivedFeedback> receivedFeedbacks;
    private RecyclerView suggestionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        if (getIntent().hasExtra("received_feedback")) {
            // The unchecked cast expects an ArrayList of ReceivedFeedback stored as Serializable.
            // Without the extra, the list stays null and that null is what the adapter receives in
            // postGUI.
            receivedFeedbacks = (ArrayList<ReceivedFeedback>) getIntent().getSerializableExtra("received_feedback");
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.received_suggestions), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_received_suggestion_list_view;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        suggestionRecyclerView = findViewById(R.id.recyclerView_suggestion);
        // The layout manager is created here but attached in postGUI, which also builds the
        // adapter, so GUI must run first.
        mLayoutManager = new LinearLayoutManager(this);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        suggestionRecyclerView.setLayoutManager(mLayoutManager);

        ReceivedFeedbackAdapter receivedFeedbackAdapter = new ReceivedFeedbackAdapter(this, receivedFeedbacks);
        suggestionRecyclerView.setAdapter(receivedFeedbackAdapter);
    }

    @Override
    public String getGAName() {
        return "Suggestion Box - Received Feedbacks";
    }
}
