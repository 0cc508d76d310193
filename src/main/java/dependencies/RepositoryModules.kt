/*
 * Builds the app's repositories from remote sources, local stores and DTO mappers: each object
 * holds one static provide that takes its dependencies as parameters and passes them, in the same
 * order, to a matching RepositoryModule factory. No object keeps state, so sharing comes only from
 * the caller passing the same instances into several provide calls, such as one AuthTokenDao into
 * six of them. AutoAuthPrefsModule turns a Context into the AutoAuthPrefsManager that
 * AuthRepositoryModule needs, so that one has to be provided first.
 */
package dependencies

import android.content.Context
import app.dependencies.RepositoryModule
import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.local.AutoAuthPrefsManager
import com.fenrelia.app.leadm.data.local.CompanyDao
import com.fenrelia.app.leadm.data.local.ProjectDao
import com.fenrelia.app.leadm.data.local.model.AuthTokenEntityMapper
import com.fenrelia.app.leadm.data.remote.model.ProPackage
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.AuthTokenDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CompaniesDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CompanyDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CostDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ExternalAuthTokenDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ExternalAuthUserDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDetailDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProConfigDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProPackageDTOGenMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProPacketDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProfileDetailsDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProjectDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProjectListDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ReviewsDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ServiceDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.StringDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.UserDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.UserRequestDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.WalletBalanceDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.WalletTransactionDTOMapper
import com.fenrelia.app.leadm.data.remote.sources.AuthTokenRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.CompanyRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.EstimatesRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.ExternalAuthTokenRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.InvoiceRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.PaymentRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.ProjectRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.RequestRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.ScheduleRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.ServiceLineItemRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.ServiceRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.WalletRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.WorkOrderRemoteSource
import repository.AuthTokenRepository
import repository.CompanyRepository
import repository.EstimatesRepository
import repository.ExternalAuthRepository
import repository.InvoiceRepository
import repository.PaymentRepository
import repository.ProjectRepository
import repository.RequestRepository
import repository.ScheduleRepository
import repository.ServiceLineItemRepository
import repository.ServiceRepository
import repository.WalletRepository
import repository.WorkOrderRepository

// The repository bindings AppComponentFactory calls; each hands on to app.dependencies.RepositoryModule.

object AuthRepositoryModule {
    @JvmStatic
    fun provide(
        authTokenRemoteSource: AuthTokenRemoteSource,
        authTokenDao: AuthTokenDao,
        companyDao: CompanyDao,
        stringDTOMapper: StringDTOMapper,
        authTokenDTOMapper: AuthTokenDTOMapper,
        authTokenDTOMapperAfterVerification: AuthTokenDTOMapperAfterVerification,
        authTokenEntityMapper: AuthTokenEntityMapper,
        autoAuthPrefsManager: AutoAuthPrefsManager,
        userDTOMapper: UserDTOMapper
    ): AuthTokenRepository = RepositoryModule.provideAuthTokenRepository(authTokenRemoteSource, authTokenDao, companyDao, stringDTOMapper, authTokenDTOMapper, authTokenDTOMapperAfterVerification, authTokenEntityMapper, autoAuthPrefsManager, userDTOMapper)
}

/**
 * The only binding that takes an Android Context and the only one whose result is not a
 * repository; its AutoAuthPrefsManager is what AuthRepositoryModule.provide takes as
 * autoAuthPrefsManager.
 */
object AutoAuthPrefsModule {
    @JvmStatic
    fun provide(
        context: Context
    ): AutoAuthPrefsManager = RepositoryModule.provideAutoAuthPrefsManager(context)
}

/**
 * Builds the CompanyRepository. It shares CompanyDao with the auth and wallet bindings,
 * StringDTOMapper with the auth and project bindings, and ServiceDTOMapper with the service
 * binding.
 */
object ProfileRepositoryModule {
    /**
     * Nothing is cached here: every call forwards to RepositoryModule again, so whether one
     * instance is reused is decided by the caller or by RepositoryModule. The same holds for every
     * binding in this file.
     */
    @JvmStatic
    fun provide(
        companyRemoteSource: CompanyRemoteSource,
        companyDTOMapper: CompanyDTOMapper,
        companiesDTOMapper: CompaniesDTOMapper,
        reviewsDTOMapper: ReviewsDTOMapper,
        serviceDTOMapper: ServiceDTOMapper,
        stringDTOMapper: StringDTOMapper,
        proConfigDTOMapper: ProConfigDTOMapper,
        companyDao: CompanyDao
    ): CompanyRepository = RepositoryModule.provideCompanyRepository(companyRemoteSource, companyDTOMapper, companiesDTOMapper, reviewsDTOMapper, serviceDTOMapper, stringDTOMapper, proConfigDTOMapper, companyDao)
}

/**
 * Estimates, invoices, schedules, service line items and work orders share this shape: a remote
 * source plus AuthTokenDao, with no DTO mapper passed in.
 */
object EstimatesRepositoryModule {
    @JvmStatic
    fun provide(
        estimatesRemoteSource: EstimatesRemoteSource,
        authTokenDao: AuthTokenDao
    ): EstimatesRepository = RepositoryModule.provideEstimatesRepository(estimatesRemoteSource, authTokenDao)
}

/**
 * Like the payment, request and service bindings, this one takes no DAO. It takes only the
 * external remote source and two mappers, whose names match the two answer types of
 * ExternalAuthRepository.
 */
