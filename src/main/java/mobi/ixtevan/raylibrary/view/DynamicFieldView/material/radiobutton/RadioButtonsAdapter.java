/*
 * Builds a radio-button list from a choose field and tracks which option is picked. The
 * constructor copies the options and seeds selectedValues from the values the field already holds.
 * Each bind checks a button when its id is in that list, and a tap replaces the list with the
 * tapped id and redraws all rows. Callers read the result back through getSelectedValues.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView.material.radiobutton;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.DynamicFields.ChooseField;
import mobi.ixtevan.raylibrary.object.DynamicFields.ManyChooseValue;
import mobi.ixtevan.raylibrary.object.DynamicFields.RayFieldValue;
import mobi.ixtevan.raylibrary.object.DynamicFields.SingleValue;

/**
 * One radio button per option of a choose field; at most one is checked. Selected options are
 * kept as their ids in string form, as the non-material selector row keeps them, starting from
 * the values the field already holds.
 */
public class RadioButtonsAdapter extends RecyclerView.Adapter<RadioButtonsAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * When false, every button is disabled, so taps never reach the click listener and the list
     * only shows the current pick.
     */
    private final boolean isSelectable;
    private final List<ManyChooseValue> options = new ArrayList<>();
    private final ArrayList<String> selectedValues = new ArrayList<>();

    /**
     * A null field or null lists give an empty adapter or no preselection instead of an error. The
     * options are copied into the adapter's own list, so later changes to the field's list are not
     * seen.
     */
    public RadioButtonsAdapter(Context mContext, boolean isSelectable, ChooseField chooseField, RayFieldValue valueField) {
        this.mContext = mContext;
        this.isSelectable = isSelectable;
        if (chooseField != null && chooseField.getValues() != null) {
            options.addAll(chooseField.getValues());
        }
        if (valueField != null && valueField.getSingleValues() != null) {
            for (SingleValue single : valueField.getSingleValues()) {
                selectedValues.add(single.getValueField());
            }
        }
    }

    /**
     * Returns the live list, not a copy: a caller sees later taps, and changes made through it
     * change what the next bind shows.
     */
    public ArrayList<String> getSelectedValues() {
        return selectedValues;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_radio_button_material, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ManyChooseValue option = options.get(position);
        // Ids are compared as strings, the form in which seeded values arrive; for example, option
        // id 12 matches a stored value "12".
        String id = String.valueOf(option.getId());
        holder.radioButton.setText(option.getChooseValue());
        holder.radioButton.setChecked(selectedValues.contains(id));
        holder.radioButton.setEnabled(isSelectable);
        // The listener captures this row's id, so a tap always records the option bound to it,
        // even after the holder is recycled.
        holder.radioButton.setOnClickListener(v -> {
            // A pick replaces the previous one, so the list holds a single id.
            selectedValues.clear();
            selectedValues.add(id);
            // Every row is redrawn so the previously checked button is unchecked.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RadioButton radioButton;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radio_button);
        }
    }
}
