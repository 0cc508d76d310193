/*
 * Reads a company's wallet balance, its transactions and its essential profile details, each keyed
 * by the same companyId.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.model.dto.ProfileDetailsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WalletBalanceDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WalletTransactionDTO
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.WalletRemoteSource
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Each method returns at once with a cold flow from responseFlow; the HtrServices request runs
 * only when the flow is collected, and again on each new collection.
 */
class WalletRemoteSourceImpl(private val htrServicesApi: HtrServices) : WalletRemoteSource {

    override suspend fun getWalletBalance(companyId: Long): Flow<Response<WalletBalanceDTO>> =
        responseFlow("wallet balance") { htrServicesApi.getWalletBalance(companyId) }

    override suspend fun getWalletTransaction(companyId: Long): Flow<Response<WalletTransactionDTO>> =
        responseFlow("wallet transactions") { htrServicesApi.getWalletTransaction(companyId) }

    override suspend fun getCompanyEssentialDetails(companyId: Long): Flow<Response<ProfileDetailsDTO>> =
        responseFlow("essential details") { htrServicesApi.getCompanyEssentialDetails(companyId) }
}
