/*
 * Binds RayImage entries into a grid of image cells, each with a remove button. A cell with
 * neither a server path nor a local path shows the add icon; otherwise a server path is loaded
 * with Picasso in preference to a local file. The last entry whose isLocalPath is true acts as the
 * add slot, and a click on it calls listener.onImageAdded. A removal edits images in place,
 * reports through listener.onImageRemoved and rebinds the whole grid; images is the caller's own
 * list, so the caller sees every change.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.io.File
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.ImagePreviewActivity
import mobi.ixtevan.raylibrary.databinding.ItemImageBinding
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.RayImage
import mobi.ixtevan.raylibrary.utils.S

class GridImagesAdapter(
    context: Context,
    imageArray: ArrayList<RayImage>,
    maxImage: Int,
    fieldID: String?,
    isEdit: Boolean,
    val listener: GridImageAdapterListener
) :
    RecyclerView.Adapter<GridImagesAdapter.ViewHolder>() {
    val mContext: Context
    val images: ArrayList<RayImage>
    private val maxImages: Int
    private val fieldId: String?
    private val isEditable: Boolean
    /**
     * Set when the overflowing last entry was dropped during binding; the next removal clears it
     * and appends RayImage("") so an add slot comes back, unless the list is empty.
     */
    private var maxReached = false

    init {
        mContext = context
        images = imageArray
        maxImages = maxImage
        fieldId = fieldID
        isEditable = isEdit
    }

    class ViewHolder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * The remove click refreshes the grid with notifyDataSetChanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = images[position]

        val imageView = holder.binding.imageViewImage

        // Holders are recycled, so the scale type is reset on every bind; only the add-icon case
        // changes it to FIT_CENTER.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        val btdRemoveImage = holder.binding.exitButton

        when{
            item.serverPath.isNullOrEmpty() && item.path.isNullOrEmpty() -> {
                S.prefs.tintIcon(mContext, R.drawable.image_add)
                imageView.setImageResource(R.drawable.image_add)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                btdRemoveImage.visibility = View.GONE
            }

            // When both paths are set, the server path is the one loaded.
            !item.serverPath.isNullOrEmpty() -> Picasso.get().load(item.serverPath).into(imageView)

            !item.path.isNullOrEmpty() -> Picasso.get().load(File(item.path!!)).into(imageView)
        }

        when{
            // When the last slot is a local item and the count already exceeds maxImages, it is
            // dropped from the list during binding and maxReached is set, so the placeholder
            // reappears after a removal. RecyclerView takes no notify while it binds, so the
            // removal is reported right after.
            position == itemCount - 1 && item.isLocalPath && itemCount > maxImages -> {
                imageView.visibility = View.GONE
                btdRemoveImage.visibility = View.GONE
                maxReached = true
                images.removeAt(position)
                Handler(Looper.getMainLooper()).post { notifyItemRemoved(position) }
            }

            // The last local entry is the add slot and gets no remove button.
            position == itemCount - 1 && item.isLocalPath -> {
                imageView.setOnClickListener {
                    listener.onImageAdded()
                }
                btdRemoveImage.visibility = View.GONE
            }

            else -> {
                // An editable entry with path "" hides the button; a null path does not match "",
                // so the button shows.
                when(isEditable){
                    true -> when(item.path){
                        "" -> btdRemoveImage.visibility = View.GONE
                        else -> btdRemoveImage.visibility = View.VISIBLE
                    }
                    else -> btdRemoveImage.visibility = View.GONE
                }

                // position is the one captured at bind time; notifyDataSetChanged rebinds every
                // cell, so the next click uses fresh positions.
                btdRemoveImage.setOnClickListener {
                    images.removeAt(position)
                    // A lone entry with path "" is removed too, so [photo, ""] becomes [] rather
                    // than [""].
                    if(images.size == 1 && images[0].path == "")
                        images.removeAt(0)

                    // The listener is told only when both paths are non-null.
                    if (item.path != null && item.serverPath != null)
                        listener.onImageRemoved(item.path!!, item.serverPath!!, fieldId)

                    // Example: with maxImages 3 the fourth local entry was dropped; removing one
                    // of the remaining three leaves two, so maxReached clears and RayImage("") is
                    // appended, giving three cells.
                    if(maxReached)
                        if(images.size != 0){
                            maxReached = false
                            images.add(RayImage(""))
                        }
                    notifyDataSetChanged()
                }

                // Sends the item's path and is_local extras to ImagePreviewActivity.
                imageView.setOnClickListener {
                    val intent = Intent(mContext, ImagePreviewActivity::class.java)
                    intent.putExtra("path", item.path)
                    intent.putExtra("is_local", item.isLocalPath)
                    mContext.startActivity(intent)
                }
            }
        }

        // Applied last, so it overrides every branch above when editing is off.
        if(isEditable.not())
            btdRemoveImage.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return images.size
    }
}
