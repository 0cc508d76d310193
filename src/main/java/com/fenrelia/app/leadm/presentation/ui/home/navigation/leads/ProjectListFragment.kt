/*
 * Shows a swipe-to-refresh list of projects for one lead status and company, and opens a project's
 * details when a row is tapped. Each resume or swipe first checks the network, then asks
 * HomeViewModel for the list; results come back through projectListResult, whose observer drives
 * the spinner and hands data to setData. The search filters are kept in fields, and timeline lives
 * in a companion object shared by every instance. Back press closes the whole host activity.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.leads

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.ProjectListBinding2
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.ProjectMini
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.home.HomeViewModel
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectDetailFragment
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.DialogHelper
import logging.Logger
import network.NetworkCallback
import app.resource.ContactUtils
import app.resource.Status

@AndroidEntryPoint(BaseFragment::class)
class ProjectListFragment :
    Hilt_ProjectListFragment(R.layout.fragment_project_list),
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var projectRecyclerAdapter: ProjectRecyclerAdapter
    private lateinit var binding: ProjectListBinding2
    private var mSwipeRefreshLayout: FixedSwipeRefreshLayout? = null
    private lateinit var viewModel: HomeViewModel

    /**
     * -1 marks "not chosen": getProjects then replaces it with the session's company id, which
     * stays for later reloads.
     */
    var companyId: Long? = -1
    /**
     * A null status makes getProjects return without requesting anything.
     */
    var leadStatus: String? = "Open"
    var company: Company? = null

    companion object {
        /**
         * Shared by every instance through the companion and reset in onDestroy, so a later
         * fragment starts with an empty timeline; getProjects force-unwraps it.
         */
        var timeline: String? = ""
    }

    /**
     * Sends the current filters to the view model; the result arrives only through the observer
     * set up in observeProjects.
     */
    private fun getProjects() {
        leadStatus?.let {
            // The let only guards leadStatus; companyId and timeline are force-unwrapped, so
            // setting either to null makes this throw. An unset companyId (-1) takes the session's.
            if (companyId == -1L) companyId = sessionManager.companiesResponse.value?.companyId ?: -1
            viewModel.checkAllProjectList(leadStatus!!, companyId!!, timeline!!)
            // The spinner is switched on here before any LOADING event arrives, so a refresh shows
            // progress at once; SUCCESS or ERROR switches it off again.
            mSwipeRefreshLayout!!.isRefreshing = true
            // This text is shown only when setData gets an empty or null list.
            binding.noProjects.text = "No new projects"
        }
    }


    private fun navigateToProjectDetailsPage(project: ProjectMini) {
        // The id is handed over through a static field on ProjectDetailFragment, set before the
        // activity starts, not through Intent extras.
        ProjectDetailFragment.jobId = project.id
        startActivity(Intent(activity, ProjectActivity::class.java))
    }

    /**
     * Replaces the adapter's whole contents; null and empty lists give the same empty state with
     * the placeholder text.
     */
    private fun setData(list: List<ProjectMini>?) {
        if (list != null && list.isNotEmpty()) {
            projectRecyclerAdapter.clear()
            projectRecyclerAdapter.addAll(list)
            projectRecyclerAdapter.notifyDataSetChanged()
            binding.projectRecyclerview.visibility = View.VISIBLE
            binding.noProjects.visibility = View.GONE
        } else {
            projectRecyclerAdapter.clear()
            projectRecyclerAdapter.notifyDataSetChanged()
            binding.projectRecyclerview.visibility = View.GONE
            binding.noProjects.visibility = View.VISIBLE
        }
    }

    override fun onConnectionEstablished(value: Int) {
    }

    override fun onUserCanceled(value: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        timeline = ""
    }

    /**
     * Reloads on every resume, so returning from ProjectActivity refreshes the list.
     */
    override fun onResume() {
        super.onResume()
        projects()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProjectListBinding2.bind(view)

        mSwipeRefreshLayout = binding.projectSwipeRefreshLayout

        // Scoped to this fragment, so this HomeViewModel is not shared with the host activity.
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        // Starts empty; setData fills the adapter's own list in place.
        projectRecyclerAdapter = ProjectRecyclerAdapter(arrayListOf(), ProjectRecyclerAdapter.OnClickListener {
            navigateToProjectDetailsPage(it)
        })

        mSwipeRefreshLayout!!.setOnRefreshListener(this)

        binding.projectRecyclerview.setHasFixedSize(true)

        val llm = LinearLayoutManager(context)
        llm.orientation = LinearLayoutManager.VERTICAL
        binding.projectRecyclerview.layoutManager = llm

        val divider = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        binding.projectRecyclerview.addItemDecoration(divider)

        binding.projectRecyclerview.adapter = projectRecyclerAdapter

        // Registered against viewLifecycleOwner, so the callback goes away with the view.
        onBackPressed()

        observeProjects()
    }

    private fun observeProjects() {

        viewModel.projectListResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.status) {
                    Status.LOADING -> {
                        Logger.d("loading...")
                        mSwipeRefreshLayout!!.isRefreshing = true
                    }

                    Status.SUCCESS -> {
                        mSwipeRefreshLayout!!.isRefreshing = false
                        setData(it.data?.projectMiniList)
                        Logger.d("success")
                    }

                    Status.ERROR -> {
                        mSwipeRefreshLayout!!.isRefreshing = false
                        Logger.e("error...")
                        Logger.e(it.message)
                        // A dialog is shown only if the error carries an errorResponse and the
                        // fragment still has a context.
                        it.data?.errorResponse?.let { errorResponse ->
                            context?.let { context ->
                                DialogHelper.handleErrorResponse(errorResponse, context)
                            }
                        }
                    }
                }
            }
        }

    }

    private fun onBackPressed() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Ends the activity instead of popping back to an earlier fragment.
                    requireActivity().finish()
                }
            })
    }

    /**
     * Shared entry for onResume, swipe refresh and the network retry; onRetry calls it again to
     * repeat the check.
     */
    private fun projects() {
        ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {
            override fun onSuccess() {
                getProjects()
            }

            override fun onFailure() {
                // Stops a spinner a swipe may have started, since no request is sent.
                mSwipeRefreshLayout?.isRefreshing = false
                Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
            }

            override fun onRetry() {
                projects()
            }
        })
    }

    override fun onRefresh() {
        projects()
    }
}
