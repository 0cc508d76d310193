/*
 * Carries an invoice, a text reply or error details; the first two fields can be reassigned after
 * construction.
 */
package app.remote.response

import com.fenrelia.app.leadm.data.remote.model.Invoice

data class InvoiceResponse(
    var invoiceResponse: Invoice? = null,
    var restResponse: String? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
