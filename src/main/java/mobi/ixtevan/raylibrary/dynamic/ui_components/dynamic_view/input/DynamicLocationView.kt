/*
 * Lets a user pick a location for a form field by opening a map, and keeps the chosen coordinates
 * as the field's value. The seven-argument constructor stores the flags, the field and the
 * fragment manager/container pair, inflates the binding and calls super.init(). setupView then
 * sets up the title, the click handler, the text watcher and any preset coordinates, in that
 * order. Tapping the text box replaces the container with an interactive
 * SelectLocationGoogleMapFragment, whose listener writes location, the shown text and field back
 * into this view. The field property is what getFieldValue submits and what isFilled and
 * isValueValid check, and clearing the text resets it to null.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.DynamicLocationViewBinding
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field
import mobi.ixtevan.raylibrary.dynamic.ui_components.LocationListener
import mobi.ixtevan.raylibrary.dynamic.ui_components.MapsMode
import mobi.ixtevan.raylibrary.dynamic.ui_components.SelectLocationGoogleMapFragment
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.setEndIconOrDefaultClear
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField
import mobi.ixtevan.raylibrary.utils.kotlin.replaceFragment

class DynamicLocationView : DynamicFieldView {

    /**
     * Last chosen coordinates, sent to the map so it opens at the current pick; null while nothing
     * is chosen.
     */
    private var location: Pair<Double, Double>? = null
    private var showIcons: Boolean = false
    private var isEditable: Boolean = false
    lateinit var binding: DynamicLocationViewBinding
    private lateinit var textField: TextField
    /**
     * Submitted value: [lat, lng] from a preset or [text, lat, lng] from a map pick; null while
     * nothing is chosen.
     */
    private var field: Field? = null
    /**
     * FragmentManager and the id of the container whose content the map fragment replaces.
     */
    private lateinit var fragmentTransitionData: Pair<FragmentManager, Int>

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * All state is assigned and the binding inflated before super.init(), so overrides reached
     * from it find the lateinit properties set.
     */
    @Suppress("MagicNumber")
    constructor(
        context: Context,
        isRequired: Boolean,
        isEditable: Boolean,
        showIcons: Boolean,
        textField: TextField,
        isStatic: Boolean,
        fragmentTransitionData: Pair<FragmentManager, Int>
    ) : this(context) {
        this.isRequired = isRequired
        this.isStatic = isStatic
        this.textField = textField
        this.showIcons = showIcons
        this.fragmentTransitionData = fragmentTransitionData
        this.isEditable = isEditable

        binding = DynamicLocationViewBinding.inflate(LayoutInflater.from(context), this, true)
        super.init()
    }

    override fun setupView() {
        // setupTitle writes the placeholder text before the watcher is attached, so that write
        // does not reach afterTextChanged; the preset's setText after it does, and it switches the
        // end icon.
        setupTitle()
        setupClickListeners()
        setupTextObserver()
        setupPresetData()

        // A non-editable view is disabled, so tapping the box does not open the map, and
        // isValueValid skips the required check.
        binding.outlinedContainer.isEnabled = isEditable
        binding.editTextSection.isEnabled = isEditable
    }

    private fun setupPresetData() {
        val field = textField.valueField?.multiValue
        // A null or empty preset list leaves the placeholder text shown and field unset.
        if (field.isNullOrEmpty()) return

        // Preset values are either [lat, lng] or [name, lat, lng]
        var latField: String
        var longField: String
        var name: String?
        when (field.size) {
            2 -> {
                latField = field[0].valueField
                longField = field[1].valueField
                name = ""
            }
            3 -> {
                name = field[0].valueField
                latField = field[1].valueField
                longField = field[2].valueField
            }
            else -> {
                name = ""
                latField = ""
                longField = ""
            }
        }

        // Unparsable coordinates end setup with no location, so the field stays unfilled.
        val lat = latField.toDoubleOrNull() ?: return
        val lng = longField.toDoubleOrNull() ?: return

        name = name?.takeIf { it.isNotEmpty() }
        // Shows the name when present, otherwise the coordinates: ["1.5", "2.5"] shows "1.5, 2.5"
        // and ["Home", "1.5", "2.5"] shows "Home".
        binding.editTextSection.setText(name ?: "$lat, $lng")
        location = lat to lng
        // Preset values are stored as two items without the name, unlike the three-item value that
        // a map pick stores.
        this.field = Field(
            this.textField.fieldId,
            arrayListOf(
                lat.toString(),
                lng.toString()
            )
        )
    }

    override fun getDynamicField(): TextField {
        return textField
    }

    override fun getDynamicFieldId(): String {
        return textField.fieldId
    }

    override fun getFieldValue(): Field {
        // With nothing chosen, a value of two blank items is submitted, which reads as not filled.
        return field ?: Field(this.textField.fieldId, arrayListOf("", ""))
    }

    override fun getValueString(): String {
        return binding.editTextSection.text.toString()
    }

    override fun isValueValid(): Boolean {
        val isFieldFilled = isFilled()
        // Only an editable, required, unfilled field fails; it shows the not-filled message with
        // no error icon.
        if (isEditable && isRequired && !isFieldFilled) {
            val errorText = "${resources.getString(R.string.field_is_not_filled)}"
            binding.outlinedContainer.error = errorText
            binding.outlinedContainer.errorIconDrawable = null
            return false
        } else {
            // Every other case clears any previous error.
            binding.outlinedContainer.isErrorEnabled = false
        }
        return true
    }

    override fun isIconVisible(): Boolean {
        return showIcons
    }

    override fun isFilled(): Boolean {
        // Counts as filled when any stored item is non-empty, so a map pick with empty
        // autocomplete text still counts through its coordinates.
        return field?.valueField?.any { it.isNotEmpty() } == true
    }

    override fun initVisibleToAll() {
        // leave empty
    }

    override fun isStaticRequired(): Boolean {
        return this.isStatic
    }

    /**
     * Required fields get a trailing asterisk in the hint, and the text is reset to the
     * select-location placeholder; this also runs when the user empties the box or the map returns
     * no location.
     */
    private fun setupTitle() {
        var titleString = "${textField.title}"
        if (this.isRequired) {
            titleString += "*"
        }
        binding.outlinedContainer.hint = titleString
        binding.editTextSection.setText(resources.getString(R.string.select_location))
    }

    private fun setupTextObserver() {
        binding.editTextSection.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Emptying the text drops the chosen location and field and restores the location
                // icon; setupTitle then writes the placeholder, which re-enters this method with
                // non-empty text.
                if (s.toString().isEmpty()) {
                    binding.outlinedContainer
                        .setEndIconOrDefaultClear(R.drawable.ic_location_outlined_material)
                    field = null
                    location = null
                    setupTitle()
                } else {
                    // The placeholder counts as no value, so it keeps the location icon; any other
                    // text, such as a picked place, gets the default icon from
                    // setEndIconOrDefaultClear.
                    val shouldNotClear = (binding.editTextSection.text.toString() !=
                            resources.getString(R.string.select_location))
                    if (shouldNotClear) {
                        binding.outlinedContainer
                            .setEndIconOrDefaultClear()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun setupClickListeners() {
        binding.editTextSection.setOnClickListener { goToGoogleMapFragment() }
    }

    /**
     * This function open Google maps fragment
     * @see SelectLocationGoogleMapFragment
     */
    private fun goToGoogleMapFragment() {
        // Passes the current pick, if any, so the map opens at it; with no pick the bundle is
        // empty.
        val bundle = Bundle().apply {
            location?.let {
                putDouble("location_lat", it.first)
                putDouble("location_lon", it.second)
            }
        }

        fragmentTransitionData.first.replaceFragment(
            containerViewId = fragmentTransitionData.second,
            fragment = SelectLocationGoogleMapFragment(
                MapsMode.INTERACTIVE,
                listener = LocationListener { location, autocompleteFragmentText ->
                    if (location != null) {
                        // A chosen point stores its coordinates, shows the autocomplete text or,
                        // when that is blank, "lat, lng", and clears any error.
                        this@DynamicLocationView.location =
                            location.latitude to location.longitude
                        val locationString =
                            if (autocompleteFragmentText.isEmpty()) null else autocompleteFragmentText

                        binding.editTextSection.setText(
                            locationString
                                ?: "${location.latitude}, ${location.longitude}"
                        )
                        binding.outlinedContainer.isErrorEnabled =
                            false

                        // The autocomplete text comes first, possibly empty, then latitude and
                        // longitude; a pick at 1.5, 2.5 with no text stores ["", "1.5", "2.5"].
                        field = Field(
                            fieldId = textField.fieldId,
                            valueField = arrayListOf(
                                autocompleteFragmentText,
                                location.latitude.toString(),
                                location.longitude.toString()
                            )
                        )
                    } else {
                        // A null location from the map clears the pick: setupTitle restores the
                        // hint with its required mark and the placeholder text, and field and
                        // location are reset.
                        binding.outlinedContainer.hint =
                            textField.title
                        setupTitle()
                        field = null
                        this@DynamicLocationView.location = null
                    }
                }
            ),
            arguments = bundle
        )
    }
}
