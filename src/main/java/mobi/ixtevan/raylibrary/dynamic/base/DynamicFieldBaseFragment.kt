/*
 * Builds a form screen from a list of DynamicField models and reads the user's answers back out. A
 * subclass layout must contain R.id.dynamic_layout. onViewCreated binds that container and reads
 * the input and icon flags from the arguments. displayDynamicFields then turns each active field
 * into a view, chosen by its field type and by isInput, and keeps those views in
 * dynamicFieldViews. The validation, password, JSON, submission and static-value readers all walk
 * that list; every one except checkIfAllFieldsFilled must run after displayDynamicFields has been
 * given a non-null list. Image views call back through the delegate methods, which open the media
 * picker and route its result to the waiting image view or to the view model's upload.
 */
package mobi.ixtevan.raylibrary.dynamic.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.google.gson.JsonArray
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.display.DynamicHorizontalImages
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.display.DynamicListTileView
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.display.DynamicText
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.display.DynamicViewLocation
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicLocationView
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialClickableTextView
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialDatePicker
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialDateTimePicker
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialImageView
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialMultiSelect
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialPhoneView
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialSelectorView
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialTextView
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialTimePicker
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.ClickableTextField
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.ImageField
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.SelectorField
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField
import mobi.ixtevan.raylibrary.dynamic.utils.DynamicFieldType
import mobi.ixtevan.raylibrary.`object`.FieldValue
import mobi.ixtevan.raylibrary.view.DynamicFieldView.RayFieldsViewDelegate

/**
 * Keys for the fragment's argument Bundle; onViewCreated reads the is-input and show-icons flags
 * under these same string values.
 */
const val ARG_IS_REQUIRED = "arg_is_required"
const val ARG_TITLE = "arg_title"
const val ARG_SHOW_ICONS = "arg_show_icons"
const val ARG_IS_INPUT = "arg_is_input"
const val FORMS_TITLE_TEXTVIEW_ID = "title_textview_id"
const val FORMS_DESCRIPTION_TEXTVIEW_ID = "description_textview_id"
const val FORMS_ON_BEHALF_OF_CLICKABLE_TEXTVIEW_ID = "on_behalf_of_clickable_textview_id"


/**
 * Shared base for screens that show a dynamic form. It also acts as the RayFieldsViewDelegate
 * handed to image views, so their add-image taps come back to this class.
 */
abstract class DynamicFieldBaseFragment : BaseFragment<BaseViewModel>(), RayFieldsViewDelegate {

    /**
     * When false, most field types render as read-only list tiles and TITLE and DESCRIPTION render
     * nothing. PASSWORD fields render as an editor either way.
     */
    var isInput: Boolean = false
    /**
     * Passed to the input views whose constructors take an icon flag; the phone view does not take
     * it.
     */
    var showIcons: Boolean = false

    /**
     * Container that every built field view is added to. It is bound in onViewCreated, so
     * displayDynamicFields must not be called before that.
     */
    private lateinit var dynamicFieldsLayout: LinearLayout

    /**
     * Views built by the last displayDynamicFields call with a non-null list, in the order of the
     * active fields. Every reader method below works on this list.
     */
    private lateinit var dynamicFieldViews: List<DynamicFieldView>

    /**
     * Image input view waiting for a picker result. It is set in didClickAddImage and cleared once
     * uploadDone has been called on it.
     */
    private var newCurrentImageFieldView: DynamicMaterialImageView? = null
    private var retrieveNewImageFieldView: DynamicHorizontalImages? = null

    /**
     * Scoped to this fragment; the picker result hands a picked file path to it for upload.
     */
    val dynamicFieldViewModel : DynamicFieldViewModel by viewModels()

