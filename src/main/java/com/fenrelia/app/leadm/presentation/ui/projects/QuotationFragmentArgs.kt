package com.fenrelia.app.leadm.presentation.ui.projects

import android.os.Bundle
import androidx.navigation.NavArgs
import com.fenrelia.app.leadm.data.remote.model.ProPackage

/**
 * Arguments of the quotation screen, as ProjectDetailFragmentDirections writes them: the lead's
 * id and, optionally, the package the quote is for.
 */
data class QuotationFragmentArgs(
  val projectId: Long,
  val selectedProPackage: ProPackage? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QuotationFragmentArgs {
      // Needed so getParcelable can rebuild ProPackage from the bundle.
      bundle.classLoader = QuotationFragmentArgs::class.java.classLoader
      // getLong would read a missing id as 0, so its absence throws instead.
      if (!bundle.containsKey("projectId")) {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      // The untyped getParcelable is deprecated on newer API levels, but it still works.
      @Suppress("DEPRECATION")
      return QuotationFragmentArgs(bundle.getLong("projectId"), bundle.getParcelable("selectedProPackage"))
    }
  }
}
