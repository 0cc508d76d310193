/*
 * Holds one result stream per home-screen query, each an Event of a Resource, and exposes each
 * through a read-only LiveData. Every public method hands one repository call and its private
 * MutableLiveData to postResources, so a screen calls the method and observes the matching public
 * field. Only the opportunity stream is shared by two methods, and getAppointments picks one of
 * three streams from the status text. The streams live in the view model, so an observer attached
 * later receives the last value posted to that stream.
 */
package com.fenrelia.app.leadm.presentation.ui.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.remote.response.ApiErrorResponse
import app.remote.response.ProConfigResponse
import app.remote.response.ProjectsResponse
import app.remote.response.StringResponse
import app.remote.response.UserRequestResponse
import app.remote.response.WalletResponse
import app.resource.Event
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.requests.ExternalProjectForm
import com.fenrelia.app.leadm.presentation.ui.postResources
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import repository.AuthTokenRepository
import repository.CompanyRepository
import repository.ProjectRepository
import repository.RequestRepository
import repository.WalletRepository

/**
 * The home screens' data: dashboard statistics, lead and schedule lists, opportunities and
 * claiming one, wallet balances, the companies, and the Workbell settings a lead is sent with.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val authTokenRepository: AuthTokenRepository,
    private val projectRepository: ProjectRepository,
    private val requestRepository: RequestRepository,
    private val companyRepository: CompanyRepository,
    private val walletRepository: WalletRepository,
) : ViewModel() {
    /**
     * Statistics of one company, filled only by getStatistics and typed like companiesResult.
     */
    private val _statisticsResult = MutableLiveData<Event<Resource<ApiErrorResponse>>>()
    val statisticsResult: LiveData<Event<Resource<ApiErrorResponse>>> = _statisticsResult

    /**
     * Leads of one company filtered by status and timeline, filled only by checkAllProjectList.
     */
    private val _projectListResult = MutableLiveData<Event<Resource<ProjectsResponse>>>()
    val projectListResult: LiveData<Event<Resource<ProjectsResponse>>> = _projectListResult

    /**
     * A stream kept apart from the lead list even though both carry ProjectsResponse, so each
     * screen sees only its own answers.
     */
    private val _workOrderSchedulesResult = MutableLiveData<Event<Resource<ProjectsResponse>>>()
    val workOrderSchedulesResult: LiveData<Event<Resource<ProjectsResponse>>> = _workOrderSchedulesResult

    /** Today's appointments ("Present"); the other two are the "Overdue" and "Upcoming" tabs. */
    private val _appointmentsResult = MutableLiveData<Event<Resource<ProjectsResponse?>?>>()
    val appointmentsResult: LiveData<Event<Resource<ProjectsResponse?>?>> = _appointmentsResult

    /**
     * Filled only when the status given to getAppointments contains "Overdue".
     */
    private val _overdueAppointmentsResult = MutableLiveData<Event<Resource<ProjectsResponse?>?>>()
    val overdueAppointmentsResult: LiveData<Event<Resource<ProjectsResponse?>?>> = _overdueAppointmentsResult

    /**
     * Filled when the status contains "Upcoming" but not "Overdue".
     */
    private val _upcomingAppointmentsResult = MutableLiveData<Event<Resource<ProjectsResponse?>?>>()
    val upcomingAppointmentsResult: LiveData<Event<Resource<ProjectsResponse?>?>> = _upcomingAppointmentsResult

    /** The list of a company's opportunities, or one opportunity (getOpportunity). */
    private val _opportunitiesResult = MutableLiveData<Event<Resource<UserRequestResponse>>>()
    /**
     * Both getOpportunitiesByServiceType and getOpportunity post here, so an observer cannot tell
     * a list answer from a single-opportunity answer by the stream alone; the latest value posted
     * is the one held.
     */
    val opportunitiesResult: LiveData<Event<Resource<UserRequestResponse>>> = _opportunitiesResult

    private val _userRequestResult = MutableLiveData<Event<Resource<UserRequestResponse>>>()
    val userRequestResult: LiveData<Event<Resource<UserRequestResponse>>> = _userRequestResult

    /**
     * Holds the answer to confirming an enquiry for a company, returned as projects.
     */
    private val _confirmEnquiryResult = MutableLiveData<Event<Resource<ProjectsResponse>>>()
    val confirmEnquiryResult: LiveData<Event<Resource<ProjectsResponse>>> = _confirmEnquiryResult

    private val _walletBalanceResult = MutableLiveData<Event<Resource<WalletResponse>>>()
    val walletBalanceResult: LiveData<Event<Resource<WalletResponse>>> = _walletBalanceResult

    private val _companiesResult = MutableLiveData<Event<Resource<ApiErrorResponse>>>()
    val companiesResult: LiveData<Event<Resource<ApiErrorResponse>>> = _companiesResult

    /**
     * The configuration may be null inside a successful resource, so observers must handle a
     * missing payload.
     */
    private val _proConfigResult = MutableLiveData<Event<Resource<ProConfigResponse?>>>()
    val proConfigResult: LiveData<Event<Resource<ProConfigResponse?>>> = _proConfigResult

    /** stringResponse is the external (Workbell) project id, empty without a Workbell session. */
    private val _createExternalProjectResult = MutableLiveData<Event<Resource<StringResponse?>>>()
    val createExternalProjectResult: LiveData<Event<Resource<StringResponse?>>> = _createExternalProjectResult

    fun getStatistics(companyId: Long) =
        postResources(_statisticsResult) { companyRepository.getStatistics(companyId) }

    /**
     * The caller passes the status first, but the repository takes companyId first, so the
     * arguments are reordered here.
     */
    fun checkAllProjectList(leadStatus: String, companyId: Long, timeline: String) =
        postResources(_projectListResult) { projectRepository.getAllProjects(companyId, leadStatus, timeline) }

    fun getAllWorkOrderSchedules(companyId: Long, leadStatus: String, connectionType: String, timeline: String) =
        postResources(_workOrderSchedulesResult) {
            projectRepository.getWorkOrderSchedules(companyId, leadStatus, connectionType, timeline)
        }

    /** The answer goes to the result of the tab the status names. */
    fun getAppointments(status: String, companyId: Long) {
        // "Overdue" is tested before "Upcoming", so a status naming both goes to the overdue
        // stream. The test is case-sensitive, so a lower-case "overdue" falls through to today's
        // stream. For example, "Upcoming" posts to upcomingAppointmentsResult and "Present" posts
        // to appointmentsResult.
        val result = when {
            status.contains("Overdue") -> _overdueAppointmentsResult
            status.contains("Upcoming") -> _upcomingAppointmentsResult
            else -> _appointmentsResult
        }
        // The same status text is sent to the repository unchanged, so the chosen tab and the
        // server query always agree.
        postResources(result) { projectRepository.getAppointments(companyId, status) }
    }

    fun getOpportunitiesByServiceType(companyId: Long, serviceType: String) =
        postResources(_opportunitiesResult) { requestRepository.getOpportunitiesByServiceType(companyId, serviceType) }

    /**
     * Shares the list's stream, so calling this replaces whatever list the opportunities screen
     * last received.
     */
    fun getOpportunity(opportunityId: Long) =
        postResources(_opportunitiesResult) { requestRepository.getOpportunity(opportunityId) }

    fun getUserRequestDetails(userRequestId: Long) =
        postResources(_userRequestResult) { requestRepository.getUserRequestDetails(userRequestId) }

    fun getConfirmEnquiry(companyId: Long, userRequestId: Long) =
        postResources(_confirmEnquiryResult) { requestRepository.getConfirmEnquiry(companyId, userRequestId) }

    /**
     * One fetch per call for the given company, posted to the single balance stream.
     */
    fun getWalletBalance(companyId: Long) =
        postResources(_walletBalanceResult) { walletRepository.getWalletBalance(companyId) }

    fun getAllCompanies() = postResources(_companiesResult) { companyRepository.getAllCompany() }

    fun getProConfigByProId(proId: Long) =
        postResources(_proConfigResult) { companyRepository.getProConfigByProId(proId) }

    /**
     * The form goes to the repository unchanged, and the answer is posted to the external-project
     * stream.
     */
    fun createExternalProject(companyId: Long, externalProjectForm: ExternalProjectForm) =
        postResources(_createExternalProjectResult) { companyRepository.createExternalProject(companyId, externalProjectForm) }
}
