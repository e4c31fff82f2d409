/*
 * Shows a list of RoomOption items handed in through the intent and reports the user's choice back
 * to the caller. preGUI picks the mode from which extra is present and takes its list. postGUI
 * builds the adapter on that same list and wires either toggling or a return on tap, depending on
 * the mode, while the Apply button collects the toggled items. Because the adapter and both click
 * handlers share the one items list, a position in the list view maps directly to an item. The
 * view comes from a view binding rather than a layout id.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.SelectOptionsAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.databinding.ActivitySelectOptionsBinding;
import mobi.ixtevan.raylibrary.object.RoomOption;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Picks room booking choices from a list. Started with one of three extras:
 * "amenities" - any number may be ticked; Apply returns the ticked ones in
 * "selected_amenities_ids";
 * "options" or "types" - one is chosen; tapping it returns its id in "option_id" or "type_id".
 * Items arrive with their current selection already marked.
 */
public class SelectOptionsActivity extends RayBaseActivity {

    private static final String EXTRA_AMENITIES = "amenities";
    private static final String EXTRA_OPTIONS = "options";
    private static final String EXTRA_TYPES = "types";

    private ActivitySelectOptionsBinding binding;
    private ArrayList<RoomOption> items = new ArrayList<>();
    private String mode = EXTRA_AMENITIES;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflated before super.onCreate so the binding already exists for any hook that
        // super.onCreate reaches; postGUI reads it.
        binding = ActivitySelectOptionsBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.toolbar.setupHeader(this, toolbarConfig());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        Intent intent = getIntent();
        // Keys are tried in this order and the first one present wins, so an intent with both
        // "options" and "types" is treated as options; with none present, mode stays amenities and
        // items stays empty.
        for (String key : new String[]{EXTRA_AMENITIES, EXTRA_OPTIONS, EXTRA_TYPES}) {
            if (intent.hasExtra(key)) {
                mode = key;
                ArrayList<RoomOption> passed = (ArrayList<RoomOption>) intent.getSerializableExtra(key);
                // A key that is present with a null value still sets the mode but keeps the empty
                // list.
                if (passed != null) items = passed;
                break;
            }
        }
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        boolean multiple = EXTRA_AMENITIES.equals(mode);

        SelectOptionsAdapter adapter = new SelectOptionsAdapter(this, items);
        binding.listViewAmenities.setAdapter(adapter);
        binding.textViewLabel.setText(R.string.no_items_available);
        // The no-items label shows only when the list is empty.
        binding.textViewLabel.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        binding.labelTitleBig.setText(multiple ? R.string.select_amenities : R.string.select_options_title);

        binding.listViewAmenities.setOnItemClickListener((parent, view, position, id) -> {
            RoomOption item = items.get(position);
            if (multiple) {
                // Flipping the flag on the shared item is enough for the adapter to show it after
                // notifyDataSetChanged and for Apply to find it.
                item.setSelected(!item.isSelected());
                adapter.notifyDataSetChanged();
            } else {
                Intent data = new Intent();
                // Options mode returns "option_id"; the only other single mode, types, returns
                // "type_id".
                data.putExtra(EXTRA_OPTIONS.equals(mode) ? "option_id" : "type_id", item.getId());
                setResult(RESULT_OK, data);
                finish();
            }
        });

        // Single choices are returned on tap, so Apply is only needed for amenities.
        binding.btnApply.setVisibility(multiple ? View.VISIBLE : View.GONE);
        binding.btnApply.setOnClickListener(v -> {
            ArrayList<RoomOption> selected = new ArrayList<>();
            // Collects every item flagged at this moment, including ones that arrived preselected
            // and were left alone; the extra carries the RoomOption objects themselves as a
            // serialized ArrayList.
            for (RoomOption item : items) {
                if (item.isSelected()) selected.add(item);
            }
            Intent data = new Intent();
            data.putExtra("selected_amenities_ids", selected);
            setResult(RESULT_OK, data);
            finish();
        });
        // Closing with X sets no result, so the caller gets Android's default cancelled result.
        binding.buttonX.setOnClickListener(v -> finish());
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        // The view comes from the binding set in onCreate.
        return -1;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Empty title and a false flag; onCreate builds the binding's toolbar header from this.
        return new ToolbarConfig("", RayToolbar.Type.SUB, false);
    }
}
