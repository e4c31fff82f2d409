/*
 * Shows an ImageField's images in a horizontal RecyclerView that snaps one page at a time, and
 * reports them back as a field value. The ImageField constructor inflates the layout and calls
 * init. setupView then builds a RetrieveGridImagesAdapter over the images list, which the adapter
 * keeps as the same list object, registers it in photoFieldAdapter under the field id, and loads
 * the field's stored values. Tapping the adapter's add tile goes to the delegate, and uploadDone
 * swaps the trailing item for the uploaded image and appends an empty placeholder. getFieldValue
 * and isFilled read the adapter's list through the map, preferring serverPath over path.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.display

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import mobi.ixtevan.raylibrary.databinding.DynamicListStyleImageBinding
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field
import mobi.ixtevan.raylibrary.dynamic.ui_components.adapter.GridImageAdapterListener
import mobi.ixtevan.raylibrary.dynamic.ui_components.adapter.RetrieveGridImagesAdapter
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.ImageField
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.RayImage
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.view.DynamicFieldView.RayFieldsViewDelegate

class DynamicHorizontalImages : DynamicFieldView {
    private lateinit var imagesAdapter: RetrieveGridImagesAdapter

    /**
     * Only the ImageField constructor here assigns mContext, imageField and binding; on views
     * built with the other constructors they stay unset, so setupView and the getters would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    private lateinit var imageField: ImageField

    /**
     * Gets binding.
     *
     * @return the binding
     */
    /**
     * Sets binding.
     *
     * @param binding the binding
     */
    lateinit var binding: DynamicListStyleImageBinding

    /**
     * Must be set before the add tile is tapped, because the adapter's add callback calls it.
     */
    lateinit var delegate: RayFieldsViewDelegate

    /**
     * Gets images.
     *
     * @return the images
     */
    val images = ArrayList<RayImage>()

    /**
     * Gets values.
     *
     * @return the values
     */
    val values = ArrayList<String>()

    /**
     * The Photo field adapter.
     */
    private val photoFieldAdapter: MutableMap<String, RetrieveGridImagesAdapter> = mutableMapOf()

    /**
     * The Photo field add pics.
     */
    private val photoFieldAddPics: MutableMap<String, ImageView> = mutableMapOf()

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, int: Int) : super(
        context,
        attributeSet,
        int
    )

    constructor(
        context: Context,
        imageField: ImageField
    ) : super(context) {
        mContext = context
        this.imageField = imageField
        // With attachToRoot true, the inflated layout is added as a child of this view.
        binding = DynamicListStyleImageBinding.inflate(LayoutInflater.from(context), this, true)
        super.init()
    }

    private fun setupRecyclerView() {
        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerGridLayout.layoutManager = manager

        PagerSnapHelper().attachToRecyclerView(binding.recyclerGridLayout)

        // The first listener callback is ignored; only the add-image callback does anything.
        imagesAdapter =
            RetrieveGridImagesAdapter(
                mContext,
                images,
                imageField.maxImages,
                GridImageAdapterListener(
                    { _, _, _ ->
                    },
                    {
                        delegate.didClickAddImage(this)
                    }
                )
            )
        binding.recyclerGridLayout.adapter = imagesAdapter
        // Other methods reach the adapter only through this map, so before setupView they find no
        // adapter.
        photoFieldAdapter[imageField.fieldId] = imagesAdapter
    }

    private fun setInitialLayout() {
        val values = imageField.value?.multiValue
        // The stored values are used only when the first valueField is non-empty: values ["", "b"]
        // hide the whole view, while ["a", "b"] add two remote images.
        if (imageField.value != null && values != null && values.isNotEmpty() && values.get(0).valueField != "") {
            for (i in 0 until values.size) {
                images.add(RayImage(values[i].valueField, isLocalPath = false))
            }
            photoFieldAdapter[imageField.fieldId]?.notifyDataSetChanged()
        } else {
            binding.mainLayout.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.recyclerGridLayout.visibility = View.GONE

        }

        if (values == null || values.isEmpty()) {
            binding.titleText.visibility = View.GONE
            binding.mainLayout.visibility = View.GONE
            binding.recyclerGridLayout.visibility = View.GONE
        }
    }

    /**
     * Clears and refills the shared values list, so each call holds only the current images.
     */
    override fun getFieldValue(): Field {
        values.clear()
        photoFieldAdapter[imageField.fieldId]?.let {
            val imageList = it.images

            // Every item but the last contributes serverPath when set, else path; the last is
            // skipped when its path is "", so for [A, B, placeholder ""] only the values of A and
            // B are added. An item with both serverPath and path null throws at the !! call.
            var i = 0
            while (i < imageList.size) {
                if (i == imageList.size - 1) {
                    if (imageList[i].path != "") {
                        if (imageList[i].serverPath != null) {
                            values.add(imageList[i].serverPath!!)
                        } else {
                            values.add(imageList[i].path!!)
                        }
                    }
                } else {
                    if (imageList[i].serverPath != null) {
                        values.add(imageList[i].serverPath!!)
                    } else {
                        values.add(imageList[i].path!!)
                    }
                }
                i++
            }
            return Field(imageField.fieldId, values)
        }
        // Reached when no adapter is registered, such as before setupView has run.
        return Field(imageField.fieldId, ArrayList<String>())


    }

    override fun getDynamicField(): ImageField {
        return this.imageField
    }

    override fun isIconVisible(): Boolean {
        return false
    }

    //Do Nothing
    override fun initVisibleToAll() {

    }

    override fun isFilled(): Boolean {
        // An adapter with any real image counts as filled; the empty add placeholder does not.
        if (binding.recyclerGridLayout.adapter != null && photoFieldAdapter[imageField.fieldId]?.images?.any { it.path != "" } == true) {
            return true
        }
        return false
    }

    override fun isStaticRequired(): Boolean {
        return false
    }

    override fun isValueValid(): Boolean {
        return true
    }

    override fun setupView() {

        // The adapter must be registered first, since setInitialLayout notifies it through the
        // map.
        setupRecyclerView()
        setInitialLayout()
    }

    /**
     * Always empty; the image values come from getFieldValue instead.
     */
    override fun getValueString(): String {
        return ""
    }

    override fun getDynamicFieldId(): String {
        return imageField.fieldId
    }

    /**
     * With maxImages 3 and [A, placeholder], the placeholder is removed, the upload U is added and
     * a new placeholder is appended, giving [A, U, placeholder]. Once the list without its
     * placeholder already holds 3 items, the upload is dropped, but a placeholder is still
     * appended.
     */
    fun uploadDone(localPath: String?, serverPath: String?) {
        val imageAdapter = photoFieldAdapter[imageField.fieldId]
        if (imageAdapter?.images != null && imageAdapter.images.isNotEmpty()) {
            // itemCount equals images.size, so this removes the last item, which is taken to be
            // the placeholder.
            photoFieldAdapter[imageField.fieldId]?.images?.removeAt(
                photoFieldAdapter[imageField.fieldId]?.itemCount?.minus(1) ?: 0
            )
        }

        val imageLists = photoFieldAdapter[imageField.fieldId]?.images
        imageLists?.run {
            val size = imageLists.size
            if (size < imageField.maxImages) {
                val image = RayImage(localPath, serverPath, true)
                photoFieldAdapter[imageField.fieldId]?.images?.add(image)
            }
        }

        photoFieldAddPics[imageField.fieldId]?.setGone()

        photoFieldAdapter[imageField.fieldId]?.images?.add(RayImage(""))

        // One full refresh covers the removal and both additions.
        photoFieldAdapter[imageField.fieldId]?.notifyDataSetChanged()
    }
}
