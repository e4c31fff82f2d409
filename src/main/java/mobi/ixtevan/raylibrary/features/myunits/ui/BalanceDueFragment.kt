/*
 * Shows one unit balance that is due and lets the user pay part or all of it by card or Google
 * Pay. The balance arrives as a parcelable argument in onCreate, and onViewCreated then binds the
 * title, amount field, info card and payment row, each observing LiveData on BalanceDueViewModel.
 * Typed amounts go to the view model, which drives the pay button's label and enabled state. The
 * payment method starts from a stored default and can be replaced by a fragment result. A card
 * payment goes straight to viewModel.payBalance with the presenter, while Google Pay first loads
 * payment data and pays with the returned token in onActivityResult.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment
import mobi.ixtevan.raylibrary.databinding.FragmentBalanceDueBinding
import mobi.ixtevan.raylibrary.databinding.PaymentViewBinding
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentType
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentFragment
import mobi.ixtevan.raylibrary.features.coworking.utils.bindPaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.utils.setPaymentTypeIcon
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance
import mobi.ixtevan.raylibrary.features.myunits.utils.bindBalanceValue
import mobi.ixtevan.raylibrary.features.payment.PaymentMethodContract
import mobi.ixtevan.raylibrary.features.payment.PaymentMethodPresenter
import mobi.ixtevan.raylibrary.`object`.CreditCard
import mobi.ixtevan.raylibrary.utils.PaymentsUtil
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar
import org.json.JSONObject

/**
 * Bundle key for the UnitBalance. newInstance and onCreate each write the same text as a literal,
 * so all three must stay equal.
 */
const val ARG_UNIT_BALANCE = "ARG_UNIT_BALANCE"

@AndroidEntryPoint
class BalanceDueFragment: Hilt_BalanceDueFragment<BalanceDueViewModel>() {
    override val viewModel: BalanceDueViewModel by viewModels()
    private lateinit var binding: FragmentBalanceDueBinding
    private lateinit var paymentBinding: PaymentViewBinding
    /**
     * Set only in onCreate from the arguments and read by every setup method and both pay paths,
     * so the fragment has to be created through newInstance.
     */
    private lateinit var unitBalance: UnitBalance

