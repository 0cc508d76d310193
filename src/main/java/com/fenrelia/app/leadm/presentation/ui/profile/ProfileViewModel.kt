/*
 * Holds one LiveData stream per profile request and exposes each one read-only. Every public
 * method passes its own stream and the matching repository call to postResources, and screens
 * observe the stream for the call they made. Because each method has its own stream, answers to
 * different requests never mix, though repeated calls of the same method share one stream.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.remote.response.ApiErrorResponse
import app.remote.response.CostResponse
import app.remote.response.GenericResponse
import app.remote.response.ProPackageResponse
import app.remote.response.ServiceResponse
import app.remote.response.StringResponse
import app.remote.response.WalletResponse
import app.resource.Event
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.model.ProPackage
import com.fenrelia.app.leadm.data.remote.requests.CompanyRequest
import com.fenrelia.app.leadm.data.remote.requests.ProPackageRequest
import com.fenrelia.app.leadm.data.remote.requests.UserForm
import com.fenrelia.app.leadm.presentation.ui.postResources
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import repository.AuthTokenRepository
import repository.CompanyRepository
import repository.ServiceRepository
import repository.WalletRepository

/**
 * The profile area: the user, the companies (details, logo, reviews, services, team, e-mail
 * check, profile summary) and the service packages a vendor prices.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val walletRepository: WalletRepository,
    private val companyRepository: CompanyRepository,
    private val authTokenRepository: AuthTokenRepository,
    private val serviceRepository: ServiceRepository,
) : ViewModel() {
    /**
     * Logo upload, company update, user edit, reviews and team all carry ApiErrorResponse as their
     * result type, so observers read those answers from that type.
     */
    private val _uploadedLogoResult = MutableLiveData<Event<Resource<ApiErrorResponse>>>()
    val uploadedLogoResult: LiveData<Event<Resource<ApiErrorResponse>>> = _uploadedLogoResult

    private val _updatedCompanyResult = MutableLiveData<Event<Resource<ApiErrorResponse>>>()
    val updatedCompanyResult: LiveData<Event<Resource<ApiErrorResponse>>> = _updatedCompanyResult

    private val _editUserResult = MutableLiveData<Event<Resource<ApiErrorResponse>>>()
    val editUserResult: LiveData<Event<Resource<ApiErrorResponse>>> = _editUserResult

    private val _companyReviewsResult = MutableLiveData<Event<Resource<ApiErrorResponse>>>()
    val companyReviewsResult: LiveData<Event<Resource<ApiErrorResponse>>> = _companyReviewsResult

    /**
     * Company services, package categories and service packages all use ServiceResponse but have
     * separate streams, so a screen observing one does not receive the others' answers.
     */
    private val _companyServiceResult = MutableLiveData<Event<Resource<ServiceResponse>>>()
    val companyServiceResult: LiveData<Event<Resource<ServiceResponse>>> = _companyServiceResult

    private val _companyUsersResult = MutableLiveData<Event<Resource<ApiErrorResponse>>>()
    val companyUsersResult: LiveData<Event<Resource<ApiErrorResponse>>> = _companyUsersResult

    /**
     * EmailVerificationDialog observes this stream, and a SUCCESS closes the dialog.
     */
    private val _emailVerificationResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val emailVerificationResult: LiveData<Event<Resource<StringResponse>>> = _emailVerificationResult

    /**
     * The profile summary is typed WalletResponse and is fetched through the wallet repository,
     * not the company repository.
     */
    private val _profileDetailsResult = MutableLiveData<Event<Resource<WalletResponse>>>()
    val profileDetailsResult: LiveData<Event<Resource<WalletResponse>>> = _profileDetailsResult

    private val _packageCategoriesResult = MutableLiveData<Event<Resource<ServiceResponse>>>()
    val getPackageCategoriesResult: LiveData<Event<Resource<ServiceResponse>>> = _packageCategoriesResult

    private val _servicePackagesResult = MutableLiveData<Event<Resource<ServiceResponse>>>()
    val getServicePackagesResult: LiveData<Event<Resource<ServiceResponse>>> = _servicePackagesResult

    private val _costResult = MutableLiveData<Event<Resource<CostResponse>>>()
    val costResult: LiveData<Event<Resource<CostResponse>>> = _costResult

    /**
     * Answers getProPackageByProIdAndPackageCategoryId with the matching packages wrapped in one
     * GenericResponse.
     */
    private val _proPackResult = MutableLiveData<Event<Resource<GenericResponse<List<ProPackage>>>>>()
    val getProPackResult: LiveData<Event<Resource<GenericResponse<List<ProPackage>>>>> = _proPackResult

    /**
     * Answers addProPackages with a single ProPackageResponse for the whole batch.
     */
    private val _addProPackagesResult = MutableLiveData<Event<Resource<ProPackageResponse>>>()
    val addProPackagesResult: LiveData<Event<Resource<ProPackageResponse>>> = _addProPackagesResult

    /**
     * companyId selects the company whose logo is uploaded; the answer arrives on
     * uploadedLogoResult.
     */
    fun uploadCompanyLogo(companyId: Long, file: File) =
        postResources(_uploadedLogoResult) { companyRepository.uploadCompanyLogo(companyId, file) }

    fun updateCompany(companyId: Long, companyRequest: CompanyRequest) =
        postResources(_updatedCompanyResult) { companyRepository.updateCompany(companyId, companyRequest) }

    /**
     * Edits the user through AuthTokenRepository; no company id is involved.
     */
    fun editUser(userForm: UserForm) = postResources(_editUserResult) { authTokenRepository.editUser(userForm) }

    fun getCompanyReviews(companyId: Long) =
        postResources(_companyReviewsResult) { companyRepository.getCompanyReviews(companyId) }

    fun getCompanyServices(companyId: Long) =
        postResources(_companyServiceResult) { companyRepository.getCompanyServices(companyId) }

    fun getCompanyUsers(companyId: Long) =
        postResources(_companyUsersResult) { companyRepository.getCompanyUsers(companyId) }

    /**
     * The address sent may differ from the company's stored one, because the dialog lets the user
     * change it.
     */
    fun sendEmailVerificationLink(companyId: Long, emailId: String) =
        postResources(_emailVerificationResult) { companyRepository.sendEmailVerificationLink(companyId, emailId) }

    fun getProfileDetails(companyId: Long) =
        postResources(_profileDetailsResult) { walletRepository.getProfileDetails(companyId) }

    /**
     * Categories are looked up by the service's uname string, not by a numeric id.
     */
    fun getPackageCategoriesByServiceUname(serviceUname: String) =
        postResources(_packageCategoriesResult) { serviceRepository.getPackageCategoriesByServiceUname(serviceUname) }

    /**
     * Packages are looked up by category id, whereas categories are looked up by service uname.
     */
    fun getServicePackagesByPackageCategoryId(categoryId: Long) =
        postResources(_servicePackagesResult) { serviceRepository.getServicePackagesByPackageCategoryId(categoryId) }

    /** A cityId of -1 asks for the package's prices in any city. */
    fun getPackageCostsByPackageIdAndCityId(packetId: Long, cityId: Long) =
        postResources(_costResult) { serviceRepository.getPackageCostsByPackageIdAndCityId(packetId, cityId) }

    /**
     * Filters by the company (proId) and the category together.
     */
    fun getProPackageByProIdAndPackageCategoryId(proId: Long, categoryId: Long) =
        postResources(_proPackResult) { serviceRepository.getProPackageByProIdAndPackageCategoryId(proId, categoryId) }

    /**
     * The whole list goes to the repository in one call; an empty list is still passed on.
     */
    fun addProPackages(proPackageRequests: List<ProPackageRequest>) =
        postResources(_addProPackagesResult) { serviceRepository.addProPackages(proPackageRequests) }
}
