package com.fenrelia.app.leadm.presentation.ui.projects

import com.fenrelia.app.leadm.data.remote.model.LineItemLink

/**
 * A functional interface (SAM) for lambda-style listener callbacks on a [LineItemLink].
 */
fun interface LineItemLinkListener : (LineItemLink, Int) -> Unit {
    /** Listener that ignores the line item and its position. */
    object ClickListener : LineItemLinkListener { override fun invoke(lineItem: LineItemLink, position: Int) {} }
}
