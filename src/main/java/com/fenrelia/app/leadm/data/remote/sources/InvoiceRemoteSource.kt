package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.dto.InvoiceDTO
import com.fenrelia.app.leadm.data.remote.requests.InvoiceForm
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The invoice call of HtrServices as a cold flow of the HTTP response.
 */
interface InvoiceRemoteSource {
    /**
     * Takes the whole invoice in the form; no separate id is passed.
     */
    suspend fun addInvoice(invoiceForm: InvoiceForm): Flow<Response<InvoiceDTO>>
}
