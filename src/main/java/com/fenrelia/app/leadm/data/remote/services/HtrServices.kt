/*
 * Declares the Retrofit service the app uses to reach its partner backend, covering OTP sign-up
 * and login, company profile and documents, jobs, packages, schedules, work orders, estimates,
 * invoices, payments and wallet. Retrofit builds the implementation at runtime and turns each
 * annotation into an HTTP method, a relative URL, path and query values and a converted or
 * multipart body. Every call is a suspend function returning Response, so a non-2xx status comes
 * back as a value whose body() is null, while a transport failure is thrown to the caller. The
 * interface keeps no state of its own. Paths written with and without a leading slash resolve
 * differently against the base URL.
 */
package com.fenrelia.app.leadm.data.remote.services

import com.fenrelia.app.leadm.data.remote.model.ProPackage
import com.fenrelia.app.leadm.data.remote.model.ScheduleListDTO
import com.fenrelia.app.leadm.data.remote.model.dto.AppVersionDTO
import com.fenrelia.app.leadm.data.remote.model.dto.AuthTokenDTO
import com.fenrelia.app.leadm.data.remote.model.dto.AuthUserDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompaniesDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompanyDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompanyUserLinksDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CostDTO
import com.fenrelia.app.leadm.data.remote.model.dto.EstimateDTO
import com.fenrelia.app.leadm.data.remote.model.dto.EstimateListDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ExternalAuthTokenDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ExternalAuthUserDTO
import com.fenrelia.app.leadm.data.remote.model.dto.HereLocationDTO
import com.fenrelia.app.leadm.data.remote.model.dto.InvoiceDTO
import com.fenrelia.app.leadm.data.remote.model.dto.PackageCategoriesDTO
import com.fenrelia.app.leadm.data.remote.model.dto.PaymentConfigDTO
import com.fenrelia.app.leadm.data.remote.model.dto.PaymentDetailDTO
import com.fenrelia.app.leadm.data.remote.model.dto.PaymentInitDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProConfigDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProPackageDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProPaymentGatewayDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProfileDetailsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProjectDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProjectListDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ReviewsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ScheduleDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ServiceDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ServiceLineItemsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ServicePackagesDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StatisticsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.model.dto.UserDTO
import com.fenrelia.app.leadm.data.remote.model.dto.UserProPaymentDTO
import com.fenrelia.app.leadm.data.remote.model.dto.UserRequestDTO
import com.fenrelia.app.leadm.data.remote.model.dto.UserRequestRestDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WalletBalanceDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WalletTransactionDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderListDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderMiniListDTO
import com.fenrelia.app.leadm.data.remote.requests.AppTokenForm
import com.fenrelia.app.leadm.data.remote.requests.BankDetailsForm
import com.fenrelia.app.leadm.data.remote.requests.CancellationForm
import com.fenrelia.app.leadm.data.remote.requests.CompanyJobReportRequest
import com.fenrelia.app.leadm.data.remote.requests.CompanyRequest
import com.fenrelia.app.leadm.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.leadm.data.remote.requests.EstimateForm
import com.fenrelia.app.leadm.data.remote.requests.ExternalOtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.ExternalOtpVerificationRequest
import com.fenrelia.app.leadm.data.remote.requests.ExternalProjectForm
import com.fenrelia.app.leadm.data.remote.requests.HubSpotSignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.InvoiceForm
import com.fenrelia.app.leadm.data.remote.requests.LineItemsForm
import com.fenrelia.app.leadm.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpVerificationRequest
import com.fenrelia.app.leadm.data.remote.requests.ProPackageRequest
import com.fenrelia.app.leadm.data.remote.requests.ScheduleForm
import com.fenrelia.app.leadm.data.remote.requests.ScheduleRequest
import com.fenrelia.app.leadm.data.remote.requests.ServiceOtpVerificationRequest
import com.fenrelia.app.leadm.data.remote.requests.SignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.UserForm
import com.fenrelia.app.leadm.data.remote.requests.UserProPaymentRequest
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderForm

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Ids are plain Long values written into the URL as decimal text, so a companyId of 42 turns
 * api/v1/partner/companies/{companyId} into api/v1/partner/companies/42.
 */
