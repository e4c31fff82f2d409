/*
 * Empty Application subclass whose Hilt annotation makes Hilt generate the app-wide dependency
 * container.
 */
package mobi.ixtevan.raylibrary

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class AlBustanApp : Application() {

}
