package com.fenrelia.app.leadm.presentation.ui.projects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.PaymentDialogBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.data.remote.requests.UserProPaymentRequest
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks the customer of [setData]'s lead for a payment: an amount, then an order or a payment
 * link. The answer comes on the activity's PaymentViewModel.paymentDetailResult, which the lead
 * screen observes.
 */
@AndroidEntryPoint(DialogFragment::class)
class PaymentDialog : Hilt_PaymentDialog() {
    lateinit var binding: PaymentDialogBinding
    private var project: Project? = null
    private val paymentViewModel: PaymentViewModel by activityViewModels()

    fun create(): PaymentDialog = this

    fun setData(project: Project): PaymentDialog = apply { this.project = project }

    /** A dialog the system recreates (after a rotation, say) gets back the lead [setData] gave it. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { project = it.getParcelable(PROJECT) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(PROJECT, project)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (project?.jobAmount ?: project?.quoteAmount)?.let { binding.etPaymentAmount.setText(it.toString()) }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnCreateOrder.setOnClickListener { request()?.let { paymentViewModel.initiateSubMerchantPayment(it); dismiss() } }
        binding.btnSendPaymentLink.setOnClickListener { request()?.let { paymentViewModel.initiateSubMerchantPaymentLink(it); dismiss() } }
    }

    /** The request for the lead and the typed amount; null (with the field's message) without an amount. */
    private fun request(): UserProPaymentRequest? {
        val amount = binding.etPaymentAmount.text.toString().trim().toDoubleOrNull()
        if (amount == null) {
            binding.etPaymentAmount.error = getString(R.string.enter_valid_amount)
            return null
        }
        val project = project ?: return null
        return UserProPaymentRequest(
            companyId = project.companyId ?: project.request?.companyId, proJobId = project.id,
            userRequestId = project.request?.id, amount = amount, clientId = project.request?.clientId,
            serviceName = project.serviceName ?: project.request?.service
        )
    }

    private companion object {
        const val PROJECT = "project"
    }
}
