/*
 * Lists the users of the company in companyId as a checklist and returns the checked ones to the
 * screen below it. companyId and selectedEmployees are companion fields, so they must be set
 * before this fragment is created. onCreate copies the preselected users' ids into selectedIds,
 * which the adapter reads to tick rows and toggles on taps. fetchEmployees asks profileViewModel
 * for the users, observeEmployees fills employees and redraws the list, and Save filters employees
 * by selectedIds into the activity-scoped SharedViewModel before popping back.
 */
package com.fenrelia.app.leadm.presentation.ui.employee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogHelper
import app.resource.Status
import app.ui.binding.ProjectListBinding2
import app.ui.binding.TeamListItemBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.CompanyUserLink
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Picks the team (supervisor and members) of a work order among the users of [companyId]. The
 * users in [selectedEmployees] start checked; Save hands the checked ones back through
 * SharedViewModel.selectedEmployeeDataToShare and returns to the form.
 */
@AndroidEntryPoint(BaseFragment::class)
class SelectTeamListFragment : Hilt_SelectTeamListFragment(R.layout.fragment_project_list) {
    private lateinit var binding: ProjectListBinding2
    /**
     * Loaded users in display order. The adapter indexes into this list directly, so it is only
     * replaced as a whole on a successful load, followed by notifyDataSetChanged.
     */
    private val employees = mutableListOf<CompanyUserLink>()
    /**
     * Checked users are kept by id rather than by object, so checks survive a reload that brings
     * new CompanyUserLink instances. A user without a userId can never be checked.
     */
    private val selectedIds = mutableSetOf<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the value put into selectedEmployeeDataToShare outlives this
        // fragment after popBackStack.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        // Read once and emptied, so the form's next visit does not add the same users again.
        selectedEmployees?.mapNotNullTo(selectedIds) { it.userId }
        selectedEmployees?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProjectListBinding2.bind(view)
        binding.projectRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.projectRecyclerview.adapter = TeamAdapter()
        // Pull-to-refresh reloads the list. The observer turns the spinner off once the result is
        // no longer LOADING.
        binding.projectSwipeRefreshLayout.setOnRefreshListener { fetchEmployees() }
        // The provider is added to the activity but tied to viewLifecycleOwner at RESUMED, so the
        // Save item is present only while this view is resumed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.save_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId != R.id.saveMenu) return false
                // Only users present in the latest load are returned, in list order. A preselected
                // id that the load no longer contains is dropped, and Save before any load returns
                // an empty list.
                sharedViewModel.selectedEmployeeDataToShare.value = employees.filter { it.userId in selectedIds }
                findNavController().popBackStack()
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        observeEmployees()
        fetchEmployees()
    }

    private fun fetchEmployees() {
        // When companyId is null, the run branch stops the refresh spinner, so a pull-to-refresh
        // does not keep spinning with no request behind it.
        companyId?.let { profileViewModel.getCompanyUsers(it) }
            ?: run { binding.projectSwipeRefreshLayout.isRefreshing = false }
    }

    private fun observeEmployees() {
        profileViewModel.companyUsersResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            // The spinner shows only during LOADING; both SUCCESS and ERROR clear it.
            binding.projectSwipeRefreshLayout.isRefreshing = result.status == Status.LOADING
            when (result.status) {
                Status.SUCCESS -> {
                    employees.clear()
                    // A null data or a null users list gives an empty list, which shows the
                    // no-team-members message.
                    employees.addAll(result.data?.users.orEmpty())
                    binding.projectRecyclerview.adapter?.notifyDataSetChanged()
                    binding.noProjects.text = getString(R.string.no_team_members)
                    binding.noProjects.visibility = if (employees.isEmpty()) View.VISIBLE else View.GONE
                }
                // An error shows a dialog only when the response carries a stateResponse. The list
                // keeps whatever it showed before.
                Status.ERROR -> result.data?.stateResponse?.let {
                    DialogHelper.handleErrorResponse(it, requireContext())
                }
                else -> {}
            }
        }
    }

    private inner class TeamAdapter : RecyclerView.Adapter<TeamAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: TeamListItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(TeamListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val employee = employees[position]
            /**
             * The link's own name wins; the nested user's name is the fallback.
             */
            holder.binding.checkedTextItem.text = employee.name ?: employee.user?.name
            holder.binding.checkedTextItem.isChecked = employee.userId in selectedIds
            holder.binding.checkedTextItem.setOnClickListener {
                // remove returns false when the id was absent, so one expression unchecks a
                // checked user or else checks it. A tap on a row whose userId is null changes
                // nothing but still redraws the row.
                employee.userId?.let { if (!selectedIds.remove(it)) selectedIds.add(it) }
                // The position is read at click time rather than captured at bind time, so the
                // right row is redrawn even after rows above it have moved.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }

        override fun getItemCount() = employees.size
    }

    companion object {
        /**
         * Must be set before this screen opens. While it is null, no request is sent.
         */
        var companyId: Long? = null
        /**
         * The ids of these users start checked. onCreate empties this list after reading it.
         */
        var selectedEmployees: MutableList<CompanyUserLink>? = mutableListOf()
    }
}
