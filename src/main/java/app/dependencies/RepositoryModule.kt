/*
 * Builds each data repository by handing remote sources, local DAOs and DTO mappers to a concrete
 * implementation, and returns it as its repository interface. Nothing is cached here: every
 * provider call creates a new implementation object, and the caller decides whether the same DAO
 * or mapper instance is passed to several providers. Several dependencies appear in more than one
 * provider: AuthTokenDao, CompanyDao, StringDTOMapper and ServiceDTOMapper. The
 * AutoAuthPrefsManager made by provideAutoAuthPrefsManager must exist before
 * provideAuthTokenRepository can be called, because that provider takes it as a parameter.
 */
package app.dependencies

import android.content.Context
import app.company.repository.AuthTokenRepositoryImpl
import app.company.repository.CompanyRepositoryImpl
import app.company.repository.EstimateRepositoryImpl
import app.company.repository.ExternalAuthRepositoryImpl
import app.company.repository.InvoiceRepositoryImpl
import app.company.repository.PaymentRepositoryImpl
import app.company.repository.ProjectRepositoryImpl
import app.company.repository.RequestRepositoryImpl
import app.company.repository.ScheduleRepositoryImpl
import app.company.repository.ServiceLineItemRepositoryImpl
import app.company.repository.ServiceRepositoryImpl
import app.company.repository.WalletRepositoryImpl
import app.company.repository.WorkOrderRepositoryImpl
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

/**
 * As a Kotlin object, this is a single stateless holder of factory functions with no fields, so
 * its providers can be called in any order except where one provider's result is another's
 * parameter.
 */
object RepositoryModule {

    /**
     * Needs the most inputs of any provider here: the remote source, both token and company DAOs,
     * the prefs manager and five mappers, including separate token mappers for before and after
     * verification.
     */
    fun provideAuthTokenRepository(
        authTokenRemoteSource: AuthTokenRemoteSource,
        authTokenDao: AuthTokenDao,
        companyDao: CompanyDao,
        stringDTOMapper: StringDTOMapper,
        authTokenDTOMapper: AuthTokenDTOMapper,
        authTokenDTOMapperAfterVerification: AuthTokenDTOMapperAfterVerification,
        authTokenEntityMapper: AuthTokenEntityMapper,
        autoAuthPrefsManager: AutoAuthPrefsManager,
        userDTOMapper: UserDTOMapper
    ): AuthTokenRepository {
        // The arguments are positional and follow the implementation's constructor, not this
        // function's parameter order. For example, stringDTOMapper is passed sixth and
        // autoAuthPrefsManager last. When editing, match the constructor's order, especially where
        // two parameters could share a type.
        return AuthTokenRepositoryImpl(
            authTokenRemoteSource,
            authTokenDao,
            companyDao,
            authTokenDTOMapper,
            authTokenDTOMapperAfterVerification,
            authTokenEntityMapper,
            stringDTOMapper,
            userDTOMapper,
            autoAuthPrefsManager
        )
    }

    /**
     * Takes a Context and returns a new manager on every call, so callers that want one shared set
     * of auto-auth preferences must keep and reuse the instance they get.
     */
    fun provideAutoAuthPrefsManager(
        appContext: Context
    ): AutoAuthPrefsManager {
        // The Context goes straight into the manager's constructor. Which context a caller passes,
        // application or otherwise, therefore decides how long the manager's reference to it
        // lives.
        return AutoAuthPrefsManager(appContext)
    }


    /**
     * Combines the company remote source with five DTO mappers and the CompanyDao.
     */
    fun provideCompanyRepository(
        companyRemoteSource: CompanyRemoteSource,
        companyDTOMapper: CompanyDTOMapper,
        companiesDTOMapper: CompaniesDTOMapper,
        reviewsDTOMapper: ReviewsDTOMapper,
        serviceDTOMapper: ServiceDTOMapper,
        stringDTOMapper: StringDTOMapper,
        proConfigDTOMapper: ProConfigDTOMapper,
        companyDao: CompanyDao
    ): CompanyRepository {
        // The first two arguments are swapped relative to the parameter list: companiesDTOMapper
        // comes before companyDTOMapper, matching the constructor's positions.
        return CompanyRepositoryImpl(
            companyRemoteSource,
            companiesDTOMapper,
            companyDTOMapper,
            reviewsDTOMapper,
            serviceDTOMapper,
            stringDTOMapper,
            proConfigDTOMapper,
            companyDao
        )
    }


    /**
     * Only a remote source and the AuthTokenDao are needed, with no DTO mappers. The invoice,
     * schedule, service line item and work order providers follow the same two-argument shape.
     */
    fun provideEstimatesRepository(
        estimatesRemoteSource: EstimatesRemoteSource,
        authTokenDao: AuthTokenDao
    ): EstimatesRepository {
        // The interface is EstimatesRepository but the implementation class is
        // EstimateRepositoryImpl, so searches by one name will not find the other.
        return EstimateRepositoryImpl(
            estimatesRemoteSource,
            authTokenDao
        )
    }


