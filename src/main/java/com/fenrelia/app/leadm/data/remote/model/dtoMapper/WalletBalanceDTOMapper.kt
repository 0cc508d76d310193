/*
 * Hands back the CompanyWallet that a WalletBalanceDTO carries, with no conversion.
 */
package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.CompanyWallet
import com.fenrelia.app.leadm.data.remote.model.dto.WalletBalanceDTO

/**
 * A company's wallet balance.
 */
class WalletBalanceDTOMapper {
    /**
     * Returns null when the answer carries no data.
     */
    fun mapToDomainModel(dto: WalletBalanceDTO): CompanyWallet? = dto.data
}
