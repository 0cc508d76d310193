/*
 * Holds one result stream per lead action and starts each action through the repository. Each
 * public method passes a repository call to postResources together with its private
 * MutableLiveData, and screens observe the matching read-only LiveData. The lead, status, quote,
 * appointment date, report, review request, photo upload and action log each have their own pair,
 * so the result of one action is only posted to that action's stream. Results are wrapped in Event
 * and Resource, so a screen reads a status with the data or message. No state is kept beyond these
 * streams, and the methods need no order of calls.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.remote.response.ProjectsResponse
import app.remote.response.StringResponse
import app.resource.Event
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.requests.CompanyJobReportRequest
import com.fenrelia.app.leadm.presentation.ui.postResources
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import repository.ProjectRepository

/**
 * One lead (job) and the actions taken on it: status, quote, appointment date, report, review
 * request, photos and the action log.
 */
@HiltViewModel
class ProjectViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val projectRepository: ProjectRepository,
) : ViewModel() {
    /**
     * The mutable side is private and written only through postResources; observers get the
     * read-only view below, so only this class can post to it.
     */
    private val _projectResult = MutableLiveData<Event<Resource<ProjectsResponse>>>()
    val projectResult: LiveData<Event<Resource<ProjectsResponse>>> = _projectResult

    /**
     * Unlike the other results, the action log's data type is nullable, so its observers must
     * allow a result with no response body.
     */
    private val _logProjectActionsResult = MutableLiveData<Event<Resource<StringResponse?>>>()
    val logProjectActionsResult: LiveData<Event<Resource<StringResponse?>>> = _logProjectActionsResult

    private val _updateProjectStatusResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val updateProjectStatusResult: LiveData<Event<Resource<StringResponse>>> = _updateProjectStatusResult

    private val _updateQuoteResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val updateQuoteResult: LiveData<Event<Resource<StringResponse>>> = _updateQuoteResult

    private val _updateScheduleDateResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val updateScheduleDateResult: LiveData<Event<Resource<StringResponse>>> = _updateScheduleDateResult

    private val _reportProjectResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val reportProjectResult: LiveData<Event<Resource<StringResponse>>> = _reportProjectResult

    private val _sendReviewRequestResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val sendReviewRequestResult: LiveData<Event<Resource<StringResponse>>> = _sendReviewRequestResult

    private val _uploadedProjectImagesResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val uploadedProjectImagesResult: LiveData<Event<Resource<StringResponse>>> = _uploadedProjectImagesResult

    /**
     * jobId is handed to the repository as the lead's id, and its result lands in projectResult.
     */
    fun getProject(jobId: Long) = postResources(_projectResult) { projectRepository.getProject(jobId) }

    fun logProjectActions(projectId: Long, action: String) =
        postResources(_logProjectActionsResult) { projectRepository.logProjectActions(projectId, action) }

    fun updateProjectStatus(projectId: Long, status: String) =
        postResources(_updateProjectStatusResult) { projectRepository.updateProjectStatus(projectId, status) }

    fun updateQuote(projectId: Long, quoteUnit: String, quoteAmount: Double) =
        postResources(_updateQuoteResult) { projectRepository.updateQuote(projectId, quoteUnit, quoteAmount) }

    /**
     * price is nullable and passed on as it is, so an appointment date can be sent with a status
     * and no price.
     */
    fun updateScheduleDate(projectId: Long, scheduleDate: String, status: String, price: Double?) =
        postResources(_updateScheduleDateResult) {
            projectRepository.updateScheduleDate(projectId, scheduleDate, status, price)
        }

    fun reportProject(projectId: Long, companyJobReportRequest: CompanyJobReportRequest) =
        postResources(_reportProjectResult) { projectRepository.reportProject(projectId, companyJobReportRequest) }

    fun sendReviewRequest(projectId: Long) =
        postResources(_sendReviewRequestResult) { projectRepository.requestReview(projectId) }

    /**
     * Unlike the other actions this one is keyed by company and service, not by the lead's id; the
     * file list is passed to the repository as given.
     */
    fun uploadProjectImages(companyId: Long, serviceId: Long, files: List<File>) =
        postResources(_uploadedProjectImagesResult) { projectRepository.uploadProjectImages(companyId, serviceId, files) }
}
