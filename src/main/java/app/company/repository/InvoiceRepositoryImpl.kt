/*
 * Sends an invoice form and returns the answer's data in an InvoiceResponse, with toResource
 * deciding success, failure and the no-response case.
 */
package app.company.repository

import app.remote.response.InvoiceResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.remote.requests.InvoiceForm
import com.fenrelia.app.leadm.data.remote.sources.InvoiceRemoteSource
import kotlinx.coroutines.flow.Flow
import repository.InvoiceRepository

/**
 * authTokenDao is held, like the other work-order side repositories, but not read.
 */
class InvoiceRepositoryImpl(
    private val invoiceRemoteSource: InvoiceRemoteSource,
    private val authTokenDao: AuthTokenDao
) : InvoiceRepository {

    /**
     * The DTO's data is taken as it is. A 200 answer without data gives the generic Unknown error.
     */
    override suspend fun addInvoice(invoiceForm: InvoiceForm): Flow<Resource<InvoiceResponse>> =
        invoiceRemoteSource.addInvoice(invoiceForm).toResource({ it.data }, { InvoiceResponse(errorResponse = it) }) {
            InvoiceResponse(invoiceResponse = it)
        }
}
