package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.ui.binding.LogoutBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The page a partner sees once the onboarding is sent, until the company is verified; the only
 * way on is to log out (back closes the app).
 */
@AndroidEntryPoint(BaseFragment::class)
class VerificationFragment : Hilt_VerificationFragment(R.layout.fragment_verification) {
    private lateinit var binding: LogoutBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LogoutBinding.bind(view)
        binding.tvLogout.setOnClickListener {
            // The session is cleared first, so a restarted AuthActivity finds no token and shows
            // the sign-in screens.
            sessionManager.clearSession()
            findNavController().navigate(R.id.landingFragment)
        }
        // Bound to the view lifecycle, so it is removed with the view. Back finishes the activity
        // instead of returning to the onboarding.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        (activity as AuthActivity).supportActionBar?.hide()
    }
}