object ExternalAuthRepositoryModule {
    @JvmStatic
    fun provide(
        externalAuthTokenRemoteSource: ExternalAuthTokenRemoteSource,
        externalAuthTokenDTOMapper: ExternalAuthTokenDTOMapper,
        externalAuthUserDTOMapper: ExternalAuthUserDTOMapper
    ): ExternalAuthRepository = RepositoryModule.provideExternalAuthRepository(externalAuthTokenRemoteSource, externalAuthTokenDTOMapper, externalAuthUserDTOMapper)
}

/**
 * Same shape as the estimates binding: the remote source and AuthTokenDao only.
 */
object InvoiceRepositoryModule {
    @JvmStatic
    fun provide(
        invoiceRemoteSource: InvoiceRemoteSource,
        authTokenDao: AuthTokenDao
    ): InvoiceRepository = RepositoryModule.provideInvoiceRepository(invoiceRemoteSource, authTokenDao)
}

/**
 * Takes no DAO, only the remote source and the two payment mappers.
 */
object PaymentRepositoryModule {
    @JvmStatic
    fun provide(
        paymentRemoteSource: PaymentRemoteSource,
        paymentDTOMapper: PaymentDTOMapper,
        paymentDetailDTOMapper: PaymentDetailDTOMapper
    ): PaymentRepository = RepositoryModule.providePaymentRepository(paymentRemoteSource, paymentDTOMapper, paymentDetailDTOMapper)
}

/**
 * ProjectDao enters only here. This binding gets no ProjectDTOMapper, which goes to the request
 * binding instead.
 */
object ProjectRepositoryModule {
    @JvmStatic
    fun provide(
        projectRemoteSource: ProjectRemoteSource,
        projectDao: ProjectDao,
        projectListDTOMapper: ProjectListDTOMapper,
        stringDTOMapper: StringDTOMapper
    ): ProjectRepository = RepositoryModule.provideProjectRepository(projectRemoteSource, projectDao, projectListDTOMapper, stringDTOMapper)
}

/**
 * ProjectDTOMapper fits getConfirmEnquiry, the one RequestRepository call that answers with
 * ProjectsResponse rather than UserRequestResponse.
 */
object RequestRepositoryModule {
    @JvmStatic
    fun provide(
        requestRemoteSource: RequestRemoteSource,
        userRequestDTOMapper: UserRequestDTOMapper,
        projectDTOMapper: ProjectDTOMapper
    ): RequestRepository = RepositoryModule.provideRequestRepository(requestRemoteSource, userRequestDTOMapper, projectDTOMapper)
}

/**
 * Same remote source plus AuthTokenDao shape as the estimates binding.
 */
object ScheduleRepositoryModule {
    @JvmStatic
    fun provide(
        scheduleRemoteSource: ScheduleRemoteSource,
        authTokenDao: AuthTokenDao
    ): ScheduleRepository = RepositoryModule.provideScheduleRepository(scheduleRemoteSource, authTokenDao)
}

/**
 * Same shape again; ServiceLineItemRepository has a single call.
 */
object ServiceLineItemRepositoryModule {
    @JvmStatic
    fun provide(
        serviceLineItemRemoteSource: ServiceLineItemRemoteSource,
        authTokenDao: AuthTokenDao
    ): ServiceLineItemRepository = RepositoryModule.provideServiceLineItemRepository(serviceLineItemRemoteSource, authTokenDao)
}

/**
 * The mapper's type argument List<ProPackage> matches the GenericResponse<List<ProPackage>> answer
 * of getProPackageByProIdAndPackageCategoryId, so those two types have to change together.
 */
object ServiceRepositoryModule {
    @JvmStatic
    fun provide(
        serviceRemoteSource: ServiceRemoteSource,
        serviceDTOMapper: ServiceDTOMapper,
        proPacketDTOMapper: ProPacketDTOMapper,
        costDTOMapper: CostDTOMapper,
        proPackageDTOGenMapper: ProPackageDTOGenMapper<List<ProPackage>>
    ): ServiceRepository = RepositoryModule.provideServiceRepository(serviceRemoteSource, serviceDTOMapper, proPacketDTOMapper, costDTOMapper, proPackageDTOGenMapper)
}

/**
 * ProfileDetailsDTOMapper is here because WalletRepository also serves getProfileDetails.
 * CompanyDao is the same store that the auth and company bindings take.
 */
object WalletRepositoryModule {
    @JvmStatic
    fun provide(
        walletRemoteSource: WalletRemoteSource,
        walletBalanceDTOMapper: WalletBalanceDTOMapper,
        walletTransactionDTOMapper: WalletTransactionDTOMapper,
        profileDetailsDTOMapper: ProfileDetailsDTOMapper,
        companyDao: CompanyDao
    ): WalletRepository = RepositoryModule.provideWalletRepository(walletRemoteSource, walletBalanceDTOMapper, walletTransactionDTOMapper, profileDetailsDTOMapper, companyDao)
}

/**
 * Last of the remote source plus AuthTokenDao bindings; WorkOrderRepository gets no mapper even
 * though it has ten calls.
 */
object WorkOrderRepositoryModule {
    @JvmStatic
    fun provide(
        workOrderRemoteSource: WorkOrderRemoteSource,
        authTokenDao: AuthTokenDao
    ): WorkOrderRepository = RepositoryModule.provideWorkOrderRepository(workOrderRemoteSource, authTokenDao)
}
