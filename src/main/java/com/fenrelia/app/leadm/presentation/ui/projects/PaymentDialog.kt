package com.fenrelia.app.leadm.presentation.ui.projects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.PaymentDialogBinding
import com.fenrelia.app.leadm.data.remote.model.Project
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks the customer of [setData]'s lead for a payment: an amount, then an order or a payment
 * link. Only the form so far: the order and link calls have no repository member yet.
 */
@AndroidEntryPoint(DialogFragment::class)
class PaymentDialog : Hilt_PaymentDialog() {
    lateinit var binding: PaymentDialogBinding
    private var project: Project? = null

    fun create(): PaymentDialog = this

    fun setData(project: Project): PaymentDialog = apply { this.project = project }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (project?.jobAmount ?: project?.quoteAmount)?.let { binding.etPaymentAmount.setText(it.toString()) }
        binding.ivClose.setOnClickListener { dismiss() }
    }
}
