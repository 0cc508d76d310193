/*
 * Fetches a company's wallet balance, wallet transactions and profile details from
 * WalletRemoteSource and turns each remote result into a Flow<Resource<WalletResponse>> through
 * toResource. Each call passes toResource three lambdas. The first maps the remote model with its
 * DTO mapper, the second wraps an error in WalletResponse.errorResponse, and the trailing one puts
 * the mapped value into the matching WalletResponse field. Only the balance call writes anything
 * locally.
 */
package app.company.repository

import app.remote.response.WalletResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.local.CompanyDao
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProfileDetailsDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.WalletBalanceDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.WalletTransactionDTOMapper
import com.fenrelia.app.leadm.data.remote.sources.WalletRemoteSource
import kotlinx.coroutines.flow.Flow
import repository.WalletRepository

/**
 * A fetched balance is also written to the stored company, so the session shows it.
 */
class WalletRepositoryImpl(
    private val walletRemoteSource: WalletRemoteSource,
    private val walletTransactionDTOMapper: WalletTransactionDTOMapper,
    private val walletBalanceDTOMapper: WalletBalanceDTOMapper,
    private val profileDetailsDTOMapper: ProfileDetailsDTOMapper,
    private val companyDao: CompanyDao
) : WalletRepository {

    override suspend fun getWalletBalance(companyId: Long): Flow<Resource<WalletResponse>> =
        walletRemoteSource.getWalletBalance(companyId)
            .toResource(
                { walletBalanceDTOMapper.mapToDomainModel(it) },
                { WalletResponse(errorResponse = it) }
            ) { wallet ->
                wallet.walletAmt?.let { companyDao.updateWalletBalance(companyId, it) }
                // A null walletAmt skips the write and leaves the stored balance as it was. A
                // non-null one is written to the stored company row before the response is built.
                WalletResponse(walletBalanceData = wallet)
            }

    override suspend fun getWalletTransactions(companyId: Long): Flow<Resource<WalletResponse>> =
        walletRemoteSource.getWalletTransaction(companyId)
            .toResource({ walletTransactionDTOMapper.mapToDomainModel(it) }, { WalletResponse(errorResponse = it) }) {
                // Only walletTransactionData is set, so the other WalletResponse fields stay null.
                WalletResponse(walletTransactionData = it)
            }

    override suspend fun getProfileDetails(companyId: Long): Flow<Resource<WalletResponse>> =
        walletRemoteSource.getCompanyEssentialDetails(companyId)
            .toResource({ profileDetailsDTOMapper.mapToDomainModel(it) }, { WalletResponse(errorResponse = it) }) {
                WalletResponse(profileDetails = it)
            }
}
