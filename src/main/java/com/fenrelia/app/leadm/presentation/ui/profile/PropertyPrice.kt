package com.fenrelia.app.leadm.presentation.ui.profile

/** One price box of a package: its pricing variant and the price as shown. */
data class PropertyPrice(val type: String, val price: String)