interface HtrServices {

    @Headers("No-Authentication: true")
    @POST("api/partner/xauth/signup/otp")
    suspend fun signupOtp(@Body otpRequest: OtpRegistrationRequest): Response<AuthTokenDTO>

    /**
     * Uses the same signup/ prefix as signupOtp, but it takes an OtpVerificationRequest and
     * returns AuthUserDTO instead of AuthTokenDTO.
     */
    @Headers("No-Authentication: true")
    @POST("api/partner/xauth/signup/ologin")
    suspend fun verifySignUpOtp(@Body otpRequest: OtpVerificationRequest): Response<AuthUserDTO>

    /**
     * Sends the same OtpRegistrationRequest body type as signupOtp. Only the login path segment
     * differs, so the route rather than the body type separates sign-in from sign-up.
     */
    @Headers("No-Authentication: true")
    @POST("api/partner/xauth/login/otp")
    suspend fun signinOtp(@Body otpRequest: OtpRegistrationRequest): Response<AuthTokenDTO>

    @Headers("No-Authentication: true")
    @POST("api/partner/xauth/login/ologin")
    suspend fun verifySignInOtp(@Body otpRequest: OtpVerificationRequest): Response<AuthUserDTO>

    /**
     * A PUT under the versioned api/v1 prefix that carries no No-Authentication header, unlike the
     * OTP calls above it.
     */
    @PUT("api/v1/partner/apptoken")
    suspend fun registerAppToken(@Body appTokenFormRequest: AppTokenForm): Response<StringDTO>

    /**
     * This call sits under the xauth prefix like the OTP calls but sends no No-Authentication
     * header. It returns the same CompanyDTO type as the document and service sign-up calls below.
     */
    @POST("api/partner/xauth/signup")
    suspend fun signup(@Body signupFormRequest: SignupFormRequest): Response<CompanyDTO>

    @Multipart
    @POST("api/partner/xauth/signup/{companyId}/documents")
    suspend fun uploadCompanyDocuments(
        @Path("companyId") companyId: Long,
        @Part adharFront: MultipartBody.Part,
        @Part adharBack: MultipartBody.Part,
        @Part pan: MultipartBody.Part,
        @Part license: MultipartBody.Part,
        @Part gst: MultipartBody.Part,
        @Part registration: MultipartBody.Part,
        @Part voterId: MultipartBody.Part,
        @Part passport: MultipartBody.Part,
        @Part photo: MultipartBody.Part,
        @Part invoice: MultipartBody.Part,
    ): Response<CompanyDTO>

    @GET("api/v1/partner/companies")
    suspend fun getAllCompany(): Response<CompaniesDTO>

    @GET("api/v1/partner/companies/paymentConfig")
    suspend fun getPaymentConfigKeyDetails(): Response<PaymentConfigDTO>

    /**
     * The appType query is fixed inside the relative URL, so every call asks for PARTNER_ANDROID
     * and no argument can change it.
     */
    @GET("api/v1/open/app/version?appType=PARTNER_ANDROID")
    suspend fun getAppVersion(): Response<AppVersionDTO>

    /**
     * A PUT with only path and query values, so Retrofit sends an empty request body. The status
     * string goes out URL-encoded as status=<value>.
     */
    @PUT("api/v1/partner/jobs/{jobId}/updatestatus")
    suspend fun updateProjectStatus(
        @Path("jobId") projectId: Long,
        @Query("status") status: String
    ): Response<StringDTO>

