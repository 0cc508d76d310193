package com.fenrelia.app.leadm.presentation.ui.estimate

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.ui.binding.DiscountDialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks for the discount of an estimate, in percent of its sub-total, starting from the one given
 * in the argument [DISCOUNT]; OK hands it back as the fragment result [REQUEST_KEY].
 */
@AndroidEntryPoint(DialogFragment::class)
class DiscountDialog : Hilt_DiscountDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DiscountDialogBinding.inflate(layoutInflater)
        // getDouble gives 0.0 when the key is absent.
        val current = arguments?.getDouble(DISCOUNT) ?: 0.0
        // A zero discount leaves the field empty instead of showing 0.0.
        if (current > 0) binding.etDiscount.editText?.setText(current.toString())
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle("Discount (%)")
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val discount = binding.etDiscount.editText?.text.toString().toDoubleOrNull() ?: 0.0
                // Kept within 0–100 percent: 150 becomes 100 and -5 becomes 0.
                setFragmentResult(REQUEST_KEY, bundleOf(DISCOUNT to discount.coerceIn(0.0, 100.0)))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val REQUEST_KEY = "discount"
        const val DISCOUNT = "discount"
    }
}
