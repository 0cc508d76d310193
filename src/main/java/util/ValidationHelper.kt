package util

import android.app.Activity
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/** Form field checks: each returns false, with an error on the field, when it is left empty. */
object ValidationHelper {
    fun isValidInput(activity: Activity, inputLayout: TextInputLayout): Boolean {
        // A layout with no edit text, or text of only spaces, counts as empty.
        val valid = !inputLayout.editText?.text.isNullOrBlank()
        // Cleared on success, so a corrected field stops showing the error.
        inputLayout.error = if (valid) null else "This field is required"
        return valid
    }

    fun isValidDropdown(activity: Activity, dropdown: AutoCompleteTextView): Boolean {
        val valid = dropdown.text.isNotBlank()
        dropdown.error = if (valid) null else "Please select an option"
        return valid
    }
}
