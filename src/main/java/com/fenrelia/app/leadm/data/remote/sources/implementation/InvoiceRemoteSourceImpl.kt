package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.model.dto.InvoiceDTO
import com.fenrelia.app.leadm.data.remote.requests.InvoiceForm
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.InvoiceRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import logging.logger
import retrofit2.Response

class InvoiceRemoteSourceImpl(private val htrService: HtrServices):
    InvoiceRemoteSource {
    override suspend fun addInvoice(invoiceForm: InvoiceForm): Flow<Response<InvoiceDTO>> {
        // The request runs only when the flow is collected, and again on every new collection;
        // calling this function alone sends nothing.
        return flow {

            val response = htrService.addInvoice(invoiceForm = invoiceForm)

            // Each field is logged separately before emitting, so a failed request still leaves
            // its code, message and error body in the log.
            logger("add invoice impl: ${response.body()?.data}")
            logger("add invoice impl: ${response.message()}")
            logger("add invoice impl: ${response.code()}")
            logger("add invoice impl: ${response.isSuccessful}")
            logger("add invoice impl: ${response.errorBody()}")
            logger("add invoice impl: ${response.raw()}")
            // The response is emitted whatever its status, so a server-side failure reaches
            // collectors as a value and is not routed through the catch below.
            emit(response)
        }.catch { e ->
            logger("error loading reserved event")
            // Only argument errors propagate; anything else ends the flow without a value
            if (e is IllegalArgumentException) throw e
        }
    }
}