    /**
     * Has the same shape as updateProjectStatus, but the text travels in the action query value,
     * and the jobId placeholder is filled from projectId.
     */
    @PUT("api/v1/partner/jobs/{jobId}/action")
    suspend fun logProjectActions(
        @Path("jobId") projectId: Long,
        @Query("action") actionName: String
    ): Response<StringDTO>

    @POST("api/v1/partner/jobs/{jobId}/report")
    suspend fun reportProject(
        @Path("jobId") projectId: Long,
        @Body companyJobReportRequest: CompanyJobReportRequest
    ): Response<StringDTO>

    @POST("api/v1/partner/jobs/{jobId}/updatequote")
    suspend fun updateQuote(
        @Path("jobId") projectId: Long,
        @Query("quoteUnit") quoteUnit: String,
        @Query("quoteAmount") quoteAmount: Double
    ): Response<StringDTO>

    /**
     * The leading slash makes this path resolve from the host root and drops any path segment of
     * the base URL. getServices below, written without the slash, is appended to the base path
     * instead.
     */
    @GET("/api/v1/common/services")
    suspend fun getAllServices(): Response<ServiceDTO>

    @GET("api/v1/partner/companies/{companyId}/services")
    suspend fun getServices(
        @Path("companyId") companyId: Long
    ): Response<ServiceDTO>

    /**
     * A second xauth sign-up step keyed by companyId in the path. Like signup, it sends no
     * No-Authentication header.
     */
    @POST("api/partner/xauth/signup/{companyId}/services/add")
    suspend fun addCompanyServices(
        @Path("companyId") companyId: Long,
        @Body companyServiceRequest: CompanyServiceRequest
    ): Response<CompanyDTO>

    /**
     * Both query values are non-null, so every request carries companyId and status.
     */
    @GET("api/v1/partner/jobs/appointments")
    suspend fun getAppointments(
        @Query("companyId") companyId: Long,
        @Query("status") status: String
    ): Response<ProjectListDTO>

    @GET("/api/v2/partner/workorders/companies/{companyId}")
    suspend fun getOpenWorkOrders(
        @Path("companyId") companyId: Long,
    ): Response<WorkOrderMiniListDTO>

    /**
     * Each element of files becomes its own part, in list order. The list must hold at least one
     * part, because OkHttp refuses to build a multipart body with none.
     */
    @Multipart
    @POST("api/v1/partner/jobs/{companyId}/defaultProject/{serviceId}/upload")
    suspend fun uploadProjectImages(
        @Path("companyId") companyId: Long,
        @Path("serviceId") serviceId: Long,
        @Part files: MutableList<MultipartBody.Part>
    ): Response<StringDTO>

    /**
     * The OTP check travels as a PUT body on the job path, and the jobId placeholder is filled
     * from projectId.
     */
    @PUT("api/v1/partner/jobs/{jobId}/verify")
    suspend fun verifyServiceOtp(
        @Path("jobId") projectId: Long,
        @Body serviceOtpVerificationRequest: ServiceOtpVerificationRequest
    ): Response<StringDTO>

    @GET("api/v1/partner/companies/{companyId}")
    suspend fun getCompany(
        @Path("companyId") companyId: Long,
    ) : Response<CompanyDTO>

    @GET("api/v1/partner/companies/{companyId}/reviews")
    suspend fun getCompanyReviews(
        @Path("companyId") companyId: Long
    ): Response<ReviewsDTO>

    /**
     * No id appears in the path or query, so no argument here selects which profile is edited.
     */
    @PUT("api/v1/partner/profile")
    suspend fun editUser(@Body form: UserForm): Response<UserDTO>

    /**
     * A multipart upload of one named part. Its response is the full CompanyDTO, whereas the
     * bank-document upload below returns only a StringDTO.
     */
    @Multipart
    @POST("api/v1/partner/companies/{companyId}/logo")
    suspend fun uploadCompanyLogo(
        @Path("companyId") companyId: Long, @Part file: MultipartBody.Part,
    ): Response<CompanyDTO>

