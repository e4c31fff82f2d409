/*
 * Shows the options of a selector field in a list and hands the chosen option ids back to the row
 * that opened it. newInstance stores the callback in a static field and sends the field in the
 * intent; onCreate reads the field back, seeds selectedValues from what it already holds and
 * builds the list. Taps go to onOptionClicked, which returns at once for single choice, or toggles
 * the id and redraws for multiple choice. returnSelection delivers the ids and finishes. The
 * callback has to be set by newInstance before the screen starts, because the intent carries only
 * the field.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.databinding.ActivitySelectorFieldBinding;
import mobi.ixtevan.raylibrary.object.DynamicFields.ChooseField;
import mobi.ixtevan.raylibrary.object.DynamicFields.ManyChooseValue;
import mobi.ixtevan.raylibrary.object.DynamicFields.SelectorField;
import mobi.ixtevan.raylibrary.object.DynamicFields.SingleValue;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Lists the options of a selector field. A single-choice field returns as soon as an option is
 * tapped; a multiple-choice one lets up to upTo options be checked and returns them with the
 * toolbar's done text. The chosen option ids go to the row's SelectorFieldCallback.
 */
public class SelectorFieldActivity extends AppCompatActivity {

    /**
     * Intent extra key: newInstance puts the field under it and onCreate reads it back.
     */
    private static final String ARG_FIELD = "selector_field";

    /**
     * The row that opened this screen; a callback cannot travel in the intent, and only one
     * selector screen is open at a time.
     */
    private static SelectorFieldCallback pendingCallback;

    private ActivitySelectorFieldBinding binding;
    private SelectorField selectorField;
    /**
     * Checked option ids as strings (String.valueOf of each option id). Lookups use contains, so
     * seeded values and option ids must use the same string form to match.
     */
    private final ArrayList<String> selectedValues = new ArrayList<>();

    /**
     * The field travels as a Serializable extra, and onCreate casts it back to SelectorField.
     */
    public static void newInstance(Context context, SelectorField selectorField, SelectorFieldCallback callback) {
        pendingCallback = callback;
        Intent intent = new Intent(context, SelectorFieldActivity.class);
        intent.putExtra(ARG_FIELD, selectorField);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectorFieldBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // If the field or its choose data is missing, the screen closes before the toolbar or list
        // is built.
        selectorField = (SelectorField) getIntent().getSerializableExtra(ARG_FIELD);
        if (selectorField == null || selectorField.getChooseField() == null) {
            finish();
            return;
        }
        // Preselects the values the field already holds, so options chosen earlier appear checked.
        // onBindViewHolder matches them to options by string equality with the option ids.
        if (selectorField.getValueField() != null && selectorField.getValueField().getSingleValues() != null) {
            for (SingleValue value : selectorField.getValueField().getSingleValues()) {
                selectedValues.add(value.getValueField());
            }
        }

        ChooseField chooseField = selectorField.getChooseField();
        binding.toolbar.setupHeader(this, new ToolbarConfig(selectorField.getTitle(), RayToolbar.Type.SUB, true));
        // Only multiple choice gets the done text; a single-choice screen returns from the tap
        // itself.
        if (chooseField.isMulti()) {
            binding.toolbar.setRightText(getString(R.string.done), false, v -> returnSelection());
        }

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(new OptionsAdapter(chooseField));
    }

    /**
     * Example for multiple choice with upTo 2 and selected ["3","7"]: tapping "5" only shows the
     * limit toast and nothing changes, while tapping "3" removes it, leaving ["7"]. An upTo of 0
     * or less means no limit.
     */
    private void onOptionClicked(ChooseField chooseField, ManyChooseValue option) {
        String id = String.valueOf(option.getId());
        if (!chooseField.isMulti()) {
            selectedValues.clear();
            selectedValues.add(id);
            returnSelection();
            return;
        }
        if (selectedValues.contains(id)) {
            selectedValues.remove(id);
        } else if (chooseField.getUpTo() > 0 && selectedValues.size() >= chooseField.getUpTo()) {
            Toast.makeText(this, getString(R.string.you_can_choose_up_to, chooseField.getUpTo()), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selectedValues.add(id);
        }
        // Redraws every row so the checkmarks follow selectedValues. The limit branch returns
        // before this point because nothing changed.
        binding.recycler.getAdapter().notifyDataSetChanged();
    }

    /**
     * The callback gets a copy of the ids, so later changes to selectedValues do not reach it.
     */
    private void returnSelection() {
        if (pendingCallback != null) {
            pendingCallback.onOptionsSelected(new ArrayList<>(selectedValues));
            // Clearing the static field makes delivery happen once; a second call only finishes
            // the screen.
            pendingCallback = null;
        }
        finish();
    }

    private class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionHolder> {
        private final ChooseField chooseField;
        private final ArrayList<ManyChooseValue> options;

        OptionsAdapter(ChooseField chooseField) {
            this.chooseField = chooseField;
            // A null option list gives an empty screen instead of an error in getItemCount.
            this.options = chooseField.getValues() != null ? chooseField.getValues() : new ArrayList<>();
        }

        @NonNull
        @Override
        public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both built-in rows have a CheckedTextView as their root, which the cast relies on.
            int layout = chooseField.isMulti() ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_single_choice;
            return new OptionHolder((CheckedTextView) LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
            ManyChooseValue option = options.get(position);
            holder.text.setText(option.getChooseValue());
            // The checked state is recomputed on every bind, so a recycled row never keeps another
            // option's checkmark.
            holder.text.setChecked(selectedValues.contains(String.valueOf(option.getId())));
            holder.text.setOnClickListener(v -> onOptionClicked(chooseField, option));
        }

        @Override
        public int getItemCount() {
            return options.size();
        }

        class OptionHolder extends RecyclerView.ViewHolder {
            final CheckedTextView text;

            OptionHolder(@NonNull View itemView) {
                super(itemView);
                text = (CheckedTextView) itemView;
            }
        }
    }
}
