/*
 * Hands back the page of WalletTransaction that a WalletTransactionDTO carries in its data, as it
 * stands.
 */
package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.fenrelia.app.leadm.data.remote.model.WalletTransaction
import com.fenrelia.app.leadm.data.remote.model.dto.WalletTransactionDTO

/**
 * A page of a company's wallet transactions.
 */
class WalletTransactionDTOMapper {
    /**
     * Null data is passed on as null, so callers must check it before reading the page.
     */
    fun mapToDomainModel(dto: WalletTransactionDTO): PageMetaData<WalletTransaction>? = dto.data
}