    @Multipart
    @POST("api/v1/partner/company/doc/upload/{companyId}")
    suspend fun uploadBankAccountDocument(
        @Path("companyId") companyId: Long, @Part file: MultipartBody.Part,
    ): Response<StringDTO>

    /**
     * A null email leaves the query out, so the request goes to .../email/statusLink with no query
     * string.
     */
    @GET("api/v1/partner/companies/{companyId}/email/statusLink")
    suspend fun sendEmailVerificationLink(
        @Path("companyId") companyId: Long,
        @Query("email") email: String?,
    ): Response<StringDTO>

    @POST("api/v1/partner/jobs/{jobId}/appointments")
    suspend fun updateScheduleDate(
        @Path("jobId") projectId: Long,
        @Query("scheduleDate") scheduleDate: String?,
        @Query("connectionTypeStatus") status: String?,
        @Query("jobAmount") price: Double?,
    ): Response<StringDTO>

    /**
     * companyId and status are always sent. timeline is left out when null, so callers can ask for
     * every timeline by passing null.
     */
    @GET("/api/v2/partner/jobs")
    suspend fun getAllProjects(
        @Query("companyId") companyId: Long,
        @Query("status") status: String,
        @Query("timeline") timeline: String?
    ): Response<ProjectListDTO>

    @GET("api/v2/partner/jobs/company")
    suspend fun getCompanyProjects(
        @Query("companyId") companyId: Long,
        @Query("status") status: String
    ): Response<ProjectListDTO>

    /**
     * Only companyId is certain to appear. status, connectionType and timeline are each dropped
     * when null, so passing all three as null asks for ?companyId=<id> alone.
     */
    @GET("api/v2/partner/jobs/schedules")
    suspend fun getWorkOrderSchedules(
        @Query("companyId") companyId: Long,
        @Query("status") status: String?,
        @Query("connectionType") connectionType: String?,
        @Query("timeline") timeline: String?
    ): Response<ProjectListDTO>

    @GET("api/v1/partner/jobs/{jobId}")
    suspend fun getProject(
        @Path("jobId") jobId: Long,
    ): Response<ProjectDTO>

    /**
     * Confirms through a v2 PUT and returns WorkOrderDTO. confirmEnquiry below uses a v1 POST on a
     * different path and returns ProjectDTO.
     */
    @PUT("/api/v2/partner/workorders/{workOrderId}/company/{companyId}/confirm/enquiry")
    suspend fun confirmWorkOrderEnquiry(
        @Path("workOrderId") workOrderId: Long,
        @Path("companyId") companyId: Long
    ): Response<WorkOrderDTO>

    /**
     * The request id is the first segment after partner/, with no literal segment before it. The
     * POST carries no body.
     */
    @POST("api/v1/partner/{requestId}/company/{companyId}/confirm/enquiry")
    suspend fun confirmEnquiry(
        @Path("requestId") requestId: Long,
        @Path("companyId") companyId: Long
    ): Response<ProjectDTO>

    /**
     * The userRequestId placeholder is filled from the parameter named requestId.
     */
    @GET("api/v1/partner/opportunities/{userRequestId}/details")
    suspend fun getUserRequest(
        @Path("userRequestId") requestId: Long
    ): Response<UserRequestDTO>

    @GET("/api/v1/partner/statistics")
    suspend fun getStatistics(@Query("companyId") companyId: Long): Response<StatisticsDTO>

    /**
     * The generic return type ProPackageDTO<List<ProPackage>> is handed to the converter in full,
     * so the element type of the list comes from this declaration.
     */
    @GET("/api/v1/partner/packages/companies/{proId}/categories/{packageCategoryId}")
    suspend fun getProPackageByProIdAndPackageCategoryId(
        @Path("proId") proId: Long,
        @Path("packageCategoryId") packageCategoryId: Long,
    ): Response<ProPackageDTO<List<ProPackage>>>

