package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.dto.ProfileDetailsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WalletBalanceDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WalletTransactionDTO
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The wallet and profile summary calls of HtrServices, each as a cold flow of the HTTP response.
 */
interface WalletRemoteSource {
    suspend fun getWalletBalance(companyId: Long): Flow<Response<WalletBalanceDTO>>
    /**
     * Takes no page or size, unlike the paged estimate and work order calls.
     */
    suspend fun getWalletTransaction(companyId: Long): Flow<Response<WalletTransactionDTO>>
    /**
     * A profile summary, not wallet data.
     */
    suspend fun getCompanyEssentialDetails(companyId: Long): Flow<Response<ProfileDetailsDTO>>
}
