/*
 * Wraps two HtrServices line-item lookups, one by numeric service id and one by uname, as cold
 * flows that each emit the Retrofit Response once. Each flow calls the service, logs the
 * response's details, then emits it. Non-2xx replies still arrive as a Response with isSuccessful
 * false. Any exception other than IllegalArgumentException is swallowed by catch, so the collector
 * sees an empty completion instead of an error.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.model.dto.ServiceLineItemsDTO
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.ServiceLineItemRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import logging.logger
import retrofit2.Response

class ServiceLineItemRemoteSourceImpl(private val htrService: HtrServices): ServiceLineItemRemoteSource {
    override suspend fun getServiceLineItemsByServiceId(serviceId: Long): Flow<Response<ServiceLineItemsDTO>> {
        return flow {

            // The call runs inside the builder, so nothing is requested until collection, and each
            // new collection sends a fresh request.
            val response = htrService.getServiceLineItemsByServiceId(serviceId)

            // For a non-2xx reply body() is null, so this logs null and the details show up in
            // errorBody below.
            logger("get service line items impl: ${response.body()?.data}")
            logger("get service line items impl: ${response.message()}")
            logger("get service line items impl: ${response.code()}")
            logger("get service line items impl: ${response.isSuccessful}")
            logger("get service line items impl: ${response.errorBody()}")
            logger("get service line items impl: ${response.raw()}")
            emit(response)
        }.catch { e ->
            logger("error loading reserved event")
            // Only argument errors propagate; anything else ends the flow without a value
            if (e is IllegalArgumentException) throw e
        }
    }

    override suspend fun getServiceLineItemsByServiceUname(uname: String): Flow<Response<ServiceLineItemsDTO>> {
        return flow {

            // The uname is passed through unchanged, and an empty string is not rejected here.
            val response = htrService.getServiceLineItemsByServiceUname(uname)

            logger("get service line items by uname impl: ${response.body()?.data}")
            logger("get service line items by uname impl: ${response.message()}")
            logger("get service line items by uname impl: ${response.code()}")
            logger("get service line items by uname impl: ${response.isSuccessful}")
            logger("get service line items by uname impl: ${response.errorBody()}")
            logger("get service line items by uname impl: ${response.raw()}")
            emit(response)
        }.catch { e ->
            logger("error loading reserved event")
            // Only argument errors propagate; anything else ends the flow without a value
            if (e is IllegalArgumentException) throw e
        }
    }
}
