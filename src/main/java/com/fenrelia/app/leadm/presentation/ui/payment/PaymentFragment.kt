/*
 * Runs the wallet recharge screen: the user picks or types an amount, and a valid amount of at
 * least 5000 is sent with a generated order id to the view model to start a payment. The fields
 * returned by that request decide the checkout. An access token opens the Paytm transaction;
 * otherwise a long payment link opens through an ACTION_VIEW intent. An order token also starts
 * Cashfree drop checkout, and a receipt id with a key and order id opens Razorpay. Most completion
 * paths call checkPaymentStatus with the transactionId saved from the init response, and
 * observeTransactionDetails turns the returned order status into a success, failure or pending
 * message. The amount, paymentMode, orderId and transactionId fields carry state between these
 * steps, and the payment config loaded at view creation can hide provider buttons.
 */
package com.fenrelia.app.leadm.presentation.ui.payment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.cashfree.pg.core.api.CFPaymentGatewayService
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.ui.api.CFDropCheckoutPayment
import com.cashfree.pg.ui.api.CFPaymentComponent
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Payment
import com.fenrelia.app.leadm.data.remote.model.PaymentConfig
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.paytm.pgsdk.TransactionManager
import com.razorpay.Checkout
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.WalletRechargeBinding
import app.dialog.DialogHelper
import logging.Logger
import network.NetworkCallback
import app.resource.ContactUtils
import app.resource.DateUtils
import app.resource.Status
import java.util.Date
import org.json.JSONObject

/**
 * Hilt's generated Hilt_PaymentFragment extends the BaseFragment named in the annotation. The
 * fragment is also the Cashfree checkout callback, which onViewCreated registers.
 */
