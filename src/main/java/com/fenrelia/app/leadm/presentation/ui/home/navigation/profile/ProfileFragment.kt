package com.fenrelia.app.leadm.presentation.ui.home.navigation.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.resource.ContactUtils
import app.ui.binding.ProfileMenuBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.authentication.AuthActivity
import com.fenrelia.app.leadm.presentation.ui.profile.EmailVerificationDialog
import com.fenrelia.app.leadm.presentation.ui.profile.ProfileActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The profile menu: the user's name and vendor id, the app version, and links to the profile area
 * (ProfileActivity opens the screen its Boolean extra names), e-mail verification, sharing the
 * app's store page, the refund terms, help by phone and logout.
 */
@AndroidEntryPoint(BaseFragment::class)
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile) {
    private lateinit var binding: ProfileMenuBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProfileMenuBinding.bind(view)
        // Observed with the view's lifecycle, so the binding is only touched while the view
        // exists; a null user blanks both fields.
        sessionManager.userProfile.observe(viewLifecycleOwner) { user ->
            binding.userName.text = user?.name
            binding.vendorId.text = user?.id?.toString()
        }
        val context = requireContext()
        binding.version.text = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        binding.apply {
            // Each key becomes a Boolean extra set to true; the string must match the one
            // ProfileActivity looks for.
            link(userName, "VENDOR_DETAIL_FRAGMENT")
            link(myCompanies, "COMPANIES_FRAGMENT")
            link(myServices, "SERVICE_FRAGMENT")
            link(servicePackages, "MY_PACKAGE_FRAGMENT")
            link(serviceLineItems, "SERVICE_LINE_ITEM_FRAGMENT")
            link(myBankAccountDetails, "BANK_ACCOUNT_DETAILS_FRAGMENT")
            link(myTransactions, "MY_TRANSACTIONS_FRAGMENT")
            link(myReviews, "REVIEWS_FRAGMENT")
            link(workbell, "WORKBELL_FRAGMENT")
        }
        // These two rows are found by id rather than through the binding; the layout must hold
        // both as TextViews.
        link(view.findViewById(R.id.tv_editUser), "EDIT_USER_FRAGMENT")
        link(view.findViewById(R.id.tv_portfolioImages), "UPLOAD_PROJECT_IMAGE_FRAGMENT")
        binding.verifyEmail.setOnClickListener { EmailVerificationDialog().show(childFragmentManager, null) }
        binding.share.setOnClickListener { share() }
        binding.refundTerms.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.refund_terms_url))))
        }
        binding.help.setOnClickListener {
            ContactUtils.dialNumber(requireActivity(), getString(R.string.support_mobile))
        }
        binding.logout.setOnClickListener { logout() }
    }

    /** Reloads the user, so the name edited in the profile area shows on return. */
    override fun onResume() {
        super.onResume()
        sessionManager.refreshProfile()
    }

    private fun link(item: TextView, screen: String) = item.setOnClickListener {
        startActivity(Intent(activity, ProfileActivity::class.java).putExtra(screen, true))
    }

    /** Offers the app's name and its store page to any app that takes text. */
    private fun share() {
        val text = getString(R.string.app_name) +
            " https://play.google.com/store/apps/details?id=" + requireContext().packageName
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(send, getString(R.string.share_app)))
    }

    /** Forgets the session and starts over at the sign-in screens. */
    private fun logout() = lifecycleScope.launch {
        // The session is cleared before the sign-in screens start, so they never see the old one.
        // The flags drop this task, so Back cannot return here.
        sessionManager.clearSession().join()
        startActivity(Intent(activity, AuthActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
