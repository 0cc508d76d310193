package com.fenrelia.app.leadm.presentation.ui.externalAuthentication

import android.os.Bundle
import android.view.View
import app.ui.binding.WorkbellLoginBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/** Verifies the OTP sent to the partner's Workbell number, for [companyId]. */
@AndroidEntryPoint(BaseFragment::class)
class WorkbellVerifyOtpSigninFragment :
    Hilt_WorkbellVerifyOtpSigninFragment(R.layout.fragment_workbell_verify_otp_signin) {
    lateinit var binding: WorkbellLoginBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WorkbellLoginBinding.bind(view)
    }

    companion object {
        var companyId: Long? = null
    }
}
