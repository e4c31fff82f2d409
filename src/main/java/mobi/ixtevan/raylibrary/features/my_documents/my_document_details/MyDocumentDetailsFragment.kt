/*
 * Shows one document's PDF. newInstance packs the id and name into the arguments, onCreate reads
 * them and asks the view model to fetch the PDF, and onViewCreated collects the view model's
 * document flow and passes its bytes to PDFManager for rendering into the bound view. PDFManager's
 * callbacks drive the loading overlay and snackbar through view model fields. The fetch starts in
 * onCreate, before the view exists, but the StateFlow keeps its latest value, so the collector
 * that starts later still receives the document.
 */
@file:JvmName("MyDocumentDetailsFragmentKt")

package mobi.ixtevan.raylibrary.features.my_documents.my_document_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentMyDocumentDetailsBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.pdfutils.PDFManager
import mobi.ixtevan.raylibrary.view.RayToolbar

const val ARG_DOCUMENT_ID = "arg_document_id"
const val ARG_DOCUMENT_NAME = "arg_document_name"

class MyDocumentDetailsFragment : BaseFragment<MyDocumentDetailsViewModel>() {

    private var documentId: Int? = null
    private var documentName: String? = null


    override val viewModel: MyDocumentDetailsViewModel by viewModels()


    companion object {
        @JvmStatic
        fun newInstance(id: Int, name: String): MyDocumentDetailsFragment {
            val args = Bundle().apply {
                putInt(ARG_DOCUMENT_ID, id)
                putString(ARG_DOCUMENT_NAME, name)
            }
            return MyDocumentDetailsFragment().apply {
                arguments = args
            }
        }

    }


    /**
     * The title falls back to the generic document string when no name argument was given.
     */
    override fun toolbarConfig(): ToolbarConfig? {
        return ToolbarConfig(documentName ?: getString(R.string.document), RayToolbar.Type.MAIN, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, so documentId is non-null whenever arguments
        // exist, and the fetch below then runs with id 0.
        arguments?.let {
            documentId = it.getInt(ARG_DOCUMENT_ID)
            documentName = it.getString(ARG_DOCUMENT_NAME)
        }
        documentId?.let { id -> viewModel.fetchDocumentPDFById(id) }
    }

    lateinit var binding: FragmentMyDocumentDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentMyDocumentDetailsBinding.inflate(inflater)
        // Binding to the view lifecycle stops LiveData observation in the layout when the view is
        // destroyed, while the fragment itself may live on.
        binding.lifecycleOwner =viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a previous block if a newer document is emitted. A null
            // document or null pdfData renders nothing and leaves the overlay as it is. onStart
            // sets the overlay directly, while onLoad and onError use postValue, which queues the
            // update onto the main thread.
            viewModel.myPDFDocument.collectLatest { document ->
                document?.let { doc ->
                    doc.pdfData?.let { pdfData ->
                        PDFManager(binding.idPDFView).loadPDF(
                            pdfBytes = pdfData,
                            onStart = {
                                viewModel.showLoadingOverlay.value = true
                            },
                            onLoad = {
                                viewModel.showLoadingOverlay.postValue(false)
                            },
                            onError = { error ->
                                viewModel.showSnackBar.postValue(error.message ?: "Could not load pdf")
                                viewModel.showLoadingOverlay.postValue(false)

                            }
                        )
                    }
                }
            }
        }

    }


}
