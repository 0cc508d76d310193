/*
 * Gathers wallet results from a call: paged transactions, the company wallet balance and profile
 * details, each nullable, plus error text and a StateResponse.
 */
package app.remote.response

import com.fenrelia.app.leadm.data.remote.model.CompanyWallet
import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.fenrelia.app.leadm.data.remote.model.ProfileDetails
import com.fenrelia.app.leadm.data.remote.model.WalletTransaction

data class WalletResponse(
    val walletTransactionData: PageMetaData<WalletTransaction>? = null,
    val walletBalanceData: CompanyWallet? = null,
    val profileDetails: ProfileDetails? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
