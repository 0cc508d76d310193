/*
 * Lists companies with their wallet balances; a tap leads either to the payment screen or to a
 * dialog offering a call to support. The adapter is built in onCreate with that tap routing,
 * attached in onViewCreated, and filled from homeViewModel.companiesResult. Companies are
 * requested on resume, on pull-to-refresh and after an internet check succeeds, but only that
 * successful check starts observing the result. The observer drives the refresh spinner from the
 * result status, replaces the rows when the list is non-empty and then reloads the session.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.wallet

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resource.ContactUtils
import app.resource.Status
import app.ui.binding.WalletBinding
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentActivity
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentDetailFragment
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.DialogHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import logging.Logger
import network.NetworkCallback
import android.content.Intent

@AndroidEntryPoint(BaseFragment::class)
class WalletFragment : Hilt_WalletFragment(R.layout.fragment_wallet),
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: WalletBinding
    private var mSwipeRefreshLayout: FixedSwipeRefreshLayout? = null
    private lateinit var walletAdapter: WalletAdapter
    private val companiesList = ArrayList<Company>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Payment opens only when isPaidLeadsEnable is exactly true and the id is non-null; null
        // counts as disabled and shows the support dialog, while an enabled company with a null id
        // does nothing.
        walletAdapter = WalletAdapter(ArrayList(), WalletAdapter.OnClickListener { company ->
            if (company.isPaidLeadsEnable == true) {
                company.id?.let { id -> navigateToPayments(id) }
            } else {
                dialogContactCustomerCare()
            }
        })
    }

    private fun dialogContactCustomerCare() {
        // activity!! throws if the fragment is not attached when a row is tapped.
        val builder = MaterialAlertDialogBuilder(activity!!, R.style.AlertDialogTheme)
        builder.setTitle("Recharge")
            .setMessage("To recharge please contact customer care team.")
            .setPositiveButton("Call") { di, i ->
                ContactUtils.dialNumber(
                    requireActivity(),
                    activity!!.resources.getString(R.string.support_mobile)
                )
                di.dismiss()
            }
            .show()

    }

    /**
     * Every return to the foreground requests the list again; the result reaches the screen only
     * through the observer registered after the internet check.
     */
    override fun onResume() {
        super.onResume()
        getCompanies()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WalletBinding.bind(view)
        mSwipeRefreshLayout = binding.walletRefreshLayout
        // The fragment itself is the refresh listener, so a pull calls onRefresh.
        mSwipeRefreshLayout!!.setOnRefreshListener(this)
        binding.walletRecyclerview.setHasFixedSize(true)
        val lManager = LinearLayoutManager(context)
        lManager.orientation = LinearLayoutManager.VERTICAL
        binding.walletRecyclerview.layoutManager = lManager
        binding.walletRecyclerview.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.walletRecyclerview.adapter = walletAdapter
        // Runs last so the adapter is already attached when data arrives.
        fetchCompanies()
    }

    private fun fetchCompanies() {
        // onFailure stops the spinner and reports the missing connection; onRetry simply runs the
        // whole check again.
        ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {
            override fun onFailure() {
                mSwipeRefreshLayout?.isRefreshing = false
                // A Snackbar needs a view to anchor to, so without one a Toast on the context is
                // used instead.
                if (view != null) {
                    view?.let {
                        Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                }
            }

            // Each successful check both requests companies and registers another observer on
            // companiesResult.
            override fun onSuccess() {
                getCompanies()
                observeCompanies()
            }

            override fun onRetry() {
                fetchCompanies()
            }

        })
    }

    /**
     * The spinner shown by the pull is stopped by the observer on SUCCESS or ERROR.
     */
    override fun onRefresh() {
        getCompanies()
    }

    private fun getCompanies() {
        homeViewModel.getAllCompanies()
    }

    private fun observeCompanies() {
        // getContentIfNotHandled hands each event's content out once, so a re-delivered event
        // already consumed yields null and is skipped.
        homeViewModel.companiesResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        // When the result holds no companies, the shown rows stay as they were.
                        mSwipeRefreshLayout?.isRefreshing = false
                        companiesList.clear()
                        val companies = result.data?.companies
                        if (!companies.isNullOrEmpty()) {
                            companiesList.addAll(companies)
                            walletAdapter.clear()
                            walletAdapter.addAll(companiesList)
                            walletAdapter.notifyDataSetChanged()
                            // Runs only after a non-empty company list has been loaded: the session
                            // is read again with the companies just stored.
                            sessionManager.loadSession()
                        }
                        Logger.debug("success")
                    }
                    Status.ERROR -> {
                        mSwipeRefreshLayout?.isRefreshing = false
                        Logger.error("error...")
                        Logger.error(result.message)
                        // An error dialog appears only when the error result carries a
                        // stateResponse and the fragment still has a context.
                        result.data?.stateResponse?.let {
                            context?.let { it1 ->
                                DialogHelper.handleErrorResponse(
                                    it, it1
                                )
                            }
                        }
                    }
                    Status.LOADING -> {
                        Logger.debug("loading...")
                        mSwipeRefreshLayout?.isRefreshing = true
                    }
                    else -> {}
                }

            }
        }

    }

    /**
     * The company id reaches the payment screen through a static setter on PaymentDetailFragment,
     * called before the activity starts, not through Intent extras.
     */
    private fun navigateToPayments(id: Long) {
        PaymentDetailFragment.setCompanyId(id)
        startActivity(Intent(activity, PaymentActivity::class.java))
    }

    /**
     * Both connection callbacks are left empty, so these events change nothing on this screen.
     */
    override fun onConnectionEstablished(i: Int) {

    }

    override fun onUserCanceled(i: Int) {

    }
}