    @GET("/api/v1/partner/packages/categories/services/{serviceUname}")
    suspend fun getAllPackageCategoryByServiceUname(
        @Path("serviceUname") serviceUname: String
    ): Response<PackageCategoriesDTO>

    @GET("/api/v1/partner/packages/{packageId}/cities/{cityId}")
    suspend fun getPackageCostByPackageIdAndCityId(
        @Path("packageId") packageId: Long,
        @Path("cityId") cityId: Long
    ): Response<CostDTO>

    @GET("/api/v1/partner/packages/categories/{packageCategoryId}")
    suspend fun getPackagesByPackageCategoryId(
        @Path("packageCategoryId") packageCategoryId: Long
    ): Response<ServicePackagesDTO>

    /**
     * A list query is repeated once per element. For example, serviceId = [3, 7] sends
     * ?serviceId=3&serviceId=7, and an empty list adds no serviceId at all.
     */
    @GET("/api/v1/partner/packages/serviceId")
    suspend fun getPackageByServiceId(
        @Query("serviceId") serviceId: List<Long>
    ): Response<ServiceDTO>

    @GET("/api/v1/partner/services/{serviceId}/items")
    suspend fun getServiceLineItemsByServiceId(
        @Path("serviceId") serviceId: Long
    ): Response<ServiceLineItemsDTO>

    /**
     * uname is nullable, but Retrofit rejects a null path value with an IllegalArgumentException
     * before any request is made. Callers must therefore pass a non-null string.
     */
    @GET("/api/v1/partner/services/uname/{uname}")
    suspend fun getServiceLineItemsByServiceUname(
        @Path("uname") uname: String?
    ): Response<ServiceLineItemsDTO>

    @GET("/api/v1/partner/packages/company/{companyId}")
    suspend fun getServicePackagesOfCompany(
        @Path("companyId") companyId: Long
    ): Response<ServicePackagesDTO>

    @POST("/api/v1/partner/packages/add")
    suspend fun addProPackages(@Body proPackageRequest: List<ProPackageRequest>?): Response<ProPackageDTO<List<Long>>>

    //Schedule
    @POST("/api/v1/partner/schedules/companies/{companyId}/create/{workOrderId}")
    suspend fun addSchedules(
        @Path("companyId") companyId: Long,
        @Path("workOrderId") workOrderId: Long,
        @Body scheduleForm: ScheduleForm
    ): Response<ScheduleDTO>

    /**
     * Fetches by POST, so the filters travel in the ScheduleRequest body rather than in query
     * values.
     */
    @POST("/api/v1/partner/schedules/companies/{companyId}/fetch")
    suspend fun getAllSchedules(
        @Path("companyId") companyId: Long,
        @Body scheduleRequest: ScheduleRequest
    ): Response<ScheduleListDTO>

    /**
     * The schedule is replaced through a PUT carrying the same ScheduleForm body type that is used
     * to create schedules.
     */
    @PUT("/api/v1/partner/schedules/{scheduleId}")
    suspend fun updateSchedule(
        @Path("scheduleId") scheduleId: Long,
        @Body scheduleForm: ScheduleForm
    ): Response<ScheduleDTO>

    @GET("/api/v1/partner/schedules/{scheduleId}/detail")
    suspend fun getScheduleDetail(@Path("scheduleId") scheduleId: Long): Response<ScheduleDTO>

    /**
     * This GET takes a work-order id in the same slot where updateSchedule takes a schedule id.
     * The HTTP method and the absence of /detail are what keep the routes apart.
     */
    @GET("/api/v1/partner/schedules/{workOrderId}")
    suspend fun getSchedulesByWorkOrderId(@Path("workOrderId") workOrderId: Long)
            : Response<ScheduleListDTO>

    /**
     * The status travels as the scheduleStatus query value on a PUT with an empty body.
     */
    @PUT("/api/v1/partner/schedules/{scheduleId}/status")
    suspend fun updateScheduleStatus(
        @Path("scheduleId") scheduleId: Long, @Query("scheduleStatus") status: String
    ): Response<ScheduleDTO>

