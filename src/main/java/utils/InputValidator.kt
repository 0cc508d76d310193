package utils

import android.content.Context
import android.view.View
import android.widget.EditText

/** Checks of the phone field of the sign-up forms. */
object InputValidator {
    /** A mobile number: 10 digits, optionally after +91. */
    private val PHONE = Regex("""(\+91)?\d{10}""")

    /** False, with an error on the field, unless it holds a mobile number. */
    fun validatePhone(context: Context, editText: EditText?): Boolean {
        // A missing field is refused, and no error is shown anywhere.
        if (editText == null) return false
        // Surrounding spaces are trimmed first. "9876543210" and "+919876543210" pass; inner
        // spaces, dashes or a leading 0 fail.
        val valid = PHONE.matches(editText.text.toString().trim())
        editText.error = if (valid) null else "Please enter a valid number"
        return valid
    }

    /** Checks the field each time it loses the focus. */
    fun phoneFocusListener(context: Context) = View.OnFocusChangeListener { view, hasFocus ->
        if (!hasFocus && view is EditText) validatePhone(context, view)
    }
}
