package com.fenrelia.app.leadm.presentation.ui.snackbar

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** An EditText for a PIN or a one-time code: it takes digits only. */
class PinEntryEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    init {
        // Set after the superclass has applied the XML attributes, so it overrides any inputType
        // given in the layout.
        inputType = InputType.TYPE_CLASS_NUMBER
    }
}
