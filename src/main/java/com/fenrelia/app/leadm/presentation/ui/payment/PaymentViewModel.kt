package com.fenrelia.app.leadm.presentation.ui.payment

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.remote.response.PaymentConfigResponse
import app.remote.response.PaymentDetailsResponse
import app.remote.response.WalletResponse
import app.resource.Event
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.requests.BankDetailsForm
import com.fenrelia.app.leadm.data.remote.requests.UserProPaymentRequest
import com.fenrelia.app.leadm.presentation.ui.postResources
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import repository.CompanyRepository
import repository.PaymentRepository
import repository.WalletRepository

/**
 * The wallet (balance, transactions, recharge and its check), the vendor's bank account for
 * customer payments and the payments made to it. Every payment call but initPayment answers
 * through [paymentDetailResult].
 */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val walletRepository: WalletRepository,
    private val paymentRepository: PaymentRepository,
    private val companyRepository: CompanyRepository,
) : ViewModel() {
    /** Razorpay reports to the activity, which posts the payment's order id here. */
    val sendRazorPaySuccessResponse = MutableLiveData<String?>()

    /**
     * Results come wrapped in Event, so each one is handled once even after observers re-attach.
     */
    private val _initPaymentResult = MutableLiveData<Event<Resource<PaymentDetailsResponse>>>()
    val initPaymentResult: LiveData<Event<Resource<PaymentDetailsResponse>>> = _initPaymentResult

    /**
     * Shared by many calls. An observer can tell which call answered only by which one it last
     * made.
     */
    private val _paymentDetailResult = MutableLiveData<Event<Resource<PaymentDetailsResponse>>>()
    val paymentDetailResult: LiveData<Event<Resource<PaymentDetailsResponse>>> = _paymentDetailResult

    private val _paymentConfigDetailsResult = MutableLiveData<Event<Resource<PaymentConfigResponse>>>()
    val paymentConfigDetailsResult: LiveData<Event<Resource<PaymentConfigResponse>>> = _paymentConfigDetailsResult

    /**
     * Balance and transactions have separate streams, so loading both at once does not let one
     * answer overwrite the other.
     */
    private val _walletBalanceResult = MutableLiveData<Event<Resource<WalletResponse>>>()
    val walletBalanceResult: LiveData<Event<Resource<WalletResponse>>> = _walletBalanceResult

    private val _walletTransactionsResult = MutableLiveData<Event<Resource<WalletResponse>>>()
    val walletTransactionsResult: LiveData<Event<Resource<WalletResponse>>> = _walletTransactionsResult

    /**
     * The only payment call with its own stream. Its answer never mixes with the others on
     * paymentDetailResult.
     */
    fun initPayment(companyId: Long, orderId: String, amount: Double, paymentGateway: String, platform: String) =
        postResources(_initPaymentResult) {
            paymentRepository.initPayment(companyId, orderId, amount, paymentGateway, platform)
        }

    /** The service looks the transaction up by its ids; the screen's companyId is not sent. */
    fun paymentTransactionDetail(companyId: Long, transactionId: Long, orderId: String, paymentMode: String) =
        postResources(_paymentDetailResult) {
            paymentRepository.transactionDetail(transactionId, orderId, PLATFORM, paymentMode)
        }

    /**
     * Takes no company. The keys are the same for every screen that asks.
     */
    fun getPaymentConfigsKeysDetails() =
        postResources(_paymentConfigDetailsResult) { companyRepository.getPaymentConfigKeyDetails() }

    fun getPaymentGatewayDetails(companyId: Long) =
        postResources(_paymentDetailResult) { paymentRepository.getPaymentGatewayDetails(companyId) }

    fun addBankAccountDetails(bankDetailsForm: BankDetailsForm) =
        postResources(_paymentDetailResult) { paymentRepository.addBankAccountDetails(bankDetailsForm) }

    fun uploadBankAccountDocument(companyId: Long, file: File, fileName: String) =
        postResources(_paymentDetailResult) { paymentRepository.uploadBankAccountDocument(companyId, file, fileName) }

    fun getPaymentsForCompany(companyId: Long) =
        postResources(_paymentDetailResult) { paymentRepository.getPaymentsForCompany(companyId) }

    /**
     * Keyed by user, not by company.
     */
    fun getAllPayments(userId: Long) = postResources(_paymentDetailResult) { paymentRepository.getAllPayments(userId) }

    /**
     * Keyed by job, not by company.
     */
    fun getPaymentsForJob(jobId: Long) = postResources(_paymentDetailResult) { paymentRepository.getPaymentsForJob(jobId) }

    /** Asks the customer for a payment as a company order; the answer's text is the stringResponse. */
    fun initiateSubMerchantPayment(userProPayment: UserProPaymentRequest) =
        postResources(_paymentDetailResult) { paymentRepository.initiateSubMerchantPayment(userProPayment) }

    /** Sends the customer a payment link; the answer's text (the link) is the stringResponse. */
    fun initiateSubMerchantPaymentLink(userProPayment: UserProPaymentRequest) =
        postResources(_paymentDetailResult) { paymentRepository.initiateSubMerchantPaymentLink(userProPayment, PLATFORM) }

    fun getWalletBalance(companyId: Long) =
        postResources(_walletBalanceResult) { walletRepository.getWalletBalance(companyId) }

    fun getWalletTransactions(companyId: Long) =
        postResources(_walletTransactionsResult) { walletRepository.getWalletTransactions(companyId) }

    private companion object {
        /** The platform the payment calls name, as PaymentFragment sends it to initPayment. */
        const val PLATFORM = "ANDROID"
    }
}
