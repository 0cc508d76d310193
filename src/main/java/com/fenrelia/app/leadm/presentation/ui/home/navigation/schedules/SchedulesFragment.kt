/*
 * Shows schedules in three tabs (Overdue, Today, Upcoming) in a ViewPager2. Each tab is a
 * SchedulesListFragment given the same company id and company, plus its own status string. The
 * options menu lists the session's companies. Picking one, or pausing the fragment, stores a new
 * company and calls setupViewPager again, which builds a new adapter and new pages. The back
 * button finishes the host activity.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.schedules

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.SchedulesBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class SchedulesFragment : Hilt_SchedulesFragment(R.layout.fragment_schedules) {

    private lateinit var adapter: ViewPagerAdapter
    /**
     * -1 means no company has been picked. setupViewPager replaces it with the session's first
     * company, when there is one.
     */
    private var companyId: Long? = -1
    private var companyData: Company? = null
    private lateinit var binding: SchedulesBinding
    /**
     * Filled while the menu is built. onOptionsItemSelected finds the chosen company by matching
     * names in this list against the menu item's title.
     */
    private val companiesList = ArrayList<Company>()

    private fun onBackPressed() {
        // The callback is tied to the view's lifecycle, so it is removed when the view is
        // destroyed. Until then, back closes the whole activity instead of popping this fragment.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            }
        )
    }

    private fun setupViewPager(viewPager: ViewPager2) {
        // A new adapter is made on every call, so the pager gets fresh page fragments that carry
        // the company stored right now.
        adapter = ViewPagerAdapter(childFragmentManager, lifecycle)
        // Until a company is picked from the menu, the pages show the session's company.
        if (companyId == -1L) sessionManager.companiesResponse.value?.companies?.firstOrNull()?.let { companyId = it.id; companyData = it }

        // The status strings passed to the pages differ from the tab titles, for example "Present"
        // is shown as "Today".
        adapter.addFragment(SchedulesListFragment().apply {
            this.companyId = this@SchedulesFragment.companyId
            this.leadStatus = "Overdue"
            this.company = companyData
        }, "Overdue")

        adapter.addFragment(SchedulesListFragment().apply {
            this.companyId = this@SchedulesFragment.companyId
            this.leadStatus = "Present"
            this.company = companyData
        }, "Today")

        adapter.addFragment(SchedulesListFragment().apply {
            this.companyId = this@SchedulesFragment.companyId
            this.leadStatus = "Upcoming"
            this.company = companyData
        }, "Upcoming")

        adapter.notifyDataSetChanged()

        viewPager.adapter = adapter
        TabLayoutMediator(
            binding.schedulesTabLayout, viewPager
        ) { tab, position ->
            tab.text = adapter.getPageTitle(position)
            // A tab is configured before it is added, so its position is still -1 here and the
            // pager, which clamps it, stays on the first page.
            viewPager.setCurrentItem(tab.position, true)
        }.attach()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()

        // Menu items are added only when the session has a non-empty company list. Each item is
        // titled with the company's name.
        if (sessionManager.companies.value?.isNotEmpty() == true) {
            sessionManager.companies.value!!.forEach {
                menu.add(it.name)
                companiesList.add(it)
            }
        }
    }

    /**
     * If several stored companies share the selected title, each one rebuilds the pager and the
     * last match wins. The method returns true for every item, even one that matches no company.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        companiesList.forEach {
            if (it.name != null && it.name == item.title) {
                companyId = it.id
                companyData = it
                setupViewPager(binding.schedulesViewPager)
            }
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        companyId = -1
        companyData = null
        // Pausing drops the selected company and rebuilds the tabs with the session's company.
        setupViewPager(binding.schedulesViewPager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SchedulesBinding.bind(view)
        setupViewPager(binding.schedulesViewPager)
        // With saving disabled, the pager does not restore its own state. Its pages always come
        // from setupViewPager.
        binding.schedulesViewPager.isSaveEnabled = false

        onBackPressed()
    }

    /**
     * Holds page fragments that are created up front. createFragment returns the stored instance
     * at that position, and titleList is indexed the same way.
     */
    class ViewPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(manager, lifecycle) {
        private val fragmentList: MutableList<Fragment> = ArrayList()
        private val titleList: MutableList<String> = ArrayList()

        override fun getItemCount(): Int = fragmentList.size
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        /**
         * The fragment and its title are appended together, so index i in both lists refers to the
         * same tab.
         */
        fun addFragment(fragment: Fragment, title: String) {
            fragmentList.add(fragment)
            titleList.add(title)
        }

        fun getPageTitle(position: Int): CharSequence {
            return titleList[position]
        }
    }
}
