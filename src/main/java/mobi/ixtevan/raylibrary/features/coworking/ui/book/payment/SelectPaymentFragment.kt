/*
 * Lets the user pick one payment method and returns the choice to the parent fragment through the
 * fragment result API under PAYMENT_REQUEST_KEY. newInstance packs the allowed method ids and the
 * current selection into arguments. onCreate reads them, onCreateView builds the adapter and
 * observers, and onViewCreated then passes the ids to the view model. A card method chosen without
 * card details opens the card list screen, and that screen's result sets the view model's selected
 * card. If the fragment is destroyed with nothing selected, a null result is posted so the caller
 * still gets an answer.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.activity.CreditCardActivity
import mobi.ixtevan.raylibrary.activity.NewCardActivity
import mobi.ixtevan.raylibrary.databinding.FragmentSelectPaymentBinding
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentType
import mobi.ixtevan.raylibrary.`object`.CreditCard
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

const val ARG_PAYMENT_METHODS = "arg_payment_methods"
const val ARG_SELECTED_PAYMENT_METHOD = "arg_selected_payment_method"
const val PAYMENT_REQUEST_KEY = "payment_request_key"
const val PAYMENT_REQUEST_BUNDLE = "payment_request_bundle"

@AndroidEntryPoint
class SelectPaymentFragment : Hilt_SelectPaymentFragment() {

  override val viewModel: SelectPaymentViewModel by viewModels()
  private var paymentMethods: ArrayList<Int>? = null
  private var selectedPaymentMethod: PaymentMethod? = null

  private lateinit var _binding: FragmentSelectPaymentBinding
  private lateinit var adapter: PaymentMethodAdapter

  /**
   * Handles the card list screen's result. A returned CreditCard becomes the selected card; a
   * cancel or missing data triggers a fresh card fetch instead.
   */
  private val startForCardSelectionResult = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result: ActivityResult ->
    if (result.resultCode == Activity.RESULT_OK && result.data != null) {
      (result.data!!.getSerializableExtra(
        "CREDIT_CARD")
          as CreditCard?)?.let {
        viewModel.setSelectedCard(it)
      }
    } else {
      Log.d(SelectPaymentFragment::class.java.toString(), "SetCardResultLauncher data is null")
      viewModel.fetchCreditCards()
    }
  }

  override fun toolbarConfig(): ToolbarConfig {
    return ToolbarConfig("Select Payment Method", RayToolbar.Type.MAIN, true)
  }

  override fun getGAName() = "Select Payment Screen"

  override fun onCreate(savedInstanceState: Bundle?) {
    // Arguments are read before super.onCreate. Both fields stay null when no arguments were set.
    arguments?.let {
      paymentMethods = it.getIntegerArrayList(ARG_PAYMENT_METHODS)
      selectedPaymentMethod = it.getParcelable(ARG_SELECTED_PAYMENT_METHOD)
    }

    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentSelectPaymentBinding.inflate(inflater, container, false)
    _binding.viewModel = viewModel
    _binding.lifecycleOwner = viewLifecycleOwner

    setupRecyclerAndObservers()

    return _binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // This runs after setupRecyclerAndObservers in onCreateView, so the observers are already
    // attached when the ids arrive.
    viewModel.setPaymentMethods(paymentMethods)
  }

  private fun goToSelectCardScreen() {
    val intent = Intent(requireContext(), CreditCardActivity::class.java)
    // creditCards holds a pair whose first item is the card list. A null list puts a null extra.
    val cardsArray = viewModel.creditCards.value?.first?.toTypedArray()
    intent.putExtra("CREDIT_CARDS", cardsArray)
    startForCardSelectionResult.launch(intent)
  }

  override fun onDestroy() {
    // A null result is posted only when the adapter has no selection; a chosen method was already
    // posted by the selection listener.
    if (adapter.selectedPaymentMethod == null) {
      parentFragmentManager.setFragmentResult(
        PAYMENT_REQUEST_KEY,
        bundleOf(
          PAYMENT_REQUEST_BUNDLE to null
        )
      )
    }
    super.onDestroy()
  }

  private fun setupRecyclerAndObservers() {
    adapter = PaymentMethodAdapter(
      PaymentMethodListener(
        { selectedMethod ->
          if (selectedMethod != null && selectedMethod.paymentType == PaymentType.CARD &&
            selectedMethod.displayInfo.isNullOrEmpty()
          ) {
            goToSelectCardScreen()
          } else {
            // Saves the choice as the default, posts it to the parent, then leaves this screen
            // through back navigation.
            S.prefs.setDefaultPaymentMethod(selectedMethod)
            parentFragmentManager.setFragmentResult(
              PAYMENT_REQUEST_KEY, bundleOf(
                PAYMENT_REQUEST_BUNDLE to
                    selectedMethod
              )
            )
            requireActivity().onBackPressed()
          }
        },
        {
          NewCardActivity.launch(requireContext()) {
            // Passing true makes the creditCards observer read the pair's second flag as set, so
            // the first card becomes the default.
            viewModel.fetchCreditCards(true)
          }
        },
        { goToSelectCardScreen() }),
      selectedPaymentMethod
    )
    _binding.recycler.adapter = adapter

    viewModel.paymentMethods.observe(viewLifecycleOwner) {
      if (it != null) {
        adapter.addHeaderAndSubmitList(it)
      }
    }
    viewModel.creditCards.observe(viewLifecycleOwner) {
      val cards = it?.first
      // Example: with the flag false and cards [A, B], a saved default B is reselected. A saved
      // default that is not in the list, or no saved default, falls back to A and saves A as the
      // default.
      if (cards != null && cards.isNotEmpty()) {
        if (it.second) {
          S.prefs.setDefaultCreditCard(cards[0])
          viewModel.setSelectedCard(cards[0])
        } else {
          val defaultCard = S.prefs.getDefaultCreditCard()
          if (defaultCard != null && cards.contains(defaultCard)) {
            viewModel.setSelectedCard(defaultCard)
          } else {
            S.prefs.setDefaultCreditCard(cards[0])
            viewModel.setSelectedCard(cards[0])
          }
        }
      } else {
        // With no cards, a selected card method is cleared and the saved default method is
        // removed.
        viewModel.setSelectedCard(null)
        val selectedMethod = adapter.selectedPaymentMethod
        if (selectedMethod != null && selectedMethod.paymentType == PaymentType.CARD) {
          adapter.clearSelection()
          S.prefs.setDefaultPaymentMethod(null)
        }
      }
    }
  }

  companion object {
    @JvmStatic
    fun newInstance(paymentMethods: List<Int>, paymentMethod: PaymentMethod?) =
      SelectPaymentFragment().apply {
        arguments = Bundle().apply {
          // The list is copied because putIntegerArrayList takes an ArrayList.
          putIntegerArrayList(ARG_PAYMENT_METHODS, ArrayList(paymentMethods))
          putParcelable(ARG_SELECTED_PAYMENT_METHOD, paymentMethod)
        }
      }
  }
}
