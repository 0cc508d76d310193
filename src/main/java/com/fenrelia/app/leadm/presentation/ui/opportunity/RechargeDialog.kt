/*
 * Runs a wallet recharge from start to outcome. A UPI or card tap asks the activity's
 * OpportunityViewModel to start a payment. That result either opens Razorpay's checkout or a
 * payment link. A later status check's result closes the dialog when the order is paid. The fields
 * companyId, name, paymentMode and transactionId carry the state between these steps. setData has
 * to run before the dialog is shown, and transactionId exists only after the start result arrives.
 * The fields are written to the instance Bundle and read back from it, so a recreated dialog can
 * still recharge and check. Both results come through LiveData events, and an observer ignores an
 * event whose contentIfNotHandled is null.
 */
package com.fenrelia.app.leadm.presentation.ui.opportunity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.dialog.DialogHelper
import app.dialog.MoneyFormatter
import app.resource.DateUtils
import app.resource.Status
import app.ui.binding.TopUpDialogBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Payment
import com.razorpay.Checkout
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import logging.Logger
import org.json.JSONObject

/**
 * Offered when the wallet does not cover an opportunity: recharges the minimum amount by UPI or
 * card through Razorpay's checkout. The checkout reports to OpportunityActivity; the opportunity
 * screen then calls [checkRazorpayPaymentStatus], and only a transaction the backend reports paid
 * counts as a recharge.
 */
@AndroidEntryPoint(DialogFragment::class)
class RechargeDialog : Hilt_RechargeDialog() {
    /**
     * Inflated in onCreateView, so it may only be touched from onCreateView onwards.
     */
    private lateinit var binding: TopUpDialogBinding
    /**
     * Scoped to the host activity, so the activity and this dialog share one instance: the
     * requests made here and the results observed here go through it.
     */
    private val opportunityViewModel: OpportunityViewModel by activityViewModels()
    /**
     * Null until setData or a restore sets it; recharge and checkRazorpayPaymentStatus both return
     * without doing anything while it is null.
     */
    private var companyId: Long? = null
    private var name: String? = null
    /**
     * Set on each tap, before the payment starts, because the status check sends it along with the
     * transaction.
     */
    private var paymentMode: String? = null
    /**
     * Comes from the start-payment result and stays null until then, so a status check that
     * arrives earlier is skipped.
     */
    private var transactionId: Long? = null

    /**
     * Returns the same instance, so it can start a chain such as create().setData(id, name).
     */
    fun create(): RechargeDialog = this

    /**
     * Must be called before the dialog is shown, since onViewCreated reads name and recharge needs
     * companyId; returns this for chaining.
     */
    fun setData(companyId: Long, name: String): RechargeDialog {
        this.companyId = companyId
        this.name = name
        return this
    }

    /** A dialog the system recreates (after a rotation, say) gets back what [setData] and a started recharge gave it. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation there is no Bundle, so the values setData gave are kept as they are.
        savedInstanceState ?: return
        // Bundle.getLong gives 0 for a missing key; the containsKey check keeps "never set" as
        // null rather than a company id of 0.
        companyId = savedInstanceState.takeIf { it.containsKey(COMPANY_ID) }?.getLong(COMPANY_ID)
        name = savedInstanceState.getString(NAME)
        paymentMode = savedInstanceState.getString(PAYMENT_MODE)
        transactionId = savedInstanceState.takeIf { it.containsKey(TRANSACTION_ID) }?.getLong(TRANSACTION_ID)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The Longs are written only when set, so the containsKey checks in onCreate restore an
        // unset value as null.
        companyId?.let { outState.putLong(COMPANY_ID, it) }
        outState.putString(NAME, name)
        outState.putString(PAYMENT_MODE, paymentMode)
        transactionId?.let { outState.putLong(TRANSACTION_ID, it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TopUpDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTopupDesc.text =
            getString(R.string.recharge_to_connect, name, MoneyFormatter.formatMoney(RECHARGE_AMOUNT))
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnTopUpUpi.setOnClickListener { recharge("UPI") }
        binding.btnTopUpCard.setOnClickListener { recharge("CARD") }
        // Both observers are tied to viewLifecycleOwner, so they stop with the view and are
        // registered again each time the view is created.
        observeInitPayment()
        observeTransaction()
    }

    private fun recharge(mode: String) {
        val id = companyId ?: return
        paymentMode = mode
        // The order id is "HTR" plus the current time in DateUtils' timestamp format, so two
        // recharges whose time formats to the same text get the same id.
        val orderId = "HTR" + DateUtils.getTimestampFormat().format(Date())
        opportunityViewModel.initPayment(id, orderId, RECHARGE_AMOUNT, mode, "ANDROID")
    }

    /** Razorpay's answer for the recharge started here; nothing is checked before one started. */
    fun checkRazorpayPaymentStatus(response: String) {
        val id = companyId ?: return
        val transaction = transactionId ?: return
        // A missing mode is sent as an empty string.
        opportunityViewModel.paymentTransactionDetail(id, transaction, response, paymentMode ?: "")
    }

