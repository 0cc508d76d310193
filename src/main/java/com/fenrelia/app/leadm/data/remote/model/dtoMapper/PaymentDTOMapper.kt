/*
 * Unwraps three answers to their data payloads: a started recharge, the payout account and the
 * customer payments. The overload is chosen by argument type, and status, error and code are
 * dropped.
 */
package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.Payment
import com.fenrelia.app.leadm.data.remote.model.ProPaymentGateway
import com.fenrelia.app.leadm.data.remote.model.UserProPayment
import com.fenrelia.app.leadm.data.remote.model.dto.PaymentInitDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProPaymentGatewayDTO
import com.fenrelia.app.leadm.data.remote.model.dto.UserProPaymentDTO

/**
 * A started payment, the bank account customers pay into, and the customer payments.
 */
class PaymentDTOMapper {
    fun mapToDomainModel(dto: PaymentInitDTO): Payment? = dto.data

    /**
     * Null when no payout account exists yet.
     */
    fun mapToDomainModel(dto: ProPaymentGatewayDTO): ProPaymentGateway? = dto.data

    fun mapToDomainModel(dto: UserProPaymentDTO): List<UserProPayment>? = dto.data
}
