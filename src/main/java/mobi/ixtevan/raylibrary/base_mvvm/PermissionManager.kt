/*
 * Collects permission groups and an optional rationale through chained calls, then resolves them
 * against a weakly held fragment. A request first checks whether every permission is already
 * granted; if so, it answers at once with all true. Otherwise, if any permission wants a
 * rationale, a non-cancelable dialog is shown and its OK button starts the system request; failing
 * both, the request starts directly. The system result goes to both the boolean and the per-group
 * callbacks, after which all collected state is reset so the instance can be chained again.
 * Because the launcher is registered in the constructor, the manager must be created while the
 * fragment may still register for results.
 */
package mobi.ixtevan.raylibrary.base_mvvm

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import mobi.ixtevan.raylibrary.R
import java.lang.ref.WeakReference

class PermissionManager(private val fragment: WeakReference<Fragment>) {

    private var rationale: String? = null
    private val requiredPermissions: ArrayList<Permission> = arrayListOf()
    private var callback: (Boolean) -> Unit = {}
    private var detailedCallback: (Map<Permission, Boolean>) -> Unit = {}

    /**
     * Registered once per instance. It is null when the fragment is already gone, and then
     * requests do nothing and no callback fires. Its result map is keyed by the raw permission
     * strings.
     */
    private val bulkPermissionCheck: ActivityResultLauncher<Array<String>>? =
        fragment.get()?.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grantResults ->
            sendResultAndCleanUp(grantResults)
        }

    companion object {

        fun from(fragment: Fragment): PermissionManager {
            return PermissionManager(WeakReference(fragment))
        }
    }

    fun rationale(description: String): PermissionManager {
        rationale = description
        return this
    }

    fun addPermissions(vararg permission: Permission): PermissionManager {
        requiredPermissions.addAll(permission)
        return this
    }

    fun requestBulkPermissions(callback: (Boolean) -> Unit) {
        this.callback = callback
        handlePermissionRequest()
    }

    fun checkDetailedPermission(callback: (Map<Permission, Boolean>) -> Unit) {
        detailedCallback = callback
        handlePermissionRequest()
    }

    private fun handlePermissionRequest() {
        fragment.get()?.let {
            if (areAllPermissionsGranted(it)) {
                sendPositiveResult()
                return
            }
            if (shouldShowPermissionRationale(it)) {
                displayRationale(it)
                return
            }
            requestPermissions()
        }
    }

    private fun displayRationale(fragment: Fragment) {
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle("Permission Request")
            .setMessage(rationale ?: "")
            .setCancelable(false)
            .setPositiveButton(fragment.getString(R.string.ok)) { _, _ ->
                requestPermissions()
            }.show()
    }

    private fun sendPositiveResult() {
        val permissionList = getPermissionList()
        val map = permissionList.associateWith { true }
        sendResultAndCleanUp(map)
    }

    private fun sendResultAndCleanUp(grantResults: Map<String, Boolean>) {
        // An empty map counts as all granted. Example: {camera=true, audio=false} gives false.
        callback(
            grantResults.all {
                it.value == true
            })
        // Keys are turned back into Permission. If several strings map to the same Permission, the
        // last entry's value is the one kept.
        detailedCallback(grantResults.mapKeys { stringBooleanEntry ->
            Permission.from(stringBooleanEntry.key)
        })
        cleanUp()
    }

    private fun cleanUp() {
        requiredPermissions.clear()
        rationale = null
        callback = {}
        detailedCallback = {}
    }

    private fun requestPermissions() {
        val listOfPermissionRequests = getPermissionList()
        bulkPermissionCheck?.launch(listOfPermissionRequests)
    }

    private fun areAllPermissionsGranted(fragment: Fragment): Boolean {
        return requiredPermissions.all { it.isGranted(fragment) }
    }

    private fun shouldShowPermissionRationale(fragment: Fragment): Boolean {
        return requiredPermissions.any { it.requiresRationale(fragment) }
    }

    private fun getPermissionList(): Array<String> {
        return requiredPermissions.flatMap { it.permissions.toList() }.toTypedArray()
    }

    private fun Permission.requiresRationale(fragment: Fragment): Boolean {
        return permissions.any { fragment.shouldShowRequestPermissionRationale(it) }
    }
}
