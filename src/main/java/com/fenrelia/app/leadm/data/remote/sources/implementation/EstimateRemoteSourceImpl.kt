package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.model.dto.EstimateDTO
import com.fenrelia.app.leadm.data.remote.model.dto.EstimateListDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.requests.EstimateForm
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import tg.t
import wg.a

class EstimateRemoteSourceImpl(
     private val htrService: HtrServices
) : com.fenrelia.app.leadm.data.remote.sources.EstimatesRemoteSource {

    /**
     * A status of null is passed to the service unchanged, so that case depends entirely on how
     * the service encodes a missing status.
     */
    override suspend fun getEstimatesPage(
        companyId: Long, page: Int, size: Int, status: String?
    ): Flow<t<EstimateListDTO>> {
       // The service call runs lazily, once per collection, so collecting the returned flow twice
       // sends the request twice; calling this function alone sends nothing.
       return flow {
           val response = htrService.getEstimatesPage(
               companyId, page, size, status
           )
           // The six log lines read values off the response before it is emitted; if any of those
           // reads throws, nothing is emitted and the exception goes through the same catch below.
           a.a("est impl: ${response.b()}")
           a.a("get estimates impl: ${response.f()}")
           a.a("get estimates impl: ${response.a()}")
           a.a("get estimates impl: ${response.g()}")
           a.a("get estimates impl: ${response.e()}")
           a.a("get estimates impl: ${response.d()}")
           // The whole response wrapper is emitted, not just its body, so callers must check it
           // for success and null content themselves.
           emit(response)
       }.catch { e ->
           a.a("error loading reserved event")
           // Only IllegalArgumentException is rethrown to the collector; every other upstream
           // exception is logged and swallowed, so the flow then completes without emitting
           // anything.
           when (e) {
               is IllegalArgumentException -> throw e
           }
       }
    }

    /**
     * The form goes to the service unchanged; no field is checked here.
     */
    override suspend fun addEstimate(estimateForm: EstimateForm): Flow<t<EstimateDTO>> {
        return flow  {
            val response =
                htrService.addEstimate(estimateForm)
            a.a("add estimate impl: ${response.b()}")
            a.a("add estimate impl: ${response.f()}")
            a.a("add estimate impl: ${response.a()}")
            a.a("add estimate impl: ${response.g()}")
            a.a("add estimate impl: ${response.e()}")
            a.a("add estimate impl: ${response.d()}")
            emit(response)
        }.catch { e->
            a.a("error loading reserved event")
            // As in getEstimatesPage, only IllegalArgumentException reaches the caller, so a
            // failed add leaves the collector with an empty flow.
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * Both the id and the form are passed through unchecked; an id that does not exist is left for
     * the service response to report.
     */
    override suspend fun updateEstimate(estimateId:Long, estimateForm: EstimateForm): Flow<t<EstimateDTO>> {
        return flow  {
            val response =
                htrService.updateEstimate(estimateId, estimateForm)
            a.a("update estimate impl: ${response.b()}")
            a.a("update estimate impl: ${response.f()}")
            a.a("update estimate impl: ${response.a()}")
            a.a("update estimate impl: ${response.g()}")
            a.a("update estimate impl: ${response.e()}")
            a.a("update estimate impl: ${response.d()}")
            emit(response)
        }.catch { e->
            a.a("error loading reserved event")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * The result is emitted as the raw response wrapper, the same as the other calls.
     */
    override suspend fun sendEstimate(estimateId: Long): Flow<t<StringDTO>> {
        return flow  {
            val response =
                htrService.sendEstimate(estimateId)
            a.a("send estimate impl: ${response.b()}")
            a.a("send estimate impl: ${response.f()}")
            a.a("send estimate impl: ${response.a()}")
            a.a("send estimate impl: ${response.g()}")
            a.a("send estimate impl: ${response.e()}")
            a.a("send estimate impl: ${response.d()}")
            emit(response)
        }.catch { e->
            a.a("error loading reserved event")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * A failed delete, other than IllegalArgumentException, yields an empty flow, which the caller
     * must not read as success.
     */
    override suspend fun deleteEstimate(estimateId: Long): Flow<t<StringDTO>> {
        return flow  {
            val response =
                htrService.deleteEstimate(estimateId)
            a.a("est impl: ${response.b()}")
            a.a("delete estimate impl: ${response.f()}")
            a.a("delete estimate impl: ${response.a()}")
            a.a("delete estimate impl: ${response.g()}")
            a.a("delete estimate impl: ${response.e()}")
            a.a("delete estimate impl: ${response.d()}")
            emit(response)
        }.catch { e->
            a.a("error loading reserved event")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * This follows the same log-then-emit pattern; the estimate id is passed unchanged.
     */
    override suspend fun invoiced(estimateId: Long): Flow<t<StringDTO>> {
        return flow  {
            val response =
                htrService.invoiced(estimateId)
            a.a("estimate invoiced impl: ${response.b()}")
            a.a("estimate invoiced impl: ${response.f()}")
            a.a("estimate invoiced impl: ${response.a()}")
            a.a("estimate invoiced impl: ${response.g()}")
            a.a("estimate invoiced impl: ${response.e()}")
            a.a("estimate invoiced impl: ${response.d()}")
            emit(response)
        }.catch { e->
            a.a("error loading reserved event")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * An empty flow here means the request failed; it does not mean an estimate was returned
     * without data.
     */
    override suspend fun getEstimate(estimateId: Long): Flow<t<EstimateDTO>> {
        return flow  {
            val response =
                htrService.getEstimate(estimateId)
            a.a("est impl: ${response.b()}")
            a.a("get estimate impl: ${response.f()}")
            a.a("get estimate impl: ${response.a()}")
            a.a("get estimate impl: ${response.g()}")
            a.a("get estimate impl: ${response.e()}")
            a.a("get estimate impl: ${response.d()}")
            emit(response)
        }.catch { e->
            a.a("error loading reserved event")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * The status string is sent as given, with no check of its allowed values in this class.
     */
    override suspend fun updateEstimateStatus(estimateId:Long, estimateStatus: String): Flow<t<EstimateDTO>> {
        return flow  {
            val response =
                htrService.updateEstimateStatus(estimateId, estimateStatus)
            a.a("update estimate status impl: ${response.b()}")
            a.a("update estimate status impl: ${response.f()}")
            a.a("update estimate status impl: ${response.a()}")
            a.a("update estimate status impl: ${response.g()}")
            a.a("update estimate status impl: ${response.e()}")
            a.a("update estimate status impl: ${response.d()}")
            emit(response)
        }.catch { e->
            a.a("error loading reserved event")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }
}
