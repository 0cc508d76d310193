package repository

import app.remote.response.PaymentDetailsResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.requests.BankDetailsForm
import kotlinx.coroutines.flow.Flow
import java.io.File

/**
 * Wallet recharge payments, the vendor's bank account for customer payments, and the customer
 * payments made to it.
 */
interface PaymentRepository {
    suspend fun initPayment(companyId: Long, orderId: String, amount: Double, paymentMode: String, platformType: String): Flow<Resource<PaymentDetailsResponse>>
    suspend fun transactionDetail(transactionId: Long, orderId: String, platformType: String, paymentMode: String): Flow<Resource<PaymentDetailsResponse>>
    suspend fun getPaymentGatewayDetails(companyId: Long): Flow<Resource<PaymentDetailsResponse>>
    suspend fun addBankAccountDetails(bankDetailsForm: BankDetailsForm): Flow<Resource<PaymentDetailsResponse>>
    suspend fun uploadBankAccountDocument(companyId: Long, file: File, fileName: String): Flow<Resource<PaymentDetailsResponse>>
    suspend fun getPaymentsForCompany(companyId: Long): Flow<Resource<PaymentDetailsResponse>>
    suspend fun getAllPayments(userId: Long): Flow<Resource<PaymentDetailsResponse>>
    suspend fun getPaymentsForJob(jobId: Long): Flow<Resource<PaymentDetailsResponse>>
}