    //WorkOrder
    @GET("/api/v1/partner/opportunities")
    suspend fun getOpportunities(
        @Query("companyId") companyId: Long? = -1
    ): Response<UserRequestRestDTO>

    /**
     * companyId goes in the path, and the required serviceType goes in the query.
     */
    @GET("/api/v1/partner/opportunities/companies/{companyId}")
    suspend fun getOpportunitiesByServiceType(
        @Path("companyId") companyId: Long, @Query("serviceType") serviceType: String
    ): Response<UserRequestRestDTO>

    /**
     * Called with no argument, the Kotlin default sends -1, giving /opportunity/-1. An explicit
     * null is rejected by Retrofit before sending, because path values must not be null.
     */
    @GET("/api/v1/partner/opportunity/{opportunityId}")
    suspend fun getOpportunity(
        @Path("opportunityId") opportunityId: Long? = -1
    ): Response<UserRequestDTO>

    @GET("/api/v1/partner/workorders/companies/{companyId}")
    suspend fun getWorkOrders(@Path("companyId") companyId: Long): Response<WorkOrderListDTO>

    /**
     * page, size and status are all non-null, so each request carries all three. For example, page
     * 2 with size 20 adds ?page=2&size=20&status=<value>.
     */
    @GET("/api/v1/partner/workorders/companies/{companyId}/all")
    suspend fun getWorkOrdersPage(
        @Path("companyId") companyId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("status") workOrderStatus: String
    ): Response<WorkOrderListDTO>

