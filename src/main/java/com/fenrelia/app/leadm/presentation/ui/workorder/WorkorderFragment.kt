/*
 * Builds a pager with one WorkorderListFragment per STATUSES entry and takes each tab's title from
 * the same entry by index, so tab order and page order always match. Before the pages exist, it
 * fills the shared WorkOrderActivity.companyId, which the list tabs read when they fetch. The
 * toolbar item copies that id into ScheduleActivity.companyId before starting ScheduleActivity.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.TabsPagerBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleActivity
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * The company's work orders, one tab per status; each tab is a [WorkorderListFragment]. The
 * company is WorkOrderActivity.companyId, else the vendor's first company. Its toolbar's
 * "Schedules" opens that company's schedules (ScheduleActivity).
 */
@AndroidEntryPoint(BaseFragment::class)
class WorkorderFragment : Hilt_WorkorderFragment(R.layout.fragment_leads) {
    private lateinit var binding: TabsPagerBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TabsPagerBinding.bind(view)
        // Only an unset id is filled, so a company chosen earlier is kept. If the session has no
        // companies, the id stays null and each list tab's fetchPage returns without a request.
        if (WorkOrderActivity.companyId == null) {
            WorkOrderActivity.companyId = sessionManager.companiesResponse.value?.companies?.firstOrNull()?.id
        }
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = STATUSES.size

            override fun createFragment(position: Int): Fragment = WorkorderListFragment().apply {
                // The first half of the pair is sent as the status; for example, position 3 gives
                // IN_PROGRESS.
                arguments = bundleOf(WorkorderListFragment.STATUS to STATUSES[position].first)
            }
        }
        // attach() needs the adapter above to be set already. The title is the pair's second half;
        // for example, position 3 shows IN PROGRESS.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = STATUSES[position].second
        }.attach()
        // The company's schedules, with their day calendar, open from its work orders.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.add(Menu.NONE, R.id.scheduleListFragment, Menu.NONE, R.string.schedules)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false leaves any other item to the other menu handlers.
                if (menuItem.itemId != R.id.scheduleListFragment) return false
                ScheduleActivity.companyId = WorkOrderActivity.companyId
                startActivity(Intent(requireContext(), ScheduleActivity::class.java))
                return true
            }
        }, viewLifecycleOwner)
    }

    companion object {
        /** The status each tab asks the backend for, and its title. */
        private val STATUSES = listOf(
            "ALL" to "ALL", "PENDING" to "PENDING", "ASSIGNED" to "ASSIGNED",
            "IN_PROGRESS" to "IN PROGRESS", "COMPLETED" to "COMPLETED", "CANCELLED" to "CANCELLED"
        )
    }
}
