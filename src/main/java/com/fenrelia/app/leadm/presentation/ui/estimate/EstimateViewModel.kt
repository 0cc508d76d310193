/*
 * Passes each EstimatesRepository call, together with the LiveData that should receive its
 * outcome, to postResources. Every call except delete shares estimateResult, so its observer sees
 * loads, saves, sends and status changes on one stream and must tell them apart by the data.
 * Deletion has its own stream, so its success is not taken for a load.
 */
package com.fenrelia.app.leadm.presentation.ui.estimate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.remote.response.EstimateResponse
import app.resource.Event
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.requests.EstimateForm
import com.fenrelia.app.leadm.presentation.ui.postResources
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.EstimatesRepository

/**
 * A company's estimates: create and edit one, read it, send it, move it to another status, mark
 * it invoiced, delete it.
 */
@HiltViewModel
class EstimateViewModel @Inject constructor(
    private val estimatesRepository: EstimatesRepository,
) : ViewModel() {
    /** The estimate loaded, saved, sent, moved to another status or marked invoiced. */
    private val _estimateResult = MutableLiveData<Event<Resource<EstimateResponse>>>()
    val estimateResult: LiveData<Event<Resource<EstimateResponse>>> = _estimateResult

    /**
     * Kept apart from estimateResult, so a delete's reply is never drawn as an estimate.
     */
    private val _deleteEstimateResult = MutableLiveData<Event<Resource<EstimateResponse>>>()
    val deleteEstimateResult: LiveData<Event<Resource<EstimateResponse>>> = _deleteEstimateResult

    fun addEstimate(estimateForm: EstimateForm) = postResources(_estimateResult) { estimatesRepository.addEstimate(estimateForm) }

    fun getEstimate(estimateId: Long) = postResources(_estimateResult) { estimatesRepository.getEstimate(estimateId) }

    fun updateEstimate(estimateId: Long, estimateForm: EstimateForm) =
        postResources(_estimateResult) { estimatesRepository.updateEstimate(estimateId, estimateForm) }

    /**
     * This call answers on the same stream as loads. EstimateDetailFragment reloads when the
     * answer holds no estimate; the same applies to the status and invoiced calls below.
     */
    fun sendEstimate(estimateId: Long) = postResources(_estimateResult) { estimatesRepository.sendEstimate(estimateId) }

    fun updateEstimateStatus(estimateId: Long, estimateStatus: String) =
        postResources(_estimateResult) { estimatesRepository.updateEstimateStatus(estimateId, estimateStatus) }

    fun invoiced(estimateId: Long) = postResources(_estimateResult) { estimatesRepository.invoiced(estimateId) }

    fun deleteEstimate(estimateId: Long) =
        postResources(_deleteEstimateResult) { estimatesRepository.deleteEstimate(estimateId) }
}
