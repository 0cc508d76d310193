package repository

import app.remote.response.WalletResponse
import app.resource.Resource
import kotlinx.coroutines.flow.Flow

/**
 * A company's wallet (balance and transactions) and its profile summary.
 */
interface WalletRepository {
    /**
     * All three answer with the same Flow<Resource<WalletResponse>> type, and each is asked by
     * company id alone.
     */
    suspend fun getWalletBalance(companyId: Long): Flow<Resource<WalletResponse>>
    suspend fun getWalletTransactions(companyId: Long): Flow<Resource<WalletResponse>>
    suspend fun getProfileDetails(companyId: Long): Flow<Resource<WalletResponse>>
}
