/*
 * Shows a four-tab pager of ProjectListFragment pages for one company, filtered by lead status:
 * Open, Followup, Appointment and Closed. The company comes from sessionManager. With exactly one
 * company it is picked automatically and shown as the action bar title. With more than one, an
 * options menu lists the company names, and choosing one rebuilds the pager. companyId and
 * companyData are shared state that setupViewPager copies into each new page. onPause stashes them
 * and resets them before rebuilding, and onResume restores them before rebuilding.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.leads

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
import com.fenrelia.app.leadm.presentation.ui.leads.LeadsActivity

import dagger.hilt.android.AndroidEntryPoint

import app.ui.binding.TabsPagerBinding

@AndroidEntryPoint(BaseFragment::class)
class LeadsFragment : Hilt_LeadsFragment(R.layout.fragment_leads) {
    private var companyData: Company? = null

    private lateinit var binding: TabsPagerBinding
    private lateinit var adapter: ViewPagerAdapter
    /**
     * -1 stands for no company chosen; the value is handed unchanged to every page.
     */
    private var companyId: Long? = -1
    /**
     * Together with pausedCompanyData, this holds the selection between onPause and onResume.
     */
    private var pausedCompanyId: Long? = -1
    private var pausedCompanyData: Company? = null
    /**
     * Filled while the menu is created and searched by title when an item is picked.
     */
    private val companiesList = ArrayList<Company>()
    private lateinit var menuHost: MenuHost
    private fun setMenu() {
        // Tied to viewLifecycleOwner at RESUMED, so the provider is added only while the view is
        // resumed and is removed with the view.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Drops any items already in the menu before the company names are added again.
                menu.clear()
                // Reads sessionManager.companyList, whereas the rest of the fragment reads
                // companiesResponse.
                val companies = sessionManager.companyList.value
                if (companies?.isNotEmpty() == true) {
                    for (item in companies) {
                        menu.add(item.name)
                        companiesList.add(item)
                    }
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                for (item in companiesList) {
                    // Matches by name, not id. Every stored entry whose name equals the title
                    // updates the selection and rebuilds the pager.
                    if (item.name != null && item.name == menuItem.title) {
                        companyId = item.id
                        companyData = item
                        (activity as LeadsActivity).supportActionBar?.title = item.name
                        setupViewPager(binding.viewPager)
                    }
                }
                // Returns true for any item, so every selection counts as handled here.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Builds a new adapter with four new pages on each call. Each page copies companyId and
     * companyData at that moment, so both must be set before calling. Insertion order fixes the
     * tabs: 0 is NEW/Open, 1 is FOLLOWUP/Followup, 2 is SCHEDULE/Appointment and 3 is
     * CLOSED/Closed.
     */
    private fun setupViewPager(viewPager: ViewPager2) {
        adapter = ViewPagerAdapter(
            childFragmentManager,
            lifecycle
        )
        adapter.addFragment(ProjectListFragment().apply {
            this.companyId = this@LeadsFragment.companyId
            this.company = companyData
            this.leadStatus = "Open"
        }, "NEW")
        adapter.addFragment(ProjectListFragment().apply {
            this.companyId = this@LeadsFragment.companyId
            this.company = companyData
            this.leadStatus = "Followup"
        }, "FOLLOWUP")
        adapter.addFragment(ProjectListFragment().apply {
            this.companyId = this@LeadsFragment.companyId
            this.company = companyData
            this.leadStatus = "Appointment"
        }, "SCHEDULE")
        adapter.addFragment(ProjectListFragment().apply {
            this.companyId = this@LeadsFragment.companyId
            this.company = companyData
            this.leadStatus = "Closed"
        }, "CLOSED")
        adapter.notifyDataSetChanged()
        // Swiping is off, so pages change only through the tabs.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = adapter
        // A new mediator is attached on every rebuild, and each tab's text comes from the
        // adapter's title list.
        TabLayoutMediator(binding.tabs, viewPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
            viewPager.setCurrentItem(tab.position, true)
        }.attach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hosting activity supplies the menu. It must be assigned here because setMenu uses it
        // from onViewCreated, which runs later.
        menuHost = activity!!
    }

    /**
     * Saves the selection, then rebuilds with companyId -1 and a null company. For example, with
     * id 7 selected, pausedCompanyId becomes 7 and companyId becomes -1.
     */
    override fun onPause() {
        super.onPause()
        pausedCompanyId = companyId
        pausedCompanyData = companyData
        companyId = -1
        companyData = null
        setupViewPager(binding.viewPager)
    }

    override fun onResume() {
        super.onResume()
        // Restores the stashed selection, so id 7 returns before the single-company check can
        // override it.
        companyId = pausedCompanyId
        companyData = pausedCompanyData
        if (!sessionManager.companiesResponse.value?.companies.isNullOrEmpty()) {
            if (sessionManager.companiesResponse.value?.companies?.size == 1) {
                companyId = sessionManager.companiesResponse.value?.companies?.get(0)?.id
                companyData = sessionManager.companiesResponse.value?.companies?.get(0)
                (activity as LeadsActivity).supportActionBar?.title =
                    sessionManager.companiesResponse.value?.companies?.get(0)?.name
            }
        }
        setupViewPager(binding.viewPager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TabsPagerBinding.bind(view)
        if (!sessionManager.companiesResponse.value?.companies.isNullOrEmpty()) {
            if (sessionManager.companiesResponse.value?.companies?.size == 1) {
                companyId = sessionManager.companiesResponse.value?.companies?.get(0)?.id
                companyData = sessionManager.companiesResponse.value?.companies?.get(0)
                (activity as LeadsActivity).supportActionBar?.title =
                    sessionManager.companiesResponse.value?.companies?.get(0)?.name
            }
        }
        // The company menu appears only with two or more companies; a missing list counts as 0.
        if ((sessionManager.companiesResponse.value?.companies?.size ?: 0) > 1) setMenu()
        setupViewPager(binding.viewPager)
        // Keeps one page on each side of the current page alive.
        binding.viewPager.offscreenPageLimit = 1
    }

    /**
     * Holds fragments and titles in two parallel lists indexed by position. createFragment returns
     * the stored instance rather than creating a new one, so addFragment calls must come before
     * the adapter is attached.
     */
    class ViewPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(manager, lifecycle) {
        private val fragmentList: MutableList<Fragment> = ArrayList()
        private val titleList: MutableList<String> = ArrayList()
        fun addFragment(fragment: Fragment, title: String) {
            fragmentList.add(fragment)
            titleList.add(title)
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        fun getPageTitle(position: Int): CharSequence {
            return titleList[position]
        }
    }
}
