package com.fenrelia.app.leadm.presentation.ui.snackbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.dialog.MoneyFormatter
import com.fenrelia.app.leadm.R

/**
 * A TextView that shows an amount as money: text that reads as a number, such as "5000.0", is
 * shown as "₹5,000.00"; any other text is shown as it is given.
 */
class MoneyTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Trimmed, so " 12 " counts as a number; null or blank text is kept as given. The
        // formatted text is what getText then returns, and setting it again leaves it unchanged
        // because the symbol stops it parsing.
        val amount = text?.toString()?.trim()?.toDoubleOrNull()
        super.setText(
            if (amount == null) text
            else context.getString(R.string.rupee) + MoneyFormatter.formatMoney(amount),
            type
        )
    }
}
