/*
 * Wraps the payment gateway, bank details and transaction calls of PaymentRemoteSource. Each
 * result goes into its own field of one PaymentDetailsResponse, so a reader takes the field that
 * matches the call. Every error goes through failed, so errorResponse is the one place failures
 * land, and only getPaymentGatewayDetails overrides the Unknown error case. The three transaction
 * lists share transactions. The upload and sub-merchant calls return the answer's data, unmapped,
 * as stringResponse.
 */
package app.company.repository

import app.remote.response.PaymentDetailsResponse
import app.remote.response.StateResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.model.dto.UserProPaymentDTO
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDetailDTOMapper
import com.fenrelia.app.leadm.data.remote.requests.BankDetailsForm
import com.fenrelia.app.leadm.data.remote.requests.UserProPaymentRequest
import com.fenrelia.app.leadm.data.remote.sources.PaymentRemoteSource
import java.io.File
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import repository.PaymentRepository
import retrofit2.Response

class PaymentRepositoryImpl(
    private val paymentRemoteSource: PaymentRemoteSource,
    private val paymentDTOMapper: PaymentDTOMapper,
    private val paymentDetailDTOMapper: PaymentDetailDTOMapper
) : PaymentRepository {

    /**
     * The remote source takes amount before orderId, the reverse of this method's parameters, so
     * the arguments are reordered here to match it.
     */
    override suspend fun initPayment(
        companyId: Long, orderId: String, amount: Double, paymentMode: String, platformType: String
    ): Flow<Resource<PaymentDetailsResponse>> =
        paymentRemoteSource.initPayment(companyId, amount, orderId, paymentMode, platformType)
            .toResource(
                { paymentDTOMapper.mapToDomainModel(it) },
                ::failed
            ) { PaymentDetailsResponse(paymentResponse = it) }

    /**
     * paymentDetailDTOMapper, not paymentDTOMapper, builds this result, which goes to
     * paymentDetailResponse.
     */
    override suspend fun transactionDetail(
        transactionId: Long, orderId: String, platformType: String, paymentMode: String
    ): Flow<Resource<PaymentDetailsResponse>> =
        paymentRemoteSource.transactionDetail(transactionId, orderId, platformType, paymentMode)
            .toResource(
                { paymentDetailDTOMapper.mapToDomainModel(it) },
                ::failed
            ) { PaymentDetailsResponse(paymentDetailResponse = it) }

    /** An answer without data means the company has no bank account yet: a success with none. */
    override suspend fun getPaymentGatewayDetails(companyId: Long): Flow<Resource<PaymentDetailsResponse>> =
        paymentRemoteSource.getPaymentGatewayDetailsByProId(companyId)
            .toResource(
                { paymentDTOMapper.mapToDomainModel(it) },
                ::failed,
                { Resource.success(PaymentDetailsResponse()) }
            ) { PaymentDetailsResponse(paymentGatewayDetailsResponse = it) }

    /**
     * The answer is placed in paymentGatewayDetailsResponse, the same field that
     * getPaymentGatewayDetails fills.
     */
    override suspend fun addBankAccountDetails(
        bankDetailsForm: BankDetailsForm
    ): Flow<Resource<PaymentDetailsResponse>> =
        paymentRemoteSource.addVendorBankDetails(bankDetailsForm)
            .toResource(
                { paymentDTOMapper.mapToDomainModel(it) },
                ::failed
            ) { PaymentDetailsResponse(paymentGatewayDetailsResponse = it) }

    /** The image goes as the multipart field "file" under [fileName]. */
    override suspend fun uploadBankAccountDocument(
        companyId: Long, file: File, fileName: String
    ): Flow<Resource<PaymentDetailsResponse>> {
        val part = MultipartBody.Part.createFormData(
            "file", fileName, file.asRequestBody("image/*".toMediaTypeOrNull())
        )
        return paymentRemoteSource.uploadBankAccountDocument(companyId, part)
            .toResource({ it.data }, ::failed) { PaymentDetailsResponse(stringResponse = it) }
    }

    /**
     * All three transaction lists map through transactions into subMerchantTransactionsResponse;
     * they differ only in the endpoint and the id passed.
     */
    override suspend fun getPaymentsForCompany(companyId: Long): Flow<Resource<PaymentDetailsResponse>> =
        paymentRemoteSource.getPaymentsForCompany(companyId).transactions()

    override suspend fun getAllPayments(userId: Long): Flow<Resource<PaymentDetailsResponse>> =
        paymentRemoteSource.getAllPayments(userId).transactions()

    override suspend fun getPaymentsForJob(jobId: Long): Flow<Resource<PaymentDetailsResponse>> =
        paymentRemoteSource.getAllPaymentsForJob(jobId).transactions()

    /**
     * The answer's data goes to stringResponse without a mapper.
     */
    override suspend fun initiateSubMerchantPayment(userProPayment: UserProPaymentRequest): Flow<Resource<PaymentDetailsResponse>> =
        paymentRemoteSource.initiateSubMerchantPayment(userProPayment)
            .toResource({ it.data }, ::failed) { PaymentDetailsResponse(stringResponse = it) }

    /**
     * platformType is passed on next to the request, and the result is held the same way as in
     * initiateSubMerchantPayment.
     */
    override suspend fun initiateSubMerchantPaymentLink(
        userProPayment: UserProPaymentRequest, platformType: String
    ): Flow<Resource<PaymentDetailsResponse>> =
        paymentRemoteSource.initiateSubMerchantPaymentLink(userProPayment, platformType)
            .toResource({ it.data }, ::failed) { PaymentDetailsResponse(stringResponse = it) }

    private fun Flow<Response<UserProPaymentDTO>>.transactions() =
        toResource(
            { paymentDTOMapper.mapToDomainModel(it) },
            ::failed
        ) { PaymentDetailsResponse(subMerchantTransactionsResponse = it) }

    /**
     * Each error holder is a PaymentDetailsResponse with only errorResponse set. It is used for
     * both "Something went wrong" and "Unknown error".
     */
    private fun failed(stateResponse: StateResponse) = PaymentDetailsResponse(errorResponse = stateResponse)
}
