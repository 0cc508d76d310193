/*
 * One call: addInvoice sends an InvoiceForm and answers with an InvoiceResponse through a Flow of
 * Resource.
 */
package repository

import app.remote.response.InvoiceResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.requests.InvoiceForm
import kotlinx.coroutines.flow.Flow

/**
 * Invoices for work orders.
 */
interface InvoiceRepository {
    suspend fun addInvoice(invoiceForm: InvoiceForm): Flow<Resource<InvoiceResponse>>
}
