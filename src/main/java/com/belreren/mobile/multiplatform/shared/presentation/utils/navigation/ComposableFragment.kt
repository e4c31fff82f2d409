package com.belreren.mobile.multiplatform.shared.presentation.utils.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

class ComposableFragment : Fragment() {
    companion object {
        /**
         * The most recently supplied composable; each instance renders its own captured value
         * and only falls back to this field when it has none.
         */
        var content: (@Composable () -> Unit)? = null
        fun newInstance(composable: @Composable () -> Unit): ComposableFragment {
            // Captured on the instance so its onCreateView always sees this composable.
            this.content = composable
            return ComposableFragment().also { it.instanceContent = composable }
        }
    }

    private var instanceContent: (@Composable () -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Renders nothing while content is null.
            val composable = instanceContent ?: content
            setContent { composable?.invoke() }
        }
    }
}
