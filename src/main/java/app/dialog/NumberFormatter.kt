/*
 * Formats with at most two decimals and no grouping, so 3.0 prints "3" and null prints "0".
 */
package app.dialog

import java.text.DecimalFormat

object NumberFormatter {
    private val decimalFormat = DecimalFormat("#######0.##")

    fun formatNumber(value: Double?): String = decimalFormat.format(value ?: 0.0)
}
