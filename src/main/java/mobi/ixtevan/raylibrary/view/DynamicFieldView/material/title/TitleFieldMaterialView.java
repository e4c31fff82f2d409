/*
 * Inflates the material title layout, attached to this row, and keeps its binding so subclasses
 * can reach the text through getBinding.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView.material.title;

import android.content.Context;
import android.view.LayoutInflater;

import mobi.ixtevan.raylibrary.databinding.ViewDynamicTitleFieldMaterialBinding;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.material.DynamicFieldMaterialView;

/**
 * Layout of material title rows: a single text.
 */
public abstract class TitleFieldMaterialView extends DynamicFieldMaterialView {
    private ViewDynamicTitleFieldMaterialBinding binding;

    public TitleFieldMaterialView(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        binding = ViewDynamicTitleFieldMaterialBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Runs after the inflate, so getBinding returns the binding, not null, from the moment the
        // inherited init starts.
        super.init();
    }

    protected ViewDynamicTitleFieldMaterialBinding getBinding() {
        return binding;
    }
}
