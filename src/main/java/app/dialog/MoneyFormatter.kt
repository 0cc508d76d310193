package app.dialog

import java.text.DecimalFormat
import kotlin.math.floor

object MoneyFormatter{
    private val decimalFormat = DecimalFormat("##,##,##,##0.00")

    fun formatMoney(money: Double?): String =
        decimalFormat.format(truncateToCents(money ?: 0.0))

    /**
     * Rounds toward negative infinity rather than to nearest, so 1.239 gives 1.23 and -1.231 gives
     * -1.24.
     */
    fun truncateToCents(value: Double): Double =
        floor(value * 100.0) / 100.0
}
