/*
 * Lists forms in a vertical RecyclerView. preGUI copies the upper text, feature, receiver flag and
 * form list out of the fragment arguments, and GUI then hands those fields to a FormsAdapter, so
 * GUI relies on preGUI having run first.
 */
package mobi.ixtevan.raylibrary.features.forms;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class FormsFragment extends RayBaseFragment {
    private ArrayList<Form> forms = new ArrayList<>();
    private String upperText;
    private Feature feature;
    private Boolean hasReceiver;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        if (getArguments() != null) {
            upperText = getArguments().getString("upper_text");
            feature = (Feature) getArguments().getSerializable("feature");
            // Without a has_receiver entry the flag defaults to false; with no arguments at all it
            // stays null and forms stays the empty list.
            hasReceiver = getArguments().getBoolean("has_receiver", false);
            forms = (ArrayList<Form>) getArguments().getSerializable("forms");
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        RecyclerView recyclerView = findViewById(R.id.recyclerView_forms);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new FormsAdapter(mContext, forms, feature, hasReceiver, upperText));
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        // Reuses the fragment_issues layout, which must contain recyclerView_forms for GUI to
        // find.
        return R.layout.fragment_issues;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public String getGAName() {
        return "Forms Screen";
    }
}