    /**
     * Uses no DAO at all; only the external token remote source and its token and user mappers are
     * wired in.
     */
    fun provideExternalAuthRepository(
        externalAuthTokenRemoteSource: ExternalAuthTokenRemoteSource,
        externalAuthTokenDTOMapper: ExternalAuthTokenDTOMapper,
        externalAuthUserDTOMapper: ExternalAuthUserDTOMapper
    ): ExternalAuthRepository {
        return ExternalAuthRepositoryImpl(
            externalAuthTokenRemoteSource,
            externalAuthTokenDTOMapper,
            externalAuthUserDTOMapper
        )
    }

    /**
     * Same pairing as the estimates provider: a remote source plus the shared AuthTokenDao.
     */
    fun provideInvoiceRepository(
        invoiceRemoteSource: InvoiceRemoteSource,
        authTokenDao: AuthTokenDao
    ): InvoiceRepository {
        return InvoiceRepositoryImpl(
            invoiceRemoteSource,
            authTokenDao
        )
    }

    /**
     * Payments are built from a remote source and two mappers, one for payments and one for
     * payment details, with no local storage dependency.
     */
    fun providePaymentRepository(
        paymentRemoteSource: PaymentRemoteSource,
        paymentDTOMapper: PaymentDTOMapper,
        paymentDetailDTOMapper: PaymentDetailDTOMapper
    ): PaymentRepository {
        return PaymentRepositoryImpl(
            paymentRemoteSource,
            paymentDTOMapper,
            paymentDetailDTOMapper
        )
    }

    /**
     * Pairs the ProjectDao with the project remote source, plus a list mapper and the string
     * mapper that the auth and company providers also receive.
     */
    fun provideProjectRepository(
        projectRemoteSource: ProjectRemoteSource,
        projectDao: ProjectDao,
        projectListDTOMapper: ProjectListDTOMapper,
        stringDTOMapper: StringDTOMapper
    ): ProjectRepository {
        // projectDao is passed first even though it is the second parameter, because the
        // constructor expects the DAO before the remote source.
        return ProjectRepositoryImpl(
            projectDao,
            projectRemoteSource,
            projectListDTOMapper,
            stringDTOMapper
        )
    }


    /**
     * Takes a project mapper alongside the user request mapper, so project data also passes
     * through this repository.
     */
    fun provideRequestRepository(
        requestRemoteSource: RequestRemoteSource,
        userRequestDTOMapper: UserRequestDTOMapper,
        projectDTOMapper: ProjectDTOMapper
    ): RequestRepository {
        return RequestRepositoryImpl(
            requestRemoteSource,
            userRequestDTOMapper,
            projectDTOMapper
        )
    }


    /**
     * Like the other token-DAO providers, it only forwards its two inputs in declaration order.
     */
    fun provideScheduleRepository(
        scheduleRemoteSource: ScheduleRemoteSource,
        authTokenDao: AuthTokenDao
    ): ScheduleRepository {
        return ScheduleRepositoryImpl(
            scheduleRemoteSource,
            authTokenDao
        )
    }


    /**
     * Returns a new line item repository built from its remote source and the AuthTokenDao.
     */
    fun provideServiceLineItemRepository(
        serviceLineItemRemoteSource: ServiceLineItemRemoteSource,
        authTokenDao: AuthTokenDao
    ): ServiceLineItemRepository {
        return ServiceLineItemRepositoryImpl(
            serviceLineItemRemoteSource,
            authTokenDao
        )
    }


    /**
     * proPackageDTOGenMapper is fixed to the type argument List<ProPackage>, so a mapper built for
     * any other type argument will not match this parameter.
     */
    fun provideServiceRepository(
        serviceRemoteSource: ServiceRemoteSource,
        serviceDTOMapper: ServiceDTOMapper,
        proPacketDTOMapper: ProPacketDTOMapper,
        costDTOMapper: CostDTOMapper,
        proPackageDTOGenMapper: ProPackageDTOGenMapper<List<ProPackage>>
    ): ServiceRepository {
        // All five arguments are forwarded in the same order as the parameters.
        return ServiceRepositoryImpl(
            serviceRemoteSource,
            serviceDTOMapper,
            proPacketDTOMapper,
            costDTOMapper,
            proPackageDTOGenMapper
        )
    }


    /**
     * Shares the CompanyDao with the auth and company providers, and adds three wallet and profile
     * mappers.
     */
    fun provideWalletRepository(
        walletRemoteSource: WalletRemoteSource,
        walletBalanceDTOMapper: WalletBalanceDTOMapper,
        walletTransactionDTOMapper: WalletTransactionDTOMapper,
        profileDetailsDTOMapper: ProfileDetailsDTOMapper,
        companyDao: CompanyDao
    ): WalletRepository {
        // walletTransactionDTOMapper is passed before walletBalanceDTOMapper, reversing the
        // parameter order to fit the constructor.
        return WalletRepositoryImpl(
            walletRemoteSource,
            walletTransactionDTOMapper,
            walletBalanceDTOMapper,
            profileDetailsDTOMapper,
            companyDao
        )
    }


    /**
     * The last of the providers that take only a remote source and the AuthTokenDao.
     */
    fun provideWorkOrderRepository(
        workOrderRemoteSource: WorkOrderRemoteSource,
        authTokenDao: AuthTokenDao
    ): WorkOrderRepository {
        // Arguments are passed in declaration order, and a new WorkOrderRepositoryImpl is created
        // on each call.
        return WorkOrderRepositoryImpl(
            workOrderRemoteSource,
            authTokenDao
        )
    }

}
