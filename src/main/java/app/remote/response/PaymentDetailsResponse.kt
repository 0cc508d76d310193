/*
 * Carries payment results: a payment, its detail, a list of sub-merchant transactions, gateway
 * details, a text reply or error details, all null by default.
 */
package app.remote.response

import com.fenrelia.app.leadm.data.remote.model.Payment
import com.fenrelia.app.leadm.data.remote.model.PaymentDetail
import com.fenrelia.app.leadm.data.remote.model.ProPaymentGateway
import com.fenrelia.app.leadm.data.remote.model.UserProPayment

/**
 * A plain class rather than a data class, so instances compare by identity and get no generated
 * copy or toString.
 */
class PaymentDetailsResponse(
    val paymentResponse: Payment? = null,
    val paymentDetailResponse: PaymentDetail? = null,
    val subMerchantTransactionsResponse : List<UserProPayment>? = null,
    val paymentGatewayDetailsResponse : ProPaymentGateway? = null,
    val stringResponse: String? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
