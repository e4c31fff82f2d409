package com.belreren.mobile.multiplatform.shared.presentation.utils.navigation

import androidx.compose.runtime.Composable

/**
 * Represents Navigator in the shared layer.
 */
class Navigator {
    /**
     * Pushes a composable destination onto the navigation stack.
     * @param content content parameter used by this operation.
     */
    fun push(content: @Composable () -> Unit) {
        // With no manager set, the push is dropped silently.
        val fragmentManager = NavigationController.fragmentManager ?: return
        val fragment = ComposableFragment.newInstance(content)
        // Replaces the whole activity content view and records a back-stack entry so pop can
        // return to the previous screen.
        fragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Pops the current destination from the navigation stack.
     */
    fun pop() {
        // Does nothing if no manager is set or the back stack is empty.
        NavigationController.fragmentManager?.popBackStack()
    }
}
