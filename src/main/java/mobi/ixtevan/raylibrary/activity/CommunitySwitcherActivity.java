/*
 * Lists every domain from DomainManager vertically, using the adapter's Switcher mode. The close
 * button finishes the activity with a slide-down transition, and the screen has no toolbar
 * configuration.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.CommunitiesListAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class CommunitySwitcherActivity extends RayBaseActivity {

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.activity_com_switcher;
    }

    public void GUI(Bundle bundle) {
        super.GUI(bundle);

        RecyclerView communitiesList = findViewById(R.id.list_communities);
        communitiesList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The list is read once, when the GUI is built; nothing here refreshes it.
        CommunitiesListAdapter adapter = new CommunitiesListAdapter(mContext, DomainManager.getDomains(), CommunitiesListAdapter.CommunitiesScreen.Switcher);
        communitiesList.setAdapter(adapter);

        CommunitySwitcherActivity activity = this;
        AppCompatImageView btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(v -> {
            activity.finish();
            // Called right after finish, so the pair of slide-down animations is used for this
            // activity's exit.
            overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
        });
    }

    @Override
    public String getGAName() {
        return "Community Switcher";
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }
}
