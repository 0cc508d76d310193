/*
 * Wraps each estimate call on the HtrServices client in a cold Flow. When collected, the flow
 * makes the call once, writes the response's code, message, body, raw response, success flag and
 * error body to the debug log, and emits the Retrofit Response unchanged. Every method has the
 * same shape, so callers read the outcome from the emitted Response rather than from exceptions. A
 * catch stage after each flow rethrows IllegalArgumentException and drops any other upstream
 * exception after logging one fixed message.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.model.dto.EstimateDTO
import com.fenrelia.app.leadm.data.remote.model.dto.EstimateListDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.requests.EstimateForm
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import logging.Logger

/**
 * Holds no state besides the injected service, so each collection starts a fresh, independent
 * request.
 */
class EstimateRemoteSourceImpl(
     private val htrService: HtrServices
) : com.fenrelia.app.leadm.data.remote.sources.EstimatesRemoteSource {

    /**
     * Passes companyId, page, size and status to the service without checks; status is nullable
     * and is forwarded as null when absent.
     */
    override suspend fun getEstimatesPage(
        companyId: Long, page: Int, size: Int, status: String?
    ): Flow<Response<EstimateListDTO>> {
       // The flow builder is cold, so returning from this method sends no request. Each collect
       // triggers a new call, which means collecting the same Flow twice sends two requests.
       return flow {
           val response = htrService.getEstimatesPage(
               companyId, page, size, status
           )
           // A non-2xx status does not throw here: it is logged and emitted like a success. For
           // example, a 404 gives code 404, isSuccessful false, a null body and a non-null
           // errorBody.
           Logger.d("est impl: ${response.code()}")
           Logger.d("get estimates impl: ${response.message()}")
           Logger.d("get estimates impl: ${response.body()}")
           Logger.d("get estimates impl: ${response.raw()}")
           Logger.d("get estimates impl: ${response.isSuccessful}")
           Logger.d("get estimates impl: ${response.errorBody()}")
           // Emits exactly one value, after which the flow completes.
           emit(response)
       }.catch { e ->
           Logger.d("error loading reserved event")
           // Only IllegalArgumentException reaches the collector. Anything else thrown by the
           // service call, such as a network IOException, is swallowed here, and the collector
           // sees a normal completion with zero values.
           when (e) {
               is IllegalArgumentException -> throw e
           }
       }
    }

    /**
     * No field of the form is checked here; it goes to the service exactly as given.
     */
    override suspend fun addEstimate(estimateForm: EstimateForm): Flow<Response<EstimateDTO>> {
        return flow  {
            val response =
                htrService.addEstimate(estimateForm)
            Logger.d("add estimate impl: ${response.code()}")
            Logger.d("add estimate impl: ${response.message()}")
            Logger.d("add estimate impl: ${response.body()}")
            Logger.d("add estimate impl: ${response.raw()}")
            Logger.d("add estimate impl: ${response.isSuccessful}")
            Logger.d("add estimate impl: ${response.errorBody()}")
            emit(response)
        }.catch { e->
            Logger.d("error loading reserved event")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * estimateId selects the record and the form carries the new values; both are passed to the
     * service in that order.
     */
    override suspend fun updateEstimate(estimateId:Long, estimateForm: EstimateForm): Flow<Response<EstimateDTO>> {
        return flow  {
            val response =
                htrService.updateEstimate(estimateId, estimateForm)
            Logger.d("update estimate impl: ${response.code()}")
            Logger.d("update estimate impl: ${response.message()}")
            Logger.d("update estimate impl: ${response.body()}")
            Logger.d("update estimate impl: ${response.raw()}")
            Logger.d("update estimate impl: ${response.isSuccessful}")
            Logger.d("update estimate impl: ${response.errorBody()}")
            emit(response)
        }.catch { e->
            Logger.d("error loading reserved event")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * A failed send appears as isSuccessful false on the emitted Response, not as an exception.
     */
    override suspend fun sendEstimate(estimateId: Long): Flow<Response<StringDTO>> {
        return flow  {
            val response =
                htrService.sendEstimate(estimateId)
            Logger.d("send estimate impl: ${response.code()}")
            Logger.d("send estimate impl: ${response.message()}")
            Logger.d("send estimate impl: ${response.body()}")
            Logger.d("send estimate impl: ${response.raw()}")
            Logger.d("send estimate impl: ${response.isSuccessful}")
            Logger.d("send estimate impl: ${response.errorBody()}")
            emit(response)
        }.catch { e->
            Logger.d("error loading reserved event")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    override suspend fun deleteEstimate(estimateId: Long): Flow<Response<StringDTO>> {
        return flow  {
            val response =
                htrService.deleteEstimate(estimateId)
            Logger.d("est impl: ${response.code()}")
            Logger.d("delete estimate impl: ${response.message()}")
            Logger.d("delete estimate impl: ${response.body()}")
            Logger.d("delete estimate impl: ${response.raw()}")
            Logger.d("delete estimate impl: ${response.isSuccessful}")
            Logger.d("delete estimate impl: ${response.errorBody()}")
            emit(response)
        }.catch { e->
            Logger.d("error loading reserved event")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * Takes only the id, so the request carries no further invoice data.
     */
    override suspend fun invoiced(estimateId: Long): Flow<Response<StringDTO>> {
        return flow  {
            val response =
                htrService.invoiced(estimateId)
            Logger.d("estimate invoiced impl: ${response.code()}")
            Logger.d("estimate invoiced impl: ${response.message()}")
            Logger.d("estimate invoiced impl: ${response.body()}")
            Logger.d("estimate invoiced impl: ${response.raw()}")
            Logger.d("estimate invoiced impl: ${response.isSuccessful}")
            Logger.d("estimate invoiced impl: ${response.errorBody()}")
            emit(response)
        }.catch { e->
            Logger.d("error loading reserved event")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * The first log line shares the "est impl" tag with getEstimatesPage and deleteEstimate, so
     * that line alone does not show which call produced it.
     */
    override suspend fun getEstimate(estimateId: Long): Flow<Response<EstimateDTO>> {
        return flow  {
            val response =
                htrService.getEstimate(estimateId)
            Logger.d("est impl: ${response.code()}")
            Logger.d("get estimate impl: ${response.message()}")
            Logger.d("get estimate impl: ${response.body()}")
            Logger.d("get estimate impl: ${response.raw()}")
            Logger.d("get estimate impl: ${response.isSuccessful}")
            Logger.d("get estimate impl: ${response.errorBody()}")
            emit(response)
        }.catch { e->
            Logger.d("error loading reserved event")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * estimateStatus is a free-form String passed through unchanged, with no check against known
     * status values.
     */
    override suspend fun updateEstimateStatus(estimateId:Long, estimateStatus: String): Flow<Response<EstimateDTO>> {
        return flow  {
            val response =
                htrService.updateEstimateStatus(estimateId, estimateStatus)
            Logger.d("update estimate status impl: ${response.code()}")
            Logger.d("update estimate status impl: ${response.message()}")
            Logger.d("update estimate status impl: ${response.body()}")
            Logger.d("update estimate status impl: ${response.raw()}")
            Logger.d("update estimate status impl: ${response.isSuccessful}")
            Logger.d("update estimate status impl: ${response.errorBody()}")
            emit(response)
        }.catch { e->
            Logger.d("error loading reserved event")
            // As in the other methods, only IllegalArgumentException propagates, and other errors
            // end the flow empty.
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }
}
