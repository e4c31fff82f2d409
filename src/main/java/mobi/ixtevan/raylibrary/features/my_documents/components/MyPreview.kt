package mobi.ixtevan.raylibrary.features.my_documents.components

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a documents component with the system UI background.
 */
@Preview(showBackground = true)
annotation class MyPreview
