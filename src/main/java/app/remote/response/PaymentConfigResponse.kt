/*
 * Carries a text reply, a payment config or error details; each field defaults to null when not
 * given.
 */
package app.remote.response

import com.fenrelia.app.leadm.data.remote.model.PaymentConfig

data class PaymentConfigResponse(
    val stringResponse: String? = null,
    val paymentConfigResponse: PaymentConfig? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
