/*
 * Implements PaymentRemoteSource over HtrServices. Every method wraps one call to the same-named
 * service method in responseFlow with a short label, passing its arguments in the order received.
 * No value is checked or changed here, so files and forms must be fully built by the caller.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.model.dto.PaymentDetailDTO
import com.fenrelia.app.leadm.data.remote.model.dto.PaymentInitDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProPaymentGatewayDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.model.dto.UserProPaymentDTO
import com.fenrelia.app.leadm.data.remote.requests.BankDetailsForm
import com.fenrelia.app.leadm.data.remote.requests.UserProPaymentRequest
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.PaymentRemoteSource
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * Holds only the service. The call inside each block runs when responseFlow invokes it.
 */
class PaymentRemoteSourceImpl(private val htrServicesApi: HtrServices) : PaymentRemoteSource {

    /**
     * Passes the arguments on in declared order: company id, amount, orderId, paymentMode,
     * platformType.
     */
    override suspend fun initPayment(
        companyId: Long, amount: Double, orderId: String, paymentMode: String, platformType: String
    ): Flow<Response<PaymentInitDTO>> =
        responseFlow("init payment") { htrServicesApi.initPayment(companyId, amount, orderId, paymentMode, platformType) }

    /**
     * platformType precedes paymentMode here, the reverse of initPayment. All of them are Strings,
     * so swapped values would still compile.
     */
    override suspend fun transactionDetail(
        transactionId: Long, orderId: String, platformType: String, paymentMode: String
    ): Flow<Response<PaymentDetailDTO>> =
        responseFlow("transaction detail") { htrServicesApi.transactionDetail(transactionId, orderId, platformType, paymentMode) }

    /**
     * The company id is passed to the service's ByProId method.
     */
    override suspend fun getPaymentGatewayDetailsByProId(companyId: Long): Flow<Response<ProPaymentGatewayDTO>> =
        responseFlow("payment gateway details") { htrServicesApi.getPaymentGatewayDetailsByProId(companyId) }

    /**
     * The form's proId is the company id. The answer has the same ProPaymentGatewayDTO shape as
     * the read above.
     */
    override suspend fun addVendorBankDetails(bankDetailsForm: BankDetailsForm): Flow<Response<ProPaymentGatewayDTO>> =
        responseFlow("add bank details") { htrServicesApi.addVendorBankDetails(bankDetailsForm) }

    /**
     * file is one prepared multipart part, passed on with the company id.
     */
    override suspend fun uploadBankAccountDocument(companyId: Long, file: MultipartBody.Part): Flow<Response<StringDTO>> =
        responseFlow("upload bank document") { htrServicesApi.uploadBankAccountDocument(companyId, file) }

    /**
     * proId goes straight through, under the label company payments.
     */
    override suspend fun getPaymentsForCompany(proId: Long): Flow<Response<UserProPaymentDTO>> =
        responseFlow("company payments") { htrServicesApi.getPaymentsForCompany(proId) }

    /**
     * Lists payments by user id and answers with the same UserProPaymentDTO shape as the company
     * and job lists.
     */
    override suspend fun getAllPayments(userId: Long): Flow<Response<UserProPaymentDTO>> =
        responseFlow("user payments") { htrServicesApi.getAllPayments(userId) }

    /**
     * Lists the payments of one job id.
     */
    override suspend fun getAllPaymentsForJob(jobId: Long): Flow<Response<UserProPaymentDTO>> =
        responseFlow("job payments") { htrServicesApi.getAllPaymentsForJob(jobId) }

    /**
     * Sends the request unchanged, under the label company order.
     */
    override suspend fun initiateSubMerchantPayment(userProPayment: UserProPaymentRequest): Flow<Response<StringDTO>> =
        responseFlow("company order") { htrServicesApi.initiateSubMerchantPayment(userProPayment) }

    /**
     * Sends the same request as above plus platformType, in that order.
     */
    override suspend fun initiateSubMerchantPaymentLink(
        userProPayment: UserProPaymentRequest, platformType: String
    ): Flow<Response<StringDTO>> =
        responseFlow("payment link") { htrServicesApi.initiateSubMerchantPaymentLink(userProPayment, platformType) }
}
