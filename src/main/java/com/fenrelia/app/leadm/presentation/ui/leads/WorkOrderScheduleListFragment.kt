/*
 * Shows a pull-to-refresh list of scheduled jobs or visits and opens a project screen when a row
 * is tapped. Each resume or swipe runs projects(), which checks connectivity; if online,
 * getProjects() asks HomeViewModel for schedules. Results come back through
 * workOrderSchedulesResult, whose LOADING, SUCCESS and ERROR states drive the spinner, the list
 * and error dialogs. The schedule kind comes from the companion field connectionType, which
 * LeadsActivity writes before this fragment loads.
 */
package com.fenrelia.app.leadm.presentation.ui.leads

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.DialogHelper
import logging.Logger
import network.NetworkCallback
import app.resource.ContactUtils
import app.resource.Status
import app.ui.binding.ProjectListBinding2
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.ProjectMini
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.home.HomeViewModel
import com.fenrelia.app.leadm.presentation.ui.home.navigation.leads.ProjectRecyclerAdapter
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectDetailFragment
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class WorkOrderScheduleListFragment : Hilt_WorkOrderScheduleListFragment(R.layout.fragment_project_list),
    SwipeRefreshLayout.OnRefreshListener {

    private var mSwipeRefreshLayout: FixedSwipeRefreshLayout? = null
    private lateinit var viewModel: HomeViewModel
    private lateinit var projectRecyclerAdapter: ProjectRecyclerAdapter
    var companyId: Long? = -1
    /**
     * Sent as the status filter; if it is null, getProjects sends no request at all.
     */
    var leadStatus: String? = "Scheduled"
    var timeline: String? = "Today"
    var company: Company? = null
    private lateinit var binding: ProjectListBinding2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProjectListBinding2.bind(view)
        mSwipeRefreshLayout = binding.projectSwipeRefreshLayout

        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        projectRecyclerAdapter = ProjectRecyclerAdapter(
            arrayListOf(),
            ProjectRecyclerAdapter.OnClickListener { selectedItem: ProjectMini -> navigateToProjectDetailsPage(selectedItem) }
        )

        mSwipeRefreshLayout!!.setOnRefreshListener(this)
        binding.projectRecyclerview.apply {
            setHasFixedSize(true)
            val linearLayoutManager = LinearLayoutManager(this@WorkOrderScheduleListFragment.context)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            layoutManager = linearLayoutManager
            addItemDecoration(
                DividerItemDecoration(
                    this@WorkOrderScheduleListFragment.context,
                    RecyclerView.VERTICAL
                )
            )
            adapter = projectRecyclerAdapter
        }

        onBackPressed()
        observeWorkOrderSchedules()

        // The title follows the schedule type; any other value, such as the empty default, leaves
        // the title as it is.
        if(connectionType.equals("SCHEDULED_VISIT")){
            (activity as? LeadsActivity)?.supportActionBar?.title = "Visits"
        }
        else if(connectionType.equals("SCHEDULED_JOB")){
            (activity as? LeadsActivity)?.supportActionBar?.title = "Jobs"
        }
    }

    private fun observeWorkOrderSchedules() {
        // Events are read through getContentIfNotHandled, and a null result skips the event, so
        // the spinner and list change only for content it returns.
        viewModel.workOrderSchedulesResult.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        Logger.debug("loading...")
                        mSwipeRefreshLayout!!.isRefreshing = true
                    }
                    Status.SUCCESS -> {
                        mSwipeRefreshLayout!!.isRefreshing = false
                        // A null data or list reaches setData as null, which shows the empty-state
                        // text.
                        setData(resource.data?.projectMiniList)
                        Logger.debug("success")
                    }
                    Status.ERROR -> {
                        mSwipeRefreshLayout!!.isRefreshing = false
                        Logger.error("error...")
                        Logger.error(resource.message)
                        // A dialog appears only when the failed result carries an errorResponse
                        // and the fragment still has a context; otherwise the error is only
                        // logged.
                        resource.data?.errorResponse?.let {
                            context?.let { it1 ->
                                DialogHelper.handleErrorResponse(
                                    it,
                                    it1
                                )
                            }
                        }
                    }
                }
            }
        })
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the project screen fetches the list again.
        projects()
    }

    private fun projects() {
        // onRetry calls projects() again, repeating the connectivity check before any request;
        // onFailure stops the spinner since no request follows.
        ContactUtils.checkInternet(requireActivity(),object :NetworkCallback{
            override fun onFailure() {
                mSwipeRefreshLayout?.isRefreshing = false
                Toast.makeText(
                    context,
                    "No internet Connection",
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onRetry() {
                projects()
            }

            override fun onSuccess() {
                getProjects()
            }
        })
    }

    private fun getProjects() {
        leadStatus?.let {
            mSwipeRefreshLayout!!.isRefreshing = true
            // The empty-state text is set on every request but is shown only when setData finds no
            // rows.
            binding.noProjects.text = "No new projects"
            // Throws if companyId, connectionType or timeline is null; connectionType defaults to
            // "", not null, so an unset type is still sent. An unset companyId (-1) takes the session's.
            if (companyId == -1L) companyId = sessionManager.companiesResponse.value?.companyId ?: -1
            viewModel.getAllWorkOrderSchedules(companyId!!, it, connectionType!!, timeline!!
            )
        }
    }

    private fun navigateToProjectDetailsPage(project: ProjectMini) {
        // The selected id travels through a static field on ProjectDetailFragment, not the intent,
        // so it must be set before the activity starts.
        ProjectDetailFragment.jobId = project.id
        val intent = Intent(activity, ProjectActivity::class.java)
        startActivity(intent)
    }

    private fun onBackPressed() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Finishes LeadsActivity as a whole, so no other fragment in its back stack is
                    // shown.
                    requireActivity().finish()
                }
            })
    }

    private fun setData(details: List<ProjectMini>?) {
        // Both branches clear first, so each result replaces the list rather than adding to it;
        // null and empty lists behave the same.
        if (details.isNullOrEmpty()) {
            projectRecyclerAdapter.clear()
            projectRecyclerAdapter.notifyDataSetChanged()
            binding.projectRecyclerview.visibility = View.GONE
            binding.noProjects.visibility = View.VISIBLE
        } else {
            projectRecyclerAdapter.clear()
            projectRecyclerAdapter.addAll(details)
            projectRecyclerAdapter.notifyDataSetChanged()
            binding.projectRecyclerview.visibility = View.VISIBLE
            binding.noProjects.visibility = View.GONE
        }
    }
    override fun onUserCanceled(type: Int) {
    }

    override fun onConnectionEstablished(type: Int) {

    }
    override fun onRefresh() {
        projects()
    }

    companion object {
        /**
         * Shared by every instance. LeadsActivity sets "SCHEDULED_JOB" or "SCHEDULED_VISIT" from
         * its flag, and the value picks the title and is sent with each request.
         */
        var connectionType: String? = ""
    }

}
