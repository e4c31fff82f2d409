/*
 * Loads a user's profile field definitions, uploads images, submits profile updates and
 * registration completion through DynamicFieldRepository, and publishes each successful response
 * on its own LiveData. Every network call runs in viewModelScope, and failures post their message
 * to the inherited showSnackBar; all calls except the image upload switch the inherited
 * showLoading on before launching and off when the coroutine finishes. The rest of the class turns
 * raw field records (ProfileField or Field) and static field configs into UI DynamicField models.
 * It picks a builder from the field's type code, and mergeResponse puts static fields ahead of
 * dynamic ones.
 */
package mobi.ixtevan.raylibrary.dynamic.base

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.authentication.api.response.ProfileData
import mobi.ixtevan.raylibrary.authentication.api.response.ProfileField
import mobi.ixtevan.raylibrary.authentication.api.response.StaticFieldsConfig
import mobi.ixtevan.raylibrary.authentication.api.response.UpdateProfileData
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.dynamic.data.DynamicFieldRepository
import mobi.ixtevan.raylibrary.dynamic.model.ChooseField
import mobi.ixtevan.raylibrary.dynamic.model.Field
import mobi.ixtevan.raylibrary.dynamic.model.FieldValueField
import mobi.ixtevan.raylibrary.dynamic.model.ImageData
import mobi.ixtevan.raylibrary.dynamic.model.ManyChooseValue
import mobi.ixtevan.raylibrary.dynamic.model.StaticField
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.ImageField
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.SelectorField
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField
import mobi.ixtevan.raylibrary.dynamic.utils.DynamicFieldType
import mobi.ixtevan.raylibrary.features.forms.model.Form
import mobi.ixtevan.raylibrary.utils.S

/**
 * Gets its dependencies through constructor injection, and the context is the application-scoped
 * one, so keeping it in a ViewModel does not hold on to an Activity.
 */
class DynamicFieldViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val dynamicFieldRepository: DynamicFieldRepository
) : BaseViewModel() {
    private val _dynamicField = MutableLiveData<Form>()
    val dynamicField: LiveData<Form> = _dynamicField
    /**
     * Emitted only when getProfileDynamicFields succeeds, carrying the response part of the
     * success payload.
     */
    private val _profileDynamicResponse = MutableLiveData<ProfileData>()
    val profileDynamicResponse: LiveData<ProfileData> = _profileDynamicResponse
    /**
     * Emitted only when uploadImageFile succeeds; a failure leaves the previous value in place.
     */
    private val _uploadImage = MutableLiveData<ImageData>()
    val uploadImage: LiveData<ImageData> = _uploadImage

    /**
     * Emitted after a successful updateProfile call.
     */
    private val _updateProfile = MutableLiveData<UpdateProfileData>()
    val updateProfile: LiveData<UpdateProfileData> = _updateProfile
    /**
     * Shares its type with updateProfile but is a separate stream, so observers can tell which of
     * the two submissions finished.
     */
    private val _completeRegistration = MutableLiveData<UpdateProfileData>()
    val completeRegistration: LiveData<UpdateProfileData> = _completeRegistration

    var canInteract: Boolean? = null


    /**
     * Assigns showLoading directly, so this must be called on the main thread. The loading flag is
     * then cleared inside the coroutine whether the call succeeded or not.
     */
    fun getProfileDynamicFields(domainId: String, userId: Int) {
        showLoading.value = true
        viewModelScope.launch {
            val result = dynamicFieldRepository.getProfileDynamicFields(domainId, userId)
            if (result.succeeded) {
                // The cast assumes that a result reporting succeeded is a Result.Success.
                _profileDynamicResponse.postValue((result as Result.Success).data.response)
            } else {
                // The safe cast means a failure that is not a Result.Error posts null to the
                // snackbar, not a message.
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            // Reached on both branches, so the spinner is always cleared once the repository
            // returns.
            showLoading.postValue(false)
        }
    }


    /**
     * Unlike the other network calls, this one never touches showLoading, so callers must show
     * their own progress if they need it.
     */
    fun uploadImageFile(path: String) {
        viewModelScope.launch {
            val result = dynamicFieldRepository.uploadImageFile(
                path = path
            )
            if (result.succeeded) {
                // Setting value directly is allowed here because viewModelScope resumes on the
                // main dispatcher after the suspend call returns.
                _uploadImage.value = (result as Result.Success).data.response

            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
        }
    }

    /**
     * Passes the image path, attribute map and items array to the repository unchanged; the map
     * and array are not copied or validated here.
     */
    fun updateProfile(imagePath: String?, profileAttributes: HashMap<String, String?>, itemsArray: JsonArray
                      ) {
        showLoading.value = true
        viewModelScope.launch {
            val result = dynamicFieldRepository.updateProfile(
                imagePath, profileAttributes, itemsArray
            )
            if (result.succeeded) {
                _updateProfile.value = (result as Result.Success).data.response

            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }

            showLoading.postValue(false)
        }
    }

    fun completeRegistration(imagePath: String?, phoneNumber: String?, referralCode: String?, profileAttributes: HashMap<String, String?>, itemsArray: JsonArray
    ) {
        showLoading.value = true
        viewModelScope.launch {
            // The domain comes from DomainManager when the coroutine runs, so the caller cannot
            // choose it, unlike getProfileDynamicFields, which takes it as a parameter.
            val activeDomainId = DomainManager.getActiveDomainId()
            val result = dynamicFieldRepository.completeRegistration(
                activeDomainId, imagePath, phoneNumber, referralCode, profileAttributes, itemsArray
            )
            if (result.succeeded) {
                val response = (result as Result.Success).data.response
                _completeRegistration.value = response
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }

            showLoading.postValue(false)
        }
    }


    /**
     * Chooses a builder from the type code. Codes that map to none of the listed types,
     * PHONE_FIELD among them, fall to the else branch and give null, which buildDynamicFields then
     * drops.
     */
    private fun buildDynamicFieldModel(
        valueField: FieldValueField?,
        fieldId: String,
        fieldType: String,
        displayName: String,
        fieldRequired: Int,
        adminOnly: Int,
        visibleToAll: Int?,
        placeholder: String?,
        chooseField: ChooseField?,
        id: Int,
        maxImage: Int,
        isMulti: Boolean?,
        isActive: Boolean,
    ): DynamicField? {
        return when (DynamicFieldType.getTypeByCode(fieldType)) {
            // These eight types all become a plain TextField that keeps its resolved type, so the
            // UI layer decides how each one is edited.
            DynamicFieldType.TEXT_FIELD,
            DynamicFieldType.NUMBER,
            DynamicFieldType.TEXT_AREA,
            DynamicFieldType.TIME,
            DynamicFieldType.DATE_TIME,
            DynamicFieldType.LOCATION,
            DynamicFieldType.TITLE,
            DynamicFieldType.DESCRIPTION -> buildTextField(
                valueField = valueField,
                fieldId = fieldId,
                fieldType = fieldType,
                displayName = displayName,
                fieldRequired = fieldRequired,
                adminOnly = adminOnly,
                visibleToAll = visibleToAll,
                placeholder = placeholder,
                isActive = isActive
            )


            // May return null when the record has no chooseField, because a selector without
            // options is skipped.
            DynamicFieldType.SELECTOR -> buildSelectorField(
                valueField = valueField,
                fieldId = fieldId,
                fieldType = fieldType,
                displayName = displayName,
                fieldRequired = fieldRequired,
                adminOnly = adminOnly,
                visibleToAll = visibleToAll,
                placeholder = placeholder,
                chooseField = chooseField,
                isMulti = isMulti,
                isActive = isActive
            )

            // The server's chooseField is replaced inside buildCountryPicker; only the record's id
            // is used, to key the generated options.
            DynamicFieldType.COUNTRY_PICKER -> buildCountryPicker(
                valueField = valueField,
                fieldId = fieldId,
                fieldType = fieldType,
                displayName = displayName,
                fieldRequired = fieldRequired,
                adminOnly = adminOnly,
                visibleToAll = visibleToAll,
                placeholder = placeholder,
                chooseField = chooseField,
                id = id,
                isActive = isActive
            )


            // The only branch that uses maxImage; the other builders ignore it.
            DynamicFieldType.IMAGE -> buildImageField(
                valueField = valueField,
                fieldId = fieldId,
                fieldType = fieldType,
                displayName = displayName,
                fieldRequired = fieldRequired,
                adminOnly = adminOnly,
                visibleToAll = visibleToAll,
                maxImage = maxImage,
                isActive = isActive
            )

            // Built like the text types except that the placeholder becomes helperText.
            DynamicFieldType.DATE -> buildDateField(
                valueField = valueField,
                fieldId = fieldId,
                fieldType = fieldType,
                displayName = displayName,
                fieldRequired = fieldRequired,
                adminOnly = adminOnly,
                visibleToAll = visibleToAll,
                placeholder = placeholder,
                isActive = isActive
            )


            else -> null
        }
    }

    /**
     * The safe cast filters out any element of a different class, so mixed lists are only partly
     * converted. For example, with a ProfileField first and a Field second, only the ProfileField
     * is kept. A null or empty list returns an empty list, as does a first element of any other
     * class. In both branches, isActive is true only when the raw value is exactly 1, and isMulti
     * is null when there is no chooseField.
     */
    fun buildDynamicFields(fields: List<Any?>?): List<DynamicField> {
        if (fields.isNullOrEmpty()) return emptyList()
        // The first item decides which kind of field the whole list is read as
        val models = when (fields.first()) {
            is ProfileField -> fields.filterIsInstance<ProfileField>()
                .map { field ->
                    buildDynamicFieldModel(
                        valueField = field.valueField,
                        fieldId = field.fieldId,
                        fieldType = field.fieldType,
                        displayName = field.displayName,
                        fieldRequired = field.fieldRequired,
                        adminOnly = field.adminOnly,
                        visibleToAll = field.visibleToAll,
                        placeholder = field.placeholder,
                        chooseField = field.chooseField,
                        id = field.id,
                        maxImage = field.maxImage,
                        isMulti = field.chooseField?.getIsMultiBoolean(),
                        isActive = field.isActive == 1
                    )
                }

            is Field -> fields.filterIsInstance<Field>()
                .map { field ->
                    buildDynamicFieldModel(
                        valueField = field.valueField,
                        fieldId = field.fieldId,
                        fieldType = field.fieldType,
                        displayName = field.displayName,
                        fieldRequired = field.fieldRequired,
                        adminOnly = field.adminOnly,
                        visibleToAll = field.visibleToAll,
                        placeholder = field.placeholder,
                        chooseField = field.chooseField,
                        id = field.id,
                        maxImage = field.maxImage,
                        isMulti = field.chooseField?.getIsMultiBoolean(),
                        isActive = field.isActive == 1
                    )
                }

            else -> emptyList()
        }
        // Removes entries for unknown types and selectors without options, keeping the remaining
        // fields in input order.
        return models.filterNotNull()
    }


    /**
     * Every static config yields exactly one field, so the result always starts with
     * staticFieldsConfig.size static entries in config order, followed by the dynamic fields that
     * survive buildDynamicFields.
     */
    fun mergeResponse(
        dynamicProfileFields: List<ProfileField>,
        staticFieldsConfig: List<StaticFieldsConfig>,
        staticProfileFields: Map<String, String>?
    ): List<DynamicField> {
        // buildList builds a read-only list in one pass, so the static entries cannot be reordered
        // after the dynamic ones are appended.
        return buildList {
            staticFieldsConfig.forEach {
                add(
                    transformStaticField(
                        field = it,
                        staticProfileFieldValues = staticProfileFields
                    )
                )
            }
            addAll(buildDynamicFields(dynamicProfileFields))
        }
    }

    /**
     * Always produces a TextField, with flags and labels read through the StaticField wrapper and
     * the current value looked up by the config's name. If the map is null or lacks that name,
     * staticValue is null.
     */
    private fun transformStaticField(
        field: StaticFieldsConfig,
        staticProfileFieldValues: Map<String, String>?
    ): DynamicField {
        // Wrapping the config in StaticField gives access to ready-made flags, so no 0/1
        // conversion is done here, unlike the dynamic builders.
        val staticField = StaticField(field)

        // The id comes from the display name, or is empty when that name is null, so two static
        // configs with the same display name share an id.
        return TextField(
            fieldId = staticField.displayName.orEmpty(),
            displayName = staticField.displayName,
            title = staticField.title,
            fieldType = if (field.name == "phone") DynamicFieldType.PHONE_FIELD else DynamicFieldType.TEXT_FIELD,
            isRequired = staticField.isRequired,
            isAdmin = staticField.isAdmin,
            isVisibleToAll = staticField.isVisibleToAll,
            isStatic = staticField.isStatic,
            isActive = staticField.isActive,
            capitalize = field.name == "fname" || field.name == "lname",
            staticValue = staticProfileFieldValues?.get(field.name),
            helperText = null
        )
    }


    /**
     * Integer flags count as true only when exactly 1. For example, fieldRequired = 2 gives
     * isRequired false, and a null visibleToAll gives false. staticValue stays null because the
     * current value comes through profileFieldValue.
     */
    private fun buildTextField(
        valueField: FieldValueField?,
        fieldId: String,
        fieldType: String,
        displayName: String,
        fieldRequired: Int,
        adminOnly: Int,
        visibleToAll: Int?,
        placeholder: String?,
        isActive: Boolean,
    ): TextField {
        return TextField(
            fieldType = DynamicFieldType.getTypeByCode(fieldType),
            displayName = displayName,
            title = displayName,
            isRequired = fieldRequired == 1,
            isAdmin = adminOnly == 1,
            isVisibleToAll = visibleToAll == 1,
            isStatic = false,
            fieldId = fieldId,
            staticValue = null,
            helperText = null,
            profileFieldValue = valueField,
            isActive = isActive,
        )
    }

    /**
     * Returns null when chooseField is missing; otherwise a null isMulti becomes single choice.
     */
    private fun buildSelectorField(
        valueField: FieldValueField?,
        fieldId: String,
        fieldType: String,
        displayName: String,
        fieldRequired: Int,
        adminOnly: Int,
        visibleToAll: Int?,
        placeholder: String?,
        chooseField: ChooseField?,
        isMulti: Boolean?,
        isActive: Boolean,
    ): SelectorField? {
        if (chooseField == null) return null

        return SelectorField(
            displayName = displayName,
            title = displayName,
            fieldType = DynamicFieldType.getTypeByCode(fieldType),
            isRequired = fieldRequired == 1,
            isAdmin = adminOnly == 1,
            isVisibleToAll = visibleToAll == 1,
            isStatic = false,
            fieldId = fieldId,
            placeHolder = placeholder,
            valueField = valueField,
            isActive = isActive,
            isMulti = isMulti ?: false,
            chooseField = chooseField
        )
    }

    /**
     * Uses the same 0/1 flag rules as the text builder and passes maxImage through without bounds
     * checking, so a zero or negative limit reaches the UI as is.
     */
    private fun buildImageField(
        valueField: FieldValueField?,
        fieldId: String,
        fieldType: String,
        displayName: String,
        fieldRequired: Int,
        adminOnly: Int,
        visibleToAll: Int?,
        maxImage: Int,
        isActive: Boolean
    ): ImageField {
        return ImageField(
            fieldId = fieldId,
            displayName = displayName,
            title = displayName,
            fieldType = DynamicFieldType.getTypeByCode(fieldType),
            isRequired = fieldRequired == 1,
            isAdmin = adminOnly == 1,
            isVisibleToAll = visibleToAll == 1,
            isStatic = false,
            value = valueField,
            isActive = isActive,
            maxImages = maxImage
        )
    }

    /**
     * Same as buildTextField except that the placeholder is shown as helper text.
     */
    private fun buildDateField(
        valueField: FieldValueField?,
        fieldId: String,
        fieldType: String,
        displayName: String,
        fieldRequired: Int,
        adminOnly: Int,
        visibleToAll: Int?,
        placeholder: String?,
        isActive: Boolean,
    ): TextField {
        return TextField(
            fieldType = DynamicFieldType.getTypeByCode(fieldType),
            displayName = displayName,
            title = displayName,
            isRequired = fieldRequired == 1,
            isAdmin = adminOnly == 1,
            isVisibleToAll = visibleToAll == 1,
            isStatic = false,
            fieldId = fieldId,
            staticValue = null,
            helperText = placeholder,
            profileFieldValue = valueField,
            isActive = isActive,
        )
    }


    /**
     * First builds a normal single-choice selector from the record, then replaces its options with
     * a generated country list, so any options the server sent are discarded.
     */
    private fun buildCountryPicker(
        valueField: FieldValueField?,
        fieldId: String,
        fieldType: String,
        displayName: String,
        fieldRequired: Int,
        adminOnly: Int,
        visibleToAll: Int?,
        placeholder: String?,
        chooseField: ChooseField?,
        id: Int,
        isActive: Boolean,
    ): SelectorField {
        val selectorField = SelectorField(
            displayName = displayName,
            title = displayName,
            fieldType = DynamicFieldType.getTypeByCode(fieldType),
            isRequired = fieldRequired == 1,
            isAdmin = adminOnly == 1,
            isVisibleToAll = visibleToAll == 1,
            isStatic = false,
            fieldId = fieldId,
            placeHolder = placeholder,
            valueField = valueField,
            isActive = isActive,
            isMulti = false,
            chooseField = chooseField
        )
        // Each country string from the utility gets a 1-based id from its position, so a two-item
        // list gets ids 1 and 2. The ids therefore depend on the order of that list. Both
        // fieldConfId and id take the record's id, and isMulti = 0 with upTo = 1 keeps the picker
        // to one choice.
        selectorField.chooseField =
            ChooseField(
                displayName = displayName,
                fieldConfId = id,
                id = id,
                isMulti = 0,
                manyChooseValue = S.utils.getCountryListByLocale(true)
                    .mapIndexed { index, s -> ManyChooseValue(chooseValue = s, id = index + 1) },
                upTo = 1
            )
        selectorField.valueField = valueField
        return selectorField
    }
}
