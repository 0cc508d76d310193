/*
 * Lists the payment transactions of one company and lets the user switch companies from the
 * options menu. onViewCreated binds the layout, requests payments for the session's company,
 * subscribes to paymentViewModel.paymentDetailResult and then installs the menu. The
 * pull-to-refresh callback and a menu selection both request data through
 * paymentViewModel.getPaymentsForCompany. One observer turns each result into a loading dialog, a
 * rebuilt list or an error dialog. companiesList is shared between building the menu and handling
 * a selection.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import app.resource.Event
import app.resource.Resource
import app.resource.Status
import app.dialog.DialogHelper
import app.ui.binding.AddressListBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.UserProPayment
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import logging.Logger

@AndroidEntryPoint(BaseFragment::class)
class MyTransactionsFragment : Hilt_MyTransactionsFragment(R.layout.fragment_my_transactions),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only when a menu item is chosen; getAllTransactions and onRefresh read the session's
     * company into a local of the same name instead.
     */
    private var companyId: Long? = -1

    private lateinit var menuHost: MenuHost
    /**
     * Holds the companies behind the current menu items, so a selected title can be mapped back to
     * a Company.
     */
    private var companiesList: ArrayList<Company> = ArrayList()
    private lateinit var transactionsAdapter: TransactionsAdapter
    private lateinit var binding: AddressListBinding
    private var transactionList: ArrayList<UserProPayment> = ArrayList()

    /**
     * Sends no request when the session has no company response or its companyId is null.
     */
    private fun getAllTransactions() {
        val companyId = sessionManager.companiesResponse.value?.companyId

        companyId?.let {
            paymentViewModel.getPaymentsForCompany(it)
        }

    }


    private fun setMenu() {
        // The provider is tied to the view's lifecycle at RESUMED, so the items appear only while
        // the view is resumed and are removed when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menu.clear()
                // Both are cleared first, so recreating the menu does not duplicate items or
                // companies.
                companiesList.clear()
                if (!sessionManager.companyList.value.isNullOrEmpty()) {
                    sessionManager.companyList.value!!.forEach { company ->
                        menu.add(company.name)
                        companiesList.add(company)
                    }

                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Handle the menu selection
                companiesList.forEach {
                    // Matches by title, so two companies named, say, "Acme" both send a request,
                    // and companyId keeps the id of the later one.
                    if (it.name?.equals(menuItem.title) == true) {
                        companyId = it.id
                        companyId?.let { id ->
                            paymentViewModel.getPaymentsForCompany(id)
                        }
                    }
                }
                // Reports every item as handled, even one that matches no company.
                return true

            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onRefresh() {
        val companyId = sessionManager.companiesResponse.value?.companyId

        companyId?.let {
            paymentViewModel.getPaymentsForCompany(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setMenu relies on menuHost, so it must be assigned before setMenu runs.
        menuHost = activity!!
        binding = AddressListBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The request goes out before the observer subscribes; LiveData still delivers its latest
        // value once the observer is attached.
        getAllTransactions()
        observeTransactions()
        setMenu()

    }


    private fun observeTransactions() {
        paymentViewModel.paymentDetailResult.observe(viewLifecycleOwner,
            Observer { result ->
                val resource = result.getContentIfNotHandled()
                // getContentIfNotHandled returns null for an event whose content has already been
                // taken, and such an event is skipped.
                resource?.let {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            DialogHelper.dismissLoading()
                            // An empty or missing transaction list empties the list on screen;
                            // a non-empty result replaces it.
                            transactionList.clear()
                            binding.recyclerView.adapter?.notifyDataSetChanged()
                            if (!resource.data?.subMerchantTransactionsResponse.isNullOrEmpty()) {
                                for (response in resource.data?.subMerchantTransactionsResponse!!) {
                                    transactionList.add(response)
                                }
                                // A new adapter is built for every non-empty result, always over
                                // the same transactionList instance.
                                transactionsAdapter = TransactionsAdapter(transactionList)
                                binding.recyclerView.adapter=transactionsAdapter
                                // One divider decoration for the list, however often it refreshes.
                                if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(
                                    DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
                                )
                                transactionsAdapter.notifyDataSetChanged()
                            }
                            Logger.debug("success")
                        }
                        Status.ERROR -> {
                            Logger.error("error...")
                            DialogHelper.dismissLoading()
                            Logger.error(resource.message)
                            // An error without an errorResponse is only logged, and the dialog
                            // needs a live context.
                            val errorResponse = resource.data?.errorResponse
                            if (errorResponse != null) {
                                context?.let {
                                    DialogHelper.handleErrorResponse(
                                        errorResponse,
                                        it
                                    )
                                }
                            }
                        }
                        Status.LOADING -> {
                            Logger.debug("loading...")
                            // This loading dialog is closed by the SUCCESS or ERROR branch of a
                            // later event.
                            DialogHelper.showLoading(context, "Loading..", false)
                        }
                    }
                }
            })
    }

    /**
     * Left empty: this screen takes no action when a connection is established.
     */
    override fun onConnectionEstablished(code: Int) {
    }

    /**
     * Left empty: this screen takes no action when the user cancels.
     */
    override fun onUserCanceled(code: Int) {
    }
}