@AndroidEntryPoint(BaseFragment::class)
class PaymentFragment :
    Hilt_PaymentFragment(R.layout.fragment_payment),
    CFCheckoutResponseCallback {

    /**
     * Assigned in onViewCreated. The click handlers bound in onResume and the config observer both
     * read it, so it must be set before they run.
     */
    private lateinit var binding: WalletRechargeBinding
    /**
     * Set to "UPI", "CARD" or an empty string by the recharge buttons before initPaytmPayment. The
     * same value is sent as the gateway to initPayment and later as paymentMode to the status
     * lookup.
     */
    private var paymentMode: String? = null
    /**
     * Null until an init response arrives. The Paytm response path force-unwraps it, while the
     * Cashfree and Razorpay paths skip the status check when it is null.
     */
    private var transactionId: Long? = null
    /**
     * Rupee amount. The recharge buttons reparse it from the text field, and startPayment converts
     * it to paise.
     */
    private var amount: Double? = null
    /**
     * Request code handed to Paytm's startTransaction.
     */
    private val activityRequestCode = 2
    /**
     * Generated in startPaymentRequest and reused to launch Paytm and Cashfree. Razorpay uses the
     * order id from the response instead.
     */
    private var orderId: String? = ""
    /**
     * Environment for every Cashfree session built in doDropCheckoutPayment.
     */
    private var cfEnvironment = CFSession.Environment.PRODUCTION

    /**
     * Latest config from the server. It is only used to decide which recharge buttons stay
     * visible.
     */
    private var paymentConfig: PaymentConfig? = null

    /**
     * Asks the view model for the transaction detail. The answer comes back through
     * paymentDetailResult to observeTransactionDetails. The call is silently skipped when
     * companyId is null, but the default companyId of -1L is not null, so the request still goes
     * out with -1 unless the value has been changed.
     */
    private fun checkPaymentStatus(
        transactionId: Long,
        orderId: String
    ) {
        companyId?.let {
            paymentViewModel.paymentTransactionDetail(
                companyId = it,
                transactionId = transactionId,
                orderId = orderId,
                paymentMode = paymentMode!!
            )
        }
    }

    /**
     * Starts Cashfree drop checkout for the session token from the init response, limited to card,
     * UPI, wallet and net banking. The outcome comes back through onPaymentVerify or
     * onPaymentFailure, because onViewCreated registered this fragment as the checkout callback.
     */
    private fun doDropCheckoutPayment(token: String, orderId: String) {
        val cfSession = CFSession.CFSessionBuilder().setEnvironment(cfEnvironment).setPaymentSessionID(
            token
        ).setOrderId(orderId).build()
        val cfPaymentModes = CFPaymentComponent.CFPaymentComponentBuilder()
            .add(CFPaymentComponent.CFPaymentModes.CARD).add(CFPaymentComponent.CFPaymentModes.UPI)
            .add(CFPaymentComponent.CFPaymentModes.WALLET)
            .add(CFPaymentComponent.CFPaymentModes.NB)
            .build()

        // Bar and button colours come from the app theme resources, while both text colours are
        // fixed to black.
        val theme = CFTheme.CFThemeBuilder().setNavigationBarBackgroundColor(
            resources.getString(R.color.md_theme_light_primary)
        ).setNavigationBarTextColor(resources.getString(R.color.md_theme_light_onPrimary))
            .setButtonBackgroundColor(
                resources.getString(R.color.md_theme_light_primary)
            ).setButtonTextColor(resources.getString(R.color.md_theme_light_onPrimary))
            .setPrimaryTextColor("#000000")
            .setSecondaryTextColor("#000000")
            .build()

        val cfDropCheckoutPayment = CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
            .setSession(cfSession)
            .setCFUIPaymentModes(cfPaymentModes)
            .setCFNativeCheckoutUITheme(theme)
            .build()
        // activity!! throws if the fragment is detached when the token arrives.
        CFPaymentGatewayService.getInstance().doPayment(activity!!, cfDropCheckoutPayment)
    }

    /**
     * The preset buttons only fill the text field and the amount field. The recharge buttons
     * reparse the field, so whatever text is there when recharging is charged. For example, 5000.0
     * is shown as "5000.0" and parses back to 5000.0.
     */
    private fun onClickBtn5000() {
        binding.btn5000.setOnClickListener {
            amount = 5000.0
            binding.etPaymentAmount.setText("" + amount.toString())
        }
    }

    private fun onClickBtn10000() {
        binding.btn10000.setOnClickListener {
            amount = 10000.0
            binding.etPaymentAmount.setText("" + amount.toString())
        }
    }

    private fun onClickBtn20000() {
        binding.btn20000.setOnClickListener {
            amount = 20000.0
            binding.etPaymentAmount.setText("" + amount.toString())
        }
    }

    /**
     * All three recharge buttons run the same check. Text that does not parse gets a field error,
     * an amount below 5000 gets a toast, and any other amount sets the mode and starts
     * initialisation. For example, "abc" gives the error, "4999.5" gives the toast, and "5000"
     * passes because the test is strictly less than.
     */
    private fun onClickRecharge() {
        binding.btnUpiRecharge.setOnClickListener {
            val amt = binding.etPaymentAmount.text.toString()
            if (amt.toDoubleOrNull() == null) {
                binding.etPaymentAmount.error = "Please enter the valid amount"
            } else {
                amount = amt.toDouble()
                if (amount!! < 5000) {
                    Toast.makeText(
                        activity, "Minimum rechargeable amount is Rs.5000 and above",
                        Toast.LENGTH_LONG
                    )
                        .show()
                } else {
                    paymentMode = "UPI"
                    initPaytmPayment()
                }
            }
        }

        binding.btnCardRecharge.setOnClickListener {
            val amt = binding.etPaymentAmount.text.toString()
            if (amt.toDoubleOrNull() == null) {
                binding.etPaymentAmount.error = "Please enter the valid amount"
            } else {
                amount = amt.toDouble()
                if (amount!! < 5000) {
                    Toast.makeText(
                        activity, "Minimum rechargeable amount is Rs.5000 and above",
                        Toast.LENGTH_LONG
                    )
                        .show()
                } else {
                    paymentMode = "CARD"
                    initPaytmPayment()
                }
            }
        }
        binding.btnInstamojoRecharge.setOnClickListener {
            val amt = binding.etPaymentAmount.text.toString()
            if (amt.toDoubleOrNull() == null) {
                binding.etPaymentAmount.error = "Please enter the valid amount"
            } else {
                amount = amt.toDouble()
                if (amount!! < 5000) {
                    Toast.makeText(
                        activity, "Minimum rechargeable amount is Rs.5000 and above",
                        Toast.LENGTH_LONG
                    )
                        .show()
                } else {
                    // The third button passes an empty mode. It still reaches initPayment as the
                    // gateway and the status lookup as the payment mode.
                    paymentMode = ""
                    initPaytmPayment()
                }
            }
        }
    }

    /**
     * Opens Razorpay checkout with the key and order id from the init response. The amount is
     * multiplied by 100 and truncated by toInt, so 5000.0 becomes 500000 paise and 1234.567
     * becomes 123456.
     */
    private fun startPayment(orderId: String, paymentModeKey: String) {
        Checkout.preload(activity)
        val checkout = Checkout()
        checkout.setKeyID(paymentModeKey)
        val amountInPaise = (amount!! * 100).toInt()
        val options = JSONObject().put("currency", "INR").put("amount", amountInPaise).put("order_id", orderId)
        checkout.open(activity, options)
    }

    /**
     * Builds a fresh order id from a fixed prefix and the current time formatted by DateUtils,
     * then requests initialisation. The platform is always "ANDROID". The result is delivered to
     * the observer set up in observePayment.
     */
    private fun startPaymentRequest(companyId: Long, paymentMode: String) {
        orderId = "HTR" + DateUtils.getTimestampFormat().format(Date())
        paymentViewModel.initPayment(
            companyId = companyId,
            orderId = orderId!!,
            amount = amount!!,
            paymentGateway = paymentMode,
            platform = "ANDROID"
        )
    }

    /**
     * Click listeners and the init-result observer are set up here, not in onViewCreated, so they
     * are registered again on every resume. The init-result observer uses the fragment itself as
     * its lifecycle owner.
     */
    override fun onResume() {
        super.onResume()
        onClickBtn5000()
        onClickBtn10000()
        onClickBtn20000()
        onClickRecharge()
        observePayment()
    }

    /**
     * The Cashfree callback is registered before any checkout can start. The status and Razorpay
     * observers are attached to the view lifecycle before the config fetch begins.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = WalletRechargeBinding.bind(view)
        // A null walletBalance would display as the text "null".
        binding.mvWalletBalance.text = walletBalance.toString()
        CFPaymentGatewayService.getInstance().setCheckoutCallback(this)
        observeTransactionDetails()
        observeRazorpayPayment()
        fetchPaymentConfigKeyDetails()
    }

    /**
     * Loads the payment config only after the connectivity check succeeds. Retry calls this method
     * again, and the config observer is attached inside onSuccess.
     */
    private fun fetchPaymentConfigKeyDetails() {
        ContactUtils.checkInternet(
            requireActivity(),
            object : NetworkCallback {
                override fun onFailure() {
                    // Uses a Snackbar while the view exists and falls back to a toast on the
                    // context otherwise.
                    view?.let { Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show() }
                        ?: kotlin.run {
                            Toast.makeText(
                                context,
                                "No internet Connection",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                }

                override fun onRetry() {
                    fetchPaymentConfigKeyDetails()
                }

                override fun onSuccess() {
                    paymentViewModel.getPaymentConfigsKeysDetails()
                    observePaymentConfigKeyDetails()
                }
            }
        )
    }

    /**
     *
     * Checks the connection and then starts a payment request for the stored company id
     */
    private fun initPaytmPayment() {
        // Starts the request for whichever paymentMode the pressed button set. Retry repeats the
        // whole check.
        ContactUtils.checkInternet(
            activity!!,
            object : NetworkCallback {
                override fun onRetry() {
                    initPaytmPayment()
                }

                override fun onSuccess() {
                    // Nothing happens if companyId is null.
                    companyId?.let {
                        startPaymentRequest(
                            companyId = it,
                            paymentMode = paymentMode!!
                        )
                    }
                }
            }
        )
    }

    /**
     * Paytm flow. If the token is missing or empty, or the amount is null, the user sees a toast
     * and nothing is launched. Otherwise the order carries the generated orderId, the merchant id
     * resource, the token, the amount as text (5000.0 becomes "5000.0") and a callback URL that is
     * the callback_url resource followed by the order id.
     */
    private fun startPaytmPayment(payment: Payment, orderId: String) {
        if (payment.accessToken == null || payment.accessToken == "" || amount == null) {
            Toast.makeText(
                activity, "Payment not initialised!! Please try again",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        val callBackUrl = resources.getString(R.string.callback_url) + orderId
        val paymentBuilder = PaytmOrder(
            orderId,
            resources.getString(R.string.test_merchant_id),
            payment.accessToken,
            amount.toString(),
            callBackUrl
        )
        // Payment init
        val paytmPG = TransactionManager(
            paymentBuilder,
            object : PaytmPaymentTransactionCallback {
                // Checks status using the ORDERID from Paytm's bundle and the saved transactionId.
                // Both are force-unwrapped, and a null bundle skips the check.
                override fun onTransactionResponse(inResponse: Bundle?) {
                    inResponse?.let {
                        checkPaymentStatus(
                            transactionId = transactionId!!,
                            inResponse.getString("ORDERID")!!
                        )
                    }
                }

                // This callback and the error and cancel callbacks below only log. They start no
                // status check and show the user no message.
                override fun networkNotAvailable() {
                    Logger.debug("network not available ")
                }

                override fun onErrorProceed(p0: String) {
                    Logger.debug(" onErrorProcess " + p0.toString())
                }

                fun clientAuthenticationFailed(p0: String) {
                    Logger.debug("Clientauth " + p0.toString())
                }

                override fun someUIErrorOccurred(p0: String) {
                    Logger.debug(" UI error " + p0.toString())
                }

                override fun onErrorLoadingWebPage(p0: Int, p1: String, p2: String) {
                    Logger.debug(" error loading web " + p1.toString() + "--" + p2.toString())
                }

                fun onBackPressedCancelTransaction() {
                    Logger.debug("backPress ")
                }

                override fun onTransactionCancel(p0: String, p1: Bundle?) {
                    Logger.debug(" transaction cancel " + p0.toString())
                }
            }
        )
        // Keeps the transaction inside the SDK instead of handing it to the Paytm app, showing the
        // page whose URL comes from the payment_url resource.
        paytmPG.setAppInvokeEnabled(false)
        paytmPG.setShowPaymentUrl(resources.getString(R.string.payment_url))
        paytmPG.startTransaction(requireActivity(), activityRequestCode)
    }

    /**
     * Cashfree success callback. It checks status with the order id Cashfree returns, and does
     * nothing if no transactionId was saved.
     */
    override fun onPaymentVerify(orderID: String) {
        transactionId?.let {
            checkPaymentStatus(transactionId = transactionId!!, orderId = orderID)
        }
    }

    /**
     * Every Cashfree failure is shown as a cancellation, and the error details are not displayed.
     */
    override fun onPaymentFailure(p0: CFErrorResponse?, p1: String?) {
        Toast.makeText(context, "Payment Cancelled", Toast.LENGTH_LONG).show()
    }

    /**
     * In SUCCESS, the access-token and payment-link branches exclude each other. The order-token
     * and receipt checks after them are independent, so a response with several of these fields
     * launches several flows.
     */
    private fun observePayment() {
        paymentViewModel.initPaymentResult
            .observe(
                this,
                Observer { event ->
                    event.getContentIfNotHandled()?.let {
                        when (it.status) {
                            Status.SUCCESS -> {
                                DialogHelper.dismissLoading()
                                val paymentResponse = it.data
                                val payment = paymentResponse?.paymentResponse
                                // Saved before any checkout starts so that later status checks can
                                // send it.
                                transactionId = payment?.transactionId

                                if (payment?.accessToken != null) {
                                    startPaytmPayment(payment, orderId!!)
                                } else if (!payment?.longPaymentLink.isNullOrEmpty()) {
                                    val uri = Uri.parse(payment?.longPaymentLink)
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            uri
                                        )
                                    )
                                }

                                payment?.orderToken?.let {
                                    doDropCheckoutPayment(it, orderId!!)
                                }

                                // Razorpay starts only when receiptId, paymentModeKey and orderId
                                // are all present in the response.
                                payment?.receiptId?.let {
                                    if (payment?.paymentModeKey != null) {
                                        payment.orderId?.let {
                                            startPayment(
                                                payment.orderId!!,
                                                payment.paymentModeKey!!
                                            )
                                        }
                                    }
                                }
                            }
                            // Hides the loader and logs the message. The server error dialog is
                            // shown only while a context exists; otherwise return@Observer leaves
                            // the handler.
                            Status.ERROR -> {
                                DialogHelper.dismissLoading()
                                Logger.error("error...")
                                Logger.error(it.message)
                                it.data?.let {
                                    it.errorResponse?.let {
                                        DialogHelper.handleErrorResponse(
                                            it,
                                            context ?: return@Observer
                                        )
                                    }
                                }
                            }
                            Status.LOADING -> {
                                Logger.debug("loading...")
                                DialogHelper.showLoading(context, "Loading...", false)
                            }
                        }
                    }
                }
            )
    }

    /**
     * A provider button is hidden only when its flag equals exactly "false". A null config, a
     * missing flag or "False" leaves the button visible. Nothing here makes a hidden button
     * visible again.
     */
    private fun observePaymentConfigKeyDetails() {
        paymentViewModel.paymentConfigDetailsResult
            .observe(
                viewLifecycleOwner,
                Observer { event ->
                    event.getContentIfNotHandled()?.let {
                        when (it.status) {
                            Status.SUCCESS -> {
                                val paymentConfigResponse = it.data
                                paymentConfig = paymentConfigResponse?.paymentConfigResponse
                                if (paymentConfig?.displayUpiPaymentProvider == "false") {
                                    binding.btnUpiRecharge.visibility = View.GONE
                                }
                                if (paymentConfig?.displayCardPaymentProvider == "false") {
                                    binding.btnCardRecharge.visibility = View.GONE
                                }
                                if (paymentConfig?.displayInstamojoPaymentProvider == "false") {
                                    binding.btnInstamojoRecharge.visibility = View.GONE
                                }
                                DialogHelper.dismissLoading()
                            }
                            Status.ERROR -> {
                                DialogHelper.dismissLoading()
                                Logger.error("error...")
                                Logger.error(it.message)
                                it.data?.let {
                                    it.errorResponse?.let {
                                        // requireContext throws if the fragment is no longer
                                        // attached.
                                        DialogHelper.handleErrorResponse(it, requireContext())
                                    }
                                }
                            }
                            Status.LOADING -> {
                                Logger.debug("loading...")
                                DialogHelper.showLoading(context, "Loading", false)
                            }
                        }
                    }
                }
            )
    }

    /**
     *
     * Checks the transaction status once a Razorpay payment has succeeded
     */
    private fun observeRazorpayPayment() {
        // The LiveData carries the Razorpay order id. After the status check it is reset to null,
        // and null values are ignored, so a later re-observation does not check the same order
        // again. If no transactionId exists yet, the value is left in place.
        paymentViewModel.sendRazorPaySuccessResponse
            .observe(
                viewLifecycleOwner,
                Observer<String?> {
                    it?.let { razorpayOrderId ->
                        transactionId?.let {
                            checkPaymentStatus(
                                transactionId = transactionId!!,
                                orderId = razorpayOrderId
                            )
                            paymentViewModel.sendRazorPaySuccessResponse
                                .value = null
                        }
                    }
                }
            )
    }

    /**
     *
     *  Once payment is done, this method would be used
     *
     */
    private fun observeTransactionDetails() {
        // A null order status is reported as a fetch failure. Any status containing "TXN_SUCCESS"
        // or "PAID" is normalised to "SUCCESS" before the checks below. For example, "PAID" shows
        // the success toast and leaves the screen, "TXN_FAILURE" shows failed, and "PENDING" shows
        // pending.
        paymentViewModel.paymentDetailResult
            .observe(
                viewLifecycleOwner,
                Observer { event ->
                    event.getContentIfNotHandled()?.let {
                        when (it.status) {
                            Status.SUCCESS -> {
                                DialogHelper.dismissLoading()
                                val paymentDetailsResponse = it.data
                                val status =
                                    paymentDetailsResponse?.paymentDetailResponse
                                        ?.orderStatus
                                if (status == null) {
                                    // Failure case
                                    Toast.makeText(
                                        activity,
                                        "Failed to fetch the Transaction status",
                                        Toast.LENGTH_LONG
                                    ).show()
                                    return@Observer
                                }
                                val formattedStatus =
                                    if (status.contains(
                                            "TXN_SUCCESS"
                                        ) ||
                                        status.contains("PAID")
                                    ) {
                                        "SUCCESS"
                                    } else {
                                        status
                                    }
                                // Any status containing "SUCCESS" counts as success and one
                                // containing "FAIL" (such as "TXN_FAILURE") as failed. Everything
                                // else is reported as pending.
                                if (formattedStatus.contains("SUCCESS")) {
                                    Toast.makeText(
                                        activity,
                                        "Transaction Successful for id - " +
                                            paymentDetailsResponse!!.paymentDetailResponse
                                                ?.transactionId,
                                        Toast.LENGTH_LONG
                                    )
                                        .show()
                                    // The screen is closed only after a success. Failed and
                                    // pending results keep the user here.
                                    findNavController().popBackStack()
                                } else if (formattedStatus.contains("FAIL")) {
                                    Toast.makeText(activity, "Transaction failed", Toast.LENGTH_LONG).show()
                                } else {
                                    Toast.makeText(
                                        activity, "Transaction still pending",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                            Status.ERROR -> {
                                Logger.error("error...")
                                Logger.error(it.message)
                                DialogHelper.dismissLoading()
                                it.data?.let {
                                    it.errorResponse?.let {
                                        DialogHelper.handleErrorResponse(
                                            it,
                                            context ?: return@Observer
                                        )
                                    }
                                }
                            }
                            Status.LOADING -> {
                                Logger.debug("loading...")
                                DialogHelper.showLoading(context, "Loading", false)
                            }
                        }
                    }
                }
            )
    }

    /**
     * These values are static, so they are shared by every instance and last for the whole
     * process. onViewCreated reads walletBalance, and the payment request and status methods read
     * companyId.
     */
    companion object {
        var walletBalance: String? = "0"
        var companyId: Long? = -1L
    }

    /**
     * Left empty; this event changes nothing on this screen.
     */
    override fun onUserCanceled(p0: Int) {
    }

    /**
     * Left empty as well.
     */
    override fun onConnectionEstablished(p0: Int) {
    }
}
