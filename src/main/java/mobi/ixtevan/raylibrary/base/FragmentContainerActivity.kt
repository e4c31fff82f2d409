package mobi.ixtevan.raylibrary.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.utils.ToolbarConfig

/**
 * An activity that only shows one fragment (in R.id.container), for screens built as fragments
 * that open on their own. The fragment brings its own toolbar. openFragment hands the fragment over
 * through [fragment] and starts the activity, which takes it when it is created.
 */
class FragmentContainerActivity : RayBaseActivity() {

    /**
     * fragment is static: one slot shared by every instance. Opening two before the first is
     * created shows the second fragment in both.
     */
    companion object {
        /** The fragment the next FragmentContainerActivity shows. */
        @JvmStatic
        lateinit var fragment: Fragment

        /**
         * Callers pass a fragment's context and a fragment they may not have; without either nothing
         * opens. A context that is no activity (RecentsUtils passes the application's) starts it in a
         * new task.
         */
        @JvmStatic
        fun openFragment(context: Context?, fragment: Fragment?) {
            if (context == null || fragment == null) return
            // Set before startActivity, because the activity reads it when it is created. Reading
            // it while still unset throws.
            this.fragment = fragment
            val intent = Intent(context, FragmentContainerActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getContentView(savedInstanceState: Bundle?): Int = R.layout.activity_fragment_container

    /**
     * null means no activity toolbar, since the fragment brings its own.
     */
    override fun toolbarConfig(): ToolbarConfig? = null

    override fun GUI(savedInstanceState: Bundle?) {
        super.GUI(savedInstanceState)
        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            addFragment(fragment, false, false)
        }
    }

    /**
     * The shown fragment may keep the back press (BaseFragment.consumeBackPress); otherwise back
     * pops its inner screens, then closes the activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val current = supportFragmentManager.findFragmentById(R.id.container)
        if (current is BaseFragment && current.consumeBackPress()) {
            return
        }
        super.onBackPressed()
    }
}
