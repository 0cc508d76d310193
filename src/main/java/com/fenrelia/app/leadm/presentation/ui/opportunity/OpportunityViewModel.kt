package com.fenrelia.app.leadm.presentation.ui.opportunity

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.remote.response.PaymentDetailsResponse
import app.resource.Event
import app.resource.Resource
import com.fenrelia.app.leadm.presentation.ui.postResources
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import repository.PaymentRepository
import repository.WalletRepository

/**
 * The wallet recharge offered on an opportunity whose price the balance does not cover: the
 * recharge dialog starts the payment, OpportunityActivity posts Razorpay's answer, and the
 * transaction check lands in [opportunityData], which the opportunity screens also watch.
 */
@HiltViewModel
class OpportunityViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val walletRepository: WalletRepository,
    private val paymentRepository: PaymentRepository,
) : ViewModel() {
    /** Razorpay reports to the activity, which posts the payment's order id here. */
    val sendRazorPaySuccessResponse = MutableLiveData<String?>()

    /**
     * Kept apart from opportunityData so a starting payment and a transaction check never reach
     * each other's observer.
     */
    private val _initPaymentResult = MutableLiveData<Event<Resource<PaymentDetailsResponse>>>()
    val initPaymentResult: LiveData<Event<Resource<PaymentDetailsResponse>>> = _initPaymentResult

    /** The recharge's transaction check (paymentTransactionDetail). */
    private val _opportunityData = MutableLiveData<Event<Resource<PaymentDetailsResponse>>>()
    val opportunityData: LiveData<Event<Resource<PaymentDetailsResponse>>> = _opportunityData

    /**
     * amount is in rupees; only the checkout options receive it in paise. orderId is the caller's
     * own; the gateway's order id comes back in the response.
     */
    fun initPayment(companyId: Long, orderId: String, amount: Double, paymentGateway: String, platform: String) =
        postResources(_initPaymentResult) {
            paymentRepository.initPayment(companyId, orderId, amount, paymentGateway, platform)
        }

    /** The service looks the transaction up by its ids; the dialog's companyId is not sent. */
    fun paymentTransactionDetail(companyId: Long, transactionId: Long, orderId: String, paymentMode: String) =
        postResources(_opportunityData) {
            // orderId here is the one the checkout reported, not the id passed to initPayment.
            paymentRepository.transactionDetail(transactionId, orderId, PLATFORM, paymentMode)
        }

    private companion object {
        /** The platform the payment calls name, as the screens send it to initPayment. */
        const val PLATFORM = "ANDROID"
    }
}
