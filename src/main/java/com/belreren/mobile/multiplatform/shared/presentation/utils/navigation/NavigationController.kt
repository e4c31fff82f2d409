package com.belreren.mobile.multiplatform.shared.presentation.utils.navigation

import androidx.fragment.app.FragmentManager

/**
 * Must be given a manager before Navigator is used; while it is null, push and pop do nothing.
 */
object NavigationController {
    /**
     * Stores the active fragment manager reference.
     * Can be null when no value is currently available.
     */
    var fragmentManager: FragmentManager? = null
}
