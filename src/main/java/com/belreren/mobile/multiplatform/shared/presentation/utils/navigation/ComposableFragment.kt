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
         * Every instance reads this single shared field when its view is created, not a value
         * captured per instance.
         */
        var content: (@Composable () -> Unit)? = null
        fun newInstance(composable: @Composable () -> Unit): ComposableFragment {
            // Set before the fragment is built so its onCreateView sees this composable.
            this.content = composable
            return ComposableFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Renders nothing while content is null.
            setContent { content?.invoke() }
        }
    }
}
