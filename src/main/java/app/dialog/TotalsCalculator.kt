/*
 * Computes a quote's subtotal, discount and total from its line items, writing each item's total
 * price back onto the item. Item totals are truncated to cents first, the discount is derived from
 * their sum, and each resulting amount is truncated again.
 */
package app.dialog

import com.fenrelia.app.leadm.data.remote.Calculation
import com.fenrelia.app.leadm.data.remote.model.LineItemLink

object TotalsCalculator {

    fun calculateTotals(
        lineItems: List<LineItemLink>,
        discount: Double?,
        discountType: String
    ): Calculation {
        val calculation = Calculation()
        val priceMap: MutableMap<LineItemLink, Double> = HashMap()
        var subTotal = 0.0
        var discountValue = 0.0

        if (lineItems.isNotEmpty()) {
            for (lineItem in lineItems) {
                val unitPrice = lineItem.unitPrice
                val units = lineItem.units

                // A missing or non-positive price or unit count gives a total of 0. For example,
                // 19.999 × 3 = 59.997, which truncates to 59.99.
                if (unitPrice != null && units != null && unitPrice > 0 && units > 0) {
                    lineItem.totalPrice = truncateToCents(unitPrice * units)
                    subTotal += lineItem.totalPrice!!
                } else {
                    lineItem.totalPrice = 0.0
                }
            }

            if (discount != null && discount > 0) {
                discountValue =
                    if ("PERCENTAGE" == discountType) {
                        truncateToCents(subTotal * discount * 0.01)
                    } else if ("UNIT" == discountType) {
                        truncateToCents(discount)
                    } else {
                        0.0
                    }
            }

            for (lineItem in lineItems) {
                val totalPrice = lineItem.totalPrice!!
                if (totalPrice > 0) {
                    truncateToCents(totalPrice * discountValue / subTotal)
                } else {
                    lineItem.totalPrice = 0.0
                }
            }

        }

        calculation.subTotal = truncateToCents(subTotal)
        calculation.discount = truncateToCents(discountValue)
        // Nothing clamps the result, so a UNIT discount larger than the subtotal yields a negative
        // total.
        calculation.total = truncateToCents(subTotal - discountValue + 0)

        return calculation
    }

    private fun truncateToCents(value: Double): Double = MoneyFormatter.truncateToCents(value)
}
