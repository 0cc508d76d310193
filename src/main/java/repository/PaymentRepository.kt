/*
 * Declares payment calls keyed by company, user, job or transaction. Each answers with a
 * PaymentDetailsResponse wrapped in Resource and delivered through a Flow.
 */
package repository

import app.remote.response.PaymentDetailsResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.requests.BankDetailsForm
import com.fenrelia.app.leadm.data.remote.requests.UserProPaymentRequest
import kotlinx.coroutines.flow.Flow
import java.io.File

/**
 * Wallet recharge payments, the vendor's bank account for customer payments, the customer
 * payments made to it, and the payments asked of a customer (an order or a payment link).
 */
interface PaymentRepository {
    suspend fun initPayment(companyId: Long, orderId: String, amount: Double, paymentMode: String, platformType: String): Flow<Resource<PaymentDetailsResponse>>
    /**
     * Takes platformType before paymentMode, while initPayment takes paymentMode before
     * platformType. Both are Strings, so swapped arguments still compile.
     */
    suspend fun transactionDetail(transactionId: Long, orderId: String, platformType: String, paymentMode: String): Flow<Resource<PaymentDetailsResponse>>
    suspend fun getPaymentGatewayDetails(companyId: Long): Flow<Resource<PaymentDetailsResponse>>
    suspend fun addBankAccountDetails(bankDetailsForm: BankDetailsForm): Flow<Resource<PaymentDetailsResponse>>
    /**
     * The file travels with a separate fileName, so the name sent need not match the file's own
     * name.
     */
    suspend fun uploadBankAccountDocument(companyId: Long, file: File, fileName: String): Flow<Resource<PaymentDetailsResponse>>
    suspend fun getPaymentsForCompany(companyId: Long): Flow<Resource<PaymentDetailsResponse>>
    suspend fun getAllPayments(userId: Long): Flow<Resource<PaymentDetailsResponse>>
    suspend fun getPaymentsForJob(jobId: Long): Flow<Resource<PaymentDetailsResponse>>
    suspend fun initiateSubMerchantPayment(userProPayment: UserProPaymentRequest): Flow<Resource<PaymentDetailsResponse>>
    /**
     * Same request as initiateSubMerchantPayment plus a platformType, for the payment-link form of
     * the request.
     */
    suspend fun initiateSubMerchantPaymentLink(userProPayment: UserProPaymentRequest, platformType: String): Flow<Resource<PaymentDetailsResponse>>
}
