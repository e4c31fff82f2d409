package mobi.ixtevan.raylibrary.dynamic.ui_components.adapter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.io.File
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.ImagePreviewActivity
import mobi.ixtevan.raylibrary.databinding.RetrieveImageBinding
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.RayImage
import mobi.ixtevan.raylibrary.utils.S

/**
 * The type Retrieve grid images adapter.
 */
class RetrieveGridImagesAdapter internal constructor(
    /**
     * The M context.
     */
    val mContext: Context,
    /**
     * The Images.
     */
    val images: ArrayList<RayImage>,
    private val maxImages: Int,
    /**
     * The Listener.
     */
    /**
     * Gets grid image adapter listener.
     *
     * @return the grid image adapter listener
     */
    val listener: GridImageAdapterListener
) :
    RecyclerView.Adapter<RetrieveGridImagesAdapter.ViewHolder>() {

    /**
     * Set once the trailing local slot is dropped for exceeding maxImages; nothing in this class
     * resets it.
     */
    private var maxReached = false

    /**
     * The type View holder.
     *
     * @param binding the binding
     */
    class ViewHolder(
        /**
         * Gets binding.
         *
         * @return the binding
         */
        val binding: RetrieveImageBinding
    ) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * {@inheritDoc}
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = RetrieveImageBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(listItem)
    }

    /**
     * {@inheritDoc}
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = images[position]
        val imageView = holder.binding.imageViewImage

        // A slot with neither a server path nor a local path is the add-image placeholder, so it
        // shows the add icon instead of loading anything.
        if (image.serverPath.isNullOrEmpty() && image.path.isNullOrEmpty()) {
            S.prefs.tintIcon(mContext, R.drawable.image_add)
            imageView.setImageResource(R.drawable.image_add)
        } else if (!image.serverPath.isNullOrEmpty()) {
            Picasso.get().load(image.serverPath).into(imageView)
        } else if (image.path != null) {
            Picasso.get().load(File(image.path)).into(imageView)
        }

        // The trailing local item is dropped when the list already holds more than maxImages. With
        // maxImages 3 and four items, the fourth is hidden and removed from the backing list
        // during binding; RecyclerView takes no notify while it binds, so the removal is reported
        // right after.
        if (position == itemCount - 1 && image.isLocalPath && itemCount > maxImages) {
            holder.binding.imageViewImage.visibility = View.GONE
            maxReached = true
            images.removeAt(position)
            Handler(Looper.getMainLooper()).post { notifyItemRemoved(position) }
        } else if (position == itemCount - 1 && image.isLocalPath) {
            holder.binding.imageViewImage.setOnClickListener {
                listener.onImageAdded()
            }
        } else {
            holder.binding.imageViewImage.setOnClickListener {
                // The preview receives only the local path and the local flag; a server-only image
                // passes a null "path" extra.
                val intent = Intent(mContext, ImagePreviewActivity::class.java)
                intent.putExtra("path", image.path)
                intent.putExtra("is_local", image.isLocalPath)
                mContext.startActivity(intent)
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun getItemCount(): Int = images.size

}
