package mobi.ixtevan.raylibrary.view.DynamicFieldView.material.radiobutton;

import android.content.Context;
import android.view.LayoutInflater;

import mobi.ixtevan.raylibrary.databinding.ViewDynamicRadioButtonMaterialBinding;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.material.DynamicFieldMaterialView;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Layout of material selector rows: a title above a list of radio buttons. The title view is
 * handed to the base init, which writes the field title (with a star when required) into it.
 */
public abstract class RadioButtonMaterialView extends DynamicFieldMaterialView {
    private ViewDynamicRadioButtonMaterialBinding binding;

    public RadioButtonMaterialView(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        // Inflated before super.init(), because getTitleTextView reads the binding, which is null
        // until this line.
        binding = ViewDynamicRadioButtonMaterialBinding.inflate(LayoutInflater.from(getContext()), this, true);
        super.init();
    }

    protected ViewDynamicRadioButtonMaterialBinding getBinding() {
        return binding;
    }

    @Override
    protected FFTextView getTitleTextView() {
        // Non-null only once init has inflated the binding; the base init reads it during that
        // call.
        return binding.textViewTitle;
    }
}
