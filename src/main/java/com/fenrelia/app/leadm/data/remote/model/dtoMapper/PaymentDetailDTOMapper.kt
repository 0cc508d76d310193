/*
 * Unwraps a PaymentDetailDTO to the transaction state inside it.
 */
package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.PaymentDetail
import com.fenrelia.app.leadm.data.remote.model.dto.PaymentDetailDTO

/**
 * A payment's outcome.
 */
class PaymentDetailDTOMapper {
    /**
     * Null if the answer had no data.
     */
    fun mapToDomainModel(dto: PaymentDetailDTO): PaymentDetail? = dto.data
}
