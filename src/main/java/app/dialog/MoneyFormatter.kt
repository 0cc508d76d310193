package app.dialog

import java.text.DecimalFormat
import kotlin.math.floor

object MoneyFormatter{
    private val decimalFormat = DecimalFormat("##,##,##,##0.00")

    fun formatMoney(money: Double?): String =
        decimalFormat.format(truncateToCents(money ?: 0.0))

    /**
     * Rounds toward negative infinity rather than to nearest, so 1.239 gives 1.23 and -1.231 gives
     * -1.24. The value is first rounded to six places, so a double held just under its value
     * (2199.99 is 2199.98999…) keeps its last cent.
     */
    fun truncateToCents(value: Double): Double =
        floor(Math.round(value * 1_000_000.0) / 10_000.0) / 100.0
}
