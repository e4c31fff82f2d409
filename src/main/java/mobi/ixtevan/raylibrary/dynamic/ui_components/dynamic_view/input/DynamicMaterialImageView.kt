/*
 * Shows an image-upload form field as a three-column grid of thumbnails, with a title, an
 * add-picture button and a "not available" text. It is built through the six-argument constructor,
 * and then setupView must run: setupRecyclerView registers the grid adapter under the field id
 * before setInitialLayout fills it. The grid keeps an empty-path RayImage as a trailing
 * placeholder in some states. isFilled, getFieldValue and uploadDone all treat that placeholder
 * specially. Uploads arrive through uploadDone, which swaps the placeholder for the new image and
 * re-runs validation.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ItemImageTypeFieldBinding
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field
import mobi.ixtevan.raylibrary.dynamic.ui_components.adapter.GridImageAdapterListener
import mobi.ixtevan.raylibrary.dynamic.ui_components.adapter.GridImagesAdapter
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.ImageField
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.RayImage
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.SpacesItemDecoration
import mobi.ixtevan.raylibrary.view.DynamicFieldView.RayFieldsViewDelegate

class DynamicMaterialImageView : DynamicFieldView {

    lateinit var binding: ItemImageTypeFieldBinding
    /**
     * Must be assigned before the add-picture button or the grid's add callback is used, since
     * both call didClickAddImage on it.
     */
    lateinit var delegate: RayFieldsViewDelegate

    var isEditable: Boolean = false
    var showIcons = false
    private lateinit var imageField: ImageField
    private lateinit var imagesAdapter: GridImagesAdapter
    /**
     * Starting image list handed to the grid adapter and filled by setInitialLayout from the
     * field's stored values.
     */
    val images = arrayListOf<RayImage>()
    /**
     * Reused by getFieldValue and returned inside the Field, so a later call changes the list an
     * earlier Field holds.
     */
    val values = arrayListOf<String>()

    /**
     * Adapter and add-button lookups keyed by field id; the code here only ever uses
     * imageField.fieldId as the key.
     */
    private val photoFieldAdapter = mutableMapOf<String, GridImagesAdapter>()
    private val photoFieldAddPics = mutableMapOf<String, ImageView>()
    private lateinit var mContext: Context


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Only this constructor sets imageField, binding and mContext, which setupView and the value
     * methods read. The inflated layout is attached to this view.
     */
    constructor(
        context: Context,
        imageField: ImageField,
        isEditable: Boolean,
        showIcons: Boolean,
        isRequired: Boolean,
        isStatic: Boolean
    ) : super(context) {
        this.isStatic = isStatic
        this.mContext = context
        this.isEditable = isEditable
        this.showIcons = showIcons
        this.isRequired = isRequired
        this.imageField = imageField

        val inflater = LayoutInflater.from(context)
        binding = ItemImageTypeFieldBinding.inflate(inflater, this, true)

        init()
    }

    override fun getDynamicField(): ImageField {
        return imageField
    }

    override fun isStaticRequired(): Boolean {
        return isStatic
    }

    override fun isIconVisible(): Boolean {
        return showIcons
    }

    override fun isFilled(): Boolean {
        // An adapter that is not set yet counts as filled. The empty placeholder does not count.
        val adapterImages = photoFieldAdapter[imageField.fieldId]?.images ?: return true
        return adapterImages.any { it.path != "" }
    }

    private fun setupRecyclerView() {

        // Spacing of 5 dp between grid cells, converted to pixels for the current screen density.
        binding.recyclerGridLayout.addItemDecoration(
            SpacesItemDecoration(
                S.utils.dipToPixels(
                    mContext,
                    5f
                )
            )
        )
        val layoutManager = GridLayoutManager(mContext, 3)
        binding.recyclerGridLayout.layoutManager = layoutManager

        imagesAdapter =
            GridImagesAdapter(
                mContext,
                images, imageField.maxImages, imageField.fieldId, isEditable,
                GridImageAdapterListener(
                    { fieldId, imagePath, fieldName ->
                        val images = photoFieldAdapter[imageField.fieldId]?.images

                        if (images.isNullOrEmpty())
                            binding.imageViewAddPic.visibility = View.VISIBLE
                    }
                ) { delegate.didClickAddImage(this) }
            )
        binding.recyclerGridLayout.adapter = imagesAdapter

        // Registered here, so setInitialLayout and the other methods can reach the adapter only
        // after this step.
        photoFieldAdapter[imageField.fieldId] = imagesAdapter
    }

    private fun setInitialLayout() {
        val fieldValueField = imageField.value
        val multiValue = fieldValueField?.multiValue

        if (isEditable) {
            // Only the first stored value is checked for emptiness. If it is non-empty, every
            // entry is loaded, even empty ones later in the list.
            if (multiValue != null && multiValue.isNotEmpty()) {
                if (multiValue[0].valueField != "") {
                    // Admin users get the stored images with the add button hidden and no
                    // placeholder. Other users get an empty RayImage appended after the stored
                    // images.
                    if (imageField.isAdmin) {
                        binding.imageViewAddPic.visibility = View.GONE
                        binding.textViewNotAvailable.visibility = View.GONE
                        for (item in multiValue.indices) {
                            val image = multiValue[item].valueField
                            images.add(RayImage(image, false))
                        }
                        photoFieldAdapter[imageField.fieldId]?.notifyDataSetChanged()
                    } else {
                        for (item in multiValue.indices) {
                            val image = multiValue[item].valueField
                            images.add(RayImage(image, false))
                        }
                        photoFieldAdapter[imageField.fieldId]?.images?.add(RayImage(""))
                        photoFieldAdapter[imageField.fieldId]?.notifyDataSetChanged()
                        binding.imageViewAddPic.visibility = View.GONE
                    }
                }
            }
            // In editable mode the "not available" text is always hidden, and the add button is
            // wired on every path, even when it stays hidden.
            binding.textViewNotAvailable.visibility = View.GONE
            binding.imageViewAddPic.setOnClickListener { delegate.didClickAddImage(this) }

        } else {
            // Read-only mode shows stored images when the first value is non-empty. A null value,
            // an empty list or an empty first entry shows the "not available" text instead.
            if (fieldValueField != null) {
                if (multiValue != null && multiValue.isNotEmpty()) {
                    if (multiValue[0].valueField != "") {
                        binding.imageViewAddPic.visibility = View.GONE
                        binding.textViewNotAvailable.visibility = View.GONE
                        for (item in multiValue.indices) {
                            val image = multiValue[item].valueField
                            images.add(RayImage(image, false))
                        }
                        photoFieldAdapter[imageField.fieldId]?.notifyDataSetChanged()
                    } else {
                        binding.textViewNotAvailable.visibility = View.VISIBLE
                        binding.imageViewAddPic.visibility = View.GONE
                    }
                } else {
                    binding.textViewNotAvailable.visibility = View.VISIBLE
                    binding.imageViewAddPic.visibility = View.GONE
                }
            } else {

                binding.textViewNotAvailable.visibility = View.VISIBLE
                binding.imageViewAddPic.visibility = View.GONE
            }
        }
    }

    /**
     * Refills the shared values list, so each call replaces whatever earlier calls left in it.
     */
    override fun getFieldValue(): Field {
        val adapter = photoFieldAdapter[imageField.fieldId]
        if (adapter != null) {
            values.clear()
            val adapterImages = adapter.images
            for (i in 0 until adapterImages.size) {
                // For example, [a with server path s1, b with only path p2, placeholder] gives
                // [s1, p2]. The server path wins over the local path.
                if (i == adapterImages.size - 1) {
                    // the last entry is skipped when it is the empty placeholder
                    if (adapterImages[i].path != "") {
                        values.add(adapterImages[i].serverPath ?: adapterImages[i].path!!)
                    }
                } else {
                    values.add(adapterImages[i].serverPath ?: adapterImages[i].path!!)
                }
            }
            return Field(imageField.fieldId, values)
        }
        // With no registered adapter, meaning setupView has not run, the value is an empty list.
        return Field(imageField.fieldId, arrayListOf())
    }

    override fun setupView() {

        setupTitle()

        setupRecyclerView()

        setInitialLayout()
    }


    private fun setupTitle() {
        // A required field shows its name with a trailing asterisk, such as "Photos*".
        binding.textViewTitle.text = if (isRequired) "${imageField.displayName}*" else {
            imageField.displayName
        }

    }

    override fun getValueString() = ""

    /**
     * Only an editable, required field with no non-empty image fails. It then gets an error on the
     * title. Every other case clears the error and passes.
     */
    override fun isValueValid(): Boolean {

        return if (isEditable && isRequired && !isFilled()) {
            binding.textViewTitle.error = resources.getString(R.string.upload_image)
            false
        } else {
            binding.textViewTitle.error = null
            true
        }
    }

    override fun getDynamicFieldId(): String {
        return imageField.fieldId
    }

    fun uploadDone(localPath: String?, serverPath: String?) {
        val fieldName = imageField.fieldId
        val imagesInMultipleLayout = photoFieldAdapter[fieldName]?.images
        if (!imagesInMultipleLayout.isNullOrEmpty()) {
            // Drops the entry at the adapter's last item position, which is the trailing empty
            // placeholder when one was appended.
            photoFieldAdapter[fieldName]?.images?.removeAt(photoFieldAdapter[fieldName]?.itemCount?.minus(1) ?: 0)
        }

        if (imagesInMultipleLayout!!.size < imageField.maxImages) {
            val image = RayImage(localPath, serverPath, true)
            photoFieldAdapter[fieldName]?.images?.add(image)
        }

        // hide the add-picture button
        if (photoFieldAddPics[fieldName] != null) {
            photoFieldAddPics[fieldName]!!.visibility = View.GONE
        } else {
            binding.imageViewAddPic.visibility = View.GONE
        }

        // A fresh placeholder is appended even when the cap blocked the new image.
        photoFieldAdapter[fieldName]?.images?.add(RayImage(""))
        photoFieldAdapter[fieldName]?.notifyDataSetChanged()

        // Revalidates so that a "required" error on the title clears once an image is present.
        isValueValid()
    }

    override fun initVisibleToAll() {}
}
