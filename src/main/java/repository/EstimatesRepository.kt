/*
 * Declares estimate calls. addEstimate takes only a form, while every other call targets one
 * estimateId, and each answers with an EstimateResponse wrapped in Resource through a Flow.
 */
package repository

import app.remote.response.EstimateResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.requests.EstimateForm
import kotlinx.coroutines.flow.Flow

/**
 * A company's estimates: create, read, update, status, send, mark invoiced and delete.
 */
interface EstimatesRepository {
    suspend fun addEstimate(estimateForm: EstimateForm): Flow<Resource<EstimateResponse>>
    suspend fun deleteEstimate(estimateId: Long): Flow<Resource<EstimateResponse>>
    suspend fun getEstimate(estimateId: Long): Flow<Resource<EstimateResponse>>
    suspend fun invoiced(estimateId: Long): Flow<Resource<EstimateResponse>>
    suspend fun sendEstimate(estimateId: Long): Flow<Resource<EstimateResponse>>
    suspend fun updateEstimate(estimateId: Long, estimateForm: EstimateForm): Flow<Resource<EstimateResponse>>
    /**
     * estimateStatus is a plain String, and this interface puts no limit on which values are
     * accepted.
     */
    suspend fun updateEstimateStatus(estimateId: Long, estimateStatus: String): Flow<Resource<EstimateResponse>>
}
