/*
 * Shows the payment requests for one job as a vertical list, keeping the last fetched list, the
 * job id and the project in companion-object fields that outlive any one fragment instance. When
 * the view is created, the fragment builds an empty adapter for the current project and subscribes
 * to paymentDetailResult. On each resume, fillData either replays the cached list into the adapter
 * or, if the cache is empty, checks connectivity and asks the view model for the payments of
 * jobId. A successful result refills both the cache and the adapter, or shows the empty-state text
 * instead. Callers must set the shared fields before the fragment resumes.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.data.remote.model.UserProPayment
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.VendorRequestsBinding
import app.dialog.DialogHelper
import logging.Logger
import network.NetworkCallback
import app.resource.ContactUtils
import app.resource.Status

@AndroidEntryPoint(BaseFragment::class)
class RequestedPaymentFragment : Hilt_RequestedPaymentFragment(R.layout.fragment_requested_payment_list) {
    /**
     * Assigned in onViewCreated, so any use before the view exists throws.
     */
    private lateinit var binding : VendorRequestsBinding
    /**
     * Created in initiateRequestedPaymentAdapter; fillData relies on onViewCreated having run
     * before onResume.
     */
    private lateinit var requestedPaymentRecyclerAdapter :RequestedPaymentRecyclerAdapter
    /**
     * Shared by every instance of this fragment and set from outside before it is shown, so the
     * list survives a rotation and can be shown again without a new request.
     */
    companion object {
        var userProPaymentList = mutableListOf<UserProPayment>()
        var jobId : Long? = null
        var project : Project? = null
    }
    /**
     * With a non-empty cache the adapter is refilled locally; with an empty one a fetch is
     * started. A job with no payments leaves the cache empty, so each resume fetches again.
     */
    private fun fillData(){
        if (userProPaymentList.isNotEmpty()){
            requestedPaymentRecyclerAdapter.clear()
            requestedPaymentRecyclerAdapter.addAll(userProPaymentList)
            requestedPaymentRecyclerAdapter.notifyDataSetChanged()
        }
        else paymentRequests()
    }

    private fun initiateRequestedPaymentAdapter(){
        // The project is read once here, so a later change to the companion's project does not
        // reach this adapter.
        requestedPaymentRecyclerAdapter = RequestedPaymentRecyclerAdapter(arrayListOf(),project,
            RequestedPaymentRecyclerAdapter.OnClickListener { _, _ -> })
        // Row sizes never change the RecyclerView's own size, so it can skip layout passes on item
        // changes.
        binding.rvRequestedPayments.setHasFixedSize(true)
        val layout = LinearLayoutManager(context)
        layout.orientation = LinearLayoutManager.VERTICAL
        binding.rvRequestedPayments.layoutManager = layout
        binding.rvRequestedPayments.addItemDecoration(DividerItemDecoration(
            context, LinearLayoutManager.VERTICAL
        )
        )
        binding.rvRequestedPayments.adapter = requestedPaymentRecyclerAdapter

    }

    override fun onDestroy() {
        super.onDestroy()
        // A null activity also passes this test, so the shared state is cleared unless the
        // activity is known to be rotating or otherwise recreating.
        if (activity?.isChangingConfigurations != true) {
            jobId = null
            project = null
            userProPaymentList.clear()
        }
    }

    override fun onResume() {
        super.onResume()
        fillData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = VendorRequestsBinding.bind(view)
        initiateRequestedPaymentAdapter()
        observePaymentRequestData()
    }


    private fun observePaymentRequestData(){
        // A status is handled only when getContentIfNotHandled returns content; a null return
        // skips the event.
        paymentViewModel.paymentDetailResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        DialogHelper.showLoading(context, "Loading..", true)
                        Logger.log("loading...")
                    }
                    Status.SUCCESS -> {
                        DialogHelper.dismissLoading()
                        // This is true only when data, its list and at least one item are all
                        // present, which the non-null assertion below depends on.
                        if (resource.data?.subMerchantTransactionsResponse?.isNotEmpty() == true){
                            binding.tvNoPayments.visibility = View.GONE
                            binding.rvRequestedPayments.visibility = View.VISIBLE
                            // The cache is cleared first so that repeated successful results
                            // replace the list instead of appending duplicates.
                            userProPaymentList.clear()
                            userProPaymentList.addAll(resource.data?.subMerchantTransactionsResponse!!)
                            // The adapter's own list is separate from the cache, so it must also
                            // be cleared before the copy and notified afterward.
                            requestedPaymentRecyclerAdapter.clear()
                            requestedPaymentRecyclerAdapter.addAll(userProPaymentList)
                            requestedPaymentRecyclerAdapter.notifyDataSetChanged()
                        }
                        else {
                            binding.tvNoPayments.visibility = View.VISIBLE
                            binding.rvRequestedPayments.visibility = View.GONE
                        }
                    }
                    Status.ERROR -> {
                        DialogHelper.dismissLoading()
                        Logger.logError("error...")
                        // An error dialog is shown only when the response carries an
                        // errorResponse; otherwise the failure is only logged.
                        resource.data?.errorResponse?.let {
                            context?.let { it1 -> DialogHelper.handleErrorResponse(it, it1) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the connectivity check, then requests payments for jobId. The request is made only when
     * jobId is non-null, so with no job set nothing happens.
     */
    private fun paymentRequests() {
        requireActivity().also {
            ContactUtils.instance.checkInternet(it, object : NetworkCallback {
                override fun onSuccess() {
                    jobId?.let { jobId ->
                        paymentViewModel.getPaymentsForJob(jobId)
                    }
                }

                override fun onFailure() {
                    // The callback can arrive after the view is gone, when requireView would
                    // throw, so a Toast is used in that case.
                    if (view != null) {
                        Snackbar.make(requireView(), "No internet Connection", Snackbar.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                override fun onRetry() {
                    // A retry runs the whole check again, which can lead to a new request or
                    // another failure message.
                    paymentRequests()
                }

                // Connection-established and cancel callbacks are deliberately left with no
                // action.
                override fun onConnectionEstablished(connectionStatus: Int) {}
                override fun onUserCanceled(connectionStatus: Int) {}
            })
        }
    }
}