    private fun startRazorpay(payment: Payment) {
        Checkout.preload(activity)
        val checkout = Checkout()
        checkout.setKeyID(payment.paymentModeKey)
        // The amount is in the currency's smallest unit: 5000.0 × 100 = 500000 paise. The key and
        // the order id come from the server's payment response.
        val options = JSONObject().put("currency", "INR")
            .put("amount", (RECHARGE_AMOUNT * 100).toInt()).put("order_id", payment.orderId)
        // Opens on the host activity, so the checkout's answer goes to the activity and not to
        // this dialog.
        checkout.open(requireActivity(), options)
    }

    private fun observeInitPayment() {
        opportunityViewModel.initPaymentResult.observe(viewLifecycleOwner) { event ->
            val resource = event.contentIfNotHandled ?: return@observe
            when (resource.status) {
                Status.LOADING -> DialogHelper.showLoading(context, "Loading...", false)
                Status.SUCCESS -> {
                    DialogHelper.dismissLoading()
                    val payment = resource.data?.paymentResponse
                    // Set even when the response has no payment, which leaves it null; a later
                    // status check is then skipped.
                    transactionId = payment?.transactionId
                    // The path is chosen in this order: Razorpay needs receiptId, paymentModeKey
                    // and orderId all present. Otherwise a non-empty longPaymentLink opens in a
                    // browser through ACTION_VIEW. Otherwise the user only sees a toast.
                    if (payment?.receiptId != null && payment.paymentModeKey != null && payment.orderId != null) {
                        startRazorpay(payment)
                    } else if (!payment?.longPaymentLink.isNullOrEmpty()) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(payment?.longPaymentLink)))
                    } else {
                        Toast.makeText(context, "Payment not initialised!! Please try again", Toast.LENGTH_LONG).show()
                    }
                }
                Status.ERROR -> {
                    DialogHelper.dismissLoading()
                    Logger.error(resource.message)
                    // Only an error whose holder carries an errorResponse is shown through
                    // DialogHelper; the message is always logged.
                    resource.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
                }
            }
        }
    }

    private fun observeTransaction() {
        opportunityViewModel.opportunityData.observe(viewLifecycleOwner) { event ->
            val resource = event.contentIfNotHandled ?: return@observe
            when (resource.status) {
                Status.LOADING -> DialogHelper.showLoading(context, "Loading...", false)
                Status.SUCCESS -> {
                    DialogHelper.dismissLoading()
                    val detail = resource.data?.paymentDetailResponse
                    // The match is exact and case-sensitive. "PAID", "TXN_SUCCESS" and "SUCCESS"
                    // count as paid and close the dialog. Any other value containing "FAIL"
                    // reports a failure: "FAILED" gives "Transaction failed". Anything else, such
                    // as "CREATED", reads as pending.
                    when (detail?.orderStatus) {
                        null -> Toast.makeText(context, "Failed to fetch the Transaction status", Toast.LENGTH_LONG).show()
                        "PAID", "TXN_SUCCESS", "SUCCESS" -> {
                            Toast.makeText(context, "Transaction Successful for id - ${detail.transactionId}", Toast.LENGTH_LONG).show()
                            dismiss()
                        }
                        else -> Toast.makeText(
                            context,
                            if (detail.orderStatus?.contains("FAIL") == true) "Transaction failed" else "Transaction still pending",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                Status.ERROR -> {
                    DialogHelper.dismissLoading()
                    Logger.error(resource.message)
                    resource.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
                }
            }
        }
    }

    private companion object {
        /** The least the wallet is recharged by, as on the wallet's recharge screen. */
        const val RECHARGE_AMOUNT = 5000.0
        /**
         * Bundle keys used by onSaveInstanceState and onCreate.
         */
        const val COMPANY_ID = "companyId"
        const val NAME = "name"
        const val PAYMENT_MODE = "paymentMode"
        const val TRANSACTION_ID = "transactionId"
    }
}
