@file:JvmName("MyDocumentDetailsFragmentKt")

package mobi.ixtevan.raylibrary.features.my_documents.my_document_details

/**
 * Bundle keys shared by newInstance and onCreate; both must use the same strings.
 */
const val ARG_DOCUMENT_ID = "arg_document_id"
const val ARG_DOCUMENT_NAME = "arg_document_name"
