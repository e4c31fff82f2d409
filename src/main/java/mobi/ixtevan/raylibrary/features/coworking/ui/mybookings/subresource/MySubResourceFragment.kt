/*
 * Shows one booked coworking sub-resource: a floor plan image in a child fragment, and a bottom
 * panel that the user can drag taller or shorter by its header. newInstance packs the inputs into
 * the arguments bundle, and onCreate reads them back into fields. onCreateView inflates the
 * binding and gives it the sub-resource, then onViewCreated sets up the toolbar, the floor plan
 * and the drag handling in that order. The binding and subResource are lateinit, so onCreate and
 * onCreateView must set them before any setup method reads them.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.subresource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import dagger.hilt.android.AndroidEntryPoint

import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentMySubResourceBinding
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource
import mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan.FloorPlanFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

private const val ARG_HAS_DYNAMIC_FLOOR_PLAN: String = "arg_has_dynamic_flour_plan"

private const val ARG_STATIC_FLOOR_PLAN_URL: String = "arg_static_flour_plan_url"

const val ARG_SUB_RESOURCE: String = "arg_sub_resource"

@AndroidEntryPoint
class MySubResourceFragment : Hilt_MySubResourceFragment() {
    /**
     * Set in onCreateView; every setup method reads it, so they can only run after the view is
     * inflated.
     */
    private lateinit var _binding: FragmentMySubResourceBinding

    private lateinit var subResource: CoworkingSubResource
    private var staticFlourPlaneUrl: String? = null
    private var startDate: String? = null
    private var endDate: String? = null

    private var hasDynamicFloorPlan: Boolean? = null


    companion object {
        @JvmStatic
        fun newInstance(
            subResource: CoworkingSubResource,
            staticFloorPlanUrl: String?,
            hasDynamicFloorPlan: Boolean,
            startDate: String?,
            endDate: String?
        ): MySubResourceFragment {
            // The date keys are written as literals here and must match the ones read back in
            // onCreate.
            return MySubResourceFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_SUB_RESOURCE, subResource)
                    putString(ARG_STATIC_FLOOR_PLAN_URL, staticFloorPlanUrl)
                    putBoolean(ARG_HAS_DYNAMIC_FLOOR_PLAN, hasDynamicFloorPlan)
                    putString("arg_start_date", startDate)
                    putString("arg_end_date", endDate)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.apply {
            // The !! throws if the sub-resource is missing. If arguments is null, nothing is read
            // and subResource stays uninitialized, so onCreateView fails on its first access.
            subResource = getParcelable(ARG_SUB_RESOURCE)!!
            staticFlourPlaneUrl = getString(ARG_STATIC_FLOOR_PLAN_URL)
            // getBoolean yields false when the key is absent.
            hasDynamicFloorPlan = getBoolean(ARG_HAS_DYNAMIC_FLOOR_PLAN)
            startDate = getString("arg_start_date")
            endDate = getString("arg_end_date")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMySubResourceBinding.inflate(inflater, container, false).apply {
            subResource = this@MySubResourceFragment.subResource
        }
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        setupSVGImage()

        setupSubResourcesBottomSheet()
    }

    private fun setupToolbar() {
        _binding.toolbar.setupHeader(
            requireActivity(),
            ToolbarConfig(
                getString(R.string.floor_plan),
                RayToolbar.Type.MAIN,
                true
            )
        )
    }

    private fun setupSVGImage() {
        // This program's floor plan shows the space's static plan under the spot's name.
        val fragment = FloorPlanFragment.newInstance(
            title = subResource.name,
            imageUrl = staticFlourPlaneUrl ?: ""
        )

        val fragTransaction = childFragmentManager.beginTransaction()
        // The order is enter, exit, pop enter, pop exit.
        fragTransaction.setCustomAnimations(
            R.anim.slide_in_left,
            R.anim.slide_out_right,
            R.anim.back_slide_in_left,
            R.anim.back_slide_out_right
        )
        // Added through childFragmentManager, so the plan fragment lives inside this fragment's
        // fragmentView container; commit schedules the change rather than running it at once.
        fragTransaction.replace(R.id.fragmentView, fragment)
        fragTransaction.commit()
        _binding.fragmentView.setVisible()
    }


    private fun setupSubResourcesBottomSheet() {
        val sheetHeader = _binding.bottomSheetSpotsHeader
        val panel = _binding.bottomPanel
        // dY is the raw screen Y at touch down, not a delta, and height is the panel height at
        // that moment; the listener captures both and keeps them between events.
        var dY = 0F
        var height = 0

        // Until the posted measurement runs, the limit equals the minimum, so an early drag cannot
        // resize the panel.
        var maxHeight = panel.minimumHeight

        // The panel may grow up to the space below the toolbar, known once laid out
        _binding.root.post {
            // For example, a 2000 px root with a 200 px toolbar lets the panel grow to 1800 px.
            maxHeight = _binding.root.measuredHeight - _binding.toolbar.measuredHeight
        }

        sheetHeader.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    dY = event.rawY
                    height = panel.height
                }

                MotionEvent.ACTION_MOVE -> {
                    // This is positive when the finger moves up, so dragging up grows the panel.
                    // For example, touch down at rawY 800 with height 300 and move to 700: dragged
                    // is 100 and the target is 400, which is then clamped between minimumHeight
                    // and maxHeight.
                    val dragged = dY - event.rawY
                    val targetHeight = height + dragged.toInt()
                    val newHeight = max(panel.minimumHeight, min(maxHeight, targetHeight))
                    val newParams = (panel.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // change height
                        this.height = newHeight
                    }
                    // Reassigning the params makes the panel lay out again at the new height.
                    panel.layoutParams = newParams
                }

                else -> return@setOnTouchListener false
            }
            // Returning true for ACTION_DOWN keeps the following move events coming to this view;
            // every other action returns false.
            true
        }
    }
}
