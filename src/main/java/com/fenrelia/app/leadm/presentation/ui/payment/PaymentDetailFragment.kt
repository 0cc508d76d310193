/*
 * Shows a company's wallet balance and transaction list, fetched through paymentViewModel each
 * time the fragment resumes. load checks connectivity, then requests both, keyed by the
 * companion's companyId. Two observers, registered in onViewCreated, take the resulting events and
 * fill the balance text and the transaction adapter. The last balance received is kept for the
 * recharge button, which writes it and the company id into PaymentFragment's companion before
 * navigating.
 */
package com.fenrelia.app.leadm.presentation.ui.payment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DialogHelper
import app.resource.ContactUtils
import app.resource.Status
import app.ui.binding.PaymentsBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import network.NetworkCallback

/**
 * A company's wallet balance and transactions; the company is set before the screen opens. The
 * recharge button opens PaymentFragment for the same company, with the balance shown here.
 */
@AndroidEntryPoint(BaseFragment::class)
class PaymentDetailFragment : Hilt_PaymentDetailFragment(R.layout.fragment_payment_detail) {
    lateinit var binding: PaymentsBinding
    private val transactionAdapter = TransactionAdapter(arrayListOf())
    /**
     * Null until a balance arrives, and reset to null by a success that carries no amount; the
     * recharge button then passes 0.0.
     */
    private var walletBalance: Double? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PaymentsBinding.bind(view)
        binding.paymentsRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.paymentsRecyclerview.adapter = transactionAdapter
        binding.fab.setOnClickListener {
            // With no company set, the tap returns early and nothing is navigated.
            PaymentFragment.companyId = companyId ?: return@setOnClickListener
            // A balance of 150.5 is passed as the string "150.5"; before any balance loads it is
            // "0.0".
            PaymentFragment.walletBalance = (walletBalance ?: 0.0).toString()
            findNavController().navigate(R.id.paymentFragment)
        }
        observeWalletBalance()
        observeTransactions()
    }

    // Reloaded on every resume, so the balance is current after returning from a recharge.
    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        // The two requests go out only when the check succeeds and only when companyId is set.
        // onRetry calls load again, so each retry runs a fresh connectivity check.
        ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {
            override fun onSuccess() {
                companyId?.let {
                    paymentViewModel.getWalletBalance(it)
                    paymentViewModel.getWalletTransactions(it)
                }
            }

            override fun onFailure() =
                Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()

            override fun onRetry() = load()
        })
    }

    private fun observeWalletBalance() {
        paymentViewModel.walletBalanceResult.observe(viewLifecycleOwner) { event ->
            val resource = event.contentIfNotHandled ?: return@observe
            when (resource.status) {
                Status.LOADING -> Logger.debug("loading...")
                Status.SUCCESS -> {
                    walletBalance = resource.data?.walletBalanceData?.walletAmt
                    binding.mvWalletBalance.text = (walletBalance ?: 0.0).toString()
                }
                Status.ERROR -> {
                    Logger.error(resource.message)
                    resource.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
                }
            }
        }
    }

    private fun observeTransactions() {
        paymentViewModel.walletTransactionsResult.observe(viewLifecycleOwner) { event ->
            val resource = event.contentIfNotHandled ?: return@observe
            when (resource.status) {
                Status.LOADING -> Logger.debug("loading...")
                Status.SUCCESS -> {
                    val transactions = resource.data?.walletTransactionData?.content.orEmpty()
                    // An empty or missing content list shows the empty-message layout and still
                    // clears the adapter.
                    binding.emptyListMessageLayout.visibility = if (transactions.isEmpty()) View.VISIBLE else View.GONE
                    // The adapter's list is replaced rather than merged, so each reload shows only
                    // the latest result.
                    transactionAdapter.clear()
                    transactionAdapter.addAll(transactions)
                    transactionAdapter.notifyDataSetChanged()
                }
                Status.ERROR -> {
                    Logger.error(resource.message)
                    resource.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
                }
            }
        }
    }

    companion object {
        /**
         * Kept in the companion, so it is shared by every instance. setCompanyId must run before
         * the screen resumes, or load requests nothing.
         */
        var companyId: Long? = null

        fun setCompanyId(id: Long) {
            companyId = id
        }
    }
}
