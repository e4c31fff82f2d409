/*
 * Shows where the power currently comes from as two tinted circles and two text labels, driven by
 * PowerStateViewModel. onCreateView builds the binding, and onViewCreated attaches the observers
 * before it requests the status. onResume and swipe-to-refresh request the status again. Each
 * status from the view model sets the labels and animates both circles from the colors stored by
 * the previous status to new ones. The binding and the two color fields are state shared by all
 * these steps.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler
import mobi.ixtevan.raylibrary.databinding.FragmentPowerStateBinding
import mobi.ixtevan.raylibrary.features.power_state_reader.api.ElectricityStatus
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.getColorFromAttr
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class PowerStateFragment : Hilt_PowerStateFragment() {
    /**
     * Assigned in onCreateView. Reading it earlier throws, and the observers and animator
     * listeners all reach the views through it.
     */
    private lateinit var _binding: FragmentPowerStateBinding

    /**
     * The title comes from the meter_reading string. The last argument is true only when the
     * bottom tabs do not report the meter_reading feature.
     */
    @Inject
    override fun toolbarConfig() =
        ToolbarConfig(
            getString(R.string.meter_reading),
            RayToolbar.Type.MAIN,
            !BottomTabsHandler.get()
                .hasFeature("meter_reading")
        )

    override val viewModel: PowerStateViewModel by viewModels()
    /**
     * Last color applied to the big circle, used as the start of the next animation. It stays 0
     * until the first status arrives, so the first animation starts from color int 0.
     */
    private var nextColorBigCircle: Int = 0
    /**
     * Plays the same role as nextColorBigCircle for the small circle.
     */
    private var nextColorSmallCircle: Int = 0
    override fun getGAName() = "Invoices Screen"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPowerStateBinding.inflate(inflater, container, false)
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        // Runs after setupObservers has attached the observer. Because onResume follows, a first
        // display calls getElectricityStatus twice, here with no argument.
        viewModel.getElectricityStatus()

    }


    override fun onResume() {
        super.onResume()

        // Repeats the request each time the fragment resumes, passing true where the other calls
        // use the default.
        viewModel.getElectricityStatus(true)

    }

    /**
     * Fades both circle tints from their start colors to their final colors over one second, and a
     * null start becomes 0. For example, going from the GRID colors to the OUTAGE colors, each
     * frame sets an ARGB blend of the two as the image color filter.
     */
    private fun animateStateChangeColor(
        mFinalColorBig: Int,
        mFinalColorSmall: Int,
        mInitialColorBig: Int?,
        mInitialColorSmall: Int?
    ) {
    // Log a message to the console
        println("Called animate() function")

        val animatorBig = ValueAnimator.ofObject(
            ArgbEvaluator(),
            mInitialColorBig ?: 0,
            mFinalColorBig
        )

        val animatorSmall = ValueAnimator.ofObject(
            ArgbEvaluator(),
            mInitialColorSmall ?: 0,
            mFinalColorSmall
        )

        // animatedValue is the Int that ArgbEvaluator produces for the current frame.
        animatorBig.addUpdateListener {
            _binding.bigCircleImage.setColorFilter(
                it.animatedValue as Int
            )
        }
        animatorSmall.addUpdateListener {
            _binding.smallCircleImage.setColorFilter(
                it.animatedValue as Int
            )
        }
        // Set the duration of the
        // transition in milliseconds
        animatorSmall.apply {
            duration = 1000
        }
        animatorBig.apply {
            duration = 1000
        }
        animatorSmall.apply {

            // The small animator starts first, but both run together because start returns without
            // waiting.
            start()

        }
        animatorBig.apply {

            start()

        }

    }

    private fun setupObservers() {
        // Fetch data when SwipeRefreshLayout is pulled
        _binding.swipeRefreshLayout.setOnRefreshListener {
            // Hides the spinner at once instead of waiting for the response.
            _binding.swipeRefreshLayout.isRefreshing = false

            viewModel.getElectricityStatus()
        }
        // Tied to the view lifecycle, so updates stop when the view is destroyed. Null values are
        // ignored.
        viewModel.electricityStatus.observe(viewLifecycleOwner) { data ->

            data?.let {status->


                when (status) {
                    ElectricityStatus.GENERATOR -> {
                        _binding.poweredByValueText.text  = "Pine Valley is currently powered by"
                        _binding.poweredByTitleValueText.text  = "Pine Valley Utility"

                        // ColorStateList.valueOf(...).defaultColor returns the int it was given.
                        // Only this branch takes the big color from a theme attribute.
                        val finalColorBig = ColorStateList
                            .valueOf(requireContext().getColorFromAttr(R.attr.colorPrimaryContainer)).defaultColor
                        val finalColorSmall =  ColorStateList
                            .valueOf(ContextCompat.getColor(requireContext(), R.color.color_app)).defaultColor

                        // The fields are overwritten only after this call, because it reads them
                        // as start colors. If the same status arrives twice, it animates between
                        // identical colors and nothing visibly changes.
                        animateStateChangeColor(finalColorBig,finalColorSmall,nextColorBigCircle, nextColorSmallCircle)
                        nextColorBigCircle  = finalColorBig
                        nextColorSmallCircle  = finalColorSmall

                    }
                    ElectricityStatus.GRID -> {
                        _binding.poweredByValueText.text  = "Pine Valley is currently powered by"
                        _binding.poweredByTitleValueText.text  = "Electricit\u00e9 du Liban"
                        val finalColorBig = ColorStateList
                            .valueOf(ContextCompat.getColor(requireContext(), R.color.colorSuccessContainer)).defaultColor
                        val finalColorSmall =  ColorStateList
                            .valueOf(ContextCompat.getColor(requireContext(), R.color.colorSuccess)).defaultColor
                        animateStateChangeColor(finalColorBig,finalColorSmall,nextColorBigCircle, nextColorSmallCircle)
                        nextColorBigCircle  = finalColorBig
                        nextColorSmallCircle  = finalColorSmall

                    }                    ElectricityStatus.OUTAGE, ElectricityStatus.UNKNOWN -> {
                        // UNKNOWN is shown as an outage, and the title label is cleared.
                        _binding.poweredByValueText.text  = "Pine Valley is currently experiencing a power \noutage. We are working on resolving this issue\nas soon as possible."
                        _binding.poweredByTitleValueText.text  = ""
                        val finalColorBig = ColorStateList
                            .valueOf(ContextCompat.getColor(requireContext(), R.color.colorNeutral95)).defaultColor
                        val finalColorSmall =  ColorStateList
                            .valueOf(ContextCompat.getColor(requireContext(), R.color.colorNeutral80)).defaultColor

                        animateStateChangeColor(finalColorBig,finalColorSmall,nextColorBigCircle, nextColorSmallCircle)
                        nextColorBigCircle  = finalColorBig
                        nextColorSmallCircle  = finalColorSmall


                    }
                }


            }

        }


    }

}
