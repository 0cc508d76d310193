/*
 * Declares the money calls that PaymentRemoteSourceImpl implements. They start a payment and look
 * up its result, and they read and set a company's gateway and bank details. They list payments by
 * company, user or job, and they start payments to a sub-merchant, either directly or through a
 * link. Each call passes its arguments unchanged to the HtrServices method of the same name.
 */
package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.dto.PaymentDetailDTO
import com.fenrelia.app.leadm.data.remote.model.dto.PaymentInitDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProPaymentGatewayDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.model.dto.UserProPaymentDTO
import com.fenrelia.app.leadm.data.remote.requests.BankDetailsForm
import com.fenrelia.app.leadm.data.remote.requests.UserProPaymentRequest
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * The payment, bank account and transaction calls of HtrServices, each as a cold flow of the HTTP
 * response.
 */
interface PaymentRemoteSource {
    /**
     * amount is a Double. orderId, paymentMode and platformType are plain Strings that are not
     * checked before they are sent.
     */
    suspend fun initPayment(companyId: Long, amount: Double, orderId: String, paymentMode: String, platformType: String): Flow<Response<PaymentInitDTO>>
    /**
     * Here platformType comes before paymentMode, the reverse of initPayment. Both are Strings, so
     * swapping them would still compile.
     */
    suspend fun transactionDetail(transactionId: Long, orderId: String, platformType: String, paymentMode: String): Flow<Response<PaymentDetailDTO>>
    suspend fun getPaymentGatewayDetailsByProId(companyId: Long): Flow<Response<ProPaymentGatewayDTO>>
    /**
     * The form's proId is the company id. The answer has the same ProPaymentGatewayDTO shape as
     * getPaymentGatewayDetailsByProId.
     */
    suspend fun addVendorBankDetails(bankDetailsForm: BankDetailsForm): Flow<Response<ProPaymentGatewayDTO>>
    /**
     * file is one multipart part built by the caller. It is sent with the company id.
     */
    suspend fun uploadBankAccountDocument(companyId: Long, file: MultipartBody.Part): Flow<Response<StringDTO>>
    suspend fun getPaymentsForCompany(proId: Long): Flow<Response<UserProPaymentDTO>>
    /**
     * getPaymentsForCompany, getAllPayments and getAllPaymentsForJob all answer with a
     * UserProPaymentDTO, keyed by company, user or job id.
     */
    suspend fun getAllPayments(userId: Long): Flow<Response<UserProPaymentDTO>>
    suspend fun getAllPaymentsForJob(jobId: Long): Flow<Response<UserProPaymentDTO>>
    suspend fun initiateSubMerchantPayment(userProPayment: UserProPaymentRequest): Flow<Response<StringDTO>>
    /**
     * Takes the same request as initiateSubMerchantPayment plus platformType. Both answer with a
     * StringDTO.
     */
    suspend fun initiateSubMerchantPaymentLink(userProPayment: UserProPaymentRequest, platformType: String): Flow<Response<StringDTO>>
}
