/*
 * Shows a pull-to-refresh list of appointments for one lead status and company, plus a banner
 * about the company's paused state or wallet balance. Each load first passes an internet check,
 * then asks the shared homeViewModel for appointments and observes the result stream picked by
 * which of "Present", "Overdue" or "Upcoming" appears in leadStatus. Each observer hands a
 * successful project list to setData, which refills the adapter or shows the empty view, and then
 * removes the observers on its stream. company is read once in onViewCreated, while leadStatus and
 * companyId are read again on every load.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.schedules

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.ScheduleListBinding2
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectDetailFragment
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout
import app.dialog.DialogHelper
import network.NetworkCallback
import app.resource.ContactUtils
import app.resource.Event
import app.resource.Resource
import app.resource.Status
import app.remote.response.ProjectsResponse
import logging.Logger

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so the pull gesture on the list lands in
 * onRefresh.
 */
class SchedulesListFragment : BaseFragment(R.layout.fragment_schedules_list),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onViewCreated; being lateinit, any access before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScheduleListBinding2
    /**
     * Built in onCreate rather than onViewCreated, so the same adapter and its items outlive a
     * recreated view.
     */
    private lateinit var schedulesAdapter: SchedulesAdapter
    /**
     * Set in onViewCreated; its spinner is turned on when a request starts and off on success, on
     * error, or when there is no connection.
     */
    private var mSwipeRefreshLayout: FixedSwipeRefreshLayout? = null
    /**
     * Matched by substring in getAppointments; while null, a load does nothing.
     */
    var leadStatus: String? = null
    /**
     * Passed to the view model with !!, so a null here throws on load; the default -1 also keeps
     * updateCompanyStatus from showing any banner.
     */
    var companyId: Long? = -1
    var company: Company? = null

    /**
     * Creates the adapter with an empty list; a click on a row opens that project's detail screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        schedulesAdapter = SchedulesAdapter(ArrayList(), SchedulesAdapter.OnClickListener {
            navigateToProjectDetailsPage(it)
        })
    }

    /**
     * Reloads whenever the fragment returns to the foreground, for example after coming back from
     * ProjectActivity. On first display onViewCreated has already started one load, so two are
     * started.
     */
    override fun onResume() {
        super.onResume()
        appointments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ScheduleListBinding2.bind(view)
        mSwipeRefreshLayout = binding.schedulesSwiperefreshlayout
        mSwipeRefreshLayout!!.setOnRefreshListener(this)

        binding.schedulesRecyclerview.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.schedulesRecyclerview.layoutManager = layoutManager
        binding.schedulesRecyclerview.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        binding.schedulesRecyclerview.adapter = schedulesAdapter

        // The banner is only considered when a company was set before the view was created.
        company?.let { updateCompanyStatus(it) }

        appointments()
        // Called here because the back handler is bound to viewLifecycleOwner, which exists only
        // once the view does.
        onBackPressed()
    }

    /**
     * Wraps every load in a connectivity check: onSuccess fetches, onRetry restarts the whole
     * check, and onFailure stops the spinner and tells the user.
     */
    private fun appointments() {
        ContactUtils.checkInternet(
            requireActivity(),
            object : NetworkCallback {
                override fun onFailure() {
                    mSwipeRefreshLayout?.isRefreshing = false
                    // A Snackbar needs a view to attach to; once the view is gone, a Toast on the
                    // context is used.
                    if (view != null) {
                        view?.let {
                            Snackbar.make(
                                it,
                                "No internet Connection",
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            context,
                            "No internet Connection",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onRetry() {
                    appointments()
                }

                override fun onSuccess() {
                    getAppointments()
                }
            })
    }

    /**
     * get appointments from view model
     */
    private fun getAppointments() {
        // Example: with leadStatus "Overdue", the request goes out and only
        // observeOverdueAppointments is attached. A status containing none of the three words
        // still sends the request, but nothing observes it.
        if (leadStatus != null) {
            val status = leadStatus
            homeViewModel.getAppointments(status!!, companyId!!)
            // The spinner is turned on right away rather than waiting for a LOADING emission.
            mSwipeRefreshLayout!!.isRefreshing = true
            // contains is case-sensitive, and a status holding more than one keyword attaches one
            // observer per matching stream.
            if (status.contains("Present")) {
                observePresentAppointments()
            }
            if (status.contains("Overdue")) {
                observeOverdueAppointments()
            }
            if (status.contains("Upcoming")) {
                observeUpcomingAppointments()
            }
        }
    }

    /**
     * Navigate to project detail page
     */
    private fun navigateToProjectDetailsPage(project: Project) {
        // The project id travels through a field on ProjectDetailFragment rather than Intent
        // extras, so it has to be assigned before startActivity.
        ProjectDetailFragment.jobId = project.id
        startActivity(Intent(activity, ProjectActivity::class.java))
    }

    /**
     * Observe present Appointments
     */
    private fun observePresentAppointments() {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed.
        homeViewModel.appointmentsResult.observe(
            viewLifecycleOwner
        ) { appointmentsResponse: Event<Resource<ProjectsResponse?>?> ->
            val result =
                appointmentsResponse.contentIfNotHandled
            // A null from contentIfNotHandled skips the emission entirely.
            if (result != null) {
                when (result.status) {
                    Status.LOADING -> {
                        Logger.info("loading...")
                        mSwipeRefreshLayout!!.isRefreshing = true
                    }

                    Status.SUCCESS -> {
                        mSwipeRefreshLayout!!.isRefreshing = false
                        val appointments = result.data

                        setData(appointments?.projectList)

                        // removeObservers drops every observer this owner has on the stream. The
                        // next load therefore only gets results because getAppointments attaches a
                        // fresh observer each time.
                        homeViewModel.appointmentsResult.removeObservers(viewLifecycleOwner)
                        Logger.info("success")
                    }

                    Status.ERROR -> {
                        mSwipeRefreshLayout!!.isRefreshing = false
                        Logger.error("error...")
                        Logger.error(result.message)

                        // An error may still carry a response body; its errorResponse is shown
                        // through DialogHelper only while a context is attached.
                        val response = result.data
                        if (response != null) {
                            val errorResponse = response.errorResponse
                            if (errorResponse != null) {
                                context?.let { DialogHelper.handleErrorResponse(errorResponse, it) }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * observe overdue Appointments
     */
    private fun observeOverdueAppointments() {
        // Same handling as observePresentAppointments, but on overdueAppointmentsResult.
        homeViewModel.overdueAppointmentsResult.observe(
            viewLifecycleOwner
        ) { appointmentsResponse: Event<Resource<ProjectsResponse?>?> ->
            val result =
                appointmentsResponse.contentIfNotHandled
            if (result != null) {
                when (result.status) {
                    Status.LOADING -> {
                        Logger.info("loading...")
                        mSwipeRefreshLayout!!.isRefreshing = true
                    }

                    Status.SUCCESS -> {
                        mSwipeRefreshLayout!!.isRefreshing = false
                        val appointments = result.data
                        setData(appointments?.projectList)

                        homeViewModel.overdueAppointmentsResult.removeObservers(viewLifecycleOwner)
                        Logger.info("success")

                    }

                    Status.ERROR -> {
                        mSwipeRefreshLayout!!.isRefreshing = false
                        Logger.error("error...")
                        Logger.error(result.message)

                        val response = result.data
                        if (response != null) {
                            val errorResponse = response.errorResponse
                            if (errorResponse != null) {
                                context?.let { DialogHelper.handleErrorResponse(errorResponse, it) }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * observe upcoming Appointments
     */
    private fun observeUpcomingAppointments() {
        // Same handling as observePresentAppointments, but on upcomingAppointmentsResult.
        homeViewModel.upcomingAppointmentsResult.observe(
            viewLifecycleOwner
        ) { appointmentsResponse: Event<Resource<ProjectsResponse?>?> ->
            val result =
                appointmentsResponse.contentIfNotHandled
            if (result != null) {
                when (result.status) {
                    Status.LOADING -> {
                        Logger.info("loading...")
                        mSwipeRefreshLayout!!.isRefreshing = true
                    }

                    Status.SUCCESS -> {
                        mSwipeRefreshLayout!!.isRefreshing = false
                        val appointments = result.data
                        setData(appointments?.projectList)

                        // Clears observers only on this stream, so observers attached to the other
                        // two streams stay active.
                        homeViewModel.upcomingAppointmentsResult.removeObservers(
                            viewLifecycleOwner
                        )
                        Logger.info("success")

                    }

                    Status.ERROR -> {
                        mSwipeRefreshLayout!!.isRefreshing = false
                        Logger.error("error...")
                        Logger.error(result.message)

                        val response = result.data
                        if (response != null) {
                            val errorResponse = response.errorResponse
                            if (errorResponse != null) {
                                context?.let { DialogHelper.handleErrorResponse(errorResponse, it) }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Overrides events on pressing back button in the screen
     */
    private fun onBackPressed() {
        // The callback is enabled from the start and is removed with the view. Back finishes the
        // host activity instead of popping a back stack.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
        )
    }


    /**
     * Sets the list to recyclerview
     */
    private fun setData(projectList: List<Project?>?) {
        // Example: [p1, null, p2] shows the list with two rows after filterNotNull. Both null and
        // an empty list hide the list and show noSchedules.
        if (!projectList.isNullOrEmpty()) {
            binding.schedulesRecyclerview.visibility = View.VISIBLE
            binding.noSchedules.visibility = View.GONE
            // The list is cleared before adding, so results replace earlier ones rather than
            // accumulating; notifyDataSetChanged then rebinds every row.
            schedulesAdapter.clear()
            schedulesAdapter.addAll(projectList.filterNotNull())
            schedulesAdapter.notifyDataSetChanged()
        } else {
            // The adapter keeps its old items here; they are only hidden.
            binding.schedulesRecyclerview.visibility = View.GONE
            binding.noSchedules.visibility = View.VISIBLE
        }
    }

    /**
     * Left empty, so this callback has no effect on this screen.
     */
    override fun onConnectionEstablished(value: Int) {
    }

    /**
     * The pull gesture repeats the full check-and-load path.
     */
    override fun onRefresh() {
        appointments()
    }

    /**
     * Left empty, so this callback has no effect on this screen.
     */
    override fun onUserCanceled(value: Int) {
    }

    /**
     * Starts with the banner hidden and reveals at most one message. Example: paused true shows
     * the paused text; paused false with balance 50.0 shows the low-balance text; 500.0 shows the
     * minimum-balance text; 1000.0 or more, or a null balance, shows nothing.
     */
    private fun updateCompanyStatus(company: Company) {
        binding.companyMessage.visibility = View.GONE

        // Only a positive companyId allows a banner, so the default -1 shows nothing; a null
        // companyId throws because of !!.
        if (companyId!! > 0) {
            // Explicit comparisons with true and false mean a null paused value matches neither
            // branch and leaves the banner hidden.
            if (company.paused == true) {
                binding.companyMessage.setText(R.string.company_paused_message)
                binding.companyMessage.visibility = View.VISIBLE
            } else if (company.paused == false) {
                company.walletBalance?.let {
                    if (it < 100.0) {
                        binding.companyMessage.setText(R.string.company_low_balance_message)
                        binding.companyMessage.visibility = View.VISIBLE
                    }
                }

                company.walletBalance?.let {
                    // The lower bound makes this block exclusive with the one above, so at most
                    // one message is set per call.
                    if (it >= 100.0 && it < 1000.0) {
                        binding.companyMessage.setText(R.string.company_minimum_balance_message)
                        binding.companyMessage.visibility = View.VISIBLE
                        // The yellow background, black text and 16sp size are applied only to the
                        // minimum-balance message.
                        binding.companyMessage.setBackgroundColor(Color.parseColor("#ffff00"))
                        binding.companyMessage.setTextColor(Color.parseColor("#000000"))
                        binding.companyMessage.textSize = 16f
                    }
                }
            }
        }
    }
}
