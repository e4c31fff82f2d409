/*
 * Value type for an image with a path and an optional server path; equality and hashing use all
 * three properties.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.model

class RayImage(val path: String?, val serverPath: String?, val isLocalPath: Boolean) {
    /**
     * The single-argument form leaves serverPath null and marks the path as local.
     */
    constructor(path: String?) : this(path, null, true)
    /**
     * Copies path into serverPath as well.
     */
    constructor(path: String?, isLocalPath: Boolean) : this(path, path, isLocalPath)

    override fun equals(other: Any?): Boolean {
        return if (other is RayImage) {
            this.path == other.path && this.serverPath == other.serverPath && this.isLocalPath == other.isLocalPath
        } else
            false
    }

    override fun hashCode(): Int {
        return ((path?.hashCode() ?: 0) * 31 + (serverPath?.hashCode() ?: 0)) * 31 + isLocalPath.hashCode()
    }

    override fun toString(): String {
        return super.toString()
    }
}
