/*
 * Bundles two lambdas for the image grid: onImageRemoved passes a removed image's local path,
 * server path and field ID, and onImageAdded signals a request to add an image.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.adapter

open class GridImageAdapterListener(val onImageRemovedListener: (path: String, serverPath: String, fieldID: String?) -> Unit,val onImageAddedListener: () -> Unit) {

    fun onImageRemoved(path: String, serverPath: String, fieldID: String?) {
        onImageRemovedListener(path,serverPath,fieldID)
    }
    fun onImageAdded() {
        onImageAddedListener()
    }

}