    /**
     * Registered during construction, because the Activity Result API requires registration before
     * the fragment is started. On RESULT_OK it passes path_local and path_server to the pending
     * image view, then uploads any raw path extra through the view model.
     */
    var startImageForResult: ActivityResultLauncher<Intent> = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        // A cancelled or data-less result is ignored, so a pending image view stays set until a
        // later successful pick.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            var path_server:String = ""
            // A missing or null extra becomes an empty string, so uploadDone never receives null
            // paths.
            if(data.hasExtra("path_server")) path_server = data.getStringExtra("path_server") ?: ""
            var path_local: String = ""
            if(data.hasExtra("path_local")) path_local = data.getStringExtra("path_local" ) ?: ""
            // Clearing after delivery keeps a later result from reaching an image view that did
            // not ask for it.
            if(newCurrentImageFieldView != null) {
                newCurrentImageFieldView?.uploadDone(localPath = path_local, serverPath =  path_server)
                newCurrentImageFieldView = null
            }

            // This runs independently of the branch above: any result carrying a path extra is
            // uploaded, whether or not a view was waiting.
            if(data.hasExtra("path")){
                data.getStringExtra("path")?.let { dynamicFieldViewModel.uploadImageFile(it) }
            }
        }
    }

    /**
     * Both flags stay false when there are no arguments or when a key is absent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dynamicFieldsLayout = view.findViewById(R.id.dynamic_layout)

        this.arguments?.let {
            this.isInput = it.getBoolean("arg_is_input", false)
            this.showIcons = it.getBoolean("arg_show_icons", false)
        }
    }

    /**
     * Returns the first text input view whose field title matches title, ignoring case; otherwise
     * null, including when a field's title is null. Both sides are lowercased with Locale.ROOT, so
     * the match does not depend on the device language; for example "Email" matches a field titled
     * "EMAIL".
     */
    fun getDynamicMaterialTextViewFromTextFieldTitle(title: String): DynamicMaterialTextView? {
        val subList = this.dynamicFieldViews.firstOrNull { it is DynamicMaterialTextView && it.dynamicField.title?.lowercase(
            Locale.ROOT) ==  title.lowercase(Locale.ROOT) }
        return if (subList is DynamicMaterialTextView) subList else null
    }

    /**
     * Uses the same case-insensitive, first-match lookup as the title search, but compares the
     * fieldId of clickable text views.
     */
    fun getDynamicMaterialClickableTextViewFromId(id: String): DynamicMaterialClickableTextView? {
        val subList = this.dynamicFieldViews.firstOrNull { it is DynamicMaterialClickableTextView && it.dynamicField.fieldId.lowercase(
            Locale.ROOT) ==  id.lowercase(Locale.ROOT)}
        return if (subList is DynamicMaterialClickableTextView) subList else null
    }

    /**
     * The container is cleared first, so passing null leaves the screen empty while
     * dynamicFieldViews still holds the views from the previous call.
     */
    fun displayDynamicFields(dynamicFields: List<DynamicField>?) {
        dynamicFieldsLayout.removeAllViews()
        dynamicFields?.let {
            dynamicFieldsLayout.removeAllViews()
            // Passing this fragment as the delegate lets image views call back into
            // didClickAddImage.
            dynamicFieldViews = getDynamicViewsList(it, this)
            for (view in dynamicFieldViews)
                // Views are added in the same order as the active fields in the input list.
                dynamicFieldsLayout.addView(view as View)
        }
    }

    /**
     * Builds one view per active field, choosing the class from fieldType and isInput. Inactive
     * fields, unmatched types, and TITLE or DESCRIPTION in display mode produce no view, so the
     * result can be shorter than the input list. Each branch casts the item to the model class its
     * view needs, so a field's object must be of that class for its type.
     */
    private fun getDynamicViewsList(list: List<DynamicField>, delegate: RayFieldsViewDelegate?): List<DynamicFieldView> {
        val viewsList = mutableListOf<DynamicFieldView>()
        val filterActiveFields = list.filter { it.isActive }
        filterActiveFields.forEach { item ->
            val displayView: DynamicFieldView? = when (item.fieldType) {

                DynamicFieldType.TEXT_FIELD -> {
                    // Input mode gives an editable single-line text view; display mode shows the
                    // value as a list tile.
                    if (isInput) {
                        DynamicMaterialTextView(
                            requireContext(),
                            item as TextField,
                            !item.isAdmin,
                            showIcons,
                            item.isRequired,
                            isNumber = false,
                            hideText = false,
                            isStatic = item.isStatic,
                            multipleLines = false
                        )
                    } else {
                        DynamicListTileView(
                            requireContext(),
                            item as TextField,
                            isNumber = false
                        )
                    }
                }

                // Same as TEXT_FIELD, except that the input view gets multipleLines set to true.
                DynamicFieldType.TEXT_AREA -> {
                    if (isInput) {
                        DynamicMaterialTextView(
                            requireContext(),
                            item as TextField,
                            !item.isAdmin,
                            showIcons,
                            item.isRequired,
                            isNumber = false,
                            hideText = false,
                            isStatic = item.isStatic,
                            multipleLines = true
                        )
                    } else {
                        DynamicListTileView(
                            requireContext(),
                            item as TextField,
                            isNumber = false
                        )
                    }
                }

                // Same as TEXT_FIELD, except that isNumber is true in both modes.
                DynamicFieldType.NUMBER -> {
                    if (isInput) {
                        DynamicMaterialTextView(
                            requireContext(),
                            item as TextField,
                            !item.isAdmin,
                            showIcons,
                            item.isRequired,
                            isNumber = true,
                            hideText = false,
                            isStatic = item.isStatic,
                            multipleLines = false
                        )
                    } else {
                        DynamicListTileView(
                            requireContext(),
                            item as TextField,
                            isNumber = true
                        )
                    }
                }

                // There is no display-mode branch here: a password field always renders as a
                // hidden-text input, even when isInput is false.
                DynamicFieldType.PASSWORD -> {
                    DynamicMaterialTextView(
                        requireContext(),
                        item as TextField,
                        !item.isAdmin,
                        showIcons,
                        item.isRequired,
                        isNumber = false,
                        hideText = true,
                        isStatic = item.isStatic,
                        multipleLines = false
                    )
                }

                // Country pickers and selectors share one path. In input mode, isMulti chooses the
                // multi-select view; otherwise the single selector is used.
                DynamicFieldType.COUNTRY_PICKER,
                DynamicFieldType.SELECTOR ->
                    if (isInput) {
                        // The smart cast from this check lets both constructors below take item as
                        // a SelectorField without casting again.
                        if ((item as SelectorField).isMulti) {
                            DynamicMaterialMultiSelect(
                                requireContext(),
                                item,
                                !item.isAdmin,
                                showIcons,
                                item.isRequired,
                                true,
                                item.isStatic,
                                )
                        } else {
                            DynamicMaterialSelectorView(
                                requireContext(),
                                item,
                                !item.isAdmin,
                                showIcons,
                                item.isRequired,
                                false,
                                item.isStatic,
                                )
                        }
                    } else {
                        DynamicListTileView(
                            requireContext(),
                            item as SelectorField,
                            isNumber = false
                        )
                    }

                // Both image view classes get this fragment as their delegate, so a tap reaches
                // the didClickAddImage overload for that class.
                DynamicFieldType.IMAGE -> {
                    if (isInput) {
                        DynamicMaterialImageView(
                            requireContext(),
                            item as ImageField,
                            !item.isAdmin,
                            showIcons,
                            item.isRequired,
                            item.isStatic
                        ).apply {
                            if (delegate != null)
                                this.delegate = delegate
                        }
                    } else {
                        DynamicHorizontalImages(
                            requireContext(),
                            item as ImageField,
                        ).apply {
                            if (delegate != null)
                                this.delegate = delegate
                        }
                    }
                }

                // Like the date and date-time pickers, the location input view also receives
                // parentFragmentManager paired with R.id.main_layout.
                DynamicFieldType.LOCATION -> {
                    if (isInput) {
                        DynamicLocationView(
                            requireContext(),
                            item.isRequired,
                            !item.isAdmin,
                            showIcons,
                            item as TextField,
                            item.isStatic,
                            fragmentTransitionData = Pair(parentFragmentManager, R.id.main_layout)
                        )
                    } else {
                        DynamicViewLocation(requireContext(), item, this)
                    }
                }

                // Headings exist only in input mode; in display mode TITLE and DESCRIPTION yield
                // null and are dropped.
                DynamicFieldType.TITLE -> {
                    if (isInput) {
                        DynamicText(requireContext(), item as TextField, DynamicFieldType.TITLE)
                    } else null
                }

                DynamicFieldType.DESCRIPTION -> {
                    if (isInput)
                        DynamicText(
                            requireContext(),
                            item as TextField,
                            DynamicFieldType.DESCRIPTION
                        )
                    else null
                }

                // Display mode shows the value as a list tile with isNumber set to true, as the
                // NUMBER, PHONE_FIELD, DATE and TIME branches also do.
                DynamicFieldType.DATE_TIME -> {
                    if (isInput)
                        DynamicMaterialDateTimePicker(
                            requireContext(),
                            item.isRequired,
                            showIcons,
                            item as TextField,
                            !item.isAdmin,
                            item.isStatic,
                            fragmentTransitionData = Pair(parentFragmentManager, R.id.main_layout)
                        )
                    else {
                        DynamicListTileView(
                            requireContext(),
                            item as TextField,
                            isNumber = true
                        )
                    }

                }

                // Input mode needs a ClickableTextField model, while display mode casts the same
                // item to TextField.
                DynamicFieldType.CLICKABLE_TEXT_FIELD -> {
                    if (isInput) {
                        DynamicMaterialClickableTextView(
                            requireContext(),
                            item as ClickableTextField,
                            !item.isAdmin,
                            showIcons,
                            item.isRequired,
                            isNumber = false,
                            hideText = false,
                            isStatic = item.isStatic,
                            multipleLines = false
                        )
                    } else {
                        DynamicListTileView(
                            requireContext(),
                            item as TextField,
                            isNumber = false
                        )
                    }
                }

                // Unlike most input views, the phone view takes no showIcons flag.
                DynamicFieldType.PHONE_FIELD -> {
                    if (isInput) {
                        DynamicMaterialPhoneView(
                            requireContext(),
                            item as TextField,
                            !item.isAdmin,
                            item.isRequired,
                            item.isStatic
                        )
                    } else {
                        DynamicListTileView(requireContext(), item, isNumber = true)
                    }
                }

                DynamicFieldType.DATE -> {
                    if (isInput)
                        DynamicMaterialDatePicker(
                            requireContext(),
                            item.isRequired,
                            item as TextField,
                            showIcons,
                            !item.isAdmin,
                            item.isStatic,
                            fragmentTransitionData = Pair(parentFragmentManager, R.id.main_layout))
                    else {
                        DynamicListTileView(
                            requireContext(),
                            item as TextField,
                            isNumber = true
                        )
                    }
                }

                // The time picker gets parentFragmentManager on its own, without a container id.
                DynamicFieldType.TIME -> {
                    if (isInput)
                        DynamicMaterialTimePicker(
                            requireContext(),
                            item.isRequired,
                            showIcons,
                            !item.isAdmin,
                            item as TextField,
                            parentFragmentManager,
                            item.isStatic
                        )
                    else {
                        DynamicListTileView(
                            requireContext(),
                            item as TextField,
                            isNumber = true
                        )
                    }
                }

                else -> null
            }

            // Copies the field's static flag onto the view; getStaticFieldValues selects on this
            // view-level flag.
            displayView?.isStatic = item.isStatic
            // A null result from the when above is skipped rather than added.
            displayView?.let { viewsList.add(it) }
        }

        return viewsList
    }

    /**
     * Returns true when every displayed view whose field is active reports isValueValid. One
     * invalid view sets the result to false, and nothing sets it back; for example, three views
     * with one invalid view give false.
     */
    fun checkIfAllFieldsFilled(): Boolean {
        var allFieldsFilled = true
        // Nothing displayed yet counts as filled
        if (this::dynamicFieldViews.isInitialized) {
            this.dynamicFieldViews.let {
                it.forEach {
                    if (it.dynamicField.isActive && !it.isValueValid)
                        allFieldsFilled = false
                }
            }
        }
        return allFieldsFilled
    }

    /**
     * Takes the first PASSWORD value that makes password non-empty as the password, and any later
     * PASSWORD value as the confirmation, with the last one winning. It returns true only if both
     * are non-blank and equal. For example, values "", "abc" give password "abc" and an empty
     * confirmation, so the result is false. A form with one password field always returns false.
     */
    fun confirmPasswordFields(): Boolean {
        var password = ""
        var confirmPassword = ""
        for (field in dynamicFieldViews) {
            if (field.dynamicField.fieldType == DynamicFieldType.PASSWORD
                && password.isEmpty()
            ) {
                password = field.valueString
            } else if (field.dynamicField.fieldType == DynamicFieldType.PASSWORD) {
                confirmPassword = field.valueString
            }
        }

        if (password.isNotBlank() && confirmPassword.isNotBlank() && confirmPassword == password) {
            return true
        }

        return false
    }


    /**
     * Serializes each displayed view's fieldValue as one FieldValue JSON object, in display order.
     * This includes static views and, in input mode, the TITLE and DESCRIPTION text views.
     */
    fun getJsonDynamicValues(): JsonArray {
        val jsonArray = JsonArray()
        dynamicFieldViews.let { listOfViews ->
            for (dynamicField in listOfViews) {
                val fieldId = dynamicField.fieldValue.fieldId
                val fieldValue = dynamicField.fieldValue.valueField
                val field = FieldValue(fieldId, fieldValue)
                jsonArray.add(field.jsonObj)
            }
        }
        return jsonArray
    }


    /**
     * Returns one Field per displayed view, taken from each view's fieldValue, in display order.
     */
    fun getFieldsForSubmission(): List<Field>{
        val fieldsArrayList = arrayListOf<Field>()
        dynamicFieldViews.forEach {  dynamicField ->
            val field = dynamicField.fieldValue
            fieldsArrayList.add(field)
        }

        return fieldsArrayList
    }

    /** The legacy image field views (view.DynamicFieldView) are not shown here. */
    override fun didClickAddImage(imageFieldView: mobi.ixtevan.raylibrary.view.DynamicFieldView.RayImageFieldView) {}

    /**
     * Remembers the sender so the picker result can be delivered to it. It then opens
     * RayMediaPickerActivity, offering camera capture and gallery choice through the dialog_items
     * extra.
     */
    override fun didClickAddImage(sender: DynamicMaterialImageView) {
        newCurrentImageFieldView = sender
        val intent = Intent(context, RayMediaPickerActivity::class.java)
        intent.putExtra("arg_is_input", true)
        val actions = mutableListOf<Int>()
        actions.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.value)
        actions.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.value)

        // putIntegerArrayListExtra requires an ArrayList, hence the copy of the mutable list.
        intent.putIntegerArrayListExtra("dialog_items", ArrayList(actions))
        startImageForResult.launch(intent)
    }

    /**
     * Opens the same picker with the same two actions as the image input overload; the result
     * arrives in startImageForResult.
     */
    override fun didClickAddImage(sender: DynamicHorizontalImages) {
        retrieveNewImageFieldView = sender

        val intent = Intent(context, RayMediaPickerActivity::class.java)
        intent.putExtra("arg_is_input", true)
        val actions = mutableListOf<Int>()
        actions.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.value)
        actions.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.value)

        intent.putIntegerArrayListExtra("dialog_items", ArrayList(actions))
        startImageForResult.launch(intent)
    }

    /**
     * Maps dynamicFieldId to the first entry of valueField for each static view. Each static view
     * must have at least one value, and when two views share an id the later one overwrites the
     * earlier.
     */
    fun getStaticFieldValues(): HashMap<String, String>{
        val staticFieldValues = hashMapOf<String, String>()

        for(field in dynamicFieldViews){
            if(field.isStatic){
                staticFieldValues[field.dynamicFieldId]  = field.fieldValue.valueField[0]
            }
        }

        return staticFieldValues
    }
}
