/*
 * Shows the reviews of one of the session's companies in a vertical list, and lets the user switch
 * company from the options menu. onViewCreated picks the first session company, sets up the list
 * and menu, then calls reviews(), which checks connectivity and on success asks profileViewModel
 * to load reviews for companyId. observeReviews turns each result event into list contents, an
 * empty-state view or an error dialog. companyId is shared state: the menu overwrites it before
 * reloading, and getReviews sends nothing while it is null or -1.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.Review
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ReviewsBinding
import app.dialog.DialogHelper
import logging.Logger
import network.NetworkCallback
import app.resource.ContactUtils
import app.resource.Status

@AndroidEntryPoint(BaseFragment::class)
class ReviewsFragment : Hilt_ReviewsFragment(R.layout.fragment_reviews) {

    /**
     * -1 marks no chosen company; it stays -1 when the session has no companies, and becomes null
     * if the first company has no id.
     */
    private var companyId: Long? = -1
    /**
     * Rebuilt from scratch on every successful result, then copied into the adapter.
     */
    private val reviewList = ArrayList<Review>()
    private lateinit var reviewsAdapter: ReviewsAdapter
    /**
     * Mirrors the menu items so a selected title can be mapped back to its company; refilled each
     * time the menu is created.
     */
    private val companiesList = ArrayList<Company>()
    private lateinit var binding: ReviewsBinding
    private lateinit var menuHost: MenuHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than onViewCreated, so the same adapter outlives a destroyed
        // and recreated view while the fragment lives.
        reviewsAdapter = ReviewsAdapter(arrayListOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ReviewsBinding.bind(view)
        menuHost = activity!!
        // Must run after menuHost is set; the provider is bound to the view's lifecycle and shown
        // only while it is resumed.
        setMenu()
        if (!sessionManager.companies.value.isNullOrEmpty()) {
            // Defaults to the first company. With an empty list companyId keeps -1, so getReviews
            // later skips the request.
            companyId = sessionManager.companies.value?.get(0)?.id
        }
        binding.reviewsRecyclerview.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.reviewsRecyclerview.layoutManager = linearLayoutManager
        binding.reviewsRecyclerview.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.reviewsRecyclerview.adapter = reviewsAdapter
        reviews()
        observeReviews()
    }

    private fun setMenu() {
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Both the menu and companiesList are cleared first, so recreating the menu does
                // not add duplicate items.
                menu.clear()
                companiesList.clear()
                if (!sessionManager.companies.value.isNullOrEmpty()) {
                    for (company in sessionManager.companies.value!!) {
                        menu.add(company.name)
                        companiesList.add(company)
                    }
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                for (c in companiesList) {
                    // Matching is by name. If two companies share a name, each match reloads and
                    // the last one decides companyId.
                    if (c.name?.equals(menuItem.title) == true) {
                        companyId = c.id
                        reviews()
                    }
                }
                // Returns true even when no company matched, so the selection is always treated as
                // consumed.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeReviews() {
        profileViewModel.companyReviewsResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.status) {
                    Status.LOADING -> {
                        Logger.info(message = "loading...")
                    }

                    Status.SUCCESS -> {
                        // On an empty result the adapter keeps its old rows; only the list's
                        // visibility changes.
                        reviewList.clear()
                        if (!it.data?.pages?.content.isNullOrEmpty()) {
                            binding.reviewsRecyclerview.visibility = View.VISIBLE
                            binding.noReviews.visibility = View.GONE
                            for (reviews in it.data?.pages?.content!!) {
                                reviewList.add(reviews)
                            }
                            reviewsAdapter.clear()
                            reviewsAdapter.addAll(reviewList)
                            // The whole list is redrawn, which is why the lint warning is
                            // suppressed above.
                            reviewsAdapter.notifyDataSetChanged()
                        } else {
                            binding.reviewsRecyclerview.visibility = View.GONE
                            binding.noReviews.visibility = View.VISIBLE
                        }
                        Logger.info(message = "success")
                    }

                    Status.ERROR -> {
                        Logger.error(message = "error...")
                        Logger.error(message = it.message)

                        // A dialog appears only when the error carries a stateResponse and the
                        // fragment still has a context; otherwise the error is just logged.
                        it.data?.stateResponse?.let { it1 ->
                            context?.let { it2 ->
                                DialogHelper.handleErrorResponse(
                                    it1, it2,
                                )
                            }
                        }
                    }

                    null -> {
                        // No op
                    }
                }
            }
        }
    }

    private fun reviews() {
        ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {
            override fun onFailure() {
                // A Snackbar needs a view to anchor to; once the view is gone, a Toast built from
                // the context is shown instead.
                if (view != null) {
                    val view = view
                    if (view != null) {
                        Snackbar.make(
                            view,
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
                // Retrying repeats the whole connectivity check instead of loading directly.
                reviews()
            }

            override fun onSuccess() {
                getReviews()
            }
        })
    }

    private fun getReviews() {
        // For example, with companyId -1 (no companies) or null, no request is made and the list
        // keeps its previous state.
        if (companyId != null && companyId != -1L) {
            profileViewModel.getCompanyReviews(companyId!!)
        }
    }
}
