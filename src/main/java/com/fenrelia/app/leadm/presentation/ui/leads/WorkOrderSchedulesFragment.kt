/*
 * Shows scheduled work orders in three tabs (overdue, today, upcoming), each a list page filtered
 * by one company chosen from the session's companies. When the session has exactly one company it
 * is picked automatically and shown as the action bar title; with more than one, an options menu
 * lists them and a tap picks one. The chosen company lives in companyId and companyData, and
 * setupViewPager copies them into freshly built list pages. The pager is therefore rebuilt on view
 * creation, resume, pause and every menu pick.
 */
package com.fenrelia.app.leadm.presentation.ui.leads

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TabsPagerBinding

@AndroidEntryPoint(BaseFragment::class)
class WorkOrderSchedulesFragment : Hilt_WorkOrderSchedulesFragment(R.layout.fragment_leads) {

    private lateinit var binding: TabsPagerBinding

    private lateinit var adapter: ViewPagerAdapter

    private lateinit var menuHost: MenuHost

    /**
     * Nullable because it is assigned from a company's id, which may itself be null; -1 means no
     * company is chosen yet.
     */
    private var companyId: Long? = -1
    private var companyData: Company? = null

    /**
     * Filled while the menu is built and used to map a tapped menu title back to its company.
     */
    private val companiesList = mutableListOf<Company>()

    private var tabMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so menuHost is set before setMenu uses it.
        menuHost = activity!!
    }

    override fun onPause() {
        super.onPause()
        // Resets the selection to the -1 sentinel when there are not several companies, and
        // rebuilds the pager. onResume then picks the single company again, if there is just one.
        if ((sessionManager.companiesResponse.value?.companies?.size ?: 0) <= 1) {
            companyId = -1
            companyData = null
        }
        setupViewPager(binding.viewPager)

    }

    private fun setupViewPager(viewPager: ViewPager2) {
        // A new adapter is made on every call because each page gets the company values at
        // construction; rebuilding is how a changed selection reaches the tabs.
        adapter = ViewPagerAdapter(childFragmentManager, lifecycle)

        WorkOrderScheduleListFragment().apply {
            this.companyId = this@WorkOrderSchedulesFragment.companyId
            this.company = this@WorkOrderSchedulesFragment.companyData
            this.leadStatus = "Scheduled"
            this.timeline = "Overdue"
            adapter.addFragment(this, "OVERDUE")
        }

        WorkOrderScheduleListFragment().apply {
            this.companyId = this@WorkOrderSchedulesFragment.companyId
            this.company = this@WorkOrderSchedulesFragment.companyData
            this.leadStatus = "Scheduled"
            this.timeline = "Today"
            adapter.addFragment(this, "TODAY")
        }

        WorkOrderScheduleListFragment().apply {
            this.companyId = this@WorkOrderSchedulesFragment.companyId
            this.company = this@WorkOrderSchedulesFragment.companyData
            this.leadStatus = "Scheduled"
            this.timeline = "Upcoming"
            adapter.addFragment(this, "UPCOMING")
        }
        // Swiping is off, so pages change only through the tabs.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = adapter
        // The previous mediator is detached first so the TabLayout is bound only to the new
        // adapter.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(binding.tabs, viewPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
            viewPager.setCurrentItem(tab.position, true)
        }
        tabMediator?.attach()

        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TabsPagerBinding.bind(view)

        // With exactly one company it is selected outright; with zero, companyId keeps its -1
        // value and companyData stays null.
        if (sessionManager.companiesResponse.value?.companies.isNullOrEmpty().not()) {
            if (sessionManager.companiesResponse.value?.companies?.size == 1) {
                companyId = sessionManager.companiesResponse.value?.companies?.get(0)?.id
                companyData = sessionManager.companiesResponse.value?.companies?.get(0)

                (activity as LeadsActivity).supportActionBar?.title =
                    sessionManager.companiesResponse.value?.companies?.get(0)?.name
            }
        }
        // The company menu is added only when there is a choice to make, that is, two or more
        // companies.
        if ((sessionManager.companiesResponse.value?.companies?.size ?: 0) > 1) setMenu()

        setupViewPager(binding.viewPager)

        // Keeps one page on each side alive, so with the middle tab selected all three pages stay
        // built.
        binding.viewPager.offscreenPageLimit = 1


    }

    private fun setMenu() {
        // Bound to the view lifecycle at RESUMED, so the menu shows only while resumed and is
        // removed when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Clearing first keeps items added earlier from piling up when the menu is
                // rebuilt.
                menu.clear()
                // Items come from sessionManager.companies, while the count that decides whether
                // to show the menu comes from companiesResponse.
                if (sessionManager.companies.value.isNullOrEmpty().not()) {
                    sessionManager.companies.value!!.forEach { company ->
                        menu.add(company.name)
                        companiesList.add(company)
                    }
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

                // Menu items carry only the company name, so the company is found by comparing
                // names; companies with a null name never match.
                companiesList.forEach { company ->
                    if (company.name != null && company.name == menuItem.title) {
                        companyId = company.id
                        companyData = company
                        (activity as LeadsActivity).supportActionBar?.title =
                            company.name
                        setupViewPager(binding.viewPager)
                    }
                }


                // Returning true marks every selection as handled here.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Picks the single company again after onPause cleared it, then rebuilds the pager with it.
     */
    override fun onResume() {
        super.onResume()
        if (sessionManager.companiesResponse.value?.companies.isNullOrEmpty().not()) {
            if (sessionManager.companiesResponse.value?.companies?.size == 1) {
                companyId = sessionManager.companiesResponse.value?.companies?.get(0)?.id
                companyData = sessionManager.companiesResponse.value?.companies?.get(0)

                (activity as LeadsActivity).supportActionBar?.title =
                    sessionManager.companiesResponse.value?.companies?.get(0)?.name

            }
        }
        setupViewPager(binding.viewPager)

    }

    /**
     * Holds ready-made pages and their titles in two parallel lists, so index i of one matches
     * index i of the other, and the order of addFragment calls sets the tab order.
     */
    class ViewPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(manager, lifecycle) {
        private val fragmentList: MutableList<Fragment> = ArrayList()
        private val titleList: MutableList<String> = ArrayList()
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the held instance instead of creating a new page, so the page keeps the
            // values set on it in setupViewPager.
            return fragmentList[position]
        }

        fun addFragment(fragment: Fragment, title: String) {
            fragmentList.add(fragment)
            titleList.add(title)
        }

        /**
         * position must be below the number of added titles, or the list lookup throws.
         */
        fun getPageTitle(position: Int): CharSequence {
            return titleList[position]
        }
    }
}
