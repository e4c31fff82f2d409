package mobi.ixtevan.raylibrary.view.DynamicFieldView.material.textinputfield;

import android.content.Context;
import android.view.LayoutInflater;

import mobi.ixtevan.raylibrary.databinding.ViewDynamicTextFieldMaterialBinding;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.material.DynamicFieldMaterialView;

/**
 * Layout of material text rows: one outlined text input inside the row. The binding is inflated
 * before the base init, which reaches the views through getBinding().
 */
public abstract class TextFieldMaterialView extends DynamicFieldMaterialView {
    private ViewDynamicTextFieldMaterialBinding binding;

    public TextFieldMaterialView(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        binding = ViewDynamicTextFieldMaterialBinding.inflate(LayoutInflater.from(getContext()), this, true);
        super.init();
    }

    protected ViewDynamicTextFieldMaterialBinding getBinding() {
        return binding;
    }
}
