/*
 * Shows the profile details of a selected company and lets the user switch companies from an
 * options menu. onViewCreated binds the layout, registers the menu, selects the first company held
 * by sessionManager, asks profileViewModel for that company's details and then observes the
 * result; each success stores the details and refills the form through fillData. companyId and
 * company are shared state that both startup and menu selection write, and getProfileDetails reads
 * companyId, so the selection has to be set before the request is made. The menu rebuilds its
 * items and companiesList from the session every time it is created.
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.ProfileDetails
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ProfileFormBinding
import app.dialog.DialogHelper
import logging.Logger
import app.resource.Status

@AndroidEntryPoint(BaseFragment::class)
class VendorDetailFragment : Hilt_VendorDetailFragment(R.layout.fragment_vendor_detail) {

    private lateinit var binding: ProfileFormBinding

    private lateinit var menuHost: MenuHost

    /**
     * Starts at -1L and stays there when the session holds no companies, so no request is ever
     * sent.
     */
    private var companyId: Long? = -1L
    private var profileDetails: ProfileDetails? = null
    private var company: Company? = null

    /**
     * Holds the menu's companies in the same order as the menu items, so a chosen title can be
     * mapped back to its Company.
     */
    private val companiesList = ArrayList<Company>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ProfileFormBinding.bind(view)
        // setMenu reads menuHost, so menuHost has to be assigned before that call.
        menuHost = requireActivity()

        setMenu()


        // If the list is null or empty, nothing is selected, companyId stays -1, and the screen
        // stays unfilled.
        if (!sessionManager.companies.value.isNullOrEmpty()) {
            companyId = sessionManager.companies.value!![0].id
            company = sessionManager.companies.value!![0]
        }
        getProfileDetails()
        // LiveData gives a new observer its latest value once the view lifecycle is active, so a
        // result that arrives before this line is still delivered.
        observeProfileDetails()
    }

    private fun fillData() {
        // Nothing is shown until a company is selected, even when details have already arrived.
        if (company != null){

            binding.companyName.editText?.setText(company?.name)

            // A missing address, city or zip leaves that part empty.
            binding.companyAddress.editText?.setText(
                (company?.address ?: "") + ", " + (company?.city?.name ?: "") + " - " + (company?.zipCode ?: "")
            )

            // Details are shown only when they exist and their code is not "405"; otherwise the
            // details block is hidden and covidEssentialSupport is shown instead.
            if (profileDetails != null && profileDetails?.code != "405") {

                binding.llProdileDetails.visibility = View.VISIBLE
                binding.covidEssentialSupport.visibility = View.GONE

                Glide.with(requireContext())
                    .load("https://vendorportal.example" + profileDetails?.userImageUriTemplate)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.companyLogo)

                binding.profileName.editText?.setText(profileDetails?.firstName)

                // The id is appended to a literal prefix, for example id 42 gives "HT-00042".
                binding.profileId.editText?.setText("HT-000" + profileDetails?.id)

                // Without a profession, the service field keeps whatever text it already had.
                if (profileDetails?.profession != null) {
                    binding.serviceId.editText?.setText(profileDetails?.profession?.name)
                }
            } else {
                binding.llProdileDetails.visibility = View.GONE
                binding.covidEssentialSupport.visibility = View.VISIBLE
            }
        }
    }

    private fun observeProfileDetails() {
        profileViewModel.profileDetailsResult.observe(viewLifecycleOwner, { event ->
            val response = event.getContentIfNotHandled()
            response?.let {
                when (response.status) {
                    Status.LOADING -> {
                        Logger.info("loading...")
                    }
                    Status.SUCCESS -> {
                        // This can store null, and fillData then shows the fallback view instead
                        // of stale details.
                        profileDetails = response.data?.profileDetails
                        fillData()
                        Logger.info("success")

                    }
                    Status.ERROR -> {
                        Logger.error("error...")
                        Logger.error(response.message)
                        // A dialog appears only when the response has an error body and the
                        // fragment is still attached to a context.
                        response.data?.errorResponse?.let { errorResponse ->
                            context?.let { it1 ->
                                DialogHelper.handleErrorResponse(errorResponse, it1)
                            }
                        }

                    }
                }
            }
        })
    }

    // -1 means no company has been selected yet
    private fun getProfileDetails() {
        if (companyId != null && companyId != -1L) {
            profileViewModel.getProfileDetails(companyId!!)
        }
    }

    private fun setMenu() {
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

                // The menu and companiesList are both cleared and refilled together, so their
                // orders stay the same.
                menu?.clear()
                companiesList.clear()
                if (!sessionManager.companies.value.isNullOrEmpty()) {
                    sessionManager.companies.value.also {
                        for (company in it!!) {
                            menu.add(company.name)
                            companiesList.add(company)
                        }
                    }
                }
            }

            // Every company whose name equals the title triggers a fetch, so with duplicate names
            // the last match stays selected; any item is reported as handled.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                companiesList.forEach {
                    if (it.name?.equals(menuItem.title) == true) {
                        companyId = it.id
                        company = it
                        getProfileDetails()
                    }
                }
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Connection callbacks from BaseFragment do nothing here.
     */
    override fun onConnectionEstablished(code: Int) {

    }
    override fun onUserCanceled(code: Int) {

    }
}
