/*
 * Keeps a button enabled only while the watched text is non-blank; only onTextChanged does
 * anything.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button

class PositiveButtonTextWatcher(val positiveButton: Button) : TextWatcher{

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Trimming drops characters at or below a space, so "  \t" disables the button and " a "
        // enables it.
        positiveButton.isEnabled = s.toString().trim { it <= ' ' }.isNotEmpty()
    }

    override fun afterTextChanged(s: Editable) {
    }

}