    /**
     * The title is left empty here; onViewCreated puts the balance name into the toolbar's big
     * title.
     */
    override fun toolbarConfig() = ToolbarConfig("", RayToolbar.Type.MAIN).apply { hasRightDomainLogo = true }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws when the bundle lacks the balance. If arguments is null, the lateinit
            // stays unset and the first read in onViewCreated throws instead.
            unitBalance = it.getParcelable("ARG_UNIT_BALANCE")!!
        }
    }
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBalanceDueBinding.inflate(inflater)
        // Giving the binding the view lifecycle owner lets layout expressions on viewModel follow
        // LiveData changes and stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        paymentBinding = binding.paymentView
        // Falls back to the generic balance string when the balance has no name.
        binding.toolbar.setmTitleBig(unitBalance.balance.name ?: resources.getString(R.string.balance))
        viewModel.payStatus.observe(viewLifecycleOwner) {
            // Only true navigates; a false value leaves this screen in place.
            if(it) {
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                val nextFrag = SuccessFragment.newInstance(getString(R.string.payment_successful))
                transaction.setCustomAnimations(
                    R.anim.slide_in_left,
                    R.anim.slide_out_right,
                    R.anim.back_slide_in_left,
                    R.anim.back_slide_out_right)
                // replace without addToBackStack, so pressing back on the success screen does not
                // return to this balance.
                transaction.replace(R.id.container, nextFrag)
                transaction.commit()
            }
        }
        // A pay reply's step that needs the screen runs with this fragment's context and presenter,
        // also when the reply came while the screen was being rebuilt.
        viewModel.payReplyStep.observe(viewLifecycleOwner) { it(requireContext(), presenter) }
        setupBalanceViews()
        setupInfoCard()
        setupPaymentView()
    }

    private fun setupPaymentView() {
        // Runs on each selection change, including null. It redraws the icon and label and rebinds
        // the pay click, so the listener always uses the current model.
        viewModel.selectedPaymentModel.observe(viewLifecycleOwner) { paymentModel ->
            paymentBinding.paymentImage.setPaymentTypeIcon(paymentModel)
            // The image is shown only for cards; Google Pay keeps its text label but hides the
            // icon.
            paymentBinding.paymentImage.isVisible = paymentModel?.paymentType == PaymentType.CARD
            if (paymentModel?.paymentType in listOf(PaymentType.CARD, PaymentType.GOOGLE_PAY)) {
                bindPaymentMethod(paymentBinding.paymentMethodText, paymentModel, "---")
            } else {
                paymentBinding.paymentMethodText.text = "---"
            }
            // The lambda captures this emission's paymentModel. A null selection therefore makes
            // the click show a toast instead of paying.
            paymentBinding.payBtn.setOnClickListener {
                paymentModel?.let {
                    // Google Pay needs a token first, so it goes through payWithGooglePay and pays
                    // later from onActivityResult; every other type pays at once with the
                    // presenter.
                    if (it.paymentType == PaymentType.GOOGLE_PAY) payWithGooglePay()
                    else viewModel.payBalance(presenter, unitBalance)
                } ?: run {
                    viewModel.showToast.value = getString(R.string.select_a_payment_method)
                }
            }
        }

        // A null amount disables the button. A value such as 25.5 enables it and shows pay_now, a
        // newline, then the balance currency and 25.5.
        viewModel.balanceAmount.observe(viewLifecycleOwner) { amount ->
            if(amount != null) {
                paymentBinding.payBtn.isEnabled =  true
                paymentBinding.payBtn.text = "${requireContext().getString(R.string.pay_now)}\n" +
                        "${unitBalance.balance.currency} $amount"
            } else {
                paymentBinding.payBtn.isEnabled =  false
                paymentBinding.payBtn.text = "${requireContext().getString(R.string.pay_now)}"
            }
        }

        // Opens the method picker. Results posted under payment_request_key are handled by the
        // listener set up below.
        paymentBinding.paymentLayout.setOnClickListener { navigateToPaymentFragment() }
        // Preselects the value from getDefaultPaymentMethod, so the pay button can work without
        // opening the picker.
        viewModel.setPaymentMethod(S.prefs.getDefaultPaymentMethod())

        setFragmentResultListener("payment_request_key") { _, bundle ->
            val newPaymentModel = bundle.getParcelable<PaymentMethod>("payment_request_bundle")
            viewModel.setPaymentMethod(paymentModel = newPaymentModel)
        }
    }

    private fun payWithGooglePay() {
        // A null request JSON means no Google Pay request can be built, so the user sees a retry
        // error and nothing is launched.
        val paymentDataRequestJson = viewModel.getGooglePayParams(unitBalance.balance.currency)
        if (paymentDataRequestJson == null) {
            viewModel.showSnackBar.value = getString(R.string.error_again)
            return
        }
        val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())

        // The loader stays on until onActivityResult, which clears it first for any request code.
        viewModel.showLoading.value = true

        val paymentsClient: PaymentsClient = PaymentsUtil.createPaymentsClient(requireActivity())
        val task: Task<PaymentData> = paymentsClient.loadPaymentData(request)

        // 991 is the request code, and onActivityResult matches the same value to pick up this
        // sheet's result.
        AutoResolveHelper.resolveTask(task, requireActivity(), 991)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.showLoading.value = false
        when (requestCode) {
            991 -> {
                when (resultCode) {
                    // When the result is RESULT_OK but the intent is null, nothing happens beyond
                    // hiding the loader.
                    Activity.RESULT_OK -> data?.let { intent ->
                        val paymentData = PaymentData.getFromIntent(intent)
                        if (paymentData != null) {
                            val paymentInformation = paymentData.toJson()
                            // Reads paymentMethodData.tokenizationData.token from the PaymentData
                            // JSON, and that string is passed to viewModel.payBalance as the
                            // Google Pay token.
                            val paymentToken = JSONObject(paymentInformation).getJSONObject("paymentMethodData")
                                .getJSONObject("tokenizationData").getString("token")

                            viewModel.payBalance(presenter, unitBalance, paymentToken)
                        } else {
                            viewModel.showSnackBarInt.value = R.string.error_again
                        }
                    }
                    // Cancel and error both show the same retry message; any other result code is
                    // ignored.
                    Activity.RESULT_CANCELED -> {
                        viewModel.showSnackBarInt.value = R.string.error_again
                    }
                    AutoResolveHelper.RESULT_ERROR -> {
                        viewModel.showSnackBarInt.value = R.string.error_again
                    }
                }
            }
        }
    }


    private fun setupBalanceViews() {
        val balance = unitBalance.balance

        bindBalanceValue(binding.balanceDueValue, balance.amount, balance.currency)
        // The hint shows the due amount without a leading minus, so an amount of -150.00 shows the
        // hint 150.00.
        binding.balanceAmount.hint = balance.amount.removePrefix("-")

        binding.balanceAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                   // Every edit pushes the parsed value. Text that is not a number, such as an
                   // empty field or a lone dot, sends null.
                   viewModel.setBalanceAmount(s?.toString()?.toDoubleOrNull())
            }
            override fun afterTextChanged(s: Editable?) {
                // Keep at most two digits after the decimal point
                s?.let {
                    val text = it.toString()
                    if (text.contains(".")) {
                        val dotIndex = text.indexOf(".")
                        val maxLength = dotIndex + 3
                        // Counts the digits after the dot. For 12.345, dotIndex is 2 and 6-1-2 = 3
                        // > 2, so the text is cut to substring(0, 5) = 12.34 and the cursor moves
                        // to its end.
                        if (text.length - 1 - dotIndex > 2) {
                            val newText = text.substring(0, maxLength)
                            // setText re-enters onTextChanged and this method, so the view model
                            // receives the trimmed 12.34. The second pass finds 2 decimals and
                            // changes nothing.
                            binding.balanceAmount.setText(newText)
                            binding.balanceAmount.setSelection(newText.length)
                        }
                    }
                }
            }
        })
        // Shows the same currency that the pay button label uses.
        binding.balanceCurrency.setText(balance.currency)
    }

    private fun setupInfoCard() {
        val typedValue = TypedValue()
        // With resolveRefs true, resolveAttribute follows references, so typedValue.data holds the
        // final surface color.
        requireContext().theme.resolveAttribute(R.attr.colorSurface, typedValue, true)
        val surfaceColor = typedValue.data
        val onSurfaceColor = ContextCompat.getColor(requireContext(), R.color.md_theme_outline)

        binding.infoCard.apply {
            // SRC_IN tints the icon's opaque pixels with the outline color, so it matches the
            // text.
            infoIcon.setColorFilter(onSurfaceColor, PorterDuff.Mode.SRC_IN)
            infoText.setTextColor(onSurfaceColor)
            infoCardContainer.setBackgroundColor(surfaceColor)
            infoText.text = getString(R.string.transaction_fees_not_included_info)
            root.setVisible()
        }
    }
    private fun navigateToPaymentFragment() {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // Cards are always offered; Google Pay is added only when the active domain has it.
        val acceptedMethods = mutableListOf(PaymentType.CARD.value).apply {
            if (DomainManager.getActiveDomain().hasGooglePay()) add(PaymentType.GOOGLE_PAY.value)
        }
        val nextFrag = SelectPaymentFragment.newInstance(
            paymentMethods = acceptedMethods,
            paymentMethod = viewModel.selectedPaymentModel.value
        )

        transaction.setCustomAnimations(
            R.anim.slide_in_left,
            R.anim.slide_out_right,
            R.anim.back_slide_in_left,
            R.anim.back_slide_out_right
        )
        // add plus addToBackStack keeps this fragment and its typed amount under the picker, so
        // back returns here.
        transaction.add(R.id.container, nextFrag)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Built when the fragment is constructed, before any view exists. Its loader callbacks use
     * postValue, so they may be called off the main thread. getActivity calls requireActivity, so
     * it only works while the fragment is attached.
     */
    val presenter = PaymentMethodPresenter(object : PaymentMethodContract.View {
        override fun showLoader() { viewModel.showLoadingOverlay.postValue(true) }
        override fun hideLoader() { viewModel.showLoadingOverlay.postValue(false) }
        override fun getActivity(): Activity = requireActivity()
        // The card list and CSC prompt callbacks do nothing on this screen.
        override fun onCardsLoaded(cards: List<CreditCard>, shouldChangeCard: Boolean) {}
        override fun showCSCDialog(card: CreditCard) {}
    })

    companion object {
        @JvmStatic
        fun newInstance(unitBalance: UnitBalance) = BalanceDueFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ARG_UNIT_BALANCE", unitBalance)
            }
        }
    }

}
