/*
 * Shows a sheet of visit actions built from values given when it is created, and also shows
 * snackbar messages published by the activity-scoped CompaniesViewModel. onCreateView inflates the
 * binding. onViewCreated then subscribes to the view model's two message streams and fills the
 * views. The binding is kept in a nullable field and read with !!, so both setup steps need to run
 * after inflation.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.databinding.BottomSheetVisitActionsBinding
import mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel
import mobi.ixtevan.raylibrary.utils.kotlin.setGone

/**
 * Bottom sheet with a title, one required action and an optional second one. Clicks only reach the
 * listener; nothing here dismisses the sheet, except when the system recreated it (rotation,
 * process restore) through the no-argument constructor: the values given by the opener are then
 * unset and the listener can't be kept in the arguments, so onCreate closes the sheet.
 */
@AndroidEntryPoint
class VisitActionsBottomSheet(): Hilt_VisitActionsBottomSheet() {
    /**
     * onCreate checks only this field. title and action1 are read unguarded in setupUI.
     */
    private lateinit var actionsListener: VisitActionsListener
    private lateinit var title: String
    /**
     * first is a drawable resource id given to setImageResource, and second is the row's label
     * text.
     */
    private lateinit var action1: Pair<Int, String>
    /**
     * When this is null, setupUI hides the second row and gives it no click handler.
     */
    private var action2: Pair<Int, String>? = null

    constructor(
            actionsListener: VisitActionsListener,
            title: String,
            action1: Pair<Int, String>,
            action2: Pair<Int, String>?
    ) : this() {
        this.actionsListener = actionsListener
        this.title = title
        this.action1 = action1
        this.action2 = action2
    }

    private var _binding: BottomSheetVisitActionsBinding? = null
    companion object {
        const val TAG = "VisitActionsBottomSheet"
    }
    /**
     * Scoped to the host activity, so any message the activity's other screens post there also
     * appears on this sheet.
     */
    val viewModel: CompaniesViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::actionsListener.isInitialized) dismiss()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetVisitActionsBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        setupUI()
    }

    private fun setupUI() = with(_binding!!){
        titleText.setText(title)

        visitorAction1Image.setImageResource(action1.first)
        visitorAction1Text.setText(action1.second)

        visitorAction1Layout.setOnClickListener { actionsListener.onAction1() }

        // let returns the Unit from setOnClickListener, which is never null, so the run branch
        // only runs when action2 is null.
        action2?.let { actionData ->
            visitorAction2Image.setImageResource(actionData.first)
            visitorAction2Text.setText(actionData.second)

            visitorAction2Layout.setOnClickListener { actionsListener.onAction2() }
        } ?: run {
            visitorAction2Layout.setGone()
        }

        dismissLayout.setOnClickListener { actionsListener.onDismissSheet() }
    }

    private fun setupListeners() {
        // These values are string resource ids, resolved with getString before they are shown.
        var showSnackBarInt = viewModel.showSnackBarInt
        showSnackBarInt.observe(
            viewLifecycleOwner,
            Observer {
                Snackbar.make(requireView(), getString(it), Snackbar.LENGTH_SHORT).show()
            }
        )
        var showSnackBar = viewModel.showSnackBar
        showSnackBar.observe(
            viewLifecycleOwner,
            Observer {
                // A null message is ignored, and no snackbar is shown for it.
                it?.apply {
                    Snackbar.make(requireView(), this, Snackbar.LENGTH_SHORT).show()
                }
            }
        )
    }
}
