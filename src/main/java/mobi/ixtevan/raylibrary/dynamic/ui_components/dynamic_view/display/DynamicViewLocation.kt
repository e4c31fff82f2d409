/*
 * Shows a stored location read-only, as a title plus a fixed map embedded in the host fragment.
 * After the four-argument constructor stores the field and host fragment and inflates the binding,
 * super.init() runs. setupView then parses latitude and longitude from the field's multiValue and
 * places a SelectLocationGoogleMapFragment in VIEW_FIXED mode into map_container, with the
 * coordinates in a bundle. The view hides itself when the field is not filled, when the list is
 * too short or when the coordinates cannot be parsed. It reports an empty value and always passes
 * validation, so it adds nothing to a submitted form.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.display

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewLocationFragmentBinding
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field
import mobi.ixtevan.raylibrary.dynamic.ui_components.MapsMode
import mobi.ixtevan.raylibrary.dynamic.ui_components.SelectLocationGoogleMapFragment
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField
import mobi.ixtevan.raylibrary.utils.kotlin.replaceFragment
import mobi.ixtevan.raylibrary.utils.kotlin.setGone

class DynamicViewLocation : DynamicFieldView {
    private lateinit var dynamicField: DynamicField
    private lateinit var fragment: Fragment
    lateinit var binding: ViewLocationFragmentBinding

    private var location: Pair<Double, Double>? = null

    /**
     * Only the four-argument constructor sets dynamicField, fragment and binding; a view built
     * through this or the other attribute constructors leaves those lateinit properties unset.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    constructor(
        context: Context,
        dynamicField: DynamicField,
        fragment: Fragment
    ) : this(context) {
        this.dynamicField = dynamicField
        this.fragment = fragment
        binding = ViewLocationFragmentBinding.inflate(LayoutInflater.from(context), this, true)
        // Runs last, after dynamicField, fragment and binding are set, so overrides reached from
        // it find the lateinit properties initialized.
        super.init()
    }

    override fun setupView() {
        if (isFilled()) {
            with(binding) {
                title.text = dynamicField.title
                // A null multiValue skips this block entirely, which leaves the title shown with
                // no map and the view visible.
                dynamicField.valueField?.multiValue?.let { value ->
                    if (value.size == 2) {
                        // Two items are read as [lat, lon]; for example ["1.5", "2.5"] gives
                        // location (1.5, 2.5).
                        location = value[0].valueField.toDoubleOrNull()?.let { lat ->
                            value[1].valueField.toDoubleOrNull()?.let { lat to it }
                        }
                        // If either coordinate fails to parse, location stays null, so the whole
                        // view is hidden and return@let skips adding the map.
                        if (location == null) {
                            binding.root.setGone()
                            return@let
                        }
                        // The coordinates reach the map fragment under the location_lat and
                        // location_lon keys, the same keys DynamicLocationView uses.
                        val bundle = Bundle().apply {
                            location?.let {
                                putDouble("location_lat", it.first)
                                putDouble("location_lon", it.second)
                            }
                        }
                        fragment.replaceFragment(
                            R.id.map_container,
                            SelectLocationGoogleMapFragment(MapsMode.VIEW_FIXED),
                            bundle,
                            false,
                            false
                        )
                    } else if (value.size >= 3) {
                        // Three or more items are read as [name, lat, lon], so index 0 is skipped
                        // and items past index 2 are ignored; ["Home", "1.5", "2.5"] gives (1.5,
                        // 2.5).
                        location = value[1].valueField.toDoubleOrNull()?.let { lat ->
                            value[2].valueField.toDoubleOrNull()?.let { lat to it }
                        }
                        if (location == null) {
                            binding.root.setGone()
                            return@let
                        }
                        val bundle = Bundle().apply {
                            location?.let {
                                putDouble("location_lat", it.first)
                                putDouble("location_lon", it.second)
                            }
                        }
                        fragment.replaceFragment(
                            R.id.map_container,
                            SelectLocationGoogleMapFragment(MapsMode.VIEW_FIXED),
                            bundle,
                            false,
                            false
                        )
                    } else {
                        // Zero or one item cannot hold both coordinates, so the view is hidden.
                        binding.root.setGone()
                    }
                }
            }
        } else {
            binding.root.setGone()
        }
    }

    /**
     * DynamicField object, associated with current dynamic view.
     */
    override fun getDynamicField(): DynamicField {
        return dynamicField
    }

    /**
     * DynamicFieldID, which view represents.
     */
    override fun getDynamicFieldId(): String {
        return dynamicField.fieldId
    }

    /**
     * Value, that view contain.
     */
    override fun getFieldValue(): Field {
        // Returns an empty value list, since this display view never edits the field.
        return Field(dynamicField.fieldId, arrayListOf())
    }

    /**
     * Value text of the field to show it to all users without mapping
     */
    override fun getValueString(): String {
        return ""
    }

    override fun isStaticRequired(): Boolean {
        return false
    }

    override fun initVisibleToAll() {
        // leave empty
    }

    override fun isValueValid(): Boolean {
        // Always passes, as the view has no input to check.
        return true
    }

    override fun isIconVisible(): Boolean {
        return false
    }

    override fun isFilled(): Boolean {
        // False only when a second item exists and its text is empty: ["", ""] is not filled and
        // hides the view, while a null multiValue or a one-item list counts as filled and is left
        // to setupView.
        return !(dynamicField.valueField?.multiValue?.getOrNull(1)?.valueField?.isEmpty() ?: false)
    }
}