    /**
     * searchTerm is always sent and URL-encoded. An empty string still produces searchTerm= with
     * an empty value.
     */
    @GET("/api/v1/partner/workorders/search")
    suspend fun searchWorkOrdersPaginated(
        @Query("searchTerm") searchTerm: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<WorkOrderListDTO>

    @POST("/api/v1/partner/workorders")
    suspend fun addWorkOrder(@Body workOrderForm: WorkOrderForm): Response<WorkOrderDTO>

    /**
     * The full WorkOrderForm is sent as the PUT body, while the id comes only from the path.
     */
    @PUT("/api/v1/partner/workorders/{id}")
    suspend fun updateWorkOrder(
        @Path("id") workOrderId: Long, @Body workOrderForm: WorkOrderForm
    ): Response<WorkOrderDTO>

    @GET("/api/v1/partner/workorders/{id}")
    suspend fun getWorkOrder(@Path("id") workOrderId: Long): Response<WorkOrderDTO>

    /**
     * The query name is jobStatus, not status, even though the path is a work-order path.
     */
    @PUT("/api/v1/partner/workorders/{id}/status")
    suspend fun updateWorkOrderStatus(
        @Path("id") workOrderId: Long, @Query("jobStatus") status: String
    ): Response<WorkOrderDTO>

    /**
     * Unlike the status update, cancellation carries its details in a CancellationForm body.
     */
    @PUT("/api/v1/partner/workorders/{id}/cancel")
    suspend fun cancelWorkOrder(
        @Path("id") workOrderId: Long, @Body cancellationForm: CancellationForm
    ): Response<WorkOrderDTO>

    /**
     * Deletion returns only a StringDTO, not the removed work order.
     */
    @DELETE("/api/v1/partner/workorders/{id}")
    suspend fun deleteWorkOrder(@Path("id") workOrderId: Long): Response<StringDTO>

    @GET
    @Headers("No-Authentication: true")
    suspend fun getLocationAutoSuggestion(@Url hereUrl: String): Response<HereLocationDTO>

    @POST("/api/v1/partner/estimates")
    suspend fun addEstimate(@Body estimateForm: EstimateForm): Response<EstimateDTO>

    /**
     * A null status is left out of the query.
     */
    @GET("/api/v1/partner/estimates/companies/{companyId}/all")
    suspend fun getEstimatesPage(
        @Path("companyId") companyId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("status") status: String?
    ): Response<EstimateListDTO>

    @GET("/api/v1/partner/estimates/search")
    suspend fun searchEstimatesPaginated(
        @Query("searchTerm") searchTerm: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<EstimateListDTO>

    /**
     * Estimates use the same id-in-path pattern as work orders, with GET, PUT and DELETE sharing
     * /estimates/{id}.
     */
    @GET("/api/v1/partner/estimates/{id}")
    suspend fun getEstimate(
        @Path("id") estimateId: Long
    ): Response<EstimateDTO>

    @PUT("/api/v1/partner/estimates/{id}")
    suspend fun updateEstimate(
        @Path("id") estimateId: Long, @Body estimateForm: EstimateForm
    ): Response<EstimateDTO>

    @DELETE("/api/v1/partner/estimates/{id}")
    suspend fun deleteEstimate(
        @Path("id") estimateId: Long
    ): Response<StringDTO>

    /**
     * The status travels as the estimateStatus query value on a PUT with an empty body.
     */
    @PUT("/api/v1/partner/estimates/{id}/status")
    suspend fun updateEstimateStatus(
        @Path("id") estimateId: Long, @Query("estimateStatus") status: String
    ): Response<EstimateDTO>

    @GET("/api/v1/partner/estimates/{id}/invoiced")
    suspend fun invoiced(@Path("id") estimateId: Long): Response<StringDTO>

    /**
     * Line items are replaced on the work order through a PUT body, and the reply is a StringDTO
     * rather than the updated work order.
     */
    @PUT("/api/v1/partner/workorders/{id}/items")
    suspend fun updateLineItemsInWorkOrder(
        @Path("id") workOrderId: Long, @Body lineItemsForm: LineItemsForm
    ): Response<StringDTO>

    /**
     * A PUT with neither body nor query, so the request carries an empty body and only the
     * estimate id.
     */
    @PUT("/api/v1/partner/estimates/{id}/send")
    suspend fun sendEstimate(@Path("id") estimateId: Long): Response<StringDTO>

    @POST("/api/v1/partner/invoices")
    suspend fun addInvoice(@Body invoiceForm: InvoiceForm): Response<InvoiceDTO>

    @POST("api/v1/partner/company/paymentgateway/create")
    suspend fun addVendorBankDetails(@Body bankDetailsForm: BankDetailsForm): Response<ProPaymentGatewayDTO>

    /**
     * The {id} placeholder is filled from the parameter named companyId.
     */
    @GET("api/v1/partner/company/paymentgateway/details/{id}")
    suspend fun getPaymentGatewayDetailsByProId(@Path("id") companyId: Long): Response<ProPaymentGatewayDTO>

    /**
     * Carries the No-Authentication header like the OTP calls, and its StringDTO return type sits
     * on the continuation line.
     */
    @Headers("No-Authentication: true")
    @POST("api/partner/xauth/login/vendor-signup")
    suspend fun hubSpotSignup(@Body hubSpotSignupFormRequest: HubSpotSignupFormRequest)
            : Response<StringDTO>

    /**
     * Payment details ride as query values on a GET. All four are non-null, so each request
     * carries amount, orderId, paymentMode and platformType after the company path.
     */
    @GET("api/v1/partner/company/{companyId}/payment/init")
    suspend fun initPayment(
        @Path("companyId") companyId: Long,
        @Query("amount") amount: Double,
        @Query("orderId") orderId: String,
        @Query("paymentMode") paymentMode: String,
        @Query("platformType") platformType: String
    ): Response<PaymentInitDTO>

    /**
     * The proId, userId and jobId variants below share the UserProPaymentDTO return type and
     * differ only in which id the path is scoped to.
     */
    @GET("api/v1/partner/company/{proId}/transaction")
    suspend fun getPaymentsForCompany(@Path("proId") proId: Long): Response<UserProPaymentDTO>

    @GET("api/v1/partner/company/user/{userId}/transaction")
    suspend fun getAllPayments(@Path("userId") userId: Long): Response<UserProPaymentDTO>

    @GET("api/v1/partner/company/transaction/{jobId}")
    suspend fun getAllPaymentsForJob(@Path("jobId") jobId: Long): Response<UserProPaymentDTO>

    /**
     * A lookup needs both the numeric transactionId and the orderId string, plus the platform type
     * and payment mode, all as query values.
     */
    @GET("api/v1/partner/company/payment/transaction")
    suspend fun transactionDetail(
        @Query("transactionId") transactionId: Long,
        @Query("orderId") orderId: String,
        @Query("platformType") platformType: String,
        @Query("paymentMode") paymentMode: String
    ): Response<PaymentDetailDTO>

    /**
     * The company update is a PUT with a CompanyRequest body, and it returns the refreshed
     * CompanyDTO.
     */
    @PUT("api/v1/partner/companies/{companyId}")
    suspend fun updateCompany(
        @Path("companyId") companyId: Long, @Body companyRequest: CompanyRequest
    ): Response<CompanyDTO>

    /**
     * A PUT with no body, so an empty body is sent for the job named by projectId.
     */
    @PUT("api/v1/partner/jobs/{jobId}/requestreview")
    suspend fun requestReview(@Path("jobId") projectId: Long): Response<StringDTO>

    /**
     * Posts the payment request as the body and returns only a StringDTO.
     */
    @POST("api/v1/partner/company/order")
    suspend fun initiateSubMerchantPayment(
        @Body userProPayment: UserProPaymentRequest
    ): Response<StringDTO>

    /**
     * It uses the same body as the order call, and also sends platformType as a query value.
     */
    @POST("api/v1/partner/company/paymentLink")
    suspend fun initiateSubMerchantPaymentLink(
        @Body userProPayment: UserProPaymentRequest, @Query("platformType") platformType: String
    ): Response<StringDTO>

    @GET("api/v1/partner/companies/{companyId}/proconfig")
    suspend fun getProConfigByProId(@Path("companyId") companyId: Long): Response<ProConfigDTO>

    /**
     * These external OTP calls live under companies/external and carry no No-Authentication
     * header, unlike the xauth OTP calls. They use their own request and response types.
     */
    @POST("/api/v1/partner/companies/external/otp")
    suspend fun externalInitOtp(
        @Body externalOtpRegistrationRequest: ExternalOtpRegistrationRequest)
            : Response<ExternalAuthTokenDTO>

    @POST("/api/v1/partner/companies/external/ologin")
    suspend fun externalVerifyOtp(
        @Body externalOtpVerificationRequest: ExternalOtpVerificationRequest)
            : Response<ExternalAuthUserDTO>

    /**
     * The project form is posted under the company path, and only a StringDTO comes back.
     */
    @POST("api/v1/partner/companies/{companyId}/externalproject")
    suspend fun createExternalProject(
        @Path("companyId") companyId: Long, @Body externalProjectForm: ExternalProjectForm
    ): Response<StringDTO>

    @GET("api/v1/partner/companies/{companyId}/essential")
    suspend fun getCompanyEssentialDetails(@Path("companyId") companyId: Long)
            : Response<ProfileDetailsDTO>

    /**
     * The wallet balance and its transaction list are separate calls keyed by the same companyId.
     */
    @GET("api/v1/partner/companies/{companyId}/wallet")
    suspend fun getWalletBalance(@Path("companyId") companyId: Long): Response<WalletBalanceDTO>

    @GET("api/v1/partner/companies/{companyId}/walletTransaction")
    suspend fun getWalletTransaction(@Path("companyId") companyId: Long)
            : Response<WalletTransactionDTO>

    @GET("api/v1/partner/companies/{companyId}/users")
    suspend fun getCompanyUsers(@Path("companyId") companyId: Long): Response<CompanyUserLinksDTO>

}
