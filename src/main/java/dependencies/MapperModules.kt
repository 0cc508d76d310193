/*
 * Each object's provide builds a new mapper with no arguments on every call and caches nothing.
 * Whether one mapper instance is shared therefore depends on the caller keeping it.
 */
package dependencies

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

// The DTO mappers AppComponentFactory calls.

object StringMapperModule {
    @JvmStatic
    fun provide(): StringDTOMapper = StringDTOMapper()
}

object AuthTokenDTOMapperModule {
    @JvmStatic
    fun provide(): AuthTokenDTOMapper = AuthTokenDTOMapper()
}

/**
 * AuthTokenDTOMapperAfterVerification is a separate type from AuthTokenDTOMapper, so each has its
 * own provider.
 */
object AuthTokenAfterVerificationMapperModule {
    @JvmStatic
    fun provide(): AuthTokenDTOMapperAfterVerification = AuthTokenDTOMapperAfterVerification()
}

/**
 * Unlike the other mappers here, this one is imported from the local model package rather than
 * from dtoMapper.
 */
object AuthTokenEntityMapperModule {
    @JvmStatic
    fun provide(): AuthTokenEntityMapper = AuthTokenEntityMapper()
}

object UserMapperModule {
    @JvmStatic
    fun provide(): UserDTOMapper = UserDTOMapper()
}

object CompanyMapperModule {
    @JvmStatic
    fun provide(): CompanyDTOMapper = CompanyDTOMapper()
}

/**
 * CompaniesDTOMapper and CompanyDTOMapper are distinct types with separate providers.
 */
object CompaniesMapperModule {
    @JvmStatic
    fun provide(): CompaniesDTOMapper = CompaniesDTOMapper()
}

object ReviewsMapperModule {
    @JvmStatic
    fun provide(): ReviewsDTOMapper = ReviewsDTOMapper()
}

object ServiceDTOMapperModule {
    @JvmStatic
    fun provide(): ServiceDTOMapper = ServiceDTOMapper()
}

object ProConfigMapperModule {
    @JvmStatic
    fun provide(): ProConfigDTOMapper = ProConfigDTOMapper()
}

object ExternalAuthTokenMapperModule {
    @JvmStatic
    fun provide(): ExternalAuthTokenDTOMapper = ExternalAuthTokenDTOMapper()
}

/**
 * ExternalAuthUserDTOMapper and ExternalAuthTokenDTOMapper are likewise provided by separate
 * objects.
 */
object ExternalAuthUserMapperModule {
    @JvmStatic
    fun provide(): ExternalAuthUserDTOMapper = ExternalAuthUserDTOMapper()
}

object ProjectListDTOMapperModule {
    @JvmStatic
    fun provide(): ProjectListDTOMapper = ProjectListDTOMapper()
}

object UserRequestMapperModule {
    @JvmStatic
    fun provide(): UserRequestDTOMapper = UserRequestDTOMapper()
}

object ProjectDTOMapperModule {
    @JvmStatic
    fun provide(): ProjectDTOMapper = ProjectDTOMapper()
}

object WalletBalanceMapperModule {
    @JvmStatic
    fun provide(): WalletBalanceDTOMapper = WalletBalanceDTOMapper()
}

object WalletTransactionMapperModule {
    @JvmStatic
    fun provide(): WalletTransactionDTOMapper = WalletTransactionDTOMapper()
}

object ProfileDetailsMapperModule {
    @JvmStatic
    fun provide(): ProfileDetailsDTOMapper = ProfileDetailsDTOMapper()
}

object PaymentMapperModule {
    @JvmStatic
    fun provide(): PaymentDTOMapper = PaymentDTOMapper()
}

/**
 * PaymentDetailDTOMapper is a distinct type from PaymentDTOMapper, so each has its own provider.
 */
object PaymentDetailMapperModule {
    @JvmStatic
    fun provide(): PaymentDetailDTOMapper = PaymentDetailDTOMapper()
}

object ProPacketMapperModule {
    @JvmStatic
    fun provide(): ProPacketDTOMapper = ProPacketDTOMapper()
}

object CostMapperModule {
    @JvmStatic
    fun provide(): CostDTOMapper = CostDTOMapper()
}

/**
 * This is the only generic mapper here: the return type fixes its type argument to
 * List<ProPackage>, and the constructor call infers it.
 */
object ProPackageMapperModule {
    @JvmStatic
    fun provide(): ProPackageDTOGenMapper<List<ProPackage>> = ProPackageDTOGenMapper()
}
